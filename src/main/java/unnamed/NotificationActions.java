/*
 * Creates an Android Notification.Action.Builder from an icon, title and PendingIntent, returning
 * it for callers to finish.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public abstract class NotificationActions {

  public static Notification.Action.Builder newActionBuilder(
      Icon icon, CharSequence title, PendingIntent pendingIntent) {
    return new Notification.Action.Builder(icon, title, pendingIntent);
  }
}
