package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/** The extractors of a factory that has none, and the Uri and headers overload. */
public final class ExtractorFactories {
  /**
   * Returns a zero-length array, never null, so callers can loop over it.
   */
  public static h[] create() {
    return new h[0];
  }

  /**
   * The uri and headers have no effect on which extractors come back.
   */
  public static h[] createForUri(l factory, Uri uri, Map headers) {
    return AppLovinExtractorsFactories.createExtractors(factory, uri, headers);
  }
}
