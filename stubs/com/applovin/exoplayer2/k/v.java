// Stand-in for AppLovin's bundled ExoPlayer seekable type, obfuscated as com.applovin.exoplayer2.k.v (not available here): only the type this app names.
package com.applovin.exoplayer2.k;

public interface v {
}
