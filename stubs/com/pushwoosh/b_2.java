// Stand-in for the Pushwoosh SDK's registration receiver base (obfuscated name b_2): registered for
// "<package>.com.pushwoosh.REGISTER_BROAD_CAST_ACTION", it hands each registration event to a(Context, Intent).
package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class b_2 extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    a(context, intent);
  }

  public abstract void a(Context context, Intent intent);
}
