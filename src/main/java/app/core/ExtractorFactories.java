package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/** The extractors of a factory that has none, and the Uri and headers overload. */
public final class ExtractorFactories {
  public static h_2[] create() {
    return new h_2[0];
  }

  public static h_2[] createForUri(l factory, Uri uri, Map headers) {
    return AppLovinExtractorsFactories.createExtractors(factory, uri, headers);
  }
}
