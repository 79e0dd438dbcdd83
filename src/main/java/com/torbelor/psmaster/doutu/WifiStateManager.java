/*
 * Keeps one process-wide receiver, registered on the application context for network state and
 * connectivity broadcasts, and turns those broadcasts into EventBus events. On each broadcast it
 * refreshes the Wi-Fi flag and posts ReloadImage when Wi-Fi comes up. It posts OnNetReConnection
 * when the device goes from no Wi-Fi or mobile connection to one of them, and it always posts
 * NetConnectionChanged. isWifiConnected trusts the cached flag for five seconds after a change and
 * otherwise asks for the active network.
 */
package com.torbelor.psmaster.doutu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 检测wifi状态
 */
public class WifiStateManager extends BroadcastReceiver {
    /**
     * Created on the first getInstance call; later calls return it and ignore their context.
     */
    private static WifiStateManager instance;
    private final Context appContext;

    /**
     * 当前是否连接上了Wifi
     */
    private boolean wifiConnected = false;
    private boolean mobileConnected = false;

    /**
     * 上次Wifi连接状态变化的时间
     */
    private long lastCheckTime = 0;
    private ConnectivityManager connectivityManager;
    /**
     * Whether Wi-Fi or mobile was up at the last broadcast. The constructor does not set it, so
     * the first broadcast that sees a connection posts OnNetReConnection.
     */
    private boolean wasConnected = false;
    private boolean checkEnabled = true;

    private WifiStateManager(Context context) {
        appContext = context.getApplicationContext();

        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(this, filter);

        // Also initializes connectivityManager, which isWifiConnected and isMobileConnected use
        // without a null check.
        refreshWifiState();
    }

    public static WifiStateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiStateManager.class) {
                if (instance == null) {
                    instance = new WifiStateManager(context);
                }
            }
        }

        return instance;
    }

    private void notifyReconnection() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        if (!wasConnected && (isWifiConnected() || isMobileConnected())) {
            EventBus.getDefault().post(new WifiStateManager.OnNetReConnection());
        }
        wasConnected = isWifiConnected() || isMobileConnected();
    }

    /**
     * 刷新当前Wifi状态
     */
    private void refreshWifiState() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean curWifiConnected = wifiInfo.isConnected();
        if (curWifiConnected != wifiConnected) {
            // The time is stamped only when the state flips, which opens the five-second window in
            // which isWifiConnected returns the cached value.
            lastCheckTime = System.currentTimeMillis();
            wifiConnected = curWifiConnected;
            if (wifiConnected) {
                EventBus.getDefault().post(new WifiStateManager.ReloadImage());

            }

        }
    }

    /**
     * 当前是否连上了wifi
     */
    public boolean isWifiConnected() {
        // Example: after a change at t=1000, a call at t=4000 returns the cached flag, while a
        // call at t=7000 queries again; Wi-Fi counts only if it is the active network.
        if (System.currentTimeMillis() - lastCheckTime > 5000) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            wifiConnected = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }

        return wifiConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Refreshes first so that ReloadImage is posted before the reconnection check, which then
        // reads the fresh flag inside the five-second window.
        refreshWifiState();

        notifyReconnection();

        EventBus.getDefault().post(new NetConnectionChanged());
    }

    /**
     * Not cached: queries the active network on every call.
     */
    public boolean isMobileConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static class OnNetReConnection {
    }

    public static class NetConnectionChanged {
    }

    public static class ReloadImage {

    }
}
