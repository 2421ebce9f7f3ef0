// Stand-in for the Pushwoosh SDK's configuration helpers: the app's settings are its manifest meta-data.
package com.pushwoosh.push.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public class ConfigUtils {
  public static void checkNotNull(Object value, String name) {
    if (value == null) {
      throw new IllegalStateException(name + " is not set");
    }
  }

  public static Bundle getAppSettings(Context context) {
    try {
      return context.getPackageManager().getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA).metaData;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static boolean isAmazonDevice() {
    return "Amazon".equals(Build.MANUFACTURER);
  }
}
