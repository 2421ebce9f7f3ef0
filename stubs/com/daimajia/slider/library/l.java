// Stand-in for the image slider's indicator positions (obfuscated name l).
package com.daimajia.slider.library;

import android.view.Gravity;

public enum l {
    Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

    final int gravity;

    l(int gravity) {
        this.gravity = gravity;
    }
}
