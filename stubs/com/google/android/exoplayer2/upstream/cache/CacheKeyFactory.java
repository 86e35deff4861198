// Stand-in for ExoPlayer's CacheKeyFactory (not available here): only DEFAULT, which app.core.CacheKeys computes.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface CacheKeyFactory {
  CacheKeyFactory DEFAULT = app.core.CacheKeys::getCacheKey;

  String buildCacheKey(DataSpec dataSpec);
}
