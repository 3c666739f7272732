package com.dormelin.weeye.utils;

import com.dormelin.ppsplayer.CameraSearch;
import com.dormelin.weeye.common.CameraSearchListener;
import com.dormelin.weeye.objects.SearchInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds devices on the phone's network through the camera SDK's search, optionally sending them
 * the Wi-Fi to join first, and reports them to a CameraSearchListener.
 */
public class MangerCameraScanUtils implements CameraSearch.Listener {
    private final String mSsid;
    private final String mPwd;
    private final int mWifiMode;
    private final CameraSearchListener mListener;
    private final CameraSearch mSearch;
    private int mProgressMax = 100;

    /**
     * ssid, pwd and wifiMode are the Wi-Fi the devices are to join; nvr searches for NVRs instead
     * of cameras.
     */
    public MangerCameraScanUtils(String ssid, String pwd, int wifiMode, CameraSearchListener listener, boolean nvr) {
        mSsid = ssid;
        mPwd = pwd;
        mWifiMode = wifiMode;
        mListener = listener;
        mSearch = new CameraSearch(nvr, this);
    }

    /**
     * Searches for secs seconds; sendWifi first sends the Wi-Fi to the devices not set up yet.
     * mode is the screen's search mode (2 automatic, 1 AP, 0 QR code, -1 LAN only): all search alike.
     */
    public void startSearchDevice(boolean sendWifi, int mode, int secs) {
        startSearchDevice(sendWifi, mode, 100, secs, null);
    }

    /**
     * Like the other, for the devices set up with this cloud token; progress counts down from
     * progressMax.
     */
    public void startSearchDevice(boolean sendWifi, int mode, int progressMax, int secs, String token) {
        mProgressMax = progressMax;
        mSearch.start(mSsid, mPwd, mWifiMode, token, sendWifi, secs);
    }

    public void stopDevieceSearch() {
        mSearch.stop();
    }

    public void finish() {
        mSearch.stop();
    }

    @Override
    public void onDeviceFound(String device) {
        try {
            JSONObject json = new JSONObject(device);
            mListener.onCameraSearchDetected(new SearchInfo(json.getString("sn"), json.optString("uuid"),
                    json.optString("tp"), json.optString("licenseId"), json.optString("deviceName"),
                    json.optString("version"), json.optString("mac"), json.optString("produceAuth"),
                    json.optString("capability")));
        } catch (JSONException e) {
            Logger.e("MangerCameraScanUtils", "bad device " + device);
        }
    }

    @Override
    public void onProgress(int remaining) {
        mListener.onRefreshProgress(remaining * mProgressMax / 100);
    }

    @Override
    public void onFinished() {
        mListener.onCameraSearchFinished();
    }
}
