/*
 * Builds and hands off notifications for incoming pushes, and broadcasts their data to the app.
 * dispatchPushMessage wraps the bundle in a PushMessage and drops it unless it is displayable. It
 * then attaches settings, picks the intent to fire on tap, and passes everything to the handler
 * chosen by resolveProvider. sendReceiveBroadcast separately converts the bundle to JSON with
 * PushIntentHandler, stores it as the last push data and sends it as a permission-protected
 * broadcast.
 */
package com.pushwoosh.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pushwoosh.PushHandlerActivity;
import com.pushwoosh.PushwooshProvider;
import com.pushwoosh.notification.DefaultNotificationHandler;
import com.pushwoosh.notification.NotificationHandler;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.push.utils.ConfigUtils;
import com.pushwoosh.push.utils.PushConfig;

import org.json.JSONObject;

public class PushMessageDispatcher {

    /**
     * Resolution order: the handler already on the provider, then an instance of the class named
     * in PushConfig, which is cached on the provider, then a fresh DefaultNotificationHandler. The
     * default is not cached, so a new one is made on each call while no other handler is set.
     */
    private static NotificationHandler resolveProvider(Context context){
        NotificationHandler provider = PushwooshProvider.getInstance(context).getNotificationHandler();

        if (provider == null){
            try {
                Class<?> providerClass = Class.forName(PushConfig.getNotificationHandlerClassName(context));
                // Needs a public no-argument constructor; any failure to load, instantiate or cast
                // falls through to the default.
                provider = (NotificationHandler) providerClass.newInstance();

                if (provider != null){
                    PushwooshProvider.getInstance(context).setNotificationHandler(provider);
                    return provider;

                }
            } catch (Exception ignored){

            }

            provider = new DefaultNotificationHandler();
        }

        return provider;
    }

    public static void dispatchPushMessage(Context context, Bundle pushBundle) {
        if (pushBundle == null){
            return;
        }

        PushMessage pushMessage = new PushMessage(pushBundle);

        if (!pushMessage.isDisplayable()){
            return;
        }

        pushMessage.setAppSettings(ConfigUtils.getAppSettings(context));
        pushMessage.setNotificationSettings(PushConfig.getNotificationSettings(context));
        pushMessage.setDisplaySettings(PushConfig.getDisplaySettings(context));

        // Starts true and is cleared only by the catch below.
        boolean notificationReceiverExists = true;
        Intent intent = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            // A missing meta-data bundle, a missing "PW_NOTIFICATION_RECEIVER" entry or a class
            // that cannot be loaded all throw and land in the catch.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle b = appInfo.metaData;
            String notificationReceiverClassName = b.getString("PW_NOTIFICATION_RECEIVER");

            Class<?> notificationReceiverClass = Class.forName(notificationReceiverClassName);
            intent = new Intent(context, notificationReceiverClass);
        } catch (Exception ignored) {
            notificationReceiverExists = false;

            // Fall back to PushHandlerActivity when no custom notification receiver is configured.
            intent = new Intent(context, PushHandlerActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing PushHandlerActivity instead of stacking
            // another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        //Tell them there's a special broadcast receiver :)
        pushMessage.setHasNotificationReceiver(notificationReceiverExists);

        // PushIntentHandler reads this same "pushBundle" extra when the notification is opened.
        intent.putExtra("pushBundle", pushBundle);
        resolveProvider(context).handleNotification(context, pushBundle, pushMessage, intent);
    }


    public static void sendReceiveBroadcast(Context context, Bundle pushBundle){
        Intent broadCastIntent = new Intent();
        // The action is scoped to the app's package, e.g. package "com.example" gives
        // "com.example.action.PUSH_MESSAGE_RECEIVE".
        broadCastIntent.setAction(context.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
        broadCastIntent.putExtras(pushBundle);

        JSONObject pushJson = PushIntentHandler.bundleToJson(pushBundle);

        PushConfig.setLastPushData(context, pushJson.toString());

        broadCastIntent.putExtra("pw_data_json_string", pushJson.toString());

        // Only receivers holding the package's ADM or C2D permission get the broadcast, and the
        // permission is chosen by device type.
        if (ConfigUtils.isAmazonDevice())
            context.sendBroadcast(broadCastIntent, context.getPackageName() + ".permission.RECEIVE_ADM_MESSAGE");
        else
            context.sendBroadcast(broadCastIntent, context.getPackageName() + ".permission.C2D_MESSAGE");
    }
}
