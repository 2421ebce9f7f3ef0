// Stand-in for the image slider's description animation (obfuscated name a.b_2): each slide fades in
// as it is shown.
package com.daimajia.slider.library.a;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class b_2 {
    public void a(View slide) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(500);
        slide.startAnimation(fade);
    }
}
