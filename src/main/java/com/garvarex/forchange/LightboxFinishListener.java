/*
 * Full-screen callback for the lightbox player, tied to the activity it finishes.
 */
package com.garvarex.forchange;

import com.google.android.youtube.player.YouTubePlayer;

class LightboxFinishListener implements YouTubePlayer.OnFullscreenListener {

    final CustomLightboxActivity activity;

    LightboxFinishListener(CustomLightboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Leaving fullscreen closes the activity.
        if (!isFullscreen) {
            activity.finish();
        }
    }
}
