/*
 * Lazily creates and caches one analytics tracker per target for the whole process. initialize
 * must run once to build the singleton before any getInstance call. After that, getTracker builds
 * the tracker for a target on its first request and returns the cached one afterwards. The static
 * methods lock on the class and getTracker locks on the instance.
 */
package com.garvarex.forchange;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder created once through initialize. Trackers are built on first request and
 * cached per target.
 */
public final class AnalyticsTrackers {
    private final Context context;
    private static AnalyticsTrackers instance;
    private final Map<AnalyticsTarget, Tracker> trackers = new HashMap<>();

    private AnalyticsTrackers( Context context ) {
        // Keeps the application context rather than the one passed in, so the holder does not keep
        // an activity alive.
        this.context = context.getApplicationContext();
    }


    public synchronized Tracker getTracker( AnalyticsTarget target ) {
        // Only the first request for a target builds a tracker; later calls go straight to the map
        // lookup.
        if ( !trackers.containsKey(target) ) {
            Tracker tracker = null;
            switch( target ) {
                case APP: {
                    GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
                    // The tracker's settings come from the app_tracker XML resource.
                    tracker = analytics.newTracker(R.xml.app_tracker);
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            trackers.put(target, tracker);
        }

        return trackers.get(target);
    }

    /**
     * A second call throws, so call this exactly once, before any getInstance.
     */
    public static synchronized void initialize(Context context) {
        if( instance != null ) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    public static synchronized  AnalyticsTrackers getInstance()
    {
        if( instance == null ) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }
}
