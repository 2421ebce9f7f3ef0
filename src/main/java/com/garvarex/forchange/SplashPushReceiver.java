/*
 * Push registration receiver tied to the splash screen; its registration callback does nothing
 * with the received intent.
 */
package com.garvarex.forchange;

import android.content.Context;
import android.content.Intent;

class SplashPushReceiver extends com.pushwoosh.BaseRegistrationReceiver {

    final SplashActivity activity;

    SplashPushReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegisterActionReceive(Context context, Intent intent) {
    }

}
