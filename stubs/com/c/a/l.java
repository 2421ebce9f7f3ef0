// Stand-in for the download library's status listener (obfuscated name l); called on the main thread.
package com.c.a;

public interface l {
    // The file was written in full.
    void a(int id);

    // The download failed: code is the HTTP status, or -1 when the connection or the file failed.
    void a(int id, int code, String message);

    // Progress, reported when the percentage changes (only when the size is known).
    void a(int id, long total, long done, int percent);
}
