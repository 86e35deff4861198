// Stand-in for ExoPlayer's DataSource interface (not available here): only what this app names.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
}
