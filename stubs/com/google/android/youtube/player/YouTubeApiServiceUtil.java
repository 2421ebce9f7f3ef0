// Stand-in for the YouTube player API's YouTubeApiServiceUtil: the service is there only where the
// YouTube app is installed.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;

public class YouTubeApiServiceUtil {
    static final String YOUTUBE = "com.google.android.youtube";

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(YOUTUBE, 0);
            return YouTubeInitializationResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
    }
}
