// Stand-in for the image slider's SliderLayout: shows one slide at a time and moves to the next one
// every duration milliseconds until stopAutoCycle() stops it, telling the page listener which page is shown.
package com.daimajia.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    private final List<BaseSliderView> slides = new ArrayList<BaseSliderView>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        public void run() {
            show((current + 1) % slides.size());
            if (pageListener != null) {
                pageListener.onPageSelected(current);
            }
            handler.postDelayed(this, duration);
        }
    };
    private int current;
    private long duration = 4000;
    private boolean cycling;
    private ViewPagerEx.OnPageChangeListener pageListener;
    private DescriptionAnimation animation;
    private TextView indicator;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Adds a slide; the first one is shown at once and starts the cycling.
    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
            cycling = true;
            handler.postDelayed(next, duration);
        } else {
            show(current);
        }
    }

    public void setPresetTransformer(Transformer transformer) {
        // Default is the only transformer: show() swaps the slides.
    }

    // A row of dots, the shown slide's filled, placed as the preset says.
    public void setPresetIndicator(PresetIndicators position) {
        indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, position.gravity);
        params.bottomMargin = 60;
        indicator.setLayoutParams(params);
        show(current);
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (cycling) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, duration);
        }
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(next);
    }

    private void show(int position) {
        current = position;
        removeAllViews();
        if (slides.isEmpty()) {
            return;
        }
        View slide = slides.get(position).getView();
        addView(slide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (animation != null) {
            animation.onNextItemAppear(slide);
        }
        if (indicator != null) {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < slides.size(); i++) {
                dots.append(i == position ? '\u25CF' : '\u25CB');
            }
            indicator.setText(dots);
            addView(indicator);
        }
    }

    /** Default: the next slide simply replaces the current one. */
    public enum Transformer {
        Default
    }

    public enum PresetIndicators {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }
}
