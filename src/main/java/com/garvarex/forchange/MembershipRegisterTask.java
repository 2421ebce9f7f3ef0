/*
 * Sends the membership form to the server off the main thread and returns the server's text reply.
 * onPreExecute shows a progress dialog, and onPostExecute dismisses it. When the reply contains
 * "Registered Successfully", onPostExecute also toasts the reply and starts MainActivity. Any
 * other reply, including none, just closes the dialog with no message.
 */
package com.garvarex.forchange;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import utilities.HttpFetcher;

public class MembershipRegisterTask extends AsyncTask {
    final MemberShipForm form;
    private ProgressDialog progressDialog;

    public MembershipRegisterTask(MemberShipForm form) {
        super();
        this.form = form;
    }

    protected String register(String... strings) {
        HttpFetcher fetcher = new HttpFetcher();
        // The execute arguments are ignored. The request body is form.items, and it is read on the
        // background thread while the form is still on screen.
        return fetcher.makeRequest(MemberShipForm.membershipUrl, 2, form.items);
    }

    protected void showResult(String json) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.d(json, "LOG");
        if (json != null && json.contains("Registered Successfully")) {
            Toast.makeText(form, json, Toast.LENGTH_LONG).show();
            // redirect to home
            Intent toHome = new Intent(form, MainActivity.class);
            // With CLEAR_TOP, activities above an existing MainActivity in the task are finished,
            // so Back does not return to the submitted form.
            toHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            form.startActivity(toHome);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return register((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        String json = (String) result;
        showResult(json);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(form);
        progressDialog.setMessage("Please Wait");
        progressDialog.setTitle("Membership");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }
}
