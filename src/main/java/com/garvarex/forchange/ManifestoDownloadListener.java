/*
 * Reports the result of the manifesto download queued by the main menu. It reaches the activity
 * through the parent listener. On success it shows a dark Snackbar with yellow text and a red Ok
 * action, the same look as the start notice. On failure it shows a toast.
 */
package com.garvarex.forchange;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class ManifestoDownloadListener implements com.thin.downloadmanager.DownloadStatusListener {

    final MainMenuItemClickListener parentListener;

    ManifestoDownloadListener(MainMenuItemClickListener parentListener) {
        this.parentListener = parentListener;
    }

    /**
     * Progress is ignored, so the user sees no update between the start notice and the result.
     */
    @Override
    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {

    }

    @Override
    public void onDownloadComplete(int id) {
        // The result message is attached to the activity's coordinator layout, the same layout
        // that showed the start notice.
        Snackbar bar = Snackbar.make(parentListener.activity.coordinatorLayout, "Download Completed", Snackbar.LENGTH_LONG)
                .setAction("Ok", parentListener.activity.clickListener);
        bar.setActionTextColor(Color.RED);
        View sbView = bar.getView();
        sbView.setBackgroundColor(android.graphics.Color.DKGRAY);
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        bar.show();
    }

    @Override
    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
        // The error code and message are not shown; every failure gets the same fixed text.
        Toast.makeText(parentListener.activity, "Manifesto download failed", Toast.LENGTH_LONG).show();
    }
}
