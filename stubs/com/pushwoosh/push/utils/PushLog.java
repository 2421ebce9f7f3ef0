// Stand-in for the Pushwoosh SDK's logger: hands on to android.util.Log.
package com.pushwoosh.push.utils;

import android.util.Log;

public class PushLog {
  public static boolean isLoggable(String tag, int level) {
    return Log.isLoggable(tag, level);
  }

  public static void verbose(String tag, String message) {
    Log.v(tag, message);
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void info(String tag, String message) {
    Log.i(tag, message);
  }

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }

  public static void error(String tag, String message) {
    Log.e(tag, message);
  }

  public static void errorWithException(String tag, String message, Exception e) {
    Log.e(tag, message, e);
  }

  public static void exception(Exception e) {
    Log.e("Pushwoosh", "Exception", e);
  }
}
