// Stand-in for an extractor of AppLovin's bundled ExoPlayer, obfuscated as com.applovin.exoplayer2.e.g.g (not available here): only its extractors-array factory g().
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public final class g implements h_2 {
  public static h_2[] g() {
    return new h_2[] {new g()};
  }
}
