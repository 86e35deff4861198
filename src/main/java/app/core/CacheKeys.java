/*
 * Builds a cache key from a DataSpec: its explicit key when one is set, otherwise its URI as a
 * string.
 */
package app.core;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

public final class CacheKeys {
  static {
    CacheKeyFactory factory = CacheKeyFactory.DEFAULT;
  }

  public static String getCacheKey(DataSpec spec) {
    String key = spec.key;
    return key == null ? spec.uri.toString() : key;
  }
}
