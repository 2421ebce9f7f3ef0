package com.garvarex.forchange;

import android.view.View;

//this class loads the tamil based html file


class VisionTamilClickListener implements View.OnClickListener {
    final PresidentMsg host;

    VisionTamilClickListener(PresidentMsg host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.webView.loadUrl("file:///android_asset/vision_tamil.html");
    }
}
