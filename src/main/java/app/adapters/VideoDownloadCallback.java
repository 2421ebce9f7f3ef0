/*
 * Receives download events for a video requested by VideoPlayListener. A completed download counts
 * as good only if a thumbnail can be made from the file at "/PMK/" plus the file name. In that
 * case the flag becomes "1" in memory and in wall_posts, and the row shows the scaled thumbnail
 * with the watermark icon on the download button. If no thumbnail can be made, the row shows the
 * download icon and a network error toast. A failure restores the download icon and cancels the
 * manager's download at the row position. Progress events fill the progress bar.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.garvarex.forchange.R;

class VideoDownloadCallback implements com.thin.downloadmanager.DownloadStatusListener {
    private final VideoPlayListener parent;
    /**
     * This name was read from the item at the clicked position when the request was built. It
     * forms the path checked on completion.
     */
    private final String fileName;
    private final int postId;

    VideoDownloadCallback(VideoPlayListener parent, String fileName, int postId) {
        this.parent = parent;
        this.fileName = fileName;
        this.postId = postId;
    }

    @Override
    public void onDownloadComplete(int id) {
        final String imgPath = (Environment.getExternalStorageDirectory() + "/PMK/" + this.fileName);
        // A null thumbnail means the file is missing or unreadable as video, and the download is
        // treated as failed.
        Bitmap vdBitmap = ThumbnailUtils.createVideoThumbnail(imgPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        if (vdBitmap != null) {
            // Set flag as 1
            this.parent.item.setFlag("1");
            // Parameters are height 300, then width 250, and each axis scales independently. For
            // example, a 1280×720 frame gets xScale 250/1280 ≈ 0.195 and yScale 300/720 ≈ 0.417,
            // giving a 250×300 bitmap that does not keep the aspect ratio.
            vdBitmap = this.parent.adapter.scaleBitmap(vdBitmap, 300, 250);
            // Called before the views are set. The rebind it schedules will build its own
            // thumbnail from the file, because the flag is now "1".
            this.parent.adapter.notifyDataSetChanged();
            this.parent.videoHolder.videoView.setImageBitmap(vdBitmap);
            this.parent.videoHolder.progressBar.setVisibility(View.INVISIBLE);
            this.parent.videoHolder.videoView.setVisibility(View.VISIBLE);

            final VideoViewHolder videoHolder = (VideoViewHolder) this.parent.videoHolder;

            videoHolder.downloadButton.setVisibility(View.VISIBLE);
            videoHolder.downloadButton.setImageResource(R.drawable.watermark);

            try {
                // The post id is joined into the WHERE clause, matching the other download
                // callbacks.
                final String UPDATE_TASK_TABLE = "UPDATE " + "wall_posts" + " set flag='1'  "
                        + " WHERE did= " + postId;
                this.parent.adapter.database.execSQL(UPDATE_TASK_TABLE);

            } catch (Exception error) {
                Toast.makeText(this.parent.adapter.context, error.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            final VideoViewHolder videoHolder = (VideoViewHolder) this.parent.videoHolder;
            videoHolder.downloadButton.setImageResource(R.drawable.pmkdownload);
            videoHolder.downloadButton.setVisibility(View.VISIBLE);
            this.parent.videoHolder.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(this.parent.adapter.context, "Network Error,Please try again", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
        final VideoViewHolder videoHolder = (VideoViewHolder) this.parent.videoHolder;
        Toast.makeText(this.parent.adapter.context, "Network Error,Re-trying...", Toast.LENGTH_LONG).show();
        videoHolder.downloadButton.setImageResource(R.drawable.pmkdownload);
        videoHolder.downloadButton.setVisibility(View.VISIBLE);
        this.parent.videoHolder.progressBar.setVisibility(View.INVISIBLE);
        // As in the image callback, the id passed to cancel is the row position.
        this.parent.adapter.downloader.cancel(this.parent.position);
    }

    @Override
    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
        // Uses the listener's generic holder, cast to VideoViewHolder, rather than its typed
        // videoHolder field.
        final VideoViewHolder videoHolder = (VideoViewHolder) this.parent.viewHolder;
        videoHolder.downloadButton.setVisibility(View.INVISIBLE);
        videoHolder.progressBar.setVisibility(View.VISIBLE);
        videoHolder.progressBar.setProgress(progress);
    }
}
