/*
 * Shows a schedule list loaded by a background task, under a custom action bar titled Schedule,
 * and reports a screen view. The list view is found before the connectivity check. When offline,
 * the content is swapped for a no-connection layout and no load starts. A reload menu item
 * restarts the activity with its own intent, which reruns onCreate and the load.
 */
package com.garvarex.forchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ScheduleAcitivity extends AppCompatActivity {
	
	ListView listView;
	
	ArrayList scheduleItems = new ArrayList();
	
	ArrayList scheduleDetails = new ArrayList();
	
	/**
	 * Held per instance; the load task receives this activity, along with the list view and both
	 * item lists.
	 */
	String scheduleUrl = "http://www.partyapp.example/party/politician/index.php/scheduler/find";
	
	//header text link print
	public void setHeaderText(String txt){
		View view = getSupportActionBar().getCustomView();
		TextView tv = (TextView)view.findViewById(R.id.mytext);
		tv.setText(txt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_acitivity);
		
		//define abs bar and call link
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.abs_actionbar);
		setHeaderText("Schedule");
		//header set
		
		 MyApplication.getInstance().sendScreenView("Schedule Screen");
		
		listView = (ListView)findViewById(R.id.listSchedule);
		ConnectionDetector checker = new ConnectionDetector(this);
		if(checker.isConnected()){
			// Started only when connected, with an empty argument array; the task is given this
			// activity.
			new ScheduleLoadTask(this).execute(new String[0]);
		}else{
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
	        // Handle item selection
	        boolean consumed = true;
	        switch (item.getItemId()) {
	        case R.id.reload:
	            // Reuses the launching intent with NO_ANIMATION, so finishing and restarting looks
	            // like an in-place refresh that repeats the network load.
	            Intent msgIntent = getIntent();
	            msgIntent
	                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	            finish();
	            startActivity(msgIntent);
	                break;
	        default:
	            // Any other item falls through to the base class, and its result is returned
	            // as-is.
	            consumed = super.onOptionsItemSelected(item);
	        }
	        return consumed;
	    }
}
