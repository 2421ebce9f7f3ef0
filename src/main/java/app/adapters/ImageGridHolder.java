package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The label and picture of one ImageGridAdapter tile.
 */
class ImageGridHolder {
    final ImageGridAdapter adapter;
    TextView textView;
    ImageView imageView;

    ImageGridHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
