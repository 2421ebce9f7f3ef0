// Stand-in for the YouTube player API's YouTubeInitializationResult: whether the YouTube app, which
// hosts the service, is there.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING;

    // Says the service is missing and offers to get the YouTube app (its result comes back with requestCode).
    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube service is missing on this device.")
                .setPositiveButton("Get YouTube", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + YouTubeApiServiceUtil.YOUTUBE)), requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
