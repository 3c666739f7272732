// Stand-in for the camera SDK (a device that can't be had here): the LAN search. It finds the
// SimulatedCameras that are online (cameras or NVRs, as asked; with a token, only those set up
// with that token), each once per search, as they appear; it counts the search time down from
// 100 to 0 over the seconds given, then reports that it has finished. Sending the Wi-Fi first
// (smart config, AP) sets up every camera that is not set up yet. Results reach the listener on
// the main thread.
package com.dormelin.ppsplayer;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class CameraSearch {
    public interface Listener {
        /**
         * A device found: {"sn","uuid","tp","licenseId","deviceName","version","mac",
         * "produceAuth","capability"}.
         */
        void onDeviceFound(String device);

        /** The share of the search time left, 100 down to 0. */
        void onProgress(int remaining);

        void onFinished();
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Listener mListener;
    private final boolean mNvr;
    private final Set<String> mFound = new HashSet<>();
    private String mToken;
    private int mRemaining;
    private long mTickMillis;
    private boolean mRunning;

    /** A search for NVRs, or for cameras. */
    public CameraSearch(boolean nvr, Listener listener) {
        mNvr = nvr;
        mListener = listener;
    }

    /**
     * Starts a new search (a running one stops). With sendConfig, the Wi-Fi (ssid, password, mode)
     * and token go to the cameras not set up yet first.
     */
    public void start(String ssid, String password, int wifiMode, String token, boolean sendConfig, int seconds) {
        stop();
        if (sendConfig) {
            for (SimulatedCamera camera : SimulatedCamera.all()) {
                if (camera.online && camera.token == null) {
                    camera.wifiName = ssid;
                    camera.wifiPassword = password;
                    camera.wifiMode = wifiMode;
                    camera.token = token;
                }
            }
        }
        mToken = token;
        mFound.clear();
        mRemaining = 100;
        mTickMillis = seconds * 10L;
        mRunning = true;
        mMain.post(mTick);
    }

    public void stop() {
        mRunning = false;
        mMain.removeCallbacks(mTick);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            for (SimulatedCamera camera : SimulatedCamera.all()) {
                if (camera.online && camera.nvr == mNvr && !mFound.contains(camera.snNum)
                        && (mToken == null || mToken.equals(camera.token))) {
                    mFound.add(camera.snNum);
                    mListener.onDeviceFound(describe(camera));
                }
            }
            if (!mRunning) {
                return;
            }
            mListener.onProgress(mRemaining);
            if (mRemaining == 0) {
                mRunning = false;
                mListener.onFinished();
                return;
            }
            mRemaining--;
            mMain.postDelayed(this, mTickMillis);
        }
    };

    private static String describe(SimulatedCamera camera) {
        try {
            return new JSONObject()
                    .put("sn", camera.snNum)
                    .put("uuid", camera.uuid)
                    .put("tp", camera.tp)
                    .put("licenseId", camera.licenseId)
                    .put("deviceName", camera.deviceName)
                    .put("version", camera.version)
                    .put("mac", camera.mac)
                    .put("produceAuth", "")
                    .put("capability", "")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
