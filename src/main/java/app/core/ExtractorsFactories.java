package app.core;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/** The Uri and headers overload of ExoPlayer's extractors factories: the plain createExtractors(). */
public final class ExtractorsFactories {
  /**
   * Uri and headers are ignored, so every source gets the same extractors.
   */
  public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map headers) {
    return factory.createExtractors();
  }
}
