// Stand-in for the Pushwoosh SDK's callback for the push server's answer to a (un)registration request.
package com.pushwoosh.push.request;

public interface RegistrationListener {
  void onSuccess(RegistrationResult result);

  void onFailure(Exception exception);
}
