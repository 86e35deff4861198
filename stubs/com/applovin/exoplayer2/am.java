// Stand-in for AppLovin's bundled ExoPlayer TrackSelectionParameters, obfuscated as com.applovin.exoplayer2.am (not available here): only the type this app names.
package com.applovin.exoplayer2;

public final class am {
}
