/*
 * Shows wall posts in a RecyclerView backed by a local SQLite cache. onCreate shows a loading
 * layout, opens the database and MediaCache, and then branches on connectivity. Online, loadLastId
 * reads the newest id from the lastid table and hands it to WallPostsLoadTask. Offline, loadPosts
 * reads wall_posts and swaps the loading layout for the list via setupRecycler, or for an
 * alternate layout when there are no posts. The options menu clears all posts through a
 * confirmation dialog.
 */
package com.garvarex.forchange;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.adapters.WallAdapter;
import data.model.AudioItem;
import database.MediaCache;
import database.PostDatabaseHelper;

public class NewWall extends android.support.v7.app.AppCompatActivity {
    public String status = "False";
    private PostDatabaseHelper dbHelper;
    SQLiteDatabase database;
    MediaCache syncHelper;
    private RecyclerView recyclerView;
    String notificationsUrl = "http://www.partyportal.example/party/politician/index.php/notification/getAll";
    List posts = new ArrayList();
    ArrayList history = new ArrayList();
    ArrayList pictures = new ArrayList();

    /**
     * Returns whether at least one row has pkName equal to pkValue. Only the value is bound as a
     * parameter; the table and column names are concatenated into the SQL. For example,
     * recordExists("wall_posts", "did", "12", db) runs Select * from wall_posts where did = ? with
     * "12". The cursor is closed on both branches.
     */
    public static boolean recordExists(String TABLE_NAME, String pkName, String pkValue, SQLiteDatabase database) {
        String Query = "Select * from " + TABLE_NAME + " where " + pkName + " = ?";
        Cursor cursor = database.rawQuery(Query, new String[]{pkValue});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        } else {
            cursor.close();
            return true;
        }
    }

    /**
     * Returns the highest id in lastid, or 0 when the table is empty. As a side effect it starts
     * WallPostsLoadTask with that id as a string, or with "0" when there is none. For example,
     * rows 3 and 7 send "7" to the task and return 7.
     */
    private int loadLastId() {
        int id = 0;
        // GROUP BY id plus ORDER BY id DESC LIMIT 1 leaves at most one row, so moveToLast lands on
        // the highest id.
        Cursor cursor = database.rawQuery("SELECT * from lastid GROUP BY id ORDER BY id DESC LIMIT 1", null);
        if(cursor.getCount() > 0) {
            try {
                if(cursor.moveToLast()) {
                    String newId = cursor.getString(cursor.getColumnIndex("id"));
                    Toast.makeText(NewWall.this, newId, Toast.LENGTH_LONG).show();
                    new WallPostsLoadTask(NewWall.this).execute(newId);
                    // A non-numeric id would throw NumberFormatException here, after the task has
                    // already started; the SQLiteException catch does not take it, so it surfaces
                    // as the toast in onCreate.
                    id = Integer.parseInt(newId);
                    Log.d(String.valueOf(id), "NEWID");
                }
            } catch(SQLiteException sqle) {
                sqle.printStackTrace();
            }
        } else {
            new WallPostsLoadTask(NewWall.this).execute("0");
        }
        cursor.close();
        return id;
    }
    final void loadPosts() {
        try {
            // GROUP BY picture keeps one row per distinct picture value, so posts sharing a
            // picture appear once, and SQLite picks which of them survives; ORDER BY did DESC puts
            // the highest did first.
            Cursor cursor = database.rawQuery("SELECT * from wall_posts  GROUP BY picture ORDER BY did DESC", null);
            if (cursor.getCount() > 0) {
                try {
                    String textMsg, picture, flag;
                    int did;
                    String time;
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        textMsg = cursor.getString(cursor.getColumnIndex("textMsg"));
                        picture = cursor.getString(cursor.getColumnIndex("picture"));
                        flag = cursor.getString(cursor.getColumnIndex("flag"));
                        did = cursor.getInt(cursor.getColumnIndex("did"));
                        time = cursor.getString(cursor.getColumnIndex("time"));

                        // posts and pictures are appended in step, so index i in both lists
                        // describes the same post, which is how WallAdapter receives them.
                        pictures.add(picture);
                        posts.add(new AudioItem(textMsg, picture, did, time, flag));
                        cursor.moveToNext();
                    }
                    // Must run before the adapter is set, because it installs the layout that
                    // contains the RecyclerView and assigns recyclerView.
                    setupRecycler();
                    WallAdapter adapter = new WallAdapter(NewWall.this, posts, pictures);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } catch (SQLiteException sqle) {
                    sqle.printStackTrace();
                }
            } else {
                // An empty table replaces the loading layout with activity_flickr instead of the
                // list.
                setContentView(R.layout.activity_flickr);
            }
            cursor.close();

        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    public void setHeaderText(String text) {
        final View customView = getSupportActionBar().getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.mytext);
        tv.setText(text);
    }
    public void setupRecycler() {
        //setting the layout
            setContentView(R.layout.activity_new_wall);
            // setDisplayOptions with a single flag clears every other display option, such as the
            // title, so only the custom view shows.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.abs_actionbar);
            setHeaderText("Wall");
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView that adapter changes never alter its own size, so it can skip a
            // full relayout on updates.
            recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        try {
            dbHelper = new PostDatabaseHelper(this);
            database = dbHelper.getReadableDatabase();
            syncHelper = new MediaCache(this);
            syncHelper.open();
            // analytics
            MyApplication.getInstance().sendScreenView("Wall Screen");
            // online: fetch new posts, offline: show the stored ones
            ConnectionDetector snc = new ConnectionDetector(this);
            boolean isinternet = snc.isConnected();
            if (isinternet) {
                // The returned id is discarded; it matters only through the task loadLastId
                // starts, and loadPosts is not called on this path.
                loadLastId();
            }
            else {
                loadPosts();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_demo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        // Posts are deleted only after the user confirms; both dialog listeners receive this
        // activity.
        if (item.getItemId() == R.id.delete_wall) {
            //show alertdialog and clear
            android.support.v7.app.AlertDialog.Builder clearDialog = new android.support.v7.app.AlertDialog.Builder(this);
            clearDialog.setTitle("Delete Wall Posts")
                    .setMessage("Are you sure you want to delete all data?")
                    .setPositiveButton(android.R.string.yes, new WallClearListener(this))
                    .setNegativeButton(android.R.string.no, new WallCancelListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
        else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Google Analytics Integration
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Google Analytics Integration
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
