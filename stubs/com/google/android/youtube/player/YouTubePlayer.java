// Stand-in for the YouTube player API's YouTubePlayer, playing in a YouTubePlayerView through
// YouTube's embed page. Fullscreen is the page's own fullscreen view, laid over the window. Unlike
// the real API, every fullscreen listener set is kept and told.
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
    private CustomViewCallback fullscreenCallback;
    private boolean fullscreen;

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

    public void setFullscreen(boolean on) {
        if (!on && fullscreenView != null) {
            ((ViewGroup) fullscreenView.getParent()).removeView(fullscreenView);
            fullscreenView = null;
            fullscreenCallback.onCustomViewHidden();
        }
        if (on != fullscreen) {
            fullscreen = on;
            for (OnFullscreenListener listener : listeners) {
                listener.onFullscreen(on);
            }
        }
    }

    @Override
    public void onShowCustomView(View page, CustomViewCallback callback) {
        fullscreenView = page;
        fullscreenCallback = callback;
        ((ViewGroup) view.getRootView()).addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        setFullscreen(false);
    }
}
