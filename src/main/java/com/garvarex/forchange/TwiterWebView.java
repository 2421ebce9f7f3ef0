package com.garvarex.forchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class TwiterWebView extends ActionBarActivity {

	ProgressBar progressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twiter_web_view);
		
		//define abs bar and call link
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.abs_actionbar);
		setHeaderText("Twitter");
		//header set

		 ConnectionDetector checker = new ConnectionDetector(this);
			
			if(checker.isConnected()) {
			try {
				
				 MyApplication.getInstance().sendScreenView("Twitter Screen");
				 progressBar = (ProgressBar) findViewById(R.id.progressBar2);
				 progressBar.setVisibility(View.GONE);
				CookieManager.getInstance().setAcceptCookie(true);
				 WebView webView = (WebView) findViewById(R.id.twitterWebview);
				 webView.setWebViewClient(new TwitterWebViewClient(this));

				 webView.getSettings().setJavaScriptEnabled(true);

				 webView.canGoBack(); // View returns true if there is back history so we can move
				 // back.

				 webView.canGoForward(); // View returns true if it's possible to move forward.

				 webView.canGoBackOrForward(3); // View returns true if it's possible to move the given
				 // number of steps forward (positive parameter) or backward
				 // (negative parameter).

				 // change the user-agent
				 webView.getSettings().setUserAgentString(
						 "Mozilla/5.0 (Linux; U; Android 2.0; en-us;" +
								 " Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0" +
								 " Mobile Safari/530.17");

				 webView.loadUrl("https://mobile.twitter.com/exampleleader");
					
			} catch (Exception e) {
				Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			}
		}else{
			setContentView(R.layout.no_enternet);
		}
		}
	   
	public void setHeaderText(String txt){
		View view = getSupportActionBar().getCustomView();
		TextView tv = (TextView)view.findViewById(R.id.mytext);
		tv.setText(txt);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_twiter_web_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean consumed = true;
        switch (item.getItemId()) {
        case R.id.twi_refresh:
            Intent msgIntent = getIntent();
            msgIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            startActivity(msgIntent);
                break;
        default:
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }
	
}
