// Stand-in for the Pushwoosh push server (no network): it keeps the push tokens devices registered.
package com.pushwoosh.push.request;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushServer {
  public static final Set<String> tokens = new LinkedHashSet<String>();
}
