/*
 * Chooses the screen to open after the splash from a message value. A null message opens
 * registration, a message containing "ok" opens the main screen, and any other message leaves the
 * splash screen in place.
 */
package com.garvarex.forchange;

import android.content.Intent;

class SplashRedirect implements Runnable {

    final String message;
    final SplashActivity activity;

    SplashRedirect(SplashActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (message != null) {
            if (message.contains("ok")) {
                final Intent main = new Intent(activity, MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so back from the main screen
                // cannot return to the splash.
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(main);
                // The splash activity is finished as well, after the next screen starts.
                activity.finish();
            }
        } else {
            final Intent main = new Intent(activity, Register.class);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(main);
            activity.finish();
        }
    }
}
