package com.google.android.gms.ads.identifier;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts itself on construction and holds its owner weakly, so this thread does not keep the owner
 * alive.
 */
class AutoDisconnectThread extends Thread {
    private WeakReference<AdvertisingIdClient> ownerRef;
    private long timeoutMillis;
    CountDownLatch latch;
    boolean finished;

    public AutoDisconnectThread(AdvertisingIdClient owner, long timeout) {
        ownerRef = new WeakReference<>(owner);
        timeoutMillis = timeout;
        latch = new CountDownLatch(1);
        finished = false;
        start();
    }

    private void finishOwner() {
        AdvertisingIdClient owner = ownerRef.get();
        if (owner != null) {
            owner.finish();
            // Set only when the owner was still reachable and its finish() was called.
            finished = true;
        }
    }

    /**
     * Releasing the latch before the timeout keeps run from calling the owner's finish().
     */
    public void cancel() {
        latch.countDown();
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        // calls the owner's finish() unless cancel() releases the latch before the timeout
        try {
            final boolean met = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            if (!met) finishOwner();
        } catch (InterruptedException e) {
            finishOwner();
        }
    }
}
