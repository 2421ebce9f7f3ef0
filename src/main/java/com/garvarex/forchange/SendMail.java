/*
 * Shows the send mail layout with the shared custom action bar. A failure while setting up the bar
 * is shown as a long toast. No header text is set, so the custom view keeps its layout default.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

public class SendMail extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_mail);
		
		try {
			
			 //define abs bar and call link
		     getSupportActionBar().setDisplayShowCustomEnabled(true);
		     getSupportActionBar().setCustomView(R.layout.abs_actionbar);
			 //header set
			 
		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
}
