/*
 * Audio row holder that also keeps its own reference to the owning adapter.
 */
package app.adapters;

import android.view.View;

class AudioViewHolder2 extends AudioViewHolder {
    private final WallAdapter adapter;


    AudioViewHolder2(WallAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
    }
}
