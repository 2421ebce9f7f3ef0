// Stand-in for the download library's default retry policy.
package com.thin.downloadmanager;

public class DefaultRetryPolicy implements RetryPolicy {
    private final int timeoutMs;
    private final int retries;
    private final float backoff;

    public DefaultRetryPolicy(int timeoutMs, int retries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.backoff = backoff;
    }

    public int getCurrentTimeout() {
        return timeoutMs;
    }

    /**
     * Returns the retry limit passed in, while the library returns the retries made so far,
     * counting up from zero.
     */
    public int getCurrentRetryCount() {
        return retries;
    }

    public float getBackOffMultiplier() {
        return backoff;
    }
}
