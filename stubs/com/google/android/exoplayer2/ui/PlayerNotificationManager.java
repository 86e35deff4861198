// Stand-in for ExoPlayer's PlayerNotificationManager (not available here): only the listener type this app names.
package com.google.android.exoplayer2.ui;

public class PlayerNotificationManager {
  public interface NotificationListener {
  }
}
