// Stand-in for the Pushwoosh SDK's push registrar interface (GcmPushRegistrar implements it).
package com.pushwoosh.push.registration;

import android.content.Context;

public interface PushRegistrar {
  void checkRequirements(Context context);

  void startRegistration(Context context);
}
