/*
 * Survey screen. When online, it reports a screen view, hides the progress bar and sets up the
 * custom action bar. It then loads a survey page in a web view with JavaScript, a custom view
 * client, a chrome client and a fixed mobile user agent. When offline, the content is replaced by
 * a no-connection layout. Setup exceptions are shown as a long toast.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class VoteActivity extends ActionBarActivity {
	
	private static String createUrl = "http://partyapp.example/party/politician/index.php/vote/create";
	ProgressBar progressBar;
	private static String regionUrl = "http://partyapp.example/otherparty/politician/index.php/region/find";
	
	private List regions = new ArrayList();
	
	ArrayList surveyItems = new ArrayList();
	
	public void setHeaderText(String txt){
		View view = getSupportActionBar().getCustomView();
		TextView tv = (TextView)view.findViewById(R.id.mytext);
		tv.setText(txt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_vote);
		 ConnectionDetector checker = new ConnectionDetector(this);
			
			if(checker.isConnected()) {
			try {
				
				 MyApplication.getInstance().sendScreenView("Survey Screen");
				
				progressBar = (ProgressBar) findViewById(R.id.progressBar2);
				// Hidden at start; the view client is given this activity, which holds this field.
				progressBar.setVisibility(View.GONE);
				
				
				// Set up only in the online branch, so the offline layout gets no custom title.
				getSupportActionBar().setDisplayShowCustomEnabled(true);
				getSupportActionBar().setCustomView(R.layout.abs_actionbar);
				setHeaderText("Survey");
				WebView webView = (WebView) findViewById(R.id.servaywebview);
				webView.setWebViewClient(new VoteWebViewClient(this));

				// JavaScript is off by default in a WebView, so the survey page's scripts need
				// this setting.
				webView.getSettings().setJavaScriptEnabled(true);

				webView.canGoBack(); // View returns true if there is back history so we can move
				// back.

				webView.setWebChromeClient(new WebChromeClient());
				webView.canGoForward(); // View returns true if it's possible to move forward.

				webView.canGoBackOrForward(3); // View returns true if it's possible to move the given
				// number of steps forward (positive parameter) or backward
				// (negative parameter).

				// change the user-agent
				webView.getSettings().setUserAgentString(
						"Mozilla/5.0 (Linux; U; Android 2.0; en-us;" +
								" Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0" +
								" Mobile Safari/530.17");

				 // Loading starts after the clients and settings are set, so they apply from the
				 // first page.
				 webView.loadUrl("https://www.partyapp.example/Party_Gcm/survey.php");
			} catch (Exception e) {
				Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			}
		}else{
			setContentView(R.layout.no_enternet);
		}

	}

}
