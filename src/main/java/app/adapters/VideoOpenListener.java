/*
 * Opens the clicked item's content as a local video file, letting the user pick a player app
 * through the system chooser.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import data.model.AudioItem;

import java.io.File;

class VideoOpenListener implements View.OnClickListener {
    private final AudioItem item;
    private final WallAdapter adapter;

    VideoOpenListener(WallAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String url = this.item.getContent();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The path is pmkPath joined directly to the item content with no separator added; the
        // generic video MIME type lets any video player match.
        intent.setDataAndType(Uri.fromFile(new File(this.adapter.pmkPath + url)), "video/*");
        final Intent out = Intent.createChooser(intent, null);
        this.adapter.context.startActivity(out);
    }
}
