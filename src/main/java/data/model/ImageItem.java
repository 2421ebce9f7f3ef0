package data.model;

import android.net.Uri;

/**
 * One picture of a thumbnail list.
 */
public class ImageItem {
    private final Uri imageUri;

    public ImageItem(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
