// Stand-in for the download library's status listener; called on the main thread.
package com.thin.downloadmanager;

public interface DownloadStatusListener {
    // The file was written in full.
    void onDownloadComplete(int id);

    // The download failed: code is the HTTP status, or -1 when the connection or the file failed.
    void onDownloadFailed(int id, int code, String message);

    // Progress, reported when the percentage changes (only when the size is known).
    void onProgress(int id, long total, long done, int percent);
}
