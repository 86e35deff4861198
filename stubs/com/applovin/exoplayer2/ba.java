// Stand-in for AppLovin's bundled ExoPlayer VideoSize, obfuscated as com.applovin.exoplayer2.ba (not available here): only the type this app names.
package com.applovin.exoplayer2;

public final class ba {
}
