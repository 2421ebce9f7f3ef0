// Stand-in for the Pushwoosh SDK's GCMRegistrationService: in place of Google's instance ID service it makes
// the push token itself, then registers it with the push server ("com.pushwoosh.gcm.intent.REGISTER") or
// unregisters the kept one ("com.pushwoosh.gcm.intent.UNREGISTER") through DeviceRegistrar.
package com.pushwoosh;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pushwoosh.push.registration.DeviceRegistrar;
import com.pushwoosh.push.utils.RegistrationPrefs;

import java.util.UUID;

public class GCMRegistrationService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if ("com.pushwoosh.gcm.intent.REGISTER".equals(intent.getAction())) {
      DeviceRegistrar.registerWithServer(this, UUID.randomUUID().toString());
    } else if ("com.pushwoosh.gcm.intent.UNREGISTER".equals(intent.getAction())) {
      DeviceRegistrar.unregisterWithServer(this, RegistrationPrefs.getPushToken(this));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
