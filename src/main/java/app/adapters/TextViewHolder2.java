package app.adapters;

import android.view.View;

/**
 * Text row holder that also keeps its own reference to the owning adapter.
 */
class TextViewHolder2 extends TextViewHolder {
    private final WallAdapter adapter;


    TextViewHolder2(WallAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
    }
}
