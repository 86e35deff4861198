// Stand-in for ExoPlayer's ExtractorsFactory interface (not available here): only the members this app calls.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
  Extractor[] createExtractors();

  /**
   * Abstract here, while ExoPlayer's is a default method that returns createExtractors().
   */
  Extractor[] createExtractors(Uri uri, Map headers);
}
