// Stand-in for the image slider's text slide: the image with its description
// along the bottom.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {
    public TextSliderView(Context context) {
        super(context);
    }

    /**
     * Built in code here from the image resource, unlike the library's TextSliderView, which
     * inflates its own layout and loads the image asynchronously.
     */
    protected View createView() {
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        if (scale != null) {
            image.setScaleType(scale.type);
        }
        frame.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText(description);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x77000000);
        text.setPadding(16, 8, 16, 8);
        frame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return frame;
    }
}
