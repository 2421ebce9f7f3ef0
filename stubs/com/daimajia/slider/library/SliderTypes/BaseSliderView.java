// Stand-in for the image slider's slide base: an image, a description, how the
// image scales, a tap listener and a bundle of extras. The setters chain.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseSliderView {
    protected final Context context;
    protected String description;
    protected int imageRes;
    protected ScaleType scale;
    private OnSliderClickListener listener;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public BaseSliderView image(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scale) {
        this.scale = scale;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    // The slide's view; tapping it tells the listener.
    public View getView() {
        View view = createView();
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        return view;
    }

    protected abstract View createView();

    /**
     * Only Fit is defined in this stub, unlike the library's ScaleType, which also has CenterCrop,
     * CenterInside and FitCenterCrop.
     */
    public enum ScaleType {
        Fit(ImageView.ScaleType.FIT_XY);

        final ImageView.ScaleType type;

        ScaleType(ImageView.ScaleType type) {
            this.type = type;
        }
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
