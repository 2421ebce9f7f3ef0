package app.adapters;

import android.view.View;

import data.model.AudioItem;

/**
 * Share button handler for a video row. It passes the full file path under pmkPath, the type
 * "Video" and the post id to the adapter's share dialog.
 */
class VideoShareListener implements View.OnClickListener {
    private final WallAdapter adapter;
    private final AudioItem item;

    VideoShareListener(WallAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.showShareDialog(this.adapter.pmkPath + this.item.getContent(), "Video", this.item.getPostId());
    }
}
