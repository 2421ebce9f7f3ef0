/*
 * Sends a public message as a multipart HTTP POST to PublicConnectFragment.uploadUrl and reports
 * the outcome. onPreExecute shows a non-cancelable dialog. submitPublic runs in the background
 * with name, contact and text, adds the file named in fileNameView when that text is non-empty,
 * and returns the response body. showResult dismisses the dialog, picks a toast by looking for
 * "Thanks for Sharing", and then always returns to MainActivity.
 */
package com.garvarex.forchange;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

//this code post the values to the servers

class PublicSubmitTask extends AsyncTask {

    final PublicConnectFragment fragment;
    private HttpResponse response;
    private ProgressDialog progressDialog;

    PublicSubmitTask(PublicConnectFragment publicConnectFragment) {
        fragment = publicConnectFragment;

    }

    //posts the name, contact and message to the server


    protected String submitPublic(String... params)

    {


        new utilities.HttpFetcher();
        // execute must pass at least three strings: name, contact, text.
        String name = params[0];
        String contact = params[1];
        String text = params[2];

        //use dthe http client to upload the values to servers


        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(fragment.uploadUrl);
//creates the http post request

        try {
            // fileNameView is set for photo, audio and video picks alike, so whichever file was
            // chosen last is sent under the "image" part.
            String photo = fragment.fileNameView.getText().toString();
            //use multipart entity to pass the values


            MultipartEntity multipartEntity = new MultipartEntity();

            if (photo.length()>0)
            {
                File file=new File(photo);
                FileBody fileBody = new FileBody(file);
                multipartEntity.addPart("image",fileBody);
            }

            Charset chars = Charset.forName("UTF-8");

            // Only name and text are given UTF-8.
            multipartEntity.addPart("type", new StringBody("public"));
            multipartEntity.addPart("name", new StringBody(name, chars));
            multipartEntity.addPart("contact", new StringBody(contact));
            multipartEntity.addPart("text", new StringBody(text, chars));



            httpPost.setEntity(multipartEntity);
            response = httpClient.execute(httpPost);
            // On success the body is returned here, and the finally block still shuts down the
            // connection manager.
            return EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
        } catch (IOException e) {

        } finally {
            httpClient.getConnectionManager().shutdown();
        }


        // Reached only after a caught protocol or I/O error. If execute failed, response is null
        // and this returns the string "null", which showResult reports as an error. If only the
        // body read failed, the response's toString is returned instead.
        return String.valueOf(response);
    }

    //shows the result to the user

    protected void showResult(String result)

    {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.d("log", result);


        if (result.contains("Thanks for Sharing")) {
            Toast.makeText(fragment.getActivity(), "Thank you for sharing with us", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.getActivity(), "There was an error caught, Please try again later", Toast.LENGTH_LONG).show();
        }

        // Both outcomes end here, restarting MainActivity with CLEAR_TOP and NEW_TASK.
        Intent intent=new Intent(fragment.getActivity(),MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);

    }

    @Override
    protected Object doInBackground(Object[] o) {
        return submitPublic((String[]) o);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((String) o);
    }

    //to show the progress dialog

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setTitle("Sharing");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }
}
