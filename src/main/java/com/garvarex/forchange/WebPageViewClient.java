/*
 * Keeps each link the page follows loading in this same WebView.
 */
package com.garvarex.forchange;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageViewClient extends WebViewClient {

    final Web activity;

    WebPageViewClient(Web activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // True marks the request handled, since loadUrl already started it.
        return true;
    }
}
