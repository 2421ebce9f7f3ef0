// Stand-in for the Pushwoosh SDK's PushHandlerActivity: a notification tap opens it when the app names no
// PW_NOTIFICATION_RECEIVER; it hands the push to PushIntentHandler and closes.
package com.pushwoosh;

import android.app.Activity;
import android.os.Bundle;

import com.pushwoosh.push.PushIntentHandler;

public class PushHandlerActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PushIntentHandler.handleActivityIntent(this);
    finish();
  }
}
