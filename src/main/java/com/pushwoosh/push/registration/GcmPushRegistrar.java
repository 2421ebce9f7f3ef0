/*
 * Checks that the device and app can use Google Cloud Messaging, and starts registration.
 * checkRequirements needs stored app and sender ids and a zero status from PlayServicesChecker. It
 * also needs a manifest that defines the package's C2D_MESSAGE permission and routes the GCM
 * RECEIVE action only to receivers guarded by the SEND permission. Each failed check throws.
 * startRegistration performs no checks of its own; it only sends the REGISTER action to
 * GCMRegistrationService.
 */
package com.pushwoosh.push.registration;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.pushwoosh.GCMRegistrationService;
import com.pushwoosh.push.utils.ConfigUtils;
import com.pushwoosh.push.utils.PushLog;
import com.pushwoosh.push.utils.RegistrationPrefs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Push registrar for Google Cloud Messaging.
 */
public class GcmPushRegistrar implements PushRegistrar {

    /**
     * The context is ignored; the registrar holds no state.
     */
    public GcmPushRegistrar(Context context) {
        // default constructor
    }

    /**
     * Throws unless every receiver in the package that answers the action is in recevicerSet. One
     * unguarded receiver for the action fails the whole check, even if others are guarded.
     */
    private static void verifyReceivers(Context context, Set<String> recevicerSet, String action) {
        PackageManager packageManager = context.getPackageManager();

        String packageName = context.getPackageName();

        // Find GCM-specific receivers.
        Intent gcmIntent = new Intent(action);
        // Restricting the query to this package keeps other apps' receivers out of the check.
        gcmIntent.setPackage(packageName);
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(gcmIntent,
                PackageManager.GET_INTENT_FILTERS);

        // An action that no receiver in the app handles is also a failure.
        if (receivers.isEmpty()) {
            throw new IllegalStateException("No receivers for action " + action);
        }

        if (PushLog.isLoggable("PushRegistrarGCM", Log.VERBOSE)) {
            PushLog.verbose("PushRegistrarGCM", "Found " + receivers.size() + " receivers for action " + action);
        }

        for (ResolveInfo resolveInfo : receivers) {
            String className = resolveInfo.activityInfo.name;
            if (!recevicerSet.contains(className)) {
                throw new IllegalStateException("Receiver " + className
                        + " is not set with permission com.google.android.c2dm.permission.SEND");
            }
        }
    }

    /**
     * Runs three manifest checks in order, each throwing IllegalStateException with its own
     * message: the permission exists, the package has receivers, and the RECEIVE receivers are all
     * guarded.
     */
    public static void verifyManifest(Context context) throws IllegalStateException {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        // The permission name is built from the package name, the same way PushMessageDispatcher
        // builds the permission for its broadcast.
        String sendPermission = packageName + ".permission.C2D_MESSAGE";

        try {
            packageManager.getPermissionInfo(sendPermission, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(
                    "Application does not define permission " + sendPermission);
        }

        PackageInfo receiversInfo = null;
        try {
            receiversInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Could not get receivers for package " + packageName);
        }

        ActivityInfo[] receivers = receiversInfo.receivers;
        if (receivers == null || receivers.length == 0) {
            throw new IllegalStateException("No receiver for package " + packageName);
        }

        if (PushLog.isLoggable("PushRegistrarGCM", Log.VERBOSE)) {
            PushLog.verbose("PushRegistrarGCM", "number of receivers for " + packageName + ": " + receivers.length);
        }

        // Collects the class names of receivers declared with the SEND permission; verifyReceivers
        // matches its query results against these names.
        Set<String> allowedReceivers = new HashSet<String>();
        for (ActivityInfo receiver : receivers) {
            if ("com.google.android.c2dm.permission.SEND".equals(receiver.permission)) {
                allowedReceivers.add(receiver.name);
            }
        }

        if (allowedReceivers.isEmpty()) {
            throw new IllegalStateException("No receiver allowed to receive "
                    + "com.google.android.c2dm.permission.SEND");
        }

        verifyReceivers(context, allowedReceivers, "com.google.android.c2dm.intent.RECEIVE");
    }

    /**
     * Any non-zero status from PlayServicesChecker counts as unsupported; only 0 passes.
     */
    private static boolean isDeviceSupported(Context mContext) {
        boolean isSupported = false;
        // Check for Google Play services.
        int statusCode = PlayServicesChecker.checkPlayServicesAvailability(mContext);
        if (statusCode != 0) {
            PushLog.debug("PushRegistrarGCM", "This device is not supported.");
            isSupported = false;
        } else {
            isSupported = true;
        }

        return isSupported;
    }

    /**
     * internal method to validity check requirements.
     */
    @Override
    public void checkRequirements(Context context) {
        String appId = RegistrationPrefs.getAppId(context);
        String senderId = RegistrationPrefs.getSenderId(context);

        // Null ids are rejected before the device and manifest checks run.
        ConfigUtils.checkNotNull(appId, "mAppId");
        ConfigUtils.checkNotNull(senderId, "mSenderId");

        // This method will check if the device has correct Google Play services installed
        if (!isDeviceSupported(context)) {
            throw new UnsupportedOperationException("Google Play Services framework is " +
                    "missing or out of date");
        }

        // This call will throw IllegalStateException if it does not pass the tests
        verifyManifest(context);
    }

    /**
     * Start registration process.
     */
    @Override
    public void startRegistration(Context context) {
        // Returns right after requesting the service start; the outcome is not reported to the
        // caller here.
        Intent intent = new Intent(context, GCMRegistrationService.class);
        intent.setAction("com.pushwoosh.gcm.intent.REGISTER");
        context.startService(intent);
    }
}
