// Stand-in for the Pushwoosh SDK's request sender: a (un)registration request reaches the push server
// stand-in, and its answer goes to the listener.
package com.pushwoosh.push.request;

import android.content.Context;

public class RequestDispatcher {
  public static void sendRequest(Context context, RegistrationRequest request) {
    sendRequest(context, request, null);
  }

  public static void sendRequest(Context context, RegistrationRequest request, RegistrationListener listener) {
    if (request.register) {
      PushServer.tokens.add(request.pushToken);
    } else {
      PushServer.tokens.remove(request.pushToken);
    }
    if (listener != null) {
      listener.onSuccess(new RegistrationResult());
    }
  }

  public static String getHtmlPageUrlFormat(Context context) {
    return "https://cp.pushwoosh.com/content/%s";
  }
}
