// Stand-in for the Pushwoosh SDK's arriving push: its bundle ("title" the text, "header" the heading) and the
// settings it is shown with.
package com.pushwoosh.notification;

import android.os.Bundle;
import android.text.TextUtils;

public class PushMessage {
  final Bundle pushBundle;
  Bundle appSettings;
  int notificationDefaults;
  boolean multiMode;
  boolean hasNotificationReceiver;

  public PushMessage(Bundle pushBundle) {
    this.pushBundle = pushBundle;
  }

  public boolean isDisplayable() {
    return !TextUtils.isEmpty(pushBundle.getString("title"));
  }

  public void setAppSettings(Bundle appSettings) {
    this.appSettings = appSettings;
  }

  public void setNotificationSettings(int notificationDefaults) {
    this.notificationDefaults = notificationDefaults;
  }

  public void setDisplaySettings(boolean multiMode) {
    this.multiMode = multiMode;
  }

  public void setHasNotificationReceiver(boolean hasNotificationReceiver) {
    this.hasNotificationReceiver = hasNotificationReceiver;
  }
}
