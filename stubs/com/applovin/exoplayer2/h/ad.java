// Stand-in for AppLovin's bundled ExoPlayer TrackGroupArray, obfuscated as com.applovin.exoplayer2.h.ad (not available here): only the type this app names.
package com.applovin.exoplayer2.h;

public final class ad {
}
