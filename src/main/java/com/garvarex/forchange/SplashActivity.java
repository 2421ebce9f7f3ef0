package com.garvarex.forchange;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Splash screen that hides the action bar, registers two push broadcast receivers, starts the push
 * library and registers for notifications. After a fixed delay it hands control to a redirect
 * runnable, along with any saved login value. The receivers are registered in onCreate and
 * unregistered in onDestroy, and failures in either step are ignored.
 */
public class SplashActivity extends AppCompatActivity {
  // Splash screen timer
  private static int splashDelay = 3000;
  BroadcastReceiver registerReceiver;
  private BroadcastReceiver pushReceiver = new SplashPushListener(this);


  public SplashActivity() {
   // Created in the constructor, so it exists before onCreate registers it.
   registerReceiver = new SplashPushReceiver(this);
  }

  public void registerPushReceivers() {
    try {
    IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
    // Only senders holding the package's C2D_MESSAGE permission can deliver to this receiver.
    registerReceiver(pushReceiver, intentFilter, getPackageName() + ".permission.C2D_MESSAGE", null);

    intentFilter = new IntentFilter(getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION");
    registerReceiver(registerReceiver, intentFilter);
    } catch (Exception e) {
      // registration failures are ignored
    }
  }

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    
	 //define abs bar and call link
    getSupportActionBar().hide();
	 //header set
	 
	 
    try {
      registerPushReceivers();
      com.pushwoosh.PushManager pushProvider = com.pushwoosh.PushManager.getInstance(this);


      try {
          // Startup failures are swallowed, so registration for notifications is still attempted.
          pushProvider.onStartup(this);


      }
      catch(Exception e) {
        // ignored
      }

      pushProvider.registerForPushNotifications();

      // Extras are present when a push launches this activity; the payload is only printed here.
      if (getIntent().getExtras() != null) {
        String pushReceiveData = getIntent().getExtras().getString("PUSH_RECEIVE_EVENT");
        System.out.print(pushReceiveData);
      }
    } catch(NullPointerException e) {
      e.printStackTrace();
    }
  
     	// Reads the Login preferences. login is null when no data entry was saved, and that null
     	// is passed on to the redirect.
     	final SharedPreferences getPrefs = this.getApplicationContext().getSharedPreferences("Login",
        MODE_PRIVATE);

// Get from the SharedPreferences
    String login = getPrefs.getString("data", null);
	
	// The Handler binds to the main thread's looper, so the redirect runs on the UI thread once
	// the delay passes.
	new Handler().postDelayed(new SplashRedirect(this,login), splashDelay);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      // Unregistering a receiver that was never registered throws IllegalArgumentException, which
      // the catch absorbs.
      unregisterReceiver(pushReceiver);
      unregisterReceiver(registerReceiver);
    } catch (Exception e) {
      // not registered: registration failures are ignored
    }
  }
  
}
