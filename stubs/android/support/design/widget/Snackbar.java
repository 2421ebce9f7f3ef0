// Stand-in for the design library's Snackbar: a message bar (text view R.id.snackbar_text, optional action
// button) added at the bottom of the nearest CoordinatorLayout or content view, removed after its duration.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.design.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    /** Milliseconds shown. */
    public static final int LENGTH_LONG = 2750;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final Button action;
    /**
     * Used directly as a delay in milliseconds. In the design library, LENGTH_LONG is a flag value
     * (0) that its manager maps to a time.
     */
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(context);
        view.setBackgroundColor(0xFF323232);
        TextView message = new TextView(context);
        message.setId(R.id.snackbar_text);
        message.setTextColor(Color.WHITE);
        message.setText(text);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(context);
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        while (!(view instanceof CoordinatorLayout) && view.getId() != android.R.id.content) {
            view = (View) view.getParent();
        }
        return new Snackbar((ViewGroup) view, text, duration);
    }

    /** The action button shows only with a listener. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setOnClickListener(listener);
        action.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    /**
     * Appears at once, with no slide-in and no queue, so two bars can show together. The library
     * shows one at a time.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, duration);
    }
}
