// Stand-in for the Pushwoosh SDK's DeviceRegistrar (log tag "DeviceRegistrar"), owner of the in-tree
// RegisterCallback and UnregisterCallback: it sends the push token to the push server and hands the answer
// to them.
package com.pushwoosh.push.registration;

import android.content.Context;

import com.pushwoosh.push.request.RegistrationRequest;
import com.pushwoosh.push.request.RequestDispatcher;

public class DeviceRegistrar {
  public static void registerWithServer(Context context, String pushToken) {
    RequestDispatcher.sendRequest(context, new RegistrationRequest(pushToken),
        new RegisterCallback(context, pushToken));
  }

  public static void unregisterWithServer(Context context, String pushToken) {
    RequestDispatcher.sendRequest(context, new RegistrationRequest(pushToken, false),
        new UnregisterCallback(context, pushToken));
  }
}
