/*
 * Fills the form's mp and position spinners from two requests made in the background. Each JSON
 * array reply becomes a list of names with "Please Select" at index 0. The matching ids are
 * appended to form.districts (mp) and form.constituencies (position), each after a placeholder
 * "one", so spinner position i lines up with id index i. showLists sets both adapters only when
 * both lists were built.
 */
package com.garvarex.forchange;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import utilities.HttpFetcher;

public class SpinnerLoadTask extends AsyncTask {
    final MemberShipForm form;
    private ProgressDialog progressDialog;

    public SpinnerLoadTask(MemberShipForm form) {
        super();
        this.form = form;
    }

    /**
     * Both replies are parsed before anything is added, so if either is not a JSON array the
     * result is empty and the form's id lists are untouched. If the position loop fails partway
     * through, the result holds only the mp list.
     */
    protected List loadLists(String... strings) {
        List listList = new ArrayList();
        List mpList = new ArrayList();
        List positionList = new ArrayList();
        HttpFetcher fetcher = new HttpFetcher();
        String mpJson = fetcher.request(MemberShipForm.mpConstituencyUrl, 1);
        String positionJson = fetcher.request(MemberShipForm.positionUrl, 1);

        try {
            JSONArray mpArray = new JSONArray(mpJson);
            JSONArray positionArray = new JSONArray(positionJson);
            mpList.add("Please Select");
            positionList.add("Please Select");
            // Example: the mp reply [{"id":"7","name":"A"}] gives mpList ["Please Select","A"] and
            // adds "one","7" to districts. These lists are appended to and never cleared, so the
            // indexes line up only if they were empty before the task runs.
            form.districts.add("one");
            form.constituencies.add("one");
            for (int i = 0; i < mpArray.length(); i++) {
                JSONObject object = mpArray.getJSONObject(i);
                mpList.add(object.getString("name"));
                form.districts.add(object.getString("id"));
            }
            listList.add(mpList);
            for (int i = 0; i < positionArray.length(); i++) {
                JSONObject object = positionArray.getJSONObject(i);
                positionList.add(object.getString("name"));
                form.constituencies.add(object.getString("id"));
            }
            listList.add(positionList);
        } catch (Exception ex) {
        }
        return listList;
    }

    protected void showLists(List lists) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Fewer than two lists means a parse failure. The spinners keep whatever adapters they
        // had.
        if (lists.size() < 2) {
            Toast.makeText(form, "There is no data on server please try again", Toast.LENGTH_LONG).show();
            return;
        }
        ArrayAdapter mpAdapter = new ArrayAdapter(form, android.R.layout.simple_list_item_1,
                (List) lists.get(0));
        form.mpSpinner.setAdapter(mpAdapter);
        ArrayAdapter positionAdapter = new ArrayAdapter(form, android.R.layout.simple_list_item_1,
                (List) lists.get(1));
        form.positionSpinner.setAdapter(positionAdapter);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadLists((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        List list = (List) result;
        showLists(list);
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
