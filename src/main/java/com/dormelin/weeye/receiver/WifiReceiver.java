/*
 * On each connectivity broadcast, classifies the phone's network through NetUtil and calls one
 * listener method: Wi-Fi is tested first, then any other connection, then none.
 */
package com.dormelin.weeye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;

import com.dormelin.weeye.utils.NetUtil;

/**
 * Tells a screen, on each CONNECTIVITY_ACTION, whether the phone is on Wi-Fi (and which), on
 * another network, or offline.
 */
public class WifiReceiver extends BroadcastReceiver {

    public interface WifiChangeListener {
        void connectTraffic();

        void disConnected();

        void changeWifi(WifiInfo wifiInfo);
    }

    private final WifiChangeListener mListener;

    public WifiReceiver(WifiChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action return without calling the listener.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (NetUtil.isWifiConnect(context)) {
            // The Wi-Fi test comes first, so a phone on Wi-Fi gets changeWifi even when checkNet
            // would also hold.
            mListener.changeWifi(NetUtil.getConnectWifiInfo(context));
        } else if (NetUtil.checkNet(context)) {
            mListener.connectTraffic();
        } else {
            mListener.disConnected();
        }
    }
}
