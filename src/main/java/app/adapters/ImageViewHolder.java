/*
 * Holds the views of one image row in the WallAdapter's recycler list: the download and share
 * buttons, time label, progress bar and the image itself. Each view is found once by its layout id
 * when the holder is built, so every bind can reuse it. A row layout missing one of these ids
 * leaves that field null.
 */
package app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvarex.forchange.R;

class ImageViewHolder extends RecyclerView.ViewHolder {
    
    ImageView downloadButton;
    ImageView shareButton;
    TextView timeView;
    ProgressBar progressBar;
    ImageView imageView;
    /**
     * The owning adapter, fixed for the lifetime of the holder.
     */
    final WallAdapter owner;
    public ImageViewHolder(WallAdapter owner,View view) {
        super(view);
        this.owner = owner;
        downloadButton = (ImageView)view.findViewById(R.id.DownloadImage);
        timeView = (TextView)view.findViewById(R.id.ImageTime);
        progressBar = (ProgressBar)view.findViewById(R.id.ImageProgressBar);
        shareButton  = (ImageView)view.findViewById(R.id.ShareImage);
        imageView = (ImageView)view.findViewById(R.id.ImageView);
    }
}
