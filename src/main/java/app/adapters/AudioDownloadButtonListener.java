/*
 * On a tap, downloads the clicked wall row's audio file from the media host into the adapter's
 * pmkDir, under the same file name. All listeners of one WallAdapter share its downloader, retry
 * policy and single stored downloadId, so while the downloader still knows that id, taps on any
 * row enqueue nothing.
 */
package app.adapters;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import data.model.AudioItem;

import java.io.File;
import java.io.IOException;
import com.thin.downloadmanager.DownloadManager;

class AudioDownloadButtonListener implements View.OnClickListener {
    final WallAdapter adapter;
    final int position;
    final AudioItem item;
    final AudioViewHolder audioHolder;
    final RecyclerView.ViewHolder viewHolder;

    AudioDownloadButtonListener(WallAdapter adapter, int position, AudioItem item, AudioViewHolder audioHolder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.audioHolder = audioHolder;
        this.viewHolder = viewHolder;

    }

    @Override
    public void onClick(View v) {
        final AudioItem tempItem = (AudioItem) this.adapter.items.get(this.position);
        final String url = tempItem.getContent();
        // A null file name, or one that would resolve outside pmkDir, ends the tap before any
        // request is built.
        if (!isWithinDir(adapter.pmkDir, url)) {
            return;
        }
        Uri downloadUri = Uri.parse("https://www.media-host.example/pmk/uploads/" + url);
        Uri destinationUri = Uri.parse(adapter.pmkDir + "/" + url);
        final int id = item.getPostId();

        final com.thin.downloadmanager.DownloadRequest mRequest = new com.thin.downloadmanager.DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri).setPriority(com.thin.downloadmanager.DownloadRequest.Priority.HIGH)
                .setRetryPolicy(adapter.retryPolicy).setDownloadListener(new AudioDownloadCallback(this, id));
        // Enqueue the request only when the status check finds no download under the stored id
        if (this.adapter.downloader.query(adapter.downloadId) == DownloadManager.STATUS_NOT_FOUND) {
            this.adapter.downloadId = adapter.downloader.add(mRequest);
        }
    }

    /**
     * Compares canonical paths, which resolve "..": with dir /sdcard/pmk, "a.mp3" gives
     * /sdcard/pmk/a.mp3 and passes, while "../a.mp3" gives /sdcard/a.mp3 and fails. The trailing
     * separator stops a sibling like /sdcard/pmk2 from matching.
     */
    private static boolean isWithinDir(File dir, String name) {
        if (name == null) {
            return false;
        }
        try {
            final String base = dir.getCanonicalPath() + File.separator;
            return new File(dir, name).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
