package app.adapters;

import android.view.View;

/**
 * Image row holder that also keeps its own reference to the owning adapter.
 */
class ImageViewHolder2 extends ImageViewHolder {
    private final WallAdapter adapter;


    ImageViewHolder2(WallAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
    }
}
