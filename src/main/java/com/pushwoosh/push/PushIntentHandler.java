/*
 * Turns a notification-tap intent into app behaviour. handleActivityIntent pulls the "pushBundle"
 * extra, reports the push token and opens a plain link if one is present. Otherwise it converts
 * the bundle to JSON, records the open, and starts any HTML page, redirect, rich page or other app
 * the bundle asks for. bundleToJson is also used by the dispatcher's broadcast path. The static
 * fields are shared by every caller in the process.
 */
package com.pushwoosh.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pushwoosh.PushwooshListener;
import com.pushwoosh.PushwooshProvider;
import com.pushwoosh.push.request.RegistrationRequest;
import com.pushwoosh.push.request.RequestDispatcher;
import com.pushwoosh.push.utils.PushLog;
import com.pushwoosh.richpages.RichPageActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushIntentHandler {

    /**
     * Receiver of push events; notifyListener and notifyListenerWithMessage do nothing while this
     * is null.
     */
    private static PushwooshListener pushListener;
    /**
     * JSON of the last opened push whose bundle carried a true "onStart" flag; written only in
     * handleActivityIntent.
     */
    private static String pendingPushJson;

    /**
     * Returns the bundle only when the push is to be handled in-app; null means there was no push
     * extra or a link was opened instead.
     */
    public static Bundle extractPushBundle(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra("pushBundle");
        if (bundle == null) {
            return null;
        }

        // Bundles flagged "local" skip the registration request; all others send the value under
        // "p", which is null if that key is absent.
        if (!bundle.getBoolean("local", false)) {
            registerDevice(context, bundle.getString("p"));
        }

        String link = bundle.getString("l");

        if (!TextUtils.isEmpty(link)) {
            // If the push contains a link, open it directly and return no bundle.
            Intent intentLink = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intentLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentLink);
        } else {
            //return Pushbundle.
            return bundle;
        }

        // Reached only after the link branch, so handleActivityIntent returns false and runs no
        // launch actions for link pushes.
        return null;

    }

    /**
     * Copies every bundle entry into a JSON object under its own key. The "u" entry is also stored
     * as "userdata", parsed into a JSONObject when it starts with "{" or a JSONArray when it
     * starts with "[". So "u" = "{\"a\":1}" yields both the raw string under "u" and an object
     * under "userdata".
     */
    public static JSONObject bundleToJson(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        for (String key : bundle.keySet()) {
            if (key.equals("u")) {
                try {
                    Object data = bundle.get("u");

                    if (data != null && data instanceof String) {
                        if (((String) data).startsWith("{")) {
                            data = new JSONObject((String) data);
                        } else if (((String) data).startsWith("[")) {
                            data = new JSONArray((String) data);
                        }

                        // A string that fails to parse throws before this put, so "userdata" is
                        // left out while "u" is still copied below.
                        jsonObject.put("userdata", data);
                    }
                } catch (JSONException e) {

                }
            }
            try {
                // A value JSONObject rejects is dropped silently, and the other keys are kept.
                jsonObject.put(key, bundle.get(key));
            } catch (JSONException ignored) {
            }
        }

        return jsonObject;
    }

    public static void notifyListener() {
        if (pushListener != null) {
            pushListener.notifyEvent();
        }
    }

    public static void registerDevice(Context context, String pushToken) {
        RequestDispatcher.sendRequest(context, new RegistrationRequest(pushToken));
    }

    public static void notifyListenerWithMessage(String message) {
        if (pushListener != null) {
            pushListener.notifyMessage(message);
        }
    }

    /**
     * Returns true when the activity was started from a push handled in-app, after recording it
     * and running its launch actions. Returns false when there was no push or a link was opened.
     */
    public static boolean handleActivityIntent(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle pushBundle = PushIntentHandler.extractPushBundle(activity, intent);

        if (pushBundle == null) {
            return false;
        }

        JSONObject userDataJson = bundleToJson(pushBundle);

        try {
            // If no notification handler is set, the chained call throws NullPointerException;
            // that is ignored so the rest of the open is still processed.
            PushwooshProvider.getInstance(activity).getNotificationHandler().handlePushActivity(activity);
        } catch (NullPointerException e) {
        }

        try{
            if (pushBundle.getBoolean("onStart")){
                pendingPushJson = userDataJson.toString();
            }
        } catch (Exception e){
            PushLog.exception(e);
        }

        PushRegistrationStore.onPushOpened(activity, userDataJson.toString(), pushBundle);

        // Reads the bundle again from the intent rather than reusing pushBundle, so it depends on
        // the activity intent still carrying the "pushBundle" extra.
        PushIntentHandler.handleLaunchActions(activity, intent);
        return true;
    }

    /**
     * Each of the keys "h", "r", "j" and "launch" that is present starts its own activity, so one
     * push can open several screens at once. Returns false only when the intent has no push
     * bundle.
     */
    public static boolean handleLaunchActions(Context context, Intent intent){
        Bundle bundle = intent.getBundleExtra("pushBundle");
        if (bundle == null){
            return false;
        }

        //Open html page
        String htmlPage = (String) bundle.get("h");
        if (htmlPage != null) {
            // The "h" value is substituted into the format string from RequestDispatcher, so with
            // one %s and h = "abc" the URL has "abc" in place of %s.
            String url = String.format(RequestDispatcher.getHtmlPageUrlFormat(context), htmlPage);
            Intent openIntent = new Intent(context, RichPageActivity.class);
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openIntent.putExtra("url", url);
            context.startActivity(openIntent);
        }

        //Open redirect url
        String redirectUrl = (String) bundle.get("r");
        if (redirectUrl != null) {
            Intent openIntent = new Intent(context, RichPageActivity.class);
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openIntent.putExtra("url", redirectUrl);
            context.startActivity(openIntent);
        }

        //Open rich media
        String richPageUrl = (String) bundle.get("j");
        if (richPageUrl != null) {
            Intent openIntent = new Intent(context, RichPageActivity.class);
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The rich page value goes under "rich" instead of "url".
            openIntent.putExtra("rich", richPageUrl);
            context.startActivity(openIntent);
        }

        //Open other app
        String launchApp = (String) bundle.get("launch");
        if (launchApp != null) {
            Intent mLaunchIntent = null;
            try {
                // A package with no launch entry yields null here. The addFlags call then throws
                // and is caught, and the null check below skips the start.
                mLaunchIntent = context.getPackageManager().getLaunchIntentForPackage(launchApp);
                mLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (Exception e) {
                //Nop
            }
            if (mLaunchIntent != null)
                context.startActivity(mLaunchIntent);
        }

        return true;
    }
}
