package com.garvarex.forchange;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();

    private static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void sendScreenView(String screenName) {
        com.google.android.gms.analytics.Tracker tracker = getDefaultTracker();
        tracker.a(screenName);
        tracker.a((new com.google.android.gms.analytics.o()).a());
        com.google.android.gms.analytics.GoogleAnalytics.getInstance((Context) this).i();
    }

    public void sendEvent(String category, String action, String label) {
        com.google.android.gms.analytics.Tracker tracker = getDefaultTracker();
        tracker.a((new com.google.android.gms.analytics.l()).a(category).b(action).c(label).a());
    }

    synchronized public com.google.android.gms.analytics.Tracker getDefaultTracker() {
        return AnalyticsTrackers.getInstance2().getTracker(AnalyticsTarget.APP);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AnalyticsTrackers.initialize2(this);
        AnalyticsTrackers.getInstance2().getTracker(AnalyticsTarget.APP);
    }

}
