// Stand-in for Smaato's BannerView (not available here): only the types this app names.
package com.smaato.sdk.banner.widget;

public class BannerView {
  public interface EventListener {
  }
}
