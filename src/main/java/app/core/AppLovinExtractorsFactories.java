package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/** The Uri and headers overload of AppLovin's extractors factories: the plain createExtractors(). */
public final class AppLovinExtractorsFactories {
  /**
   * The uri and headers do not change which extractors are returned.
   */
  public static h[] createExtractors(l factory, Uri uri, Map headers) {
    return factory.createExtractors();
  }
}
