package com.dormelin.weeye.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's Wi-Fi, for screens that read the current network and the networks around.
 */
public class WifiConnectHelper {
    private final WifiManager mWifiManager;

    public WifiConnectHelper(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getWifiManager() {
        return mWifiManager;
    }
    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    /**
     * The networks the last scan found (none before a scan).
     */
    public List<ScanResult> getWifiList() {
        List<ScanResult> results = mWifiManager.getScanResults();
        return results == null ? new ArrayList<>() : results;
    }
}
