/*
 * Shows the party details screen: a custom action bar with a title, a web view that starts on a
 * bundled HTML page, and two buttons whose listeners receive this activity. Any exception during
 * setup is shown as a long toast instead of ending the activity.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class PartyHistory extends AppCompatActivity {

	private Button englishButton;
	private Button tamilButton;
	
	WebView webView;
	
	 //header text link print
	   public void setHeaderText(String txt){
		     // Needs the custom action bar view that onCreate sets first; before that,
		     // getCustomView has no view to return.
		     View view = getSupportActionBar().getCustomView();
		     TextView tv = (TextView)view.findViewById(R.id.mytext);
		     tv.setText(txt);
	   }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_party__history);
		try {
			
			 //define abs bar and call link
		     getSupportActionBar().setDisplayShowCustomEnabled(true);
		     getSupportActionBar().setCustomView(R.layout.abs_actionbar);
		     setHeaderText("Party details");
			 //header set
			 
			 englishButton = (Button) findViewById(R.id.english_partyhistory);
				tamilButton = (Button) findViewById(R.id.tamil_partyhistory);
				webView = (WebView)findViewById(R.id.webview);
				// The page is packaged in the app's assets, so it loads without a network
				// connection.
				webView.loadUrl("file:///android_asset/party.html");
				englishButton.setOnClickListener(new PartyEnglishClickListener(this));
				tamilButton.setOnClickListener(new PartyTamilClickListener(this));
		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
}
