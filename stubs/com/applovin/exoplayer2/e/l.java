// Stand-in for AppLovin's bundled ExoPlayer ExtractorsFactory, obfuscated as com.applovin.exoplayer2.e.l (not available here): only the members this app calls.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l {
  h[] createExtractors();

  h[] a(Uri uri, Map headers);
}
