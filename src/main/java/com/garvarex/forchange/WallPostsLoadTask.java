/*
 * Fetches wall posts for the given id and stores new ones locally. doInBackground posts the id to
 * wall.notificationsUrl. onPostExecute parses the reply on the main thread, inserts each post
 * whose did is not yet in wall_posts, records the first element's id in lastid, and then calls
 * wall.loadPosts so the wall redraws from its database. No progress dialog is shown.
 */
package com.garvarex.forchange;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utilities.HttpFetcher;

public class WallPostsLoadTask extends AsyncTask {
    final NewWall wall;

    public WallPostsLoadTask(NewWall wall) {
        super();
        this.wall = wall;
    }

    protected String fetchPosts(String... strings) {
        HttpFetcher fetcher = new HttpFetcher();
        // Only the first execute argument is used, taken as a String.
        String id = strings[0];
        List params = new ArrayList();
        params.add(new BasicNameValuePair("id", id));
        return fetcher.makeRequest(wall.notificationsUrl, 2, params);
    }

    protected void storePosts(String jsonData) {
        // A reply of "false" (no newer posts) or none at all (the portal unreachable) stores
        // nothing, and the wall only reloads what it already stores.
        boolean isJsonArray = jsonData != null && !jsonData.trim().equals("false");
        if (isJsonArray) {
            try {
                JSONArray postsArray = new JSONArray(jsonData);
                for (int i = 0; i < postsArray.length(); i++) {
                    JSONObject jsonObject = postsArray.getJSONObject(i);
                    String did = jsonObject.getString("id");
                    String title = jsonObject.getString("title");
                    String detail = jsonObject.getString("userdata");
                    String timestamp = jsonObject.getString("timestamp");
                    // Keeps only the text before the first whitespace. For example, "A B" is
                    // stored as "A".
                    String[] timeArray = timestamp.split("\\s+");
                    timestamp = timeArray[0];

                    // The did check makes repeated fetches of the same posts insert nothing new.
                    boolean postExists = NewWall.recordExists("wall_posts", "did", did, wall.database);
                    if (!postExists) {
                        wall.syncHelper.insertPost(detail, title, did, "0", timestamp);
                    }
                    // Only element 0's id is recorded, and only if lastid does not already hold
                    // it. Later elements never reach lastid.
                    if (i == 0) {
                        boolean exists = NewWall.recordExists("lastid", "id", did, wall.database);
                        if (!exists) {
                            wall.syncHelper.insertLastId(did);
                        }
                    }
                }
                // On a JSONException the posts inserted before the bad element stay stored and
                // are reloaded all the same.
                wall.loadPosts();
            } catch (JSONException e) {
                e.printStackTrace();
                wall.loadPosts();
            }
        } else {
            wall.loadPosts();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchPosts((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        String jsonData = (String) result;
        storePosts(jsonData);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
