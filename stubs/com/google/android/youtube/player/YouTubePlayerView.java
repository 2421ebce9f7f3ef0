// Stand-in for the YouTube player API's YouTubePlayerView: a WebView whose player works only where
// the YouTube app, which hosts the service, is installed.
package com.google.android.youtube.player;

import android.content.Context;
import android.webkit.WebView;

public class YouTubePlayerView extends WebView {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    // developerKey would go to the service, which this stand-in does not ask.
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
        if (result == YouTubeInitializationResult.SUCCESS) {
            listener.onInitializationSuccess(new YouTubePlayer(this));
        } else {
            listener.onInitializationFailure(result);
        }
    }
}
