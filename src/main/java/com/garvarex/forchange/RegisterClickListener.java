/*
 * Handles the register button. It reads the name and mobile fields into the Register activity,
 * validates them, and posts a registration with the device's Wi-Fi MAC address and location
 * through RegisterTask. When no location is available, it instead shows a prompt whose buttons
 * hand off to GpsSettingsListener or GpsCancelListener. Those listeners reach the same Register
 * fields through the register field here, so the fields are filled before the prompt is shown.
 */
package com.garvarex.forchange;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

class RegisterClickListener implements View.OnClickListener {

   final Register register;

   final EditText nameInput;

    final EditText mobileInput;

    RegisterClickListener(Register register, EditText name, EditText mobile)

    {
        this.register=register;

        this.nameInput=name;
        this.mobileInput=mobile;
    }

    @Override
    public void onClick(View view) {

        WifiManager manager=(WifiManager) register
                .getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo=manager.getConnectionInfo();

        // The Wi-Fi MAC address is kept in register.phone and sent as the "mac" part.
        register.phone=wifiInfo.getMacAddress();


        register.name=nameInput.getText().toString();

        // The mobile text is stored in register.email and sent as the "email" part.
        register.email = mobileInput.getText().toString();

        // Both checks reject only an empty name; any non-empty name passes.
        if (!(register.name.length()>0)||register.name.isEmpty())
        {
         Toast.makeText(register,"Please fill name",Toast.LENGTH_LONG).show();
        }

        else if (!(register.email.length()>=10))
        {
            // A mobile entry shorter than ten characters, such as "98765" with five, shows this
            // toast; "9876543210" passes.
            Toast.makeText(register,"Please fill number",Toast.LENGTH_LONG).show();
        }

        else {

            //get the gps location of the user and upload it in the web

            utilities.LocationHelper locationHelper = new utilities.LocationHelper(register);

            // With a location available, latitude and longitude are stored on Register first, so
            // the same values go into the request.
            if (locationHelper.canGetLocation()) {
                try {

                    register.latitude = locationHelper.getLatitude();
                    register.longitude = locationHelper.getLongitude();

                    MultipartEntity multipartEntity = new MultipartEntity();
                    Charset charset = Charset.forName("UTF-8");
                    multipartEntity.addPart("name", new StringBody(register.name, charset));

                    multipartEntity.addPart("email", new StringBody(register.email));
                    multipartEntity.addPart("mac", new StringBody(register.phone));
                    multipartEntity.addPart("regId", new StringBody("2.2"));

                    multipartEntity.addPart("lat", new StringBody(String.valueOf(register.latitude)));
                    multipartEntity.addPart("lng", new StringBody(String.valueOf(register.longitude)));

                    RegisterTask registerTask = new RegisterTask(register);
                    registerTask.execute(new MultipartEntity[]{multipartEntity});

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else {
                ///show gps alet

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(register);
                builder.setTitle("Open GPS setting");
                // The dialog can only be closed by a button. Yes opens location settings and sends
                // nothing; No sends the registration with the latitude and longitude Register
                // already holds.
                builder.setMessage("to get benefits,Please turn on Location")
                        .setCancelable(false).setPositiveButton("Yes", new GpsSettingsListener(this))
                        .setNegativeButton("No", new GpsCancelListener(this));

                builder.create().show();
            }

        }
    }
}
