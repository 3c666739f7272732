package com.dormelin.weeye.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi, for screens that read the current network.
 */
public class WifiConnectHelper {
    private final WifiManager mWifiManager;

    public WifiConnectHelper(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getWifiManager() {
        return mWifiManager;
    }
}
