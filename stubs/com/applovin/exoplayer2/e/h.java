// Stand-in for AppLovin's bundled ExoPlayer Extractor, obfuscated as com.applovin.exoplayer2.e.h (not available here): only the type this app names.
package com.applovin.exoplayer2.e;

public interface h {
}
