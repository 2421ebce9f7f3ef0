/*
 * Loads the schedule list in the background and shows it in the schedule activity's list view.
 * onPreExecute shows a loading dialog, and doInBackground fetches the JSON from
 * activity.scheduleUrl. onPostExecute parses each element into two parallel lists, titles and
 * date/time details, that share an index, then binds a ScheduleAdapter to them.
 */
package com.garvarex.forchange;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.adapters.ScheduleAdapter;
import org.json.JSONArray;
import org.json.JSONObject;
import utilities.HttpFetcher;

class ScheduleLoadTask extends AsyncTask {

    final ScheduleAcitivity activity;
    private ProgressDialog progressDialog;

    ScheduleLoadTask(ScheduleAcitivity activity) {
        this.activity = activity;
    }

    protected String fetchSchedules(String... path) {
        HttpFetcher fetcher = new HttpFetcher();
        return fetcher.request(activity.scheduleUrl, 1);
    }

    protected void displaySchedules(String result) {

        // Closes the dialog first, so it goes away on both success and failure.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONArray jArray = new JSONArray(result);
            // An empty array still binds an adapter over the current lists, with no toast.
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json_data = jArray.getJSONObject(i);
                String title = json_data.getString("name");
                String date = json_data.getString("toscheduledate");
                String time = json_data.getString("time");
                String place = json_data.getString("id");
                // Joins the date and time with a slash. For example, date D and time T give "D/T".
                final String description = date + "/" + time;
                // Details and titles are appended in the same step, so index i in both lists
                // describes the same schedule.
                activity.scheduleDetails.add(description);
                activity.scheduleItems.add(title);
            }
            ScheduleAdapter listAdapter = new ScheduleAdapter(activity, activity.scheduleItems, activity.scheduleDetails);
            activity.listView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();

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
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Schedules");
        // The dialog keeps the default cancelable setting, so back can close it before the result
        // arrives.
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast needs the caller to pass a String array to execute.
        return fetchSchedules((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        displaySchedules((String) object);
    }

}
