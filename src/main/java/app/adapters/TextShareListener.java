package app.adapters;

import android.view.View;

import data.model.AudioItem;

/**
 * Share button handler for a text row. It passes the post's content itself as the shared text,
 * with the type "Text" and the post id, to the adapter's share dialog.
 */
class TextShareListener implements View.OnClickListener {
    private final WallAdapter adapter;
    private final AudioItem item;

    TextShareListener(WallAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.showShareDialog(this.item.getContent(), "Text", this.item.getPostId());
    }
}
