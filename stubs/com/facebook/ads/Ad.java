// Stand-in for Facebook Audience Network's Ad interface (not available here): only the types this app names.
package com.facebook.ads;

public interface Ad {
  interface LoadAdConfig {
  }

  interface LoadConfigBuilder {
  }
}
