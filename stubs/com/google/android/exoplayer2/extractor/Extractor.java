// Stand-in for ExoPlayer's Extractor interface (not available here): only what this app names.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
