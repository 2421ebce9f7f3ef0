// Stand-in for Google Analytics' GoogleAnalytics (the service client). Nothing is sent anywhere:
// trackers keep their hits; dispatch and the activities' start and stop reports have nothing to do.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    // xmlResId names the tracker's configuration; there is no service to give it to.
    public Tracker newTracker(int xmlResId) {
        return new Tracker();
    }

    // Dispatch: hits are kept as they are sent, so none wait to be dispatched.
    public void dispatchLocalHits() {
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}
