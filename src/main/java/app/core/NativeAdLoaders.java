/*
 * Static helpers over NativeAdLoadConfigBuilder: one builds the load config, the other adds a bid
 * payload.
 */
package app.core;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.bench.Benchmark;

public final class NativeAdLoaders {

  /**
   * Annotated with Benchmark thresholds of 1 ms to warn and 5 ms to fail around the build call.
   */
  @Benchmark(
          failAtMillis = 5,
          warnAtMillis = 1)
  public static Ad.LoadAdConfig buildLoadAdConfig(NativeAdBase.NativeAdLoadConfigBuilder builder) {
    return builder.build();
  }

  public static Ad.LoadConfigBuilder withBid(
          NativeAdBase.NativeAdLoadConfigBuilder builder, String payload) {
    return builder.withBid(payload);
  }
}
