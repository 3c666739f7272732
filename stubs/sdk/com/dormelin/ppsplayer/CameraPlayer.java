// Stand-in for the camera SDK (a device that can't be had here): a plain simulated camera player.
// It connects to a SimulatedCamera it knows (by serial number), plays no real video, reads and
// writes the camera's settings JSON, formats its SD card and upgrades its firmware (each step of
// progress one question further), and writes small real files for snapshots and recordings.
// While a preview plays, its video session reports whether the camera sleeps (its "sleep"
// setting is "on"). It searches and plays back the recordings the camera keeps (on its SD card, or
// through the NVR it is behind): playback starts from a time and can be paused, with nothing
// drawn. Results reach the listeners on the main thread, after the call has returned.
package com.dormelin.ppsplayer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CameraPlayer {
    /** getPlayStatus() bits. */
    public static final int STATUS_PLAYING = 0x01;
    public static final int STATUS_RECORDING = 0x20;
    public static final int STATUS_PLAYBACK = 0x02;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NOT_CONNECTED = "{\"code\":-1,\"msg\":\"not connected\"}";
    private static final String OK = "{\"code\":0}";

    private BaseDeviceInfo mCameraInfo;
    private SimulatedCamera mCamera;
    private boolean mLogined;
    private int mPlayStatus;
    private int mStreamType;
    private boolean mMute;
    private boolean mTalking;
    private CameraPlayerVideoStopListener mStopListener;
    private boolean mAsleep;
    private String mPlaybackTime;

    public BaseDeviceInfo getCameraInfo() {
        return mCameraInfo;
    }

    public void setCameraInfo(BaseDeviceInfo cameraInfo) {
        mCameraInfo = cameraInfo;
    }

    public boolean IsLogined() {
        return mLogined && mCamera != null && mCamera.online;
    }

    public void setStreamType(int streamType) {
        mStreamType = streamType;
    }

    public int getPlayStatus() {
        return mPlayStatus;
    }

    private static void success(CameraPlayerListener listener, String result) {
        MAIN.post(() -> listener.PPSuccessHandler(result));
    }

    private static void failure(CameraPlayerListener listener, String error) {
        MAIN.post(() -> listener.PPFailureError(error));
    }

    /** Fails the call when no camera is connected. */
    private boolean offline(CameraPlayerListener listener) {
        if (IsLogined()) {
            return false;
        }
        failure(listener, NOT_CONNECTED);
        return true;
    }

    /** Fails the call when no camera is connected, or its recordings are not kept where nvrPort says. */
    private boolean noStorage(int nvrPort, CameraPlayerListener listener) {
        if (offline(listener)) {
            return true;
        }
        if (mCamera.nvrPort != nvrPort) {
            failure(listener, "{\"code\":-6,\"msg\":\"no such storage\"}");
            return true;
        }
        return false;
    }

    /** The object under name in parent, added when missing. */
    private static JSONObject child(JSONObject parent, String name) throws JSONException {
        if (parent.optJSONObject(name) == null) {
            parent.put(name, new JSONObject());
        }
        return parent.getJSONObject(name);
    }

    /**
     * Connects to the camera the string names ({"snNum":…}, as CommonUtils.getCameraString makes
     * it); a camera that is unknown or offline fails.
     */
    public void connectIPC2(String cameraString, CameraPlayerListener listener) {
        try {
            JSONObject json = new JSONObject(cameraString);
            SimulatedCamera camera = SimulatedCamera.get(json.optString("snNum"));
            if (camera == null || !camera.online) {
                mLogined = false;
                failure(listener, "{\"code\":-2,\"msg\":\"camera unreachable\"}");
                return;
            }
            mCamera = camera;
            mLogined = true;
            BaseDeviceInfo info = new BaseDeviceInfo();
            info.setSnNum(camera.snNum);
            info.setDeviceID(json.optString("deviceID"));
            mCameraInfo = info;
            success(listener, OK);
        } catch (JSONException e) {
            failure(listener, "{\"code\":-3,\"msg\":\"bad camera\"}");
        }
    }

    public void disconnectIPC(CameraPlayerListener listener) {
        mLogined = false;
        mPlayStatus = 0;
        mTalking = false;
        success(listener, OK);
    }

    public void startPreview3(PPSGLSurfaceView view, int streamType, CameraPlayerListener listener,
                              CameraPlayerVideoStopListener stopListener) {
        if (offline(listener)) {
            return;
        }
        mStreamType = streamType;
        mPlayStatus |= STATUS_PLAYING;
        success(listener, OK);
        mStopListener = stopListener;
        reportSession();
    }

    /**
     * Tells the playing preview's session listener what the camera does: 6 while it sleeps, 9 when
     * it wakes, then 10 once its picture plays.
     */
    private void reportSession() {
        CameraPlayerVideoStopListener listener = mStopListener;
        if (listener == null) {
            return;
        }
        boolean asleep = "on".equals(mCamera.settings.optString("sleep"));
        if (asleep) {
            MAIN.post(() -> listener.onCameraPlayerVideoClosed(6));
        } else {
            if (mAsleep) {
                MAIN.post(() -> listener.onCameraPlayerVideoClosed(9));
            }
            MAIN.post(() -> listener.onCameraPlayerVideoClosed(10));
        }
        mAsleep = asleep;
    }

    public void changePreview3(PPSGLSurfaceView view, int streamType, CameraPlayerListener listener,
                               CameraPlayerVideoStopListener stopListener) {
        startPreview3(view, streamType, listener, stopListener);
    }

    public void stopPeview3(CameraPlayerListener listener) {
        mPlayStatus &= ~STATUS_PLAYING;
        mStopListener = null;
        success(listener, OK);
    }

    /** The stream type last asked for. */
    public int getStreamType() {
        return mStreamType;
    }

    /**
     * Bytes per second of the video while it plays: about 100 KB/s for the main stream, a quarter
     * of it for the others; none while the camera sleeps.
     */
    public long getBts(int channel) {
        if ((mPlayStatus & STATUS_PLAYING) == 0 || mAsleep) {
            return 0;
        }
        return mStreamType == 0 ? 100 * 1024 : 25 * 1024;
    }

    /**
     * {"action":"GET"|"POST","deviceurl":"http://127.0.0.1/devices/…"} on the camera: GET answers
     * its settings, POST writes the other fields into them. /devices/settings and
     * /devices/network are all the settings; another URL is the object its path names in them
     * (/devices/sd_event is "sd_event", /devices/led/all is led.all). A "wifi_config" joins the
     * network it names (Base64 ssid): it becomes wlan.ssid.
     */
    public void commondeviceparams2(String command, CameraPlayerListener listener) {
        if (offline(listener)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(command);
            String action = json.optString("action");
            String url = json.optString("deviceurl");
            json.remove("action");
            json.remove("deviceurl");
            synchronized (mCamera) {
                JSONObject section = section(url);
                if ("POST".equals(action)) {
                    mCamera.merge(section, json);
                    JSONObject wifi = (JSONObject) section.remove("wifi_config");
                    if (wifi != null) {
                        joinWifi(wifi);
                    }
                }
                success(listener, section.toString());
                if (json.has("sleep")) {
                    reportSession();
                }
            }
        } catch (JSONException e) {
            failure(listener, "{\"code\":-3,\"msg\":\"bad command\"}");
        }
    }

    /** The same as commondeviceparams2. */
    public void commondeviceparams(String command, CameraPlayerListener listener) {
        commondeviceparams2(command, listener);
    }

    private JSONObject section(String deviceUrl) throws JSONException {
        JSONObject section = mCamera.settings;
        String path = deviceUrl.substring(deviceUrl.indexOf("/devices/") + "/devices/".length());
        if (path.equals("settings") || path.equals("network")) {
            return section;
        }
        for (String name : path.split("/")) {
            section = child(section, name);
        }
        return section;
    }

    private void joinWifi(JSONObject wifi) throws JSONException {
        String ssid = new String(Base64.getDecoder().decode(wifi.optString("ssid")), StandardCharsets.UTF_8);
        child(mCamera.settings, "wlan").put("ssid", ssid);
    }

    /**
     * Starts formatting the camera's SD card; getSdcardFormatPercent follows it.
     */
    public void startSdcardFormat(CameraPlayerListener listener) {
        if (offline(listener)) {
            return;
        }
        mCamera.formatPercent = 0;
        success(listener, OK);
    }

    /**
     * {"percent":n} of the running format: each question finds it a quarter further, up to 100.
     */
    public void getSdcardFormatPercent(CameraPlayerListener listener) {
        if (!IsLogined() || mCamera.formatPercent < 0) {
            failure(listener, NOT_CONNECTED);
            return;
        }
        mCamera.formatPercent = Math.min(100, mCamera.formatPercent + 25);
        success(listener, "{\"percent\":" + mCamera.formatPercent + "}");
    }

    /**
     * Has the camera fetch the firmware at url and install it; getUpgradePercent follows it, and
     * at 100 the camera runs that version.
     */
    public void upgradeFirmware(String url, String version, CameraPlayerListener listener) {
        if (offline(listener)) {
            return;
        }
        if (url == null || url.isEmpty()) {
            failure(listener, "{\"code\":-6,\"msg\":\"no firmware\"}");
            return;
        }
        mCamera.upgradePercent = 0;
        mCamera.upgradeVersion = version;
        success(listener, OK);
    }

    public void getUpgradePercent(CameraPlayerListener listener) {
        if (!IsLogined() || mCamera.upgradePercent < 0) {
            failure(listener, NOT_CONNECTED);
            return;
        }
        try {
            synchronized (mCamera) {
                mCamera.upgradePercent = Math.min(100, mCamera.upgradePercent + 25);
                if (mCamera.upgradePercent == 100) {
                    child(mCamera.settings, "device").put("firmware_version", mCamera.upgradeVersion);
                }
            }
            success(listener, "{\"percent\":" + mCamera.upgradePercent + "}");
        } catch (JSONException e) {
            failure(listener, "{\"code\":-3}");
        }
    }

    /**
     * 0: firmware version, 1: mirror (video_mirror), 2: motion alarm, from the camera's settings.
     */
    public void getdeviceparams(int index, CameraPlayerListener listener) {
        if (offline(listener)) {
            return;
        }
        try {
            JSONObject settings = mCamera.settings;
            JSONObject result;
            synchronized (mCamera) {
                switch (index) {
                    case 0:
                        JSONObject device = settings.optJSONObject("device");
                        result = new JSONObject().put("firmwareversion", device == null ? "" : device.optString("firmware_version"));
                        break;
                    case 1:
                        result = new JSONObject().put("mirror", settings.optInt("video_mirror", 0));
                        break;
                    case 2:
                        JSONObject motion = settings.optJSONObject("motion_detect");
                        result = motion == null ? new JSONObject() : motion;
                        break;
                    default:
                        failure(listener, "{\"code\":-4,\"msg\":\"unknown parameter\"}");
                        return;
                }
            }
            success(listener, result.toString());
        } catch (JSONException e) {
            failure(listener, "{\"code\":-3}");
        }
    }

    /**
     * 0: mirror, 1: motion alarm; the same settings getdeviceparams(index + 1) reads.
     */
    public void setdeviceparams(int index, String value, CameraPlayerListener listener) {
        if (offline(listener)) {
            return;
        }
        try {
            JSONObject change = new JSONObject(value);
            synchronized (mCamera) {
                if (index == 0) {
                    mCamera.settings.put("video_mirror", change.optInt("mirror"));
                } else if (index == 1) {
                    mCamera.merge(child(mCamera.settings, "motion_detect"), change);
                } else {
                    failure(listener, "{\"code\":-4,\"msg\":\"unknown parameter\"}");
                    return;
                }
            }
            success(listener, value);
        } catch (JSONException e) {
            failure(listener, "{\"code\":-3}");
        }
    }

    /**
     * Saves the picture on the screen (here a blank frame) as a JPEG at path; the result is the
     * path.
     */
    public void Playsnapshot(String path, CameraPlayerListener listener) {
        if (offline(listener)) {
            return;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            success(listener, path);
        } catch (IOException e) {
            failure(listener, "-1");
        }
    }

    /**
     * Starts recording into an MP4 file at path (here only its header is written).
     */
    public void startPlayrecordmp4(String path, CameraPlayerListener listener) {
        if (offline(listener)) {
            return;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 20});
            out.write("ftypisom".getBytes(StandardCharsets.US_ASCII));
            out.write(new byte[]{0, 0, 2, 0});
            out.write("mp41".getBytes(StandardCharsets.US_ASCII));
            mPlayStatus |= STATUS_RECORDING;
            success(listener, path);
        } catch (IOException e) {
            failure(listener, "-1");
        }
    }

    public void stopPlayrecordmp4(CameraPlayerListener listener) {
        if ((mPlayStatus & STATUS_RECORDING) == 0) {
            failure(listener, "{\"code\":-5,\"msg\":\"not recording\"}");
            return;
        }
        mPlayStatus &= ~STATUS_RECORDING;
        success(listener, OK);
    }

    public void enableMute(boolean mute, int channel) {
        mMute = mute;
    }

    public boolean isMute() {
        return mMute;
    }

    private void startTalk(CameraPlayerListener listener, CameraPlayerRecordVolumeListener volumeListener) {
        if (offline(listener)) {
            return;
        }
        mTalking = true;
        success(listener, OK);
        MAIN.post(() -> volumeListener.onCameraPlayerRecordvolume(50));
    }

    public void startvoicetalk(CameraPlayerListener listener, CameraPlayerRecordVolumeListener volumeListener) {
        startTalk(listener, volumeListener);
    }

    public void startVoiceTalkForVQE(CameraPlayerListener listener, CameraPlayerRecordVolumeListener volumeListener) {
        startTalk(listener, volumeListener);
    }

    public void startVoiceTalkForVoiceBell(CameraPlayerListener listener, CameraPlayerRecordVolumeListener volumeListener) {
        startTalk(listener, volumeListener);
    }

    public void stopvoicetalk(CameraPlayerListener listener) {
        mTalking = false;
        success(listener, OK);
    }

    public boolean isTalking() {
        return mTalking;
    }

    public void startptz(int pan, int tilt, int zoom, CameraPlayerListener listener) {
        if (offline(listener)) {
            return;
        }
        mCamera.lastPtz = new int[]{pan, tilt, zoom};
        mCamera.ptzMoving = true;
        success(listener, OK);
    }

    public void stopptz(CameraPlayerListener listener) {
        if (mCamera != null) {
            mCamera.ptzMoving = false;
        }
        success(listener, OK);
    }

    public void zoom2(float scale, int channel) {
        if (mCamera != null) {
            mCamera.zoom = scale;
        }
    }

    /** Moves the zoomed picture; the blank video has nothing to move. */
    public void move2(float dx, float dy, int channel) {
    }

    /**
     * The recordings on the camera's SD card on a day:
     * {"records":[{"start":"HH:mm:ss","end":"HH:mm:ss"},…]}, in order.
     */
    public void searchRecordDay(int year, int month, int day, CameraPlayerListener listener) {
        searchRecords(-1, year, month, day, listener);
    }

    /**
     * The same for a camera recorded through an NVR, asked through the NVR's port.
     */
    public void searchNVRRecordDay(int nvrPort, int year, int month, int day, CameraPlayerListener listener) {
        searchRecords(nvrPort, year, month, day, listener);
    }

    private void searchRecords(int nvrPort, int year, int month, int day, CameraPlayerListener listener) {
        if (noStorage(nvrPort, listener)) {
            return;
        }
        try {
            JSONArray records = new JSONArray();
            for (int[] record : mCamera.recordings(String.format("%04d%02d%02d", year, month, day))) {
                records.put(new JSONObject().put("start", clock(record[0])).put("end", clock(record[1])));
            }
            success(listener, new JSONObject().put("records", records).toString());
        } catch (JSONException e) {
            failure(listener, "{\"code\":-3}");
        }
    }

    /**
     * Plays the SD card's recording from a time ("yyyyMMddHHmmss"), or from the start of the next
     * recording that day; the result is {"time": where it plays from}.
     */
    public void startPlayback(PPSGLSurfaceView view, String time, CameraPlayerListener listener) {
        playback(-1, time, listener);
    }

    /**
     * The same for a camera recorded through an NVR, played through the NVR's port.
     */
    public void startNVRPlayback(PPSGLSurfaceView view, int nvrPort, String time, CameraPlayerListener listener) {
        playback(nvrPort, time, listener);
    }

    private void playback(int nvrPort, String time, CameraPlayerListener listener) {
        if (noStorage(nvrPort, listener)) {
            return;
        }
        int second = Integer.parseInt(time.substring(8, 10)) * 3600
                + Integer.parseInt(time.substring(10, 12)) * 60 + Integer.parseInt(time.substring(12, 14));
        for (int[] record : mCamera.recordings(time.substring(0, 8))) {
            if (second <= record[1]) {
                mPlaybackTime = time.substring(0, 8) + clock(Math.max(second, record[0])).replace(":", "");
                mPlayStatus |= STATUS_PLAYBACK;
                success(listener, "{\"time\":\"" + mPlaybackTime + "\"}");
                return;
            }
        }
        failure(listener, "{\"code\":-7,\"msg\":\"no recording\"}");
    }

    public void pausePlayback(CameraPlayerListener listener) {
        if (mPlaybackTime == null) {
            failure(listener, "{\"code\":-8,\"msg\":\"not playing back\"}");
            return;
        }
        mPlayStatus &= ~STATUS_PLAYBACK;
        success(listener, OK);
    }

    public void resumePlayback(CameraPlayerListener listener) {
        if (mPlaybackTime == null || !IsLogined()) {
            failure(listener, "{\"code\":-8,\"msg\":\"not playing back\"}");
            return;
        }
        mPlayStatus |= STATUS_PLAYBACK;
        success(listener, OK);
    }

    public void stopPlayback(CameraPlayerListener listener) {
        mPlayStatus &= ~STATUS_PLAYBACK;
        mPlaybackTime = null;
        success(listener, OK);
    }

    /** Where the last playback started ("yyyyMMddHHmmss"), or null once stopped. */
    public String getPlaybackTime() {
        return mPlaybackTime;
    }

    private static String clock(int second) {
        return String.format("%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
    }
}
