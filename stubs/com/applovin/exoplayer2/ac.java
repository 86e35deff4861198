// Stand-in for AppLovin's bundled ExoPlayer PlaybackParameters, obfuscated as com.applovin.exoplayer2.ac (not available here): only the type this app names.
package com.applovin.exoplayer2;

public final class ac {
}
