/*
 * Shows a profile screen. onCreate installs the shared custom action bar layout, sets its title
 * and loads a page bundled in the app's assets into the web view. It then wires two buttons to
 * click listeners that each receive this activity. Any exception during that setup is caught and
 * shown as a long toast instead of ending the activity.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AboutParty extends android.support.v7.app.ActionBarActivity {
    WebView webView;
    private Button englishHistoryButton;
    private Button tamilHistoryButton;

    /**
     * Only works after setCustomView has installed a layout containing R.id.mytext; before that
     * there is no custom view to search and the lookup throws.
     */
    public void setHeaderText(String text) {
        final View customView = getSupportActionBar().getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.mytext);
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_party);
        try {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(R.layout.abs_actionbar);
            setHeaderText("Dr. John");
        englishHistoryButton = (Button) findViewById(R.id.english_partyhistory);
        tamilHistoryButton = (Button) findViewById(R.id.tamil_partyhistory);

        webView = (WebView) findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/profile.html");

            englishHistoryButton.setOnClickListener(new ProfileClickListener(this));
            tamilHistoryButton.setOnClickListener(new ProfileTamilClickListener(this));
        } catch(Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }

    }
}
