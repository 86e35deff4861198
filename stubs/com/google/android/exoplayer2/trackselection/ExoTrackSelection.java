// Stand-in for ExoPlayer's ExoTrackSelection interface (not available here): only the type this app names.
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
}
