// Stand-in for ExoPlayer's FlvExtractor (not available here): only its extractors-array factory a().
package com.google.android.exoplayer2.extractor.flv;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FlvExtractor implements Extractor {
  public static Extractor[] a() {
    return new Extractor[] {new FlvExtractor()};
  }
}
