// Stand-in for Facebook Audience Network's Benchmark annotation (not available here): only the elements this app sets.
package com.facebook.ads.internal.bench;

public @interface Benchmark {
  int failAtMillis();

  int warnAtMillis();
}
