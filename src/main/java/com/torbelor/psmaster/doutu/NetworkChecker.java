/*
 * Reports the active network's ConnectivityManager type, or -1 when there is no active network or
 * it is unavailable. It also holds a fixed list of probe URLs, built from a domain suffix when the
 * class initializes.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
  /**
   * Static fields initialize top to bottom, so this must stay declared above probeUrls. The URLs
   * are built once, and changing this field later would not alter them.
   */
  private static String domainSuffix = "";

  /**
   * Check network availability.
   *
   * @param context Context needed by {@link ConnectivityManager}
   * @return One of {@link ConnectivityManager#TYPE_MOBILE}, {@link ConnectivityManager#TYPE_WIFI}, etc., or -1 if not
   * available.
   */
  public static int getNetworkType(Context context) {
    // getActiveNetworkInfo gives null when no network is active; the -1 default covers that case
    // and an unavailable network.
    ConnectivityManager cm = (ConnectivityManager) context
      .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    int networkType = -1;
    if (info != null && info.isAvailable()) {
      networkType = info.getType();
    }
    return networkType;
  }

  public interface Callback {

  }

  private static final String[] probeUrls = new String[]{
    "http://pic." + domainSuffix + "probe-host.example/be715477ad859a4f3059f4bf22658c42.png",
    "http://wxq.pic." + domainSuffix + "probe-host.example/be715477ad859a4f3059f4bf22658c42.png",
    "http://mobile." + domainSuffix + "probe-host.example/probe_pin",
    "http://log." + domainSuffix + "probe-host.example/probe_pin",
    "http://storage." + domainSuffix + "probe-host.example/probe_pin",
    "http://search." + domainSuffix + "probe-host.example/probe_pin"
  };
}
