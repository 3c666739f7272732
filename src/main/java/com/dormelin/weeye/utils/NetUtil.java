package com.dormelin.weeye.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dormelin.weeye.application.MeariApplication;

public class NetUtil {

    public static boolean checkNet(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return checkNet(MeariApplication.getInstance());
    }

    public static boolean isWifiConnect(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // null unless the active network is Wi-Fi
    public static WifiInfo getConnectWifiInfo(Context context) {
        if (!isWifiConnect(context)) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /**
     * The network's name without the double quotes that Android puts around a UTF-8 SSID
     * ("\"Home\"" is Home). A name without them, such as a hex SSID or the unknown-network
     * placeholder, is kept as it is.
     */
    public static String ssidName(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
