/*
 * Receives the outcome of an unregistration request for one token. On success it informs
 * PushRegistrationStore, logs the token and then clears the stored registration. On failure it
 * reports an error text to the store and logs it.
 */
package com.pushwoosh.push.registration;

import android.content.Context;
import android.text.TextUtils;

import com.pushwoosh.push.PushRegistrationStore;
import com.pushwoosh.push.request.RegistrationListener;
import com.pushwoosh.push.request.RegistrationResult;
import com.pushwoosh.push.utils.PushLog;
import com.pushwoosh.push.utils.RegistrationPrefs;

class UnregisterCallback implements RegistrationListener {

    final Context context;
    final String pushToken;

    UnregisterCallback(Context context, String pushToken) {
        this.context = context;
        this.pushToken = pushToken;
    }

    /**
     * Called when the device is successfully unregistered
     */
    @Override
    public void onSuccess(RegistrationResult result) {
        PushRegistrationStore.onUnregistered(context, pushToken);
        PushLog.info("DeviceRegistrar", "Unregistered for pushes: " + pushToken);

        // Cleared only after the store callback, so the store is notified while the old
        // registration data is still present.
        RegistrationPrefs.clearRegistration(context);
    }

    /**
     * Called when a unregistration error has occurred.
     *
     * @param ex the cause of the failure
     */
    @Override
    public void onFailure(Exception ex) {
        // Unlike RegisterCallback, an empty message is treated like null and replaced by the fixed
        // text.
        if (!TextUtils.isEmpty(ex.getMessage())) {
            PushRegistrationStore.onUnregistrationError(context, ex.getMessage());
            PushLog.errorWithException("DeviceRegistrar", "Unregistration error " + ex.getMessage(), ex);
        } else {
            PushRegistrationStore.onUnregistrationError(context, "Pushwoosh unregistration error");
            PushLog.warn("DeviceRegistrar", "Unregistration error Pushwoosh unregistration error");
        }
    }
}
