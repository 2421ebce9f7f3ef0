/*
 * Loads two lists of names from two server URLs in the background and binds them to the fragment's
 * mp and position spinners. While parsing, it also appends each entry's id to the fragment's
 * mpConstituencies and mlaConstituencies lists. onPreExecute shows a blocking progress dialog,
 * doInBackground calls loadLists, and onPostExecute passes its result to showLists, which
 * dismisses the dialog before touching the spinners.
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

public class DataLoadTask extends AsyncTask {
    final PartyConnectFragment form;
    private ProgressDialog progressDialog;

    public DataLoadTask(PartyConnectFragment form) {
        this.form = form;
    }

    

    //do the connection in the background

    protected List loadLists(String... params) {

        // Holds the mp names at index 0 and the mla names at index 1. A list with fewer than two
        // entries means a parse failed partway.
        List lists=new ArrayList();
        ArrayList mp_names=new ArrayList();
        ArrayList mla_names=new ArrayList();

//fetch  the data from server

        utilities.HttpFetcher httpFetcher=new utilities.HttpFetcher();
        String mps=httpFetcher.request(form.mpConstituencyUrl,1);
        String mlas=httpFetcher.request(form.positionUrl,1);

        try
        {
//convert the strings to jsonarrays
        JSONArray mpArray=new JSONArray(mps);
            JSONArray mlaArray=new JSONArray(mlas);

//add the constituencies names into the array lists
//add the default first value
   mp_names.add("Please Select");
            mla_names.add("Please Select");
            // Each "one" is added alongside a "Please Select", and each id alongside its name, so
            // every names list and its id list grow in step.
            form.mpConstituencies.add("one");
            form.mlaConstituencies.add("one");
     for (int i=0;i<mpArray.length();i++)
     {
         JSONObject jsonObject=mpArray.getJSONObject(i);
         mp_names.add(jsonObject.getString("name"));
         form.mpConstituencies.add(jsonObject.getString("id"));
     }
    lists.add(mp_names);

            for (int i=0;i<mlaArray.length();i++)
            {
                JSONObject jsonObject=mlaArray.getJSONObject(i);
                mla_names.add(jsonObject.getString("name"));
                form.mlaConstituencies.add(jsonObject.getString("id"));
            }

                    // Added only after every mla entry has parsed. If either response is not a
                    // JSON array, the exception comes before any entry is added and lists stays
                    // empty.
                    lists.add(mla_names);
        }
        catch (Exception c)
        {

        }

        return  lists;
    }

    //show the resultant array list containing the constituencies
    protected void showLists(List lists) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Example: the mp loop finishes but one mla object lacks "name". lists then holds one
        // list, so the toast shows and both spinners are left unchanged.
        if (lists.size() < 2) {
            Toast.makeText(form.getActivity(), "There is no data on server please try again", Toast.LENGTH_LONG).show();
            return;
        }
        ArrayAdapter mpAdapter=new ArrayAdapter(form.getActivity(),android.R.layout.simple_list_item_1,(List) lists.get(0));
        form.mpSpinner.setAdapter(mpAdapter);

        ArrayAdapter mlaAdapter=new ArrayAdapter(form.getActivity(),android.R.layout.simple_list_item_1,(List) lists.get(1));
        form.positionSpinner.setAdapter(mlaAdapter);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadLists((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showLists((List) o);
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
