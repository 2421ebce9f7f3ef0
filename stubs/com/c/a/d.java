// Stand-in for the download library's request (obfuscated name d): the file at a URL, where to write
// it, and who hears how it goes. Each setter returns the request for chaining.
package com.c.a;

import android.net.Uri;

public class d {
    final Uri uri;
    Uri destination;
    n retryPolicy;
    l listener;
    int id;
    volatile int status = 1;
    volatile boolean cancelled;

    public d(Uri uri) {
        this.uri = uri;
    }

    public d a(Uri destination) {
        this.destination = destination;
        return this;
    }

    // HIGH is the only priority, so every request runs in the order it was enqueued.
    public d a(e priority) {
        return this;
    }

    public d a(n retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public d a(l listener) {
        this.listener = listener;
        return this;
    }
}
