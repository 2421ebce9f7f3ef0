/*
 * Home screen that shows a grid of menu entries and hands taps to MainMenuItemClickListener.
 * onCreate creates the PartyApp folder on external storage, starts DataService when a connection
 * exists and creates a single-thread download manager. It then sets the header, sends a screen
 * view to analytics and fills the grid; onDestroy stops DataService. menuTitles and menuIcons are
 * parallel arrays, so the same index in each describes one grid cell.
 */
package com.garvarex.forchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapters.ImageGridAdapter;
import utilities.DataService;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    private GridView gridView;
    private static List items = new ArrayList();
    /**
     * The order of entries fixes the grid order; both arrays hold 18 entries, and any reordering
     * here must be mirrored in menuIcons.
     */
    public static String[] menuTitles = {"Dr John", "Party details", "Vision", "Wall", "Schedule",
            "Photos", "Video gallery", "Facebook", "Twitter", "Live telecast", "Survey", "Membership form", "Enquiry mail",
            "Party Functionary", "My Constituency", "Suggestion", "Web", "Manifesto"
    };
    public static int[] menuIcons = {R.drawable.man_icon, R.drawable.people_icon, R.drawable.chatbox_icon,
            R.drawable.chatboxgreen_icon, R.drawable.calender_icon, R.drawable.gallery_icon, R.drawable.videogallery_icon,
            R.drawable.fb_icon, R.drawable.twitter_icon, R.drawable.youtube_icon, R.drawable.thumsup_icon, R.drawable.addmember_icon,
            R.drawable.email_icon, R.drawable.file, R.drawable.file2, R.drawable.paperclip_icon, R.drawable.browser, R.drawable.manifes
    };
    View.OnClickListener clickListener;
    int position;
    com.thin.downloadmanager.ThinDownloadManager loader;
    String manifestoUrl = "http://www.partyportal.example/party/politician/uploads/manifesto.pdf";
    /**
     * Resolved during field initialisation, so the external storage path is read when the activity
     * object is built, before onCreate.
     */
    final File appDirectory = new File(Environment.getExternalStorageDirectory() + "/PartyApp");
    CoordinatorLayout coordinatorLayout;

    private void startDataService() {
        ConnectionDetector snc = new ConnectionDetector(this);
        boolean isinternet = snc.isConnected();
        // DataService is started only if a connection exists at launch; nothing here retries
        // later.
        if(isinternet)
            startService(new Intent(this, DataService.class));
    }
    public void setHeaderText(String text) {
        final View customView = getSupportActionBar().getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.mytext);
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // mkdir creates only the final PartyApp folder directly under the external storage
            // root.
            if (!appDirectory.exists()) {
                appDirectory.mkdir();
            }

            startDataService();
            // The argument is the thread pool size, so queued downloads run one at a time.
            loader = new com.thin.downloadmanager.ThinDownloadManager(1);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            // create actionbar
            getSupportActionBar().setCustomView(R.layout.abs_actionbar);
            setHeaderText("Home");

            // analytics
            MyApplication.getInstance().sendScreenView("Main Screen");
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

            gridView = (GridView) findViewById(R.id.gridview);
            gridView.setAdapter(new ImageGridAdapter(this, menuTitles, menuIcons));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }

        // The listener receives this activity and sees which grid position was tapped, which
        // indexes menuTitles and menuIcons.
        gridView.setOnItemClickListener(new MainMenuItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here ties DataService's lifetime to the home screen; if it was never started
        // because the device was offline, stopService simply does nothing.
        stopService(new Intent(this, DataService.class));
    }
}
