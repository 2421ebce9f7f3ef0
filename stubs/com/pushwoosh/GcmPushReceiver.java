// Stand-in for Google's GCM receiver with the Pushwoosh SDK's listener behind it: a push arrives as
// "com.google.android.c2dm.intent.RECEIVE" with the push's fields as extras; it is announced on
// "<package>.action.PUSH_MESSAGE_RECEIVE" and shown as a notification through PushMessageDispatcher.
package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pushwoosh.push.PushMessageDispatcher;

public class GcmPushReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle pushBundle = intent.getExtras();
    PushMessageDispatcher.sendReceiveBroadcast(context, pushBundle);
    PushMessageDispatcher.dispatchPushMessage(context, pushBundle);
  }
}
