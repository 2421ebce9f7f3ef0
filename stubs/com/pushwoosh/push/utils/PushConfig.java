// Stand-in for the Pushwoosh SDK's push settings: the notification handler class (manifest meta-data
// PW_NOTIFICATION_HANDLER), the notification defaults (sound, vibration, lights), whether each push gets its
// own notification, and the last push's data, kept in the "com.pushwoosh.pushconfig" preferences.
package com.pushwoosh.push.utils;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class PushConfig {
  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("com.pushwoosh.pushconfig", Context.MODE_PRIVATE);
  }

  public static String getNotificationHandlerClassName(Context context) {
    Bundle meta = ConfigUtils.getAppSettings(context);
    return meta == null ? null : meta.getString("PW_NOTIFICATION_HANDLER");
  }

  public static int getNotificationSettings(Context context) {
    return prefs(context).getInt("notification_defaults", Notification.DEFAULT_SOUND);
  }

  public static boolean getDisplaySettings(Context context) {
    return prefs(context).getBoolean("multi_mode", false);
  }

  public static void setLastPushData(Context context, String pushJson) {
    prefs(context).edit().putString("last_push", pushJson).commit();
  }
}
