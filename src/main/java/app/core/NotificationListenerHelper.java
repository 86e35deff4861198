/*
 * Static entry points for notification start and cancel events. Both bodies are empty, so the
 * listener, id, notification and flags passed in are ignored.
 */
package app.core;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationListenerHelper {
    public static void notifyNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, boolean dismissedByUser) {
    }

    public static void notifyNotificationStarted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, Notification notification, boolean ongoing) {
    }
}
