// Stand-in for AppLovin's bundled ExoPlayer MediaItem, obfuscated as com.applovin.exoplayer2.ab (not available here): only the type this app names.
package com.applovin.exoplayer2;

public final class ab {
}
