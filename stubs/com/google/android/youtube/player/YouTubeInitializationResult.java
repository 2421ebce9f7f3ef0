// Stand-in for the YouTube player API's YouTubeInitializationResult: whether the YouTube app, which
// hosts the service, is there.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING;

    // Says the service is missing.
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube service is missing on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
