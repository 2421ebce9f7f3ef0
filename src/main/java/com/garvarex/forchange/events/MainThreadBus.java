/*
 * An Otto bus whose post queues each event on the main looper through a Handler, so subscribers
 * are called on the main thread whichever thread posted. The queued PostEventRunnable calls
 * dispatch, which runs the bus's own post. getInstance lazily creates a single shared instance on
 * first use.
 */
package com.garvarex.forchange.events;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainThreadBus extends Bus {

    private static MainThreadBus instance;

    private Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadBus getInstance() {
        if (instance == null) {
            instance = new MainThreadBus();
        }
        return instance;
    }

    /**
     * Returns straight away. Delivery happens later, when the main looper runs the queued
     * runnable.
     */
    public void post(final Object event) {
        handler.post(new PostEventRunnable(this, event));
    }

    /**
     * The bus's own post, on the calling thread (the main thread, from PostEventRunnable).
     */
    void dispatch(Object event) {
        super.post(event);
    }
}
