// Stand-in for the Pushwoosh SDK's keeper of registration events: it keeps the registered push token and
// tells the app each event on the "<package>.com.pushwoosh.REGISTER_BROAD_CAST_ACTION" broadcast (extra
// REGISTER_EVENT, REGISTER_ERROR_EVENT, UNREGISTER_EVENT or UNREGISTER_ERROR_EVENT); an opened push starts
// the app's launcher activity with the push's data in PUSH_RECEIVE_EVENT.
package com.pushwoosh.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pushwoosh.push.utils.RegistrationPrefs;

public class PushRegistrationStore {
  private static void send(Context context, String event, String value) {
    Intent intent = new Intent(context.getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION");
    intent.putExtra(event, value);
    context.sendBroadcast(intent);
  }

  public static void onRegistered(Context context, String pushToken) {
    RegistrationPrefs.setPushToken(context, pushToken);
    send(context, "REGISTER_EVENT", pushToken);
  }

  public static void onRegistrationError(Context context, String message) {
    send(context, "REGISTER_ERROR_EVENT", message);
  }

  public static void onUnregistered(Context context, String pushToken) {
    send(context, "UNREGISTER_EVENT", pushToken);
  }

  public static void onUnregistrationError(Context context, String message) {
    send(context, "UNREGISTER_ERROR_EVENT", message);
  }

  public static void onPushOpened(Context context, String pushJson, Bundle pushBundle) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtras(pushBundle);
    intent.putExtra("PUSH_RECEIVE_EVENT", pushJson);
    context.startActivity(intent);
  }
}
