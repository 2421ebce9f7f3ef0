// Stand-in for the image slider's image scale types (obfuscated name b.g).
package com.daimajia.slider.library.b;

import android.widget.ImageView;

public enum g {
    Fit(ImageView.ScaleType.FIT_XY);

    final ImageView.ScaleType type;

    g(ImageView.ScaleType type) {
        this.type = type;
    }
}
