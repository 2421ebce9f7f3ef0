// Stand-in for the Pushwoosh SDK's push manager: start-up keeps the app's Pushwoosh ids
// (manifest meta-data PW_APPID, PW_PROJECT_ID); registering goes through the in-tree GcmPushRegistrar and a
// failure is answered on the "<package>.com.pushwoosh.REGISTER_BROAD_CAST_ACTION" broadcast. Its state lives in
// RegistrationPrefs, so each call to getInstance(context) gives a fresh handle.
package com.pushwoosh;

import android.content.Context;
import android.os.Bundle;

import com.pushwoosh.push.PushRegistrationStore;
import com.pushwoosh.push.registration.GcmPushRegistrar;
import com.pushwoosh.push.registration.PushRegistrar;
import com.pushwoosh.push.utils.ConfigUtils;
import com.pushwoosh.push.utils.RegistrationPrefs;

public class PushManager {
  private final Context context;
  private final PushRegistrar registrar;

  private PushManager(Context context) {
    this.context = context.getApplicationContext();
    registrar = new GcmPushRegistrar(this.context);
  }

  public static PushManager getInstance(Context context) {
    return new PushManager(context);
  }

  public void onStartup(Context context) {
    Bundle meta = ConfigUtils.getAppSettings(context);
    RegistrationPrefs.setIds(context, meta.getString("PW_APPID"), meta.getString("PW_PROJECT_ID"));
  }

  public void registerForPushNotifications() {
    try {
      registrar.checkRequirements(context);
      registrar.startRegistration(context);
    } catch (Exception e) {
      PushRegistrationStore.onRegistrationError(context, e.getMessage());
    }
  }
}
