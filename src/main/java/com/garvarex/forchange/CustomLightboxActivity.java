/*
 * Builds its layout in code and initialises the player with the app's developer key. Player set-up
 * is asynchronous, so the video id read in onCreate waits in a field until onInitializationSuccess
 * loads it.
 */
package com.garvarex.forchange;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the video named by the "KEY_VIDEO_ID" extra in a player over a dark backdrop. Tapping the
 * backdrop goes back; leaving fullscreen closes the lightbox.
 */
public class CustomLightboxActivity extends Activity implements YouTubePlayer.OnInitializedListener {

    boolean isFullscreen;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getIntent().getStringExtra("KEY_VIDEO_ID");
        FrameLayout backdrop = new FrameLayout(this);
        // ARGB black at alpha 0xCC (204 of 255), so the screen behind stays faintly visible.
        backdrop.setBackgroundColor(0xCC000000);
        backdrop.setOnClickListener(new CustomLightboxBackListener(this));
        YouTubePlayerView playerView = new YouTubePlayerView(this);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Height keeps a 16:9 frame: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607, since
        // integer division drops the .5.
        backdrop.addView(playerView, new FrameLayout.LayoutParams(width, width * 9 / 16, Gravity.CENTER));
        setContentView(backdrop);
        playerView.initialize(getString(R.string.DEVELOPER_KEY), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer player) {
        player.setOnFullscreenListener(new LightboxFullscreenListener(this));
        player.setOnFullscreenListener(new LightboxFinishListener(this));
        player.loadVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubeInitializationResult result) {
        // 1 is the request code the dialog uses if it starts an activity to resolve the failure.
        result.getErrorDialog(this, 1).show();
    }
}
