// Stand-in for the Pushwoosh SDK's registration preferences ("com.pushwoosh.registration"): the app's
// Pushwoosh ids, the push token and whether and when it was registered.
package com.pushwoosh.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RegistrationPrefs {
  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE);
  }

  public static void setIds(Context context, String appId, String senderId) {
    prefs(context).edit().putString("app_id", appId).putString("sender_id", senderId).commit();
  }

  public static String getAppId(Context context) {
    return prefs(context).getString("app_id", null);
  }

  public static String getSenderId(Context context) {
    return prefs(context).getString("sender_id", null);
  }

  public static void setPushToken(Context context, String pushToken) {
    prefs(context).edit().putString("push_token", pushToken).commit();
  }

  public static String getPushToken(Context context) {
    return prefs(context).getString("push_token", null);
  }

  public static void setRegistered(Context context, boolean registered) {
    prefs(context).edit().putBoolean("registered", registered).commit();
  }

  public static void setLastRegistrationTime(Context context, long time) {
    prefs(context).edit().putLong("last_registration", time).commit();
  }

  public static void clearRegistration(Context context) {
    prefs(context).edit().remove("push_token").remove("registered").remove("last_registration").commit();
  }
}
