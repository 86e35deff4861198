// Stand-in for ExoPlayer's ContentMetadata interface (not available here): only the getters this app calls.
package com.google.android.exoplayer2.upstream.cache;

public interface ContentMetadata {
  String get(String key, String defaultValue);

  long get(String key, long defaultValue);
}
