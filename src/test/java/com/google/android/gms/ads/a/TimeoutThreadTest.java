package com.google.android.gms.ads.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** c_2 ends its owner's connection (b()) when the timeout passes, unless a() releases it first. */
public class TimeoutThreadTest {

    @Test
    public void ownerIsEndedAfterTimeoutUnlessReleasedFirst() throws Exception {
        final AtomicInteger ended = new AtomicInteger();
        a_2 owner = new a_2() {
            @Override
            protected void b() {
                ended.incrementAndGet();
            }
        };
        c_2 timedOut = new c_2(owner, 50);
        timedOut.join(5000);
        assertEquals(1, ended.get());
        assertTrue(timedOut.b());

        c_2 released = new c_2(owner, 60000);
        released.a();
        released.join(5000);
        assertFalse(released.isAlive());
        assertEquals(1, ended.get());
        assertFalse(released.b());
    }
}
