/*
 * Receives the outcome of a registration request for one token. On success it marks the device
 * registered, informs PushRegistrationStore with the token and stores the current time as the last
 * registration time. On failure it forwards an error text to PushRegistrationStore and logs it.
 */
package com.pushwoosh.push.registration;

import android.content.Context;

import com.pushwoosh.push.PushRegistrationStore;
import com.pushwoosh.push.request.RegistrationListener;
import com.pushwoosh.push.request.RegistrationResult;
import com.pushwoosh.push.utils.PushLog;
import com.pushwoosh.push.utils.RegistrationPrefs;

import java.util.Date;

class RegisterCallback implements RegistrationListener {

    final Context context;
    final String pushToken;

    RegisterCallback(Context context, String pushToken) {
        this.context = context;
        this.pushToken = pushToken;
    }

    @Override
    public void onSuccess(RegistrationResult result) {
        RegistrationPrefs.setRegistered(context, true);
        PushRegistrationStore.onRegistered(context, pushToken);

        // Stored as milliseconds since the epoch, as returned by Date.getTime.
        RegistrationPrefs.setLastRegistrationTime(context, new Date().getTime());

        PushLog.info("DeviceRegistrar", "Registered for pushes: " + pushToken);
    }

    /**
     * Called when a registration error has occurred.
     *
     * @param exception the cause of the failure
     */
    @Override
    public void onFailure(Exception exception) {
        // A null message is replaced by a fixed text, so the store always receives a non-null
        // error string; an empty message is passed through unchanged.
        if (exception.getMessage() != null) {
            PushRegistrationStore.onRegistrationError(context, exception.getMessage());
            PushLog.errorWithException("DeviceRegistrar", "Registration error " + exception.getMessage(), exception);
        } else {
            PushLog.warn("DeviceRegistrar", "Pushwoosh Registration error");
            PushRegistrationStore.onRegistrationError(context, "Pushwoosh Registration error");
        }
    }
}
