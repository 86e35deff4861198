package app.core;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpDataSourceHelper {

  /**
   * Static bridge to the factory's createDataSource; it adds no caching or state.
   */
  public static DataSource createDataSource(
      HttpDataSource.Factory factory) {
    return factory.createDataSource();
  }
}
