/*
 * Singleton extractor factory with a private constructor. a(Uri, Map) passes this factory to
 * AppLovinExtractorsFactories.createExtractors, and the no-argument method returns the array from
 * com.applovin.exoplayer2.e.g.g.g().
 */
package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;

import java.util.Map;

public final class StreamExtractorsFactory implements com.applovin.exoplayer2.e.l {

  public static final StreamExtractorsFactory INSTANCE = new StreamExtractorsFactory();

  private StreamExtractorsFactory() {
  }

  @Override
  public h[] a(Uri uri, Map map) {
    return AppLovinExtractorsFactories.createExtractors(this, uri, map);
  }

  @Override
  public final h[] createExtractors() {
    return com.applovin.exoplayer2.e.g.g.g();
  }
}
