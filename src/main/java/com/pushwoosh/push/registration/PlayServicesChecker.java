package com.pushwoosh.push.registration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pushwoosh.push.utils.PushLog;

/**
 * Utility class to assist in verifying the status of Google Play Services on
 * the device.
 */
final class PlayServicesChecker {

    /**
     * Checks if Google Play Store and Google Play Services are installed and enabled on this device.
     *
     * @param context the context
     * @return 0 if Google Play Services are available, otherwise a non-zero status code
     */
    public static int checkPlayServicesAvailability(Context context) {

        PackageManager pm = context.getPackageManager();

        long mCompileTime = 1227312000288L;

        if (System.currentTimeMillis() < mCompileTime) {
            return 12;
        }

        // Check if Google Play Store is installed.
        try {
            pm.getPackageInfo("com.android.vending", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException nnfe) {
            PushLog.info("GooglePlayServicesUtil", "Google Play Store is missing.");
            return 9;
        }

        // Check if Google Play services is installed.
        try {
            pm.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            PushLog.info("GooglePlayServicesUtil", "Google Play services is missing.");
            return 1;
        }

        ApplicationInfo gpsApplicationInfo = null;
        try {
            gpsApplicationInfo = pm.getApplicationInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            PushLog.error("GooglePlayServicesUtil", "Google Play services missing when getting application info.");
            PushLog.exception(e);
            return 1;
        }
        if (gpsApplicationInfo.enabled == false) {
            return 3;
        }

        return 0;
    }
}
