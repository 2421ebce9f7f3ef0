/*
 * Keeps link navigation inside the vote screen's WebView and drives that activity's progress bar.
 * The bar is shown at zero when a page starts loading and hidden at full when it finishes.
 */
package com.garvarex.forchange;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class VoteWebViewClient extends WebViewClient {

    final VoteActivity activity;

    VoteWebViewClient(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Reloads the URL in this same view and returns true, so the page is not handed to an
        // external browser.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        activity.progressBar.setProgress(100);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(0);
        super.onPageStarted(view, url, favicon);
    }
}
