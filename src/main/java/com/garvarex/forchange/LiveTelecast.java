/*
 * Lists live broadcast entries and lets the user open one. When connected, onCreate starts
 * LiveTelecastLoadTask with this activity and checks that the YouTube player service is available.
 * It then attaches LiveTelecastItemClickListener to the list. Offline, the content is swapped for
 * a no-internet layout. The header is set before the connectivity check, so both paths show it.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

import java.util.ArrayList;
import java.util.List;

public class LiveTelecast extends android.support.v7.app.AppCompatActivity {
    List<data.video.VideoEntry> items = new ArrayList<data.video.VideoEntry>();
    ListView listView;
    static String liveUrl = "http://www.partyportal.example/party/politician/index.php/live/find";

    public void setHeaderText(String text) {
        final View customView = getSupportActionBar().getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.mytext);
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_telecast);
        ConnectionDetector snc = new ConnectionDetector(this);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_actionbar);
        setHeaderText("Live Telecast");
        boolean isinternet = snc.isConnected();
        if(isinternet) {
        try{
        // Any result other than SUCCESS gets the library's own error dialog, shown with request
        // code 0.
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        // The load task starts before the availability check is acted on, so the list still loads
        // when the player service is missing.
        new LiveTelecastLoadTask(this).execute(new String[0]);
        if (result != YouTubeInitializationResult.SUCCESS) {
            result.getErrorDialog(this, 0).show();
        }
     } catch(Exception e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
     }
        // The list is wired outside the try block, so a failure in the checks above does not stop
        // its click listener from being attached.
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(new LiveTelecastItemClickListener(this));
        } else {
            setContentView(R.layout.no_enternet);
        }
    }

}
