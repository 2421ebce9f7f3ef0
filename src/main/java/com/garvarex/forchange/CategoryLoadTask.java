/*
 * Fetches a list of names from the server for one chosen id and shows them in the fragment's mla
 * spinner, as an AsyncTask. onPreExecute puts up a non-cancelable progress dialog on the UI
 * thread. doInBackground then runs loadSubCategories off that thread, with the id as the first
 * string parameter. onPostExecute hands the resulting list to showSubCategories, which dismisses
 * that same dialog and binds the adapter, so the dialog has to exist before the post step, as the
 * AsyncTask call order provides.
 */
package com.garvarex.forchange;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryLoadTask extends AsyncTask {
    final PartyConnectFragment form;
    private ProgressDialog progressDialog;

    public CategoryLoadTask(PartyConnectFragment form) {
        this.form = form;
    }

    //loads the categories

    protected ArrayList loadSubCategories(String... params) {
        List catgory=new ArrayList();
        String choice=params[0];
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
        // The chosen id is sent as the single "id" parameter, so execute must be given at least
        // one string.
        nameValuePairs.add(new BasicNameValuePair("id", choice));

        ArrayList sub_names = new ArrayList();
        utilities.HttpFetcher httpFetcher = new utilities.HttpFetcher();
        String subs = httpFetcher.makeRequest(form.mlaUrl,1,nameValuePairs);

        try {
            // "Please Select" is added only after the response parses as a JSON array. An array of
            // three objects gives four entries, with the placeholder at position 0.
            JSONArray subArray = new JSONArray(subs);
            //add the default first value

            sub_names.add("Please Select");
            for (int i = 0; i < subArray.length(); i++) {
                JSONObject jsonObject = subArray.getJSONObject(i);
                sub_names.add(jsonObject.getString("name"));

            }


            catgory.add(sub_names);
        } catch (Exception c) {

        }

        // Any parse error is swallowed, so the list holds only what was added before the failure:
        // nothing if the response was not an array, or the placeholder plus the earlier names if
        // an object lacked "name".
        return sub_names;
    }

    //shows the result list

    protected void showSubCategories(ArrayList subCategories) {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Empty only when the response did not parse as an array. The toast warns, but the spinner
        // still gets an adapter, here an empty one.
        if (subCategories.isEmpty()) {
            Toast.makeText(form.getActivity(), "There is no data on server please try again", Toast.LENGTH_LONG).show();
        }
        ArrayAdapter mlaAdapter = new ArrayAdapter(form.getActivity(), android.R.layout.simple_list_item_1, subCategories);
        form.mlaSpinner.setAdapter(mlaAdapter);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadSubCategories((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showSubCategories((ArrayList) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(form.getActivity());
        progressDialog.setMessage("Please Wait");
        progressDialog.setTitle("Data Transmitting");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
