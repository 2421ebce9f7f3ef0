/*
 * Loads the live-telecast list in the background and fills the activity's list view with it.
 * onPreExecute shows a blocking dialog, doInBackground fetches the JSON from LiveTelecast.liveUrl,
 * and onPostExecute parses it on the UI thread. Each element becomes a VideoEntry that is added to
 * activity.items, and then a LiveListAdapter is bound to activity.listView.
 */
package com.garvarex.forchange;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.adapters.LiveListAdapter;
import data.video.VideoEntry;
import org.json.JSONArray;
import org.json.JSONObject;
import utilities.HttpFetcher;

class LiveTelecastLoadTask extends AsyncTask {

    final LiveTelecast activity;
    String videoUrl, title;
    private ProgressDialog progressDialog;

    LiveTelecastLoadTask(LiveTelecast activity) {
        this.activity = activity;
    }

    protected String fetchVideos(String... urls) {
        HttpFetcher fetcher = new HttpFetcher();
        // Always requests the shared liveUrl, whatever strings are passed in.
        return fetcher.request(LiveTelecast.liveUrl, 1);
    }

    protected void displayVideos(String s) {

        // Closes the dialog before parsing, so it goes away whether or not the parse succeeds.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONArray videoArray = new JSONArray(s);

            // An empty array only shows a toast and leaves the list view's adapter unchanged.
            if (videoArray.length() == 0) {
                Toast.makeText(activity, "There is no data on server please try again", Toast.LENGTH_LONG).show();
            } else {
                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject videoObject = videoArray.getJSONObject(i);
                    videoUrl = videoObject.getString("video");
                    title = videoObject.getString("title");
                    // Entries are appended to activity.items without clearing it first.
                    activity.items.add(new VideoEntry(videoUrl, title));
                }
                LiveListAdapter adapter = new LiveListAdapter(activity, activity.items);
                activity.listView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "There is no data on server please try again", Toast.LENGTH_LONG).show();
        }
    }

    // ProgressBar is visible till json data is parsed
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait,taking you on live...");
        progressDialog.setTitle("Live Broadcasting");
        // Back cannot dismiss the dialog, so only displayVideos closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast needs the caller to pass a String array to execute.
        return fetchVideos((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        // Runs on the UI thread, so it can touch the dialog and views.
        displayVideos((String) object);
    }

}
