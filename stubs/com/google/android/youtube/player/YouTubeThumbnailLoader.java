// Stand-in for the YouTube player API's YouTubeThumbnailLoader: setVideo(videoId) shows a plain placeholder
// in the view where the video's thumbnail would be; nothing is fetched.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class YouTubeThumbnailLoader {
    private final YouTubeThumbnailView view;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setVideo(String videoId) {
        view.setImageDrawable(new ColorDrawable(Color.DKGRAY));
    }
}
