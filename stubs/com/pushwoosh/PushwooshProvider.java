// Stand-in for the Pushwoosh SDK's holder of the app's notification handler.
package com.pushwoosh;

import android.content.Context;

import com.pushwoosh.notification.NotificationHandler;

public class PushwooshProvider {
  private static PushwooshProvider instance;
  private NotificationHandler notificationHandler;

  public static synchronized PushwooshProvider getInstance(Context context) {
    if (instance == null) {
      instance = new PushwooshProvider();
    }
    return instance;
  }

  public NotificationHandler getNotificationHandler() {
    return notificationHandler;
  }

  public void setNotificationHandler(NotificationHandler notificationHandler) {
    this.notificationHandler = notificationHandler;
  }
}
