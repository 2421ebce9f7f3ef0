// Stand-in for the Pushwoosh SDK's rich page screen: shows the page of extra "url" (or "rich") in a WebView.
package com.pushwoosh.richpages;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RichPageActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    webView.setWebViewClient(new WebViewClient());
    setContentView(webView);
    String url = getIntent().getStringExtra("url");
    webView.loadUrl(url != null ? url : getIntent().getStringExtra("rich"));
  }
}
