/*
 * Posts a prepared registration multipart entity to the server's register endpoint in the
 * background, then, on success, marks the device as logged in and moves to MainActivity.
 * onPreExecute shows a blocking dialog. postRegistration sends the first entity given to execute
 * through HttpFetcher.postEntity. showRegistrationResult then handles the returned string on the
 * UI thread.
 */
package com.garvarex.forchange;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.apache.http.entity.mime.MultipartEntity;

public class RegisterTask extends AsyncTask
{

   final Register register;

    private ProgressDialog progressDialog;

    public RegisterTask(Register register)
    {
      this.register=register;
    }

    protected String postRegistration(MultipartEntity... multipartEntities)
    {
       // Only the first entity is used, so execute needs at least one.
       MultipartEntity multipartEntity=multipartEntities[0];


        utilities.HttpFetcher httpFetcher=new utilities.HttpFetcher();
    String result=    httpFetcher.postEntity("https://www.partyportal.example/gcm/register.php",multipartEntity);

        Log.i("res",String.valueOf(result));
        return  result;
    }

    //DISPLAYS the result of task to user

    protected void showRegistrationResult(String result)
    {
        if (progressDialog!=null)
        {
            progressDialog.dismiss();
        }
        // A null result is the only failure case: the toast shows and the user stays on Register.
        // Any non-null text, whatever it says, counts as success.
        if (result == null) {
            Toast.makeText(register, "Network Error,Please try again", Toast.LENGTH_LONG).show();
            return;
        }

        // Writes "data"="ok" into the private "Login" preferences. commit writes synchronously,
        // before the activity change.
        SharedPreferences preferences= register.getApplicationContext().getSharedPreferences("Login",0);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("data","ok");

        editor.commit();

        Intent intent=new Intent(register,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        register.startActivity(intent);

        // Finishing Register removes it from the back stack, so pressing back does not return to
        // it.
        register.finish();

    }

    @Override
    protected Object doInBackground(Object[] o) {
        return postRegistration((MultipartEntity[]) o);
    }

    @Override
    protected void onPostExecute(Object o) {
        showRegistrationResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog=new ProgressDialog(register);
        progressDialog.setMessage("Please wait...");
        progressDialog.setTitle("Registration");
        progressDialog.setCancelable(false);
        progressDialog.show();


    }
}
