package com.garvarex.forchange;

import android.view.View;

//this class is to change the language to english
class VisionClickListener implements View.OnClickListener {
    final PresidentMsg host;

    VisionClickListener(PresidentMsg presidentMsg) {
        host = presidentMsg;
    }

    //the english vision file is loaded into the web view

    @Override
    public void onClick(View view) {

        host.webView.loadUrl("file:///android_asset/vision.html");
    }
}
