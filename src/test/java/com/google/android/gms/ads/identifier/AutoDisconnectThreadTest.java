/*
 * Checks AutoDisconnectThread with an owner that counts its finish() calls. A 50 ms thread ends
 * its owner exactly once and reports isFinished. A thread cancelled before its 60 s timeout stops
 * without calling finish() and reports not finished.
 */
package com.google.android.gms.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** AutoDisconnectThread ends its owner's connection (finish()) when the timeout passes, unless cancel() releases it first. */
public class AutoDisconnectThreadTest {

    @Test
    public void ownerIsEndedAfterTimeoutUnlessReleasedFirst() throws Exception {
        final AtomicInteger ended = new AtomicInteger();
        AdvertisingIdClient owner = new AdvertisingIdClient() {
            @Override
            protected void finish() {
                ended.incrementAndGet();
            }
        };
        // start() is never called, so the constructor itself must start the thread. Otherwise join
        // would return at once and the count would stay 0.
        AutoDisconnectThread timedOut = new AutoDisconnectThread(owner, 50);
        timedOut.join(5000);
        assertEquals(1, ended.get());
        assertTrue(timedOut.isFinished());

        AutoDisconnectThread released = new AutoDisconnectThread(owner, 60000);
        released.cancel();
        released.join(5000);
        assertFalse(released.isAlive());
        assertEquals(1, ended.get());
        assertFalse(released.isFinished());
    }
}
