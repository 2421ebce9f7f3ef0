/*
 * Shows the party functionaries page from the remote server in a WebView when online. Offline, the
 * content becomes the no-internet layout and the header stays unset. Exceptions during setup are
 * shown as a long toast.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

public class PartyFunction extends android.support.v7.app.AppCompatActivity {
    private WebView webView;

    public void setHeaderText(String text) {
        final View customView = getSupportActionBar().getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.mytext);
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_function);
        ConnectionDetector snc = new ConnectionDetector(this);
        boolean isinternet = snc.isConnected();
        if(isinternet) {
            try{
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                getSupportActionBar().setCustomView(R.layout.abs_actionbar);
                setHeaderText("Party Functionaries");

                webView = (WebView) findViewById(R.id.webview);
                // Default settings apply: with no WebViewClient, tapped links leave the app, and
                // JavaScript in the page does not run.
                webView.loadUrl("http://www.partyportal.example/party/politician/uploads/party_function.html");

            }catch(Exception e){
                Toast.makeText(this,e.toString(),Toast.LENGTH_LONG).show();
            }
        } else {
            setContentView(R.layout.no_enternet);
        }
    }
}
