/*
 * Static seek hook with an empty body, so onSeekTo ignores both arguments.
 */
package app.core;

import com.applovin.exoplayer2.k.v;

public final class SeekHelper {

  public static void onSeekTo(v seeker, long positionUs) {
  }
}
