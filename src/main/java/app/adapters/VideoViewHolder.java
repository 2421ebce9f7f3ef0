/*
 * Holds the views of one video row in the WallAdapter's recycler list: the preview image, download
 * and share buttons, progress bar and time label. They are looked up once by layout id when the
 * holder is built and reused on every bind. An id absent from the row layout leaves its field
 * null.
 */
package app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvarex.forchange.R;

/*
 * ViewHolder keeping the views of a video row
 */
class VideoViewHolder extends RecyclerView.ViewHolder {
    ImageView videoView;
    ImageView downloadButton;
    ImageView shareButton;
    ProgressBar progressBar;
    TextView timeView; 
    /**
     * The owning adapter, fixed for the lifetime of the holder.
     */
    final WallAdapter owner;
    public VideoViewHolder(WallAdapter owner,View view) {
        super(view);
        this.owner = owner;
        downloadButton = (ImageView)view.findViewById(R.id.DownloadVideo);
        shareButton = (ImageView)view.findViewById(R.id.ShareVideo);
        timeView = (TextView)view.findViewById(R.id.VideoTime);
        progressBar = (ProgressBar)view.findViewById(R.id.VideoProgressBar);
        videoView = (ImageView)view.findViewById(R.id.VideoView);
    }
}
