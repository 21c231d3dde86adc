/*
 * Deletes an Android notification channel by id through the given NotificationManager.
 */
package unnamed;

import android.app.NotificationManager;

public abstract class NotificationChannelDeleter {

  public static void deleteChannel(NotificationManager notificationManager, String channelId) {
    notificationManager.deleteNotificationChannel(channelId);
  }
}
