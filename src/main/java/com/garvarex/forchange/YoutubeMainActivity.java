/*
 * Lists videos. A background task fills the list view, and item clicks go to a listener holding
 * this activity. The device is checked for the YouTube API service, and its error dialog is shown
 * when the service is unavailable. The screen view is reported before the connectivity check, so
 * it is sent even when offline, where the content becomes a no-connection layout.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

import java.util.ArrayList;
import java.util.List;

public class YoutubeMainActivity extends AppCompatActivity {
	
	List<data.video.VideoEntry> videos = new ArrayList<data.video.VideoEntry>();
	ListView videoList;
	static String videoUrl = "http://www.partyapp.example/party/politician/index.php/video/find";
	public void setHeaderText(String txt){
		View view = getSupportActionBar().getCustomView();
		TextView tv = (TextView)view.findViewById(R.id.mytext);
		tv.setText(txt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtubemain);
		 ConnectionDetector checker = new ConnectionDetector(this);
		 MyApplication.getInstance().sendScreenView("Youtube Screen");
						if(checker.isConnected()) {
						try {
							
							
							getSupportActionBar().setDisplayShowCustomEnabled(true);
							getSupportActionBar().setCustomView(R.layout.abs_actionbar);
							setHeaderText("Youtube");
							
							videoList = (ListView)findViewById(R.id.videolist);
							// The load runs in the background while the service check below
							// proceeds; neither waits for the other.
							new YoutubeLoadTask(this).execute(new String[0]);
							videoList.setOnItemClickListener(new YoutubeItemClickListener(this));
							YouTubeInitializationResult initResult = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(
			    					YoutubeMainActivity.this);
			    	        
			    	        if (initResult != YouTubeInitializationResult.SUCCESS) {
			    	          
			    	        	// Shown with request code 0; an exception while showing it goes to
			    	        	// the toast.
			    	        	initResult.getErrorDialog(YoutubeMainActivity.this, 0).show();
			    	            
			    	        }

						} catch (Exception e) {
							Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
						}
					}else{
						setContentView(R.layout.no_enternet);
					}
	
	}

}
