// Stand-in for the image slider's slide base (obfuscated name b.a_2): an image, a description, how the
// image scales, a tap listener and a bundle of extras. The setters chain.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class a_2 {
    protected final Context context;
    protected String description;
    protected int imageRes;
    protected g scale;
    private f listener;
    private Bundle bundle;

    protected a_2(Context context) {
        this.context = context;
    }

    public a_2 a(String description) {
        this.description = description;
        return this;
    }

    public a_2 a(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public a_2 a(g scale) {
        this.scale = scale;
        return this;
    }

    public a_2 a(f listener) {
        this.listener = listener;
        return this;
    }

    public a_2 a(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle g() {
        return bundle;
    }

    // The slide's view; tapping it tells the listener.
    public View getView() {
        View view = createView();
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(a_2.this);
                }
            }
        });
        return view;
    }

    protected abstract View createView();
}
