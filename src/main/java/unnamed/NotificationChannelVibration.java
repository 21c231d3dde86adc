/*
 * Turns vibration on or off for a given Android NotificationChannel.
 */
package unnamed;

import android.app.NotificationChannel;

public abstract class NotificationChannelVibration {

  public static void setVibrationEnabled(NotificationChannel channel, boolean isVibrationEnabled) {
    channel.enableVibration(isVibrationEnabled);
  }
}
