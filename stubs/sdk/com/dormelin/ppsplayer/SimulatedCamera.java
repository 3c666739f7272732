// Stand-in for the camera SDK (a device that can't be had here): one simulated camera. It is known
// by its serial number, is online or not, keeps one settings JSON (what the camera's
// /devices/... URLs and get/setdeviceparams read and write), and remembers the last pan, tilt and
// zoom it was sent. Tests and the start command put cameras on it with add().
package com.dormelin.ppsplayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SimulatedCamera {
    private static final Map<String, SimulatedCamera> CAMERAS = new LinkedHashMap<>();

    public final String snNum;
    public final JSONObject settings;
    public volatile boolean online = true;
    public int[] lastPtz = new int[3];
    public boolean ptzMoving;
    public float zoom = 1;
    public float[] lastMove = new float[2];

    private SimulatedCamera(String snNum, JSONObject settings) {
        this.snNum = snNum;
        this.settings = settings;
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

    public static synchronized SimulatedCamera get(String snNum) {
        return snNum == null ? null : CAMERAS.get(snNum);
    }

    public static synchronized void clear() {
        CAMERAS.clear();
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
