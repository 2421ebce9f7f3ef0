// Stand-in for the image slider's description animation: each slide fades in as it is shown.
package com.daimajia.slider.library.Animations;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class DescriptionAnimation {
    public void onNextItemAppear(View slide) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(500);
        slide.startAnimation(fade);
    }
}
