// Stand-in for the download library's request: the file at a URL, where to write
// it, and who hears how it goes. Each setter returns the request for chaining.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {
    final Uri uri;
    Uri destination;
    RetryPolicy retryPolicy;
    DownloadStatusListener listener;
    int id;
    volatile int status = DownloadManager.STATUS_PENDING;
    volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destination) {
        this.destination = destination;
        return this;
    }

    // HIGH is the only priority, so every request runs in the order it was enqueued.
    public DownloadRequest setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public enum Priority {
        HIGH
    }
}
