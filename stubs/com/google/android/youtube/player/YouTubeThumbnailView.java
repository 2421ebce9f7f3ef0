// Stand-in for the YouTube player API's YouTubeThumbnailView: an ImageView whose loader shows a
// video's thumbnail once the service is found.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {
    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // developerKey would go to the service, which this stand-in does not ask.
    public void initialize(String developerKey, OnInitializedListener listener) {
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
        if (result == YouTubeInitializationResult.SUCCESS) {
            listener.onInitializationSuccess(this, new YouTubeThumbnailLoader(this));
        } else {
            listener.onInitializationFailure(this, result);
        }
    }
}
