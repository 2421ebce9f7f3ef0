// Stand-in for the Pushwoosh SDK's notification handler interface.
package com.pushwoosh.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface NotificationHandler {
  void handleNotification(Context context, Bundle pushBundle, PushMessage pushMessage, Intent intent);

  void handlePushActivity(Activity activity);
}
