// Stand-in for the YouTube player API's YouTubePlayer, playing in a YouTubePlayerView through
// YouTube's embed page (the view loads it; the stand-in fetches nothing). Fullscreen is the page's
// own fullscreen view, laid over the window. Unlike the real API, every fullscreen listener set is
// kept and told.
package com.google.android.youtube.player;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer extends WebChromeClient {
    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubePlayer player);

        void onInitializationFailure(YouTubeInitializationResult result);
    }

    public interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    private final List<OnFullscreenListener> listeners = new ArrayList<OnFullscreenListener>();
    private final WebView view;
    private View fullscreenView;

    YouTubePlayer(WebView view) {
        this.view = view;
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        view.setWebChromeClient(this);
    }

    // Loads the video and starts playing it.
    public void loadVideo(String videoId) {
        view.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
    }

    public void setOnFullscreenListener(OnFullscreenListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onShowCustomView(View page, CustomViewCallback callback) {
        fullscreenView = page;
        ((ViewGroup) view.getRootView()).addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tell(true);
    }

    @Override
    public void onHideCustomView() {
        ((ViewGroup) view.getRootView()).removeView(fullscreenView);
        fullscreenView = null;
        tell(false);
    }

    private void tell(boolean fullscreen) {
        for (OnFullscreenListener listener : listeners) {
            listener.onFullscreen(fullscreen);
        }
    }
}
