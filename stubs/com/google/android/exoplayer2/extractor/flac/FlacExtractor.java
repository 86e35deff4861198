// Stand-in for ExoPlayer's FlacExtractor (not available here): only its extractors-array factory a().
package com.google.android.exoplayer2.extractor.flac;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FlacExtractor implements Extractor {
  public static Extractor[] a() {
    return new Extractor[] {new FlacExtractor()};
  }
}
