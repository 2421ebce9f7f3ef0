/*
 * Shows the vision screen: a custom action bar titled Vision, a web view that starts on a bundled
 * HTML page, and two buttons whose listeners receive this activity. Any exception during setup is
 * shown as a long toast.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class PresidentMsg extends ActionBarActivity {

	private Button englishButton;
	private Button tamilButton;
	WebView webView;
	
	 //header text link print
	   public void setHeaderText(String txt){
		     // Needs the custom action bar view that onCreate sets just before the call.
		     View view = getSupportActionBar().getCustomView();
		     TextView tv = (TextView)view.findViewById(R.id.mytext);
		     tv.setText(txt);
	   }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_president_msg);
		try {
			
			 //define abs bar and call link
		     getSupportActionBar().setDisplayShowCustomEnabled(true);
		     getSupportActionBar().setCustomView(R.layout.abs_actionbar);
		     setHeaderText("Vision");
			 //header set
			 
			 englishButton = (Button) findViewById(R.id.english_partyhistory);
				tamilButton = (Button) findViewById(R.id.tamil_partyhistory);
				webView = (WebView)findViewById(R.id.webview);
				webView.loadUrl("file:///android_asset/vision.html");
				englishButton.setOnClickListener(new VisionClickListener(this));
				tamilButton.setOnClickListener(new VisionTamilClickListener(this));
		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
