// Stand-in for Google Analytics' GoogleAnalytics (the service client). Nothing is sent anywhere:
// trackers keep their hits, and this keeps the activities reported started and not yet stopped.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public final List<Activity> started = new ArrayList<Activity>();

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
    public void i() {
    }

    public void a(Activity activity) {
        started.add(activity);
    }

    public void c(Activity activity) {
        started.remove(activity);
    }
}
