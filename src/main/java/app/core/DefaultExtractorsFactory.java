/*
 * Singleton extractor factory with a private constructor. a(Uri, Map) passes this factory to
 * AppLovinExtractorsFactories.createExtractors, and the no-argument method returns the array from
 * com.applovin.exoplayer2.e.f.d.e().
 */
package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;

import java.util.Map;

public final class DefaultExtractorsFactory implements com.applovin.exoplayer2.e.l {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  private DefaultExtractorsFactory() {
  }

  @Override
  public h[] a(Uri uri, Map map) {
    return AppLovinExtractorsFactories.createExtractors(this, uri, map);
  }

  @Override
  public final h[] createExtractors() {
    return com.applovin.exoplayer2.e.f.d.e();
  }
}
