// Stand-in for the YouTube player API's YouTubeThumbnailLoader: a(videoId) fetches the video's
// thumbnail from YouTube's image host on a background thread and shows it in the view, unless
// another video was set meanwhile.
package com.google.android.youtube.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class YouTubeThumbnailLoader {
    private final YouTubeThumbnailView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String videoId;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void a(final String videoId) {
        this.videoId = videoId;
        new Thread() {
            public void run() {
                try {
                    InputStream in = new URL("https://i.ytimg.com/vi/" + videoId + "/hqdefault.jpg").openStream();
                    final Bitmap image;
                    try {
                        image = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    main.post(new Runnable() {
                        public void run() {
                            if (videoId.equals(YouTubeThumbnailLoader.this.videoId)) {
                                view.setImageBitmap(image);
                            }
                        }
                    });
                } catch (IOException e) {
                    // No thumbnail: the view keeps what it shows.
                }
            }
        }.start();
    }
}
