/*
 * Click handler on an image row's placeholder. If the image is already on disk it opens it in a
 * chooser; otherwise it queues a download. The file name comes from adapter.fileNames at the row
 * position and resolves under the adapter's PMK directory. The request carries an
 * ImageDownloadCallback that holds this listener, and through it the callback reaches the row's
 * item, position and holder. Requests are gated on the adapter's shared downloadId, so a new one
 * is queued only while the manager reports that id as not found.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import data.model.AudioItem;

import java.io.File;
import java.io.IOException;
import com.thin.downloadmanager.DownloadManager;

class ImageOpenListener implements View.OnClickListener {
    /**
     * These fields are package-visible so that ImageDownloadCallback can read them through its
     * parent reference.
     */
    final WallAdapter adapter;
    final AudioItem item;
    final int position;
    final AudioItem listItem;
    final RecyclerView.ViewHolder viewHolder;

    ImageOpenListener(WallAdapter adapter, AudioItem item, int position, AudioItem listItem, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.listItem = listItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        try {
            // Both conditions are required. If the flag is "1" but the file has been deleted, the
            // click falls through to a fresh download.
            if (this.item.getFlag().contains("1") && new File(this.adapter.pmkPath + this.adapter.fileNames.get(this.position)).exists()) {
                final Intent opener = new Intent(Intent.ACTION_VIEW);
                opener.setDataAndType(Uri.fromFile(new File(this.adapter.pmkPath + this.adapter.fileNames.get(this.position))), "image/*");
                final Intent in = Intent.createChooser(opener, null);
                this.adapter.context.startActivity(in);
                return;
            }
        } catch (Exception success) {
            // An exception while opening ends the click with a toast and no download attempt.
            Toast.makeText(this.adapter.context, success.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        // Start Image Download
        try {
            // Rejects names that canonicalize outside pmkDir, such as "../x.jpg", before they are
            // used in the URL and the destination. A null name also stops here.
            if (!isWithinDir(this.adapter.pmkDir, (String) this.adapter.fileNames.get(this.position))) {
                return;
            }
            final int id = this.item.getPostId();
            Uri downloadUri = Uri.parse("https://www.media-host.example/pmk/uploads/" + this.adapter.fileNames.get(this.position));
            Uri destinationUri = Uri.parse(this.adapter.pmkDir + "/" + this.adapter.fileNames.get(this.position));

            // Uses the adapter's shared retry policy and high priority. The callback receives this
            // listener and the post id it will write to the table.
            final com.thin.downloadmanager.DownloadRequest mRequest = new com.thin.downloadmanager.DownloadRequest(downloadUri)
                    .setRetryPolicy(this.adapter.retryPolicy).setDestinationURI(destinationUri)
                    .setPriority(com.thin.downloadmanager.DownloadRequest.Priority.HIGH).setDownloadListener(new ImageDownloadCallback(this, id));

            // Enqueue the request only when the status check finds no download under the stored id
            if (this.adapter.downloader.query(this.adapter.downloadId) == DownloadManager.STATUS_NOT_FOUND) {
                // The id returned by add overwrites the shared downloadId. Clicks on any row are
                // then skipped while the query still finds that id.
                this.adapter.downloadId = this.adapter.downloader.add(mRequest);
            }
        } catch (Exception success) {
        }
    }

    /**
     * Canonicalizes both paths so that ".." segments are resolved before comparing. Appending the
     * separator stops a sibling such as /sdcard/PMKX from matching. For example, dir /sdcard/PMK
     * and name "a.jpg" give /sdcard/PMK/a.jpg, which starts with "/sdcard/PMK/" and passes, while
     * "../a.jpg" gives /sdcard/a.jpg and fails. An IOException counts as outside.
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
