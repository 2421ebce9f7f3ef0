// Stand-in for the Pushwoosh SDK's device registration request: the push token to register with the push
// server, or to unregister.
package com.pushwoosh.push.request;

public class RegistrationRequest {
  final String pushToken;
  final boolean register;

  public RegistrationRequest(String pushToken) {
    this(pushToken, true);
  }

  public RegistrationRequest(String pushToken, boolean register) {
    this.pushToken = pushToken;
    this.register = register;
  }
}
