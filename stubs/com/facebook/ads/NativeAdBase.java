// Stand-in for Facebook Audience Network's NativeAdBase (not available here): only the builder members this app calls.
package com.facebook.ads;

public abstract class NativeAdBase {
  public interface NativeAdLoadConfigBuilder {
    Ad.LoadAdConfig build();

    Ad.LoadConfigBuilder withBid(String bidPayload);
  }
}
