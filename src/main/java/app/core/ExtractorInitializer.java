/*
 * Calling the empty ensureInitialized forces this class to load, which runs the static block that
 * reads the instance field.
 */
package app.core;

public final class ExtractorInitializer {

  static {
    com.applovin.exoplayer2.d.h.a instance = com.applovin.exoplayer2.d.h.a.b;
  }

  public static void ensureInitialized() {

  }

}
