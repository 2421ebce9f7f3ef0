// Stand-in for the Pushwoosh SDK's default notification handler: shows the push through NotificationManager;
// its tap sends the given intent to the app's notification receiver (a broadcast) or opens it (an activity).
package com.pushwoosh.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

public class DefaultNotificationHandler implements NotificationHandler {
  @Override
  public void handleNotification(Context context, Bundle pushBundle, PushMessage pushMessage, Intent intent) {
    int id = pushMessage.multiMode ? (int) System.currentTimeMillis() : 0;
    int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    PendingIntent tap;
    if (pushMessage.hasNotificationReceiver) {
      tap = PendingIntent.getBroadcast(context, id, intent, flags);
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      tap = PendingIntent.getActivity(context, id, intent, flags);
    }

    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= 26) {
      manager.createNotificationChannel(new NotificationChannel("pushwoosh", "Push messages",
          NotificationManager.IMPORTANCE_DEFAULT));
      builder = new Notification.Builder(context, "pushwoosh");
    } else {
      builder = new Notification.Builder(context);
    }
    String header = pushBundle.getString("header");
    builder.setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(TextUtils.isEmpty(header)
            ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : header)
        .setContentText(pushBundle.getString("title"))
        .setDefaults(pushMessage.notificationDefaults)
        .setAutoCancel(true)
        .setContentIntent(tap);
    manager.notify(id, builder.build());
  }

  @Override
  public void handlePushActivity(Activity activity) {
  }
}
