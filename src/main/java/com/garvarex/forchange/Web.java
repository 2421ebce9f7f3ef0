package com.garvarex.forchange;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

public class Web extends ActionBarActivity {

	public void setHeaderText(String txt){
		View view = getSupportActionBar().getCustomView();
		TextView tv = (TextView)view.findViewById(R.id.mytext);
		tv.setText(txt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demo_vote);

		ConnectionDetector checker = new ConnectionDetector(this);

		if(checker.isConnected()) {
			try {

				MyApplication.getInstance().sendScreenView("Website Screen");
				
				getSupportActionBar().setDisplayShowCustomEnabled(true);
				getSupportActionBar().setCustomView(R.layout.abs_actionbar);
				setHeaderText("Web");
				
				WebView webView = (WebView) findViewById(R.id.servaywebview);
				webView.setWebViewClient(new WebPageViewClient(this));
				webView.setWebChromeClient(new WebChromeClient());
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


				webView.loadUrl("https://www.candidate-site.example/");

			} catch (Exception e) {
				Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			}
		}else{
			setContentView(R.layout.no_enternet);
		}

	}

}
