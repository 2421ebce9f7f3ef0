/*
 * Uploads a party message, optionally with a photo, as a multipart HTTP POST to form.uploadUrl,
 * then returns to MainActivity. While still on the UI thread, onPreExecute shows the progress
 * dialog and copies the file name text into photoPath. submitParty reads that field in the
 * background and returns the response body. showResult dismisses the dialog and picks the toast by
 * looking for "Thanks for Sharing" in the body. The response and responseBody fields carry state
 * from the request to the body read.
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class PartySubmitTask extends AsyncTask {

    private HttpResponse response;
    final PartyConnectFragment form;
    private ProgressDialog progressDialog;
    private String responseBody;
    private String photoPath;

    PartySubmitTask(PartyConnectFragment form) {
        this.form = form;

    }

    //uploads the party message in the background

    protected String submitParty(String... params) {

        // execute must get six strings in this order: party name, mobile, text, mla, mp, position.
        // The parts are added in a different order.
        String partyname = params[0];
        String mobile = params[1];
        String text = params[2];
        String mla = params[3];
        String mp = params[4];
        String position = params[5];

        //do the network activity


        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(form.uploadUrl);

        Charset chars=Charset.forName("UTF-8");

        try {

            MultipartEntity multipartEntity=new MultipartEntity();
            // Only name and text are given UTF-8; the other string parts use StringBody's default
            // charset.
            multipartEntity.addPart("type",new StringBody("party"));
            multipartEntity.addPart("name",new StringBody(partyname,chars));
            multipartEntity.addPart("contact",new StringBody(mobile));
            multipartEntity.addPart("text",new StringBody(text,chars));
            multipartEntity.addPart("mp",new StringBody(mp));
            multipartEntity.addPart("mla",new StringBody(mla));
            multipartEntity.addPart("position",new StringBody(position));


            // An empty file name sends no image part.
            if (photoPath.length()>0)
            {
                File file=new File(photoPath);

                //add the photo
                multipartEntity.addPart("image",new FileBody(file));
                Log.d("file","file is made");
            }

            httpPost.setEntity(multipartEntity);
        response = httpClient.execute(httpPost);
            Log.i("TAG", response.toString());

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If execute threw, response stays null, no body is read and null is returned, which
        // showResult treats as a failure.
        HttpEntity httpEntity = response != null ? response.getEntity() : null;
        if (httpEntity != null) {

            try {
                responseBody = EntityUtils.toString(httpEntity);
                Log.i("TAG2", responseBody);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Runs after the body has been read or skipped, closing the client's connections.
        httpClient.getConnectionManager().shutdown();
        return responseBody;
            }

    //code to show the result
    protected void showResult(String result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }


        // A null body and a body without the phrase both give the error toast. Either way, the
        // user is sent to MainActivity with CLEAR_TOP and NEW_TASK, which closes the activities
        // above it.
        if (result != null && result.contains("Thanks for Sharing")) {
                Toast.makeText(form.getActivity(), "Thank you for sharing with us.", Toast.LENGTH_LONG).show();

            Intent intent=new Intent(form.getActivity(),MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            form.startActivity(intent);

        } else {
            Toast.makeText(form.getActivity(), "There was an error caught," +
                            "Pleae try again later", Toast.LENGTH_LONG).show();
            Intent intent=new Intent(form.getActivity(),MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            form.startActivity(intent);

        }
    }

    @Override
    protected Object doInBackground(Object[] o) {

        return submitParty((String[]) o);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog=new ProgressDialog(form.getActivity());
        progressDialog.setTitle("Sharing");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Reading the view here keeps the background step from touching it.
        photoPath=form.fileNameText.getText().toString();
    }
}
