/*
 * Builds a notification channel with the given id and name at low importance, which shows without
 * sound.
 */
package retrofit2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class b {

  public static NotificationChannel a(String channelId, String channelName) {

    return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
  }
}
