// Stand-in for AppLovin's bundled ExoPlayer TrackSelectionArray, obfuscated as com.applovin.exoplayer2.j.h (not available here): only the type this app names.
package com.applovin.exoplayer2.j;

public final class h {
}
