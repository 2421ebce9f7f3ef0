package com.garvarex.forchange;

import com.google.android.youtube.player.YouTubePlayer;

// Reflects the changes in the current state() of the screen
class LightboxFullscreenListener implements YouTubePlayer.OnFullscreenListener {

    final CustomLightboxActivity activity;

    LightboxFullscreenListener(CustomLightboxActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies every fullscreen change into the activity, on entering as well as on leaving.
     */
    @Override
    public void onFullscreen(boolean _isFullscreen) {
        activity.isFullscreen = _isFullscreen;
    }
}
