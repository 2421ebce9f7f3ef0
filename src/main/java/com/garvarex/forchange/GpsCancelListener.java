/*
 * Handles the "No" answer of the location prompt. It closes the dialog and still sends the
 * registration, built from the values RegisterClickListener already stored on the Register screen,
 * through a RegisterTask.
 */
package com.garvarex.forchange;

import android.content.DialogInterface;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

class GpsCancelListener implements DialogInterface.OnClickListener {
  final RegisterClickListener host;

    GpsCancelListener(RegisterClickListener registerClickListener) {

        host=registerClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

        try {

            MultipartEntity multipartEntity = new MultipartEntity();
            Charset charset = Charset.forName("UTF-8");
            // The parts mirror the ones RegisterClickListener sends. Only name is given UTF-8.
            multipartEntity.addPart("name", new StringBody(host.register.name, charset));

            multipartEntity.addPart("email", new StringBody(host.register.email));
            multipartEntity.addPart("mac", new StringBody(host.register.phone));
            multipartEntity.addPart("regId", new StringBody("2.2"));

            // Latitude and longitude are whatever Register currently holds, since this path never
            // asks for a location fix.
            multipartEntity.addPart("lat", new StringBody(String.valueOf(host.register.latitude)));
            multipartEntity.addPart("lng", new StringBody(String.valueOf(host.register.longitude)));

            RegisterTask registerTask = new RegisterTask(host.register);
            registerTask.execute(new MultipartEntity[]{multipartEntity});

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
