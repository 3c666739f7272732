// Stand-in for the camera SDK (a device that can't be had here): one simulated camera. It is known
// by its serial number, is online or not, keeps one settings JSON (what the camera's
// /devices/... URLs and get/setdeviceparams read and write), and remembers the last pan, tilt and
// zoom it was sent. Tests and the start command put cameras on it with add(). A LAN search
// (CameraSearch) finds the cameras that are online, as they describe themselves in the public
// fields of its search. Its recordings are
// what its SD card (or the NVR it is behind, at nvrPort) holds; tests add them.
package com.dormelin.ppsplayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimulatedCamera {
    private static final Map<String, SimulatedCamera> CAMERAS = new LinkedHashMap<>();

    public final String snNum;
    public final JSONObject settings;
    public volatile boolean online = true;
    public int[] lastPtz = new int[3];
    public boolean ptzMoving;
    public float zoom = 1;
    /** Percent of the running SD card format and firmware upgrade; -1 when none runs. */
    public int formatPercent = -1;
    public int upgradePercent = -1;
    String upgradeVersion;
    /** The NVR port the camera is recorded through, or -1 for a camera with its own SD card. */
    public int nvrPort = -1;
    /** Per day ("yyyyMMdd"), the recorded stretches as {start, end} seconds of the day, in order. */
    private final Map<String, List<int[]>> mRecordings = new LinkedHashMap<>();

    /** What the camera tells a LAN search about itself. */
    public String uuid;
    public String deviceName;
    public String tp = "";
    public String licenseId = "";
    public String version = "1.0.0";
    public String mac = "";
    /** An NVR, found only by an NVR search. */
    public boolean nvr;
    /** The Wi-Fi and the cloud token the camera was set up with; null until it is set up. */
    public volatile String wifiName;
    public volatile String wifiPassword;
    public volatile int wifiMode;
    public volatile String token;

    private SimulatedCamera(String snNum, JSONObject settings) {
        this.snNum = snNum;
        this.settings = settings;
        uuid = "uuid-" + snNum;
        deviceName = snNum;
    }

    /**
     * Puts a camera with these settings on the network, or replaces the one with that serial
     * number.
     */
    public static synchronized SimulatedCamera add(String snNum, JSONObject settings) {
        SimulatedCamera camera = new SimulatedCamera(snNum, settings);
        CAMERAS.put(snNum, camera);
        return camera;
    }

    /**
     * Reads the set-up QR code the app shows, s:"Wi-Fi",p:"password",t:"token" (a 4G camera's
     * code carries only g:"G",t:"token"), and joins with it.
     */
    public void scanQr(String text) {
        wifiName = field(text, "s");
        token = field(text, "t");
    }

    private static String field(String text, String name) {
        String start = name + ":\"";
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        return text.substring(from, text.indexOf('"', from));
    }

    /** Every camera on the network, in the order they were added. */
    public static synchronized List<SimulatedCamera> all() {
        return new ArrayList<>(CAMERAS.values());
    }

    public static synchronized SimulatedCamera get(String snNum) {
        return snNum == null ? null : CAMERAS.get(snNum);
    }

    public static synchronized void clear() {
        CAMERAS.clear();
    }

    /**
     * Adds a recording on a day ("yyyyMMdd") from start to end ("HH:mm:ss").
     */
    public synchronized void addRecording(String day, String start, String end) {
        List<int[]> list = mRecordings.computeIfAbsent(day, key -> new ArrayList<>());
        list.add(new int[]{seconds(start), seconds(end)});
        list.sort((a, b) -> a[0] - b[0]);
    }

    synchronized List<int[]> recordings(String day) {
        return new ArrayList<>(mRecordings.getOrDefault(day, new ArrayList<>()));
    }

    private static int seconds(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    /**
     * Writes every field of a change into the settings; objects are merged one level down.
     */
    synchronized void merge(JSONObject into, JSONObject change) throws JSONException {
        for (Iterator<String> keys = change.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = change.get(key);
            if (value instanceof JSONObject && into.opt(key) instanceof JSONObject) {
                merge(into.getJSONObject(key), (JSONObject) value);
            } else {
                into.put(key, value);
            }
        }
    }
}
