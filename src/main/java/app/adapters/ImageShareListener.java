/*
 * Share button handler for an image row. It passes the file's full path under pmkPath, the type
 * "Image" and the post id to the adapter's share dialog.
 */
package app.adapters;

import android.view.View;

import data.model.AudioItem;

class ImageShareListener implements View.OnClickListener {
    private final WallAdapter adapter;
    private final int position;
    private final AudioItem item;

    ImageShareListener(WallAdapter adapter, int position, AudioItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.showShareDialog(this.adapter.pmkPath + this.adapter.fileNames.get(this.position), "Image", this.item.getPostId());
    }
}
