package app.adapters;

import android.view.View;

/**
 * Video row holder that also keeps its own reference to the owning adapter.
 */
class VideoViewHolder2 extends VideoViewHolder {
    private final WallAdapter adapter;

    VideoViewHolder2(WallAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
    }
}
