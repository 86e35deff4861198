// Stand-in for AppLovin's bundled ExoPlayer transfer listener, obfuscated as com.applovin.exoplayer2.b.h.c (not available here): only the type this app names.
package com.applovin.exoplayer2.b.h;

public interface c {
}
