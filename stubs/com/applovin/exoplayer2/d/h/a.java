// Stand-in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.d.h.a (not available here): only its singleton b, which this app loads.
package com.applovin.exoplayer2.d.h;

public final class a {
  public static final a b = new a();
}
