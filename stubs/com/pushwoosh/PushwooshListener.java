// Stand-in for the Pushwoosh SDK's listener for push events.
package com.pushwoosh;

public interface PushwooshListener {
  void notifyEvent();

  void notifyMessage(String message);
}
