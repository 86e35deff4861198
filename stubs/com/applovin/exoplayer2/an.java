// Stand-in for AppLovin's bundled ExoPlayer Player, obfuscated as com.applovin.exoplayer2.an (not available here): only the types this app names.
package com.applovin.exoplayer2;

public interface an {
  /** Available commands. */
  interface a {
  }

  /** Listener. */
  interface b {
  }

  /** Events. */
  interface c {
  }

  /** Position info. */
  interface e {
  }
}
