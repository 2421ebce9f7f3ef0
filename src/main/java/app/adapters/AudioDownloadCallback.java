/*
 * Reacts to the thin download manager's status events for one audio post and shows them in the
 * row's views, which it reaches through the button listener that started the download. Progress
 * events hide the download button and fill the progress bar. A failure brings the download button
 * back. Completion sets the item's flag to "1" both in memory and in the wall_posts table, keyed
 * by the post id given at construction.
 */
package app.adapters;

import android.view.View;
import android.widget.Toast;

class AudioDownloadCallback implements com.thin.downloadmanager.DownloadStatusListener {
    private final AudioDownloadButtonListener parent;
    private final int postId;

    AudioDownloadCallback(AudioDownloadButtonListener downloadButtonListener, int id) {
        parent = downloadButtonListener;
        postId = id;

    }

    @Override
    public void onDownloadComplete(int id) {
        // Set flag as 1
        parent.item.setFlag("1");
        // Rebinding now sees flag "1", so onBindViewHolder shows the play button instead of the
        // download button.
        parent.adapter.notifyDataSetChanged();
        parent.audioHolder.progressBar.setVisibility(View.GONE);
        parent.audioHolder.downloadButton.setVisibility(View.INVISIBLE);
        try {
            // The post id is joined straight into the WHERE clause; for example, id 42 gives "...
            // WHERE did= 42".
            final String UPDATE_TASK_TABLE = "UPDATE " + "wall_posts" + " set flag='1'  "
                    + " WHERE did= " + postId;
            this.parent.adapter.database.execSQL(UPDATE_TASK_TABLE);
        } catch (Exception error) {
            // A database error only shows a toast. The in-memory flag set above stays "1".
            Toast.makeText(this.parent.adapter.context, error.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
        // Unlike completion, which uses parent.audioHolder, this reads the listener's generic
        // holder and casts it. The cast throws if that holder is not an AudioViewHolder.
        final AudioViewHolder holder = (AudioViewHolder) this.parent.viewHolder;
        Toast.makeText(this.parent.adapter.context, "Sorry,Data not found", Toast.LENGTH_LONG).show();
        holder.downloadButton.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);
        // The play button is hidden because no downloaded file is available to play.
        holder.playButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
        final AudioViewHolder holder = (AudioViewHolder) this.parent.viewHolder;
        holder.downloadButton.setVisibility(View.INVISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressBar.setProgress(progress);
    }
}
