/*
 * Shows a social page inside a WebView when ConnectionDetector reports a connection, and otherwise
 * swaps in a no-internet layout. The action bar and web view are only touched on the connected
 * path, so offline the custom header is never installed. A reload menu item restarts the activity
 * with its own intent, which reruns the connectivity check and reloads the page. Exceptions during
 * setup are shown as a long toast.
 */
package com.garvarex.forchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class FacebookWebView extends android.support.v7.app.ActionBarActivity {
    ProgressBar progressBar;
    public void setHeaderText(String text) {
        final View customView = getSupportActionBar().getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.mytext);
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature throws if called after content has been set, so it has to stay
        // above setContentView.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_web_view);
        ConnectionDetector snc = new ConnectionDetector(this);
        boolean isinternet = snc.isConnected();
        if (isinternet) {
            try {
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                progressBar = (ProgressBar) findViewById(R.id.progressBar);
                // The progress bar starts hidden; nothing in this class shows it again.
                progressBar.setVisibility(View.GONE);
                getSupportActionBar().setCustomView(R.layout.abs_actionbar);
                setHeaderText("Facebook");

                WebView webView = (WebView) findViewById(R.id.webview);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.canGoBack();
                webView.canGoForward();
                webView.canGoBackOrForward(3);
                // With a WebViewClient installed, link taps load inside this WebView instead of
                // being handed to an external browser.
                webView.setWebViewClient(new FacebookWebViewClient(this));
                // The page is requested with this fixed user-agent instead of the WebView's
                // default, so the server sees the same browser identity on every device.
                webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
                webView.loadUrl("https://mbasic.facebook.com/JohnDoe.in");
            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            // Replacing the content view drops the web layout; the header text is never set on
            // this path.
            setContentView(R.layout.no_enternet);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_facebook_web_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        // Reload is done by finishing and restarting with the same intent;
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition so the restart looks like an
        // in-place refresh.
        if (item.getItemId() == R.id.reload) {
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            startActivity(intent);
        }
        else {
            // Any other item goes to the default handling, and its result is passed back
            // unchanged.
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }
}
