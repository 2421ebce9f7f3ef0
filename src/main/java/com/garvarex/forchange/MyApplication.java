/*
 * Process-wide singleton that wraps Google Analytics. onCreate stores the instance and initialises
 * AnalyticsTrackers, and both send helpers fetch the APP tracker on each call. getInstance returns
 * null until onCreate has run, so callers depend on the platform creating the Application before
 * any activity.
 */
package com.garvarex.forchange;

import android.app.Application;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();

    private static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void sendScreenView(String screenName) {
        com.google.android.gms.analytics.Tracker tracker = getDefaultTracker();
        tracker.setScreenName(screenName);
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        // dispatchLocalHits pushes queued hits out right away instead of waiting for periodic
        // dispatch; sendEvent skips this, so events go out on the normal schedule.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    public void sendEvent(String category, String action, String label) {
        com.google.android.gms.analytics.Tracker tracker = getDefaultTracker();
        tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    synchronized public com.google.android.gms.analytics.Tracker getDefaultTracker() {
        return AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
    }

}
