// Stand-in for the Pushwoosh SDK's push message receiver base: registered for
// "<package>.action.PUSH_MESSAGE_RECEIVE", it hands each arriving push's broadcast to onMessageReceive(Intent).
package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BasePushMessageReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    onMessageReceive(intent);
  }

  protected abstract void onMessageReceive(Intent intent);
}
