/*
 * Handles an incoming push broadcast. It extracts the push payload, records a marker in shared
 * preferences, opens the wall screen with the payload attached, then lets the push library run its
 * launch actions. A null intent, or one without a push payload, returns before any of this.
 */
package com.garvarex.forchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public class PushWooshManager extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (null == intent)
      return;

    Bundle extras = com.pushwoosh.push.PushIntentHandler.extractPushBundle(context, intent);
    if (null == extras)
      return;

    JSONObject data = com.pushwoosh.push.PushIntentHandler.bundleToJson(extras);
    
 // Storing data into SharedPreferences
	SharedPreferences sharedPreferences = context.getSharedPreferences("note",
			    Context.MODE_PRIVATE);
				
			    // commit writes synchronously, so the marker is stored before the wall activity
			    // starts.
			    SharedPreferences.Editor  edit = sharedPreferences.edit();
				 
				edit.putString("data", "New msg received");
				edit.commit();
				
				 Intent resultIntent = new Intent(MyApplication.getInstance().getApplicationContext(), NewWall.class);
			     resultIntent.addCategory(Intent.CATEGORY_DEFAULT);
			     // NEW_TASK is required because startActivity is called from a receiver context
			     // rather than from an activity.
			     resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			     resultIntent.putExtras(extras);
			     resultIntent.putExtra("PUSH_RECEIVE_EVENT", data.toString());
				context.startActivity(resultIntent);

    com.pushwoosh.push.PushIntentHandler.handleLaunchActions(context, intent);
  }


}
