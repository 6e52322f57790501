package retrofit2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class b {

  /**
   * The arguments are the channel id and name. Importance is always low.
   */
  public static NotificationChannel a(String channel, String channel2) {

    return new NotificationChannel(channel, channel2, NotificationManager.IMPORTANCE_LOW);
  }
}
