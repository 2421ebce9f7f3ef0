/*
 * Loads the names for the form's mla spinner. onPreExecute shows a non-cancelable progress dialog,
 * doInBackground sends the id passed to execute to the mla constituency URL and turns the JSON
 * array reply into a list of names, and onPostExecute dismisses the dialog and puts that list into
 * the spinner. The dialog field is set in onPreExecute and read in showCities, so the task has to
 * be started with execute.
 */
package com.garvarex.forchange;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import utilities.HttpFetcher;

public class CityLoadTask extends AsyncTask {
    final MemberShipForm form;
    private ProgressDialog progressDialog;

    public CityLoadTask(MemberShipForm form) {
        super();
        this.form = form;
    }

    /**
     * Expects the id at strings[0]. Parse errors are swallowed and whatever was collected is
     * returned: a reply that is not a JSON array gives an empty list, because "Please Select" is
     * added only after the array parses, while a bad element mid-array keeps "Please Select" and
     * the names before it.
     */
    protected ArrayList loadCities(String... strings) {
        List listList = new ArrayList();
        String id = strings[0];
        List valuePairs = new ArrayList();
        valuePairs.add(new BasicNameValuePair("id", id));
        ArrayList cityList = new ArrayList();
        String json = new HttpFetcher().makeRequest(MemberShipForm.mlaConstituencyUrl, 1, valuePairs);
        try {
            JSONArray array = new JSONArray(json);
            cityList.add("Please Select");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                cityList.add(object.getString("name"));
            }
            listList.add(cityList);
        } catch (Exception ex) {
        }
        return cityList;
    }

    protected void showCities(ArrayList cities) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The adapter is still set after the toast, so an empty result leaves the spinner with no
        // entries rather than its previous ones.
        if (cities.isEmpty()) {
            Toast.makeText(form, "There is no data on server please try again", Toast.LENGTH_LONG).show();
        }
        ArrayAdapter adapter = new ArrayAdapter<>(form, android.R.layout.simple_list_item_1, cities);
        form.mlaSpinner.setAdapter(adapter);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCities((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        ArrayList list = (ArrayList) result;
        showCities(list);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(form);
        progressDialog.setMessage("Please Wait");
        progressDialog.setTitle("Data Transmitting");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
