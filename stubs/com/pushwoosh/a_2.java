// Stand-in for the Pushwoosh SDK's push message receiver base (obfuscated name a_2): registered for
// "<package>.action.PUSH_MESSAGE_RECEIVE", it hands each arriving push's broadcast to a(Intent).
package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class a_2 extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    a(intent);
  }

  protected abstract void a(Intent intent);
}
