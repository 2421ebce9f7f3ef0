// Stand-in for the download library's retry policy.
package com.thin.downloadmanager;

public interface RetryPolicy {
    // Timeout of the first try, in milliseconds.
    int getCurrentTimeout();

    // How many times a failed connection is tried again.
    int getCurrentRetryCount();

    // Each retry's timeout grows by this fraction of the previous one.
    float getBackOffMultiplier();
}
