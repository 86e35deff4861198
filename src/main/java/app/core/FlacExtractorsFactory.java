/*
 * Singleton FLAC extractor factory. The no-argument method returns FlacExtractor.a(), and the
 * Uri/Map overload passes this factory to ExtractorsFactories.createExtractors.
 */
package app.core;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

public final class FlacExtractorsFactory implements ExtractorsFactory {

  public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

  private FlacExtractorsFactory() {
  }

  @Override
  public final Extractor[] createExtractors() {
    return FlacExtractor.a();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map headers) {
    return ExtractorsFactories.createExtractors(this, uri, headers);
  }
}
