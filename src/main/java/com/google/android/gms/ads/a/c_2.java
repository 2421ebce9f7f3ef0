package com.google.android.gms.ads.a;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts itself on construction and holds its owner weakly, so this thread does not keep the owner
 * alive.
 */
class c_2 extends Thread {
    private WeakReference c;
    private long d;
    CountDownLatch a;
    boolean b;

    public c_2(a_2 owner, long timeout) {
        c = new WeakReference<>(owner);
        d = timeout;
        a = new CountDownLatch(1);
        b = false;
        start();
    }

    private void c() {
        a_2 owner = (a_2) c.get();
        if (owner != null) {
            owner.b();
            // Set only when the owner was still reachable and its b() was called.
            b = true;
        }
    }

    /**
     * Releasing the latch before the timeout keeps run from calling the owner's b().
     */
    public void a() {
        a.countDown();
    }

    public boolean b() {
        return b;
    }

    @Override
    public void run() {
        // calls the owner's b() unless a() releases the latch before the timeout
        try {
            final boolean met = a.await(d, TimeUnit.MILLISECONDS);
            if (!met) c();
        } catch (InterruptedException e) {
            c();
        }
    }
}
