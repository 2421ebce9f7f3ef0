/*
 * Holds the views of one audio row in the WallAdapter's recycler list, so binding code can set the
 * name, time, progress and buttons without searching the layout again. The views are looked up
 * once, by fixed ids, when the holder is built. If the inflated row lacks one of these six ids,
 * that field stays null.
 */
package app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvarex.forchange.R;

/*
 * ViewHolder keeping the views of an audio row
*/
class AudioViewHolder extends RecyclerView.ViewHolder {
    TextView nameView, timeView;
    ImageView playButton;
    ImageView downloadButton;
    ProgressBar progressBar;
    ImageView shareButton;
    
    /**
     * The owning adapter, fixed for the lifetime of the holder.
     */
    final WallAdapter owner;
    public AudioViewHolder(WallAdapter owner,View view) {
        super(view);
        this.owner = owner;
        nameView = (TextView)view.findViewById(R.id.audioname);
        timeView = (TextView)view.findViewById(R.id.AudioTime);
        playButton = (ImageView)view.findViewById(R.id.btnAudioPlay);
        progressBar = (ProgressBar)view.findViewById(R.id.AudioProgressBar);
        downloadButton = (ImageView)view.findViewById(R.id.DownloadAudio);
        shareButton = (ImageView)view.findViewById(R.id.ShareAudio);
    }
}
