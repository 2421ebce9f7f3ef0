/*
 * Handles download events for an image post started by ImageOpenListener, switching the row
 * between the placeholder, the progress bar and the decoded bitmap. On completion it reads the
 * file at external storage "/PMK/" plus the file name at the listener's position. If that file
 * decodes, the bitmap goes into downloadButton and flag "1" is written for the post id in
 * wall_posts. Otherwise the download placeholder comes back. A failure cancels the manager's
 * download whose id equals the row position and restores the placeholder.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garvarex.forchange.R;

class ImageDownloadCallback implements com.thin.downloadmanager.DownloadStatusListener {
    private final ImageOpenListener parent;
    private final int postId;

    ImageDownloadCallback(ImageOpenListener imageOpenListener, int id) {
        parent = imageOpenListener;
        postId = id;
    }

    @Override
    public void onDownloadComplete(int id) {
        try {
            // Set flag as 1
            this.parent.listItem.setFlag("1");
            // decodeFile returns null when the file is missing or cannot be decoded as an image,
            // and that null selects the else branch.
            final Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/PMK/" + this.parent.adapter.fileNames.get(this.parent.position));
            if (bitmap != null) {
                final ImageViewHolder imgHolder = (ImageViewHolder) this.parent.viewHolder;
                imgHolder.downloadButton.setImageBitmap(bitmap);
                imgHolder.progressBar.setVisibility(View.INVISIBLE);
                // imageView is hidden so that only the bitmap placed in downloadButton shows, as
                // in onBindViewHolder's branch for a loaded image.
                imgHolder.imageView.setVisibility(View.INVISIBLE);
                Log.d("onCompleted", this.parent.adapter.items.toString());
                try {
                    final String UPDATE_TASK_TABLE = "UPDATE " + "wall_posts" + " set flag='1'  "
                            + " WHERE did= " + this.postId;
                    this.parent.adapter.database.execSQL(UPDATE_TASK_TABLE);
                } catch (Exception error) {
                    Toast.makeText(this.parent.adapter.context, error.toString(), Toast.LENGTH_LONG).show();

                }

            } else {
                final ImageViewHolder imgHolder = (ImageViewHolder) this.parent.viewHolder;
                imgHolder.downloadButton.setImageResource(R.drawable.imagedowload);
                imgHolder.imageView.setVisibility(View.VISIBLE);
                imgHolder.progressBar.setVisibility(View.INVISIBLE);

            }
            // Runs after both branches, so the row is rebound from the current flag whatever the
            // decode result was.
            this.parent.adapter.notifyDataSetChanged();

        } catch (final OutOfMemoryError e) {
        }

    }

    @Override
    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
        Toast.makeText(this.parent.adapter.context, "Network Error, Re-trying...", Toast.LENGTH_LONG).show();

        // The id passed to cancel is the listener's row position, not the id argument this
        // callback received.
        this.parent.adapter.downloader.cancel(this.parent.position);
        final ImageViewHolder imgHolder = (ImageViewHolder) this.parent.viewHolder;
        imgHolder.imageView.setVisibility(View.VISIBLE);
        imgHolder.imageView.setImageResource(R.drawable.imagedowload);
        imgHolder.progressBar.setVisibility(View.INVISIBLE);
        Log.d("onFailed", this.parent.adapter.items.toString());

    }

    @Override
    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
        final ImageViewHolder imgHolder = (ImageViewHolder) this.parent.viewHolder;
        // The placeholder is hidden while the progress bar takes its place.
        imgHolder.imageView.setVisibility(View.INVISIBLE);
        imgHolder.progressBar.setVisibility(View.VISIBLE);
        imgHolder.progressBar.setProgress(progress);
    }
}
