/*
 * Push-message receiver tied to the splash screen; its message callback does nothing.
 */
package com.garvarex.forchange;

import android.content.Intent;

class SplashPushListener extends com.pushwoosh.BasePushMessageReceiver {

    final SplashActivity activity;

    SplashPushListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onMessageReceive(Intent intent) {
    }
}
