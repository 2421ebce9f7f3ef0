// Stand-in for the download library's manager interface: the statuses that query answers.
package com.thin.downloadmanager;

public interface DownloadManager {
    int STATUS_PENDING = 1;
    int STATUS_RUNNING = 1 << 3;
    int STATUS_NOT_FOUND = 1 << 6;
}
