// Stand-in for the Pushwoosh SDK's registration receiver base: registered for
// "<package>.com.pushwoosh.REGISTER_BROAD_CAST_ACTION", it hands each registration event to onRegisterActionReceive(Context, Intent).
package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseRegistrationReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    onRegisterActionReceive(context, intent);
  }

  public abstract void onRegisterActionReceive(Context context, Intent intent);
}
