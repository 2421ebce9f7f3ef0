/*
 * Click handler on a video row's download button. If the item's flag is "1" and the file exists
 * under pmkPath, it plays the file; otherwise it queues a download from the uploads URL into
 * pmkDir. The request's VideoDownloadCallback holds this listener and reads its adapter, item,
 * position and both holder references to update the row. As with images, a new request is queued
 * only while the manager reports the adapter's shared downloadId as not found.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import data.model.AudioItem;

import java.io.File;
import java.io.IOException;
import com.thin.downloadmanager.DownloadManager;

class VideoPlayListener implements View.OnClickListener {
    final WallAdapter adapter;
    final int position;
    final AudioItem item;
    /**
     * Typed and generic references to the row holder. The callback uses videoHolder for completion
     * and failure, and viewHolder for progress.
     */
    final VideoViewHolder videoHolder;
    final RecyclerView.ViewHolder viewHolder;

    VideoPlayListener(WallAdapter adapter, int position, AudioItem item, VideoViewHolder videoHolder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.videoHolder = videoHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // The download name comes from the adapter's list at the position, while the play check
        // uses this.item. At bind time both are the same element.
        final AudioItem TempList = (AudioItem) this.adapter.items.get(this.position);
        final String fileName = TempList.getContent();
        final String dataPath = this.adapter.pmkPath + this.item.getContent();
        final File DataFile = new File(dataPath);
        if (this.item.getFlag().contains("1") && DataFile.exists()) {
            String url = this.item.getContent();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(this.adapter.pmkPath + url)), "video/*");

            // Create Intent Chooser
            final Intent out = Intent.createChooser(intent, null);

            // Start the Intent to play the video
            this.adapter.context.startActivity(out);

        } else {
            // Names that canonicalize outside pmkDir, or a null name, end the click without a
            // download.
            if (!isWithinDir(this.adapter.pmkDir, fileName)) {
                return;
            }
            final int id = this.item.getPostId();
            Uri downloadUri = Uri.parse("https://www.media-host.example/pmk/uploads/" + fileName);
            // The destination pmkDir plus "/" plus the name is the same file that the play check
            // builds from pmkPath.
            Uri destinationUri = Uri.parse(this.adapter.pmkDir + "/" + fileName);

            final com.thin.downloadmanager.DownloadRequest mRequest = new com.thin.downloadmanager.DownloadRequest(downloadUri)
                    .setDestinationURI(destinationUri).setPriority(com.thin.downloadmanager.DownloadRequest.Priority.HIGH)
                    .setRetryPolicy(this.adapter.retryPolicy).setDownloadListener(new VideoDownloadCallback(this, fileName, id));

            // Enqueue the request only when the status check finds no download under the stored id
            if (this.adapter.downloader.query(this.adapter.downloadId) == DownloadManager.STATUS_NOT_FOUND) {
                // The returned id overwrites the shared downloadId, which blocks further queuing
                // from any row while the query still finds it.
                this.adapter.downloadId = this.adapter.downloader.add(mRequest);
            }

        }

    }

    /**
     * Identical to ImageOpenListener's check. For example, "clip.mp4" resolves inside pmkDir and
     * passes, while "../clip.mp4" resolves to its parent and fails. IOException counts as outside.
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
