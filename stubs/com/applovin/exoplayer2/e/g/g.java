// Stand-in for an extractor of AppLovin's bundled ExoPlayer, obfuscated as com.applovin.exoplayer2.e.g.g (not available here): only its extractors-array factory g().
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h;

public final class g implements h {
  public static h[] g() {
    return new h[] {new g()};
  }
}
