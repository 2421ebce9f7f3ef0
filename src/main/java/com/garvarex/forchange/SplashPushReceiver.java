package com.garvarex.forchange;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps a reference to the splash activity; the overridden callback is empty.
 */
class SplashPushReceiver extends com.pushwoosh.b_2 {

    final SplashActivity activity;

    SplashPushReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context, Intent intent) {
    }

}
