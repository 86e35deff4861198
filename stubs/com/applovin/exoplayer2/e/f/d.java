// Stand-in for an extractor of AppLovin's bundled ExoPlayer, obfuscated as com.applovin.exoplayer2.e.f.d (not available here): only its extractors-array factory e().
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h;

public final class d implements h {
  public static h[] e() {
    return new h[] {new d()};
  }
}
