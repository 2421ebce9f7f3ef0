// Stand-in for the download library's manager: each enqueued request is fetched
// with HttpURLConnection on a background thread into the destination's path, and its listener hears
// progress, completion or failure on the main thread. Status: pending, running, or not found
// (finished, failed, cancelled or never enqueued).
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Offers only add, query and cancel, without the library's cancelAll and release, and its query
 * never gives the library's connecting or retrying states: a request reads as pending, then
 * running, then not found once it has ended, failed or been cancelled.
 */
public class ThinDownloadManager implements DownloadManager {
    private final Map<Integer, DownloadRequest> active = new HashMap<Integer, DownloadRequest>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor pool;
    private int lastId;

    // threads: how many downloads run at once (at least one).
    public ThinDownloadManager(int threads) {
        int size = Math.max(1, threads);
        pool = new ThreadPoolExecutor(size, size, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
    }

    public synchronized int add(final DownloadRequest request) {
        request.id = ++lastId;
        active.put(request.id, request);
        pool.execute(new Runnable() {
            public void run() {
                download(request);
            }
        });
        return request.id;
    }

    public synchronized int query(int id) {
        DownloadRequest request = active.get(id);
        return request == null ? STATUS_NOT_FOUND : request.status;
    }

    // Cancels the download: its listener hears nothing more and a partial file is removed.
    public synchronized void cancel(int id) {
        // This cancel returns nothing, while the library's cancel returns an int.
        DownloadRequest request = active.remove(id);
        if (request != null) {
            request.cancelled = true;
        }
    }

    private void download(final DownloadRequest r) {
        if (r.cancelled) {
            return;
        }
        r.status = STATUS_RUNNING;
        File file = new File(r.destination.getPath());
        int timeout = r.retryPolicy == null ? 0 : r.retryPolicy.getCurrentTimeout();
        int retries = r.retryPolicy == null ? 0 : r.retryPolicy.getCurrentRetryCount();
        int code;
        String message;
        while (true) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(r.uri.toString()).openConnection();
                c.setConnectTimeout(timeout);
                c.setReadTimeout(timeout);
                try {
                    code = c.getResponseCode();
                    if (code / 100 != 2) {
                        message = c.getResponseMessage();
                        break;
                    }
                    if (write(r, c, file)) {
                        end(r, new Runnable() {
                            public void run() {
                                r.listener.onDownloadComplete(r.id);
                            }
                        });
                    }
                    return;
                } finally {
                    c.disconnect();
                }
            } catch (IOException ex) {
                code = -1;
                message = ex.toString();
                if (r.cancelled || retries-- <= 0) {
                    break;
                }
                timeout += (int) (timeout * r.retryPolicy.getBackOffMultiplier());
            }
        }
        final int failCode = code;
        final String failMessage = message;
        end(r, new Runnable() {
            public void run() {
                r.listener.onDownloadFailed(r.id, failCode, failMessage);
            }
        });
    }

    // Writes the body to the file; false (and no file) when cancelled.
    private boolean write(final DownloadRequest r, HttpURLConnection c, File file) throws IOException {
        final long total = c.getContentLength();
        file.getParentFile().mkdirs();
        InputStream in = c.getInputStream();
        OutputStream out = new FileOutputStream(file);
        boolean ok = false;
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int percent = -1;
            int count;
            while (!r.cancelled && (count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                done += count;
                if (total > 0 && done * 100 / total != percent) {
                    percent = (int) (done * 100 / total);
                    final long now = done;
                    final int p = percent;
                    main.post(new Runnable() {
                        public void run() {
                            if (!r.cancelled) {
                                r.listener.onProgress(r.id, total, now, p);
                            }
                        }
                    });
                }
            }
            ok = !r.cancelled;
        } finally {
            out.close();
            in.close();
            if (!ok) {
                file.delete();
            }
        }
        return ok;
    }

    private void end(final DownloadRequest r, final Runnable report) {
        synchronized (this) {
            active.remove(r.id);
        }
        main.post(new Runnable() {
            public void run() {
                if (!r.cancelled) {
                    report.run();
                }
            }
        });
    }
}
