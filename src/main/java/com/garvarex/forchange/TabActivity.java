/*
 * Hosts a two-tab pager under a toolbar titled Suggestions, with a sliding tab strip bound to the
 * pager. Activity results are reposted on the main-thread event bus, where any registered
 * listener, such as one from a pager fragment, can receive them.
 */
package com.garvarex.forchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import app.adapters.TabsPagerAdapter;
import com.garvarex.forchange.events.ActivityResult;
import com.garvarex.forchange.events.MainThreadBus;
import utilities.TabSlide;

public class TabActivity extends AppCompatActivity {

	ViewPager viewPager;
	TabsPagerAdapter adapter;
	TabSlide tabs;
	Toolbar toolbar; 
	
	
	// Titles of the tabs 
	CharSequence Titles[] = {"Party Connect","Public Connect"};
	/**
	 * Two, matching the two entries in Titles that are passed alongside it to the adapter.
	 */
	int tabCount = 2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    // Every result reaching this activity is wrapped with its raw codes and intent and posted,
	    // whatever its request code.
	    MainThreadBus.getInstance().post(new ActivityResult(requestCode, resultCode, data));
	    Log.d("iPath", "run" );
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab);
		
		toolbar = (Toolbar) findViewById(R.id.tool_bar);

        setSupportActionBar(toolbar);

        setTitle("Suggestions");
        
        // Built on the support fragment manager, so this activity manages the pager's fragments.
        adapter = new TabsPagerAdapter(getSupportFragmentManager(),Titles,tabCount);
        viewPager = (ViewPager) findViewById(R.id.pager);
        
        viewPager.setAdapter(adapter);
        
        tabs = (TabSlide) findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true);
        // Bound after the adapter is set, so the strip can read the pager's page titles.
        tabs.setViewPager(viewPager);
        
	}
	
	
}
