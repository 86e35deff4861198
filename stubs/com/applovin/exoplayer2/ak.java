// Stand-in for AppLovin's bundled ExoPlayer PlaybackException, obfuscated as com.applovin.exoplayer2.ak (not available here): only the type this app names.
package com.applovin.exoplayer2;

public final class ak {
}
