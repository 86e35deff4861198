// Stand-in for ExoPlayer's HttpDataSource (not available here): only its Factory's member this app calls.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource {
  interface Factory {
    /**
     * Returns DataSource here, while ExoPlayer's returns HttpDataSource.
     */
    DataSource createDataSource();
  }
}
