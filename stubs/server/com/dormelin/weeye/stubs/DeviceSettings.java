// Part of the cloud server stand-in (CloudServer): what a device's settings change on the cloud
// (deletion, alarm pushes, the firmware on offer for it, a doorbell's voice messages; renaming is
// in Devices) and the device shadow of doorbells: per device (tp and serial number) the state the
// app asks for ("desired"), the state the device reports ("reported") and a version that each
// change must raise.
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DeviceSettings {
    /** Result code for a shadow change whose version is not above the shadow's. */
    public static final String VERSION_CONFLICT = "1020";

    private static final String SHADOW = "/iothub/device/shadow/";
    private static final String VOICE_REMOVE = "/doorbell/voice/msg/remove/batch/";

    private final Accounts mAccounts;
    private final Devices mDevices;
    /** "tp/snNum" → {"state":{"reported":{…},"desired":{…}},"version":n} */
    private final Map<String, JSONObject> mShadows = new HashMap<>();
    /** tp → {version, release notes} */
    private final Map<String, String[]> mFirmware = new HashMap<>();
    /** deviceID → the doorbell's visitor voice messages */
    private final Map<String, List<String>> mVoiceMessages = new HashMap<>();

    DeviceSettings(CloudServer server, Accounts accounts, Devices devices) {
        mAccounts = accounts;
        mDevices = devices;
        server.route("/ppstrongs/deleteDeviceByUUIDAndUserID.action", this::delete);
        server.route("/ppstrongs/pushCtrl.action", this::pushCtrl);
        // No firmware path is named by the app: this one is the stand-in's (deviceID → the newest
        // firmware for the device's tp: version, url, content).
        server.route("/ppstrongs/device/firmware", this::firmware);
        server.route(SHADOW, this::shadow);
        server.route(VOICE_REMOVE, this::removeVoiceMessages);
        reset();
    }

    synchronized void reset() {
        mShadows.clear();
        mFirmware.clear();
        mVoiceMessages.clear();
    }

    /** A device's shadow, made empty (version 0) the first time. */
    public synchronized JSONObject shadow(String tp, String snNum) {
        return mShadows.computeIfAbsent(tp + "/" + snNum, key -> {
            try {
                return new JSONObject().put("state", new JSONObject()
                        .put("reported", new JSONObject()).put("desired", new JSONObject())).put("version", 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Offers firmware of this version to the devices of a tp. */
    public synchronized void setFirmware(String tp, String version, String notes) {
        mFirmware.put(tp, new String[] {version, notes});
    }

    /** A doorbell's voice messages, to add to or read. */
    public synchronized List<String> voiceMessages(String deviceID) {
        return mVoiceMessages.computeIfAbsent(deviceID, key -> new ArrayList<>());
    }

    /** The device of an account with this deviceID, or null. */
    private JSONObject device(Accounts.Account account, String deviceID) {
        for (JSONObject device : mDevices.of(account.account)) {
            if (device.optString("deviceID").equals(deviceID)) {
                return device;
            }
        }
        return null;
    }

    private synchronized Reply delete(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        synchronized (mDevices) {
            for (Iterator<JSONObject> devices = mDevices.of(account.account).iterator(); devices.hasNext(); ) {
                if (devices.next().optString("deviceID").equals(request.param("deviceID"))) {
                    devices.remove();
                    return CloudServer.json(CloudServer.ok());
                }
            }
        }
        return CloudServer.error(Devices.NO_DEVICE);
    }

    /** closePush 0 sends the device's alarms to the phone, 1 stops them; the reply repeats it. */
    private synchronized Reply pushCtrl(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        JSONObject device = device(account, request.param("deviceID"));
        if (device == null) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        int closePush = Integer.parseInt(request.param("closePush"));
        device.put("closePush", closePush);
        return CloudServer.json(CloudServer.ok().put("closePush", closePush));
    }

    private synchronized Reply firmware(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        JSONObject device = device(account, request.param("deviceID"));
        if (device == null) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        String tp = device.optString("tp");
        String[] firmware = mFirmware.get(tp);
        JSONObject result = new JSONObject();
        if (firmware != null) {
            result.put("version", firmware[0]).put("content", firmware[1])
                    .put("url", CloudServer.API_SERVER + "/firmware/" + tp + "-" + firmware[0] + ".bin");
        }
        return CloudServer.json(CloudServer.ok().put("result", result));
    }

    /**
     * GET {SHADOW}{tp}/{sn} answers the shadow; POST {SHADOW}desired/{tp}/{sn} with
     * {"state":{"desired":{…}},"version":n} writes the desired fields when n is above the
     * shadow's version, which becomes n. Both answer {"data": shadow}. Only the owner's IoT
     * identity may (Accounts.iot).
     */
    private synchronized Reply shadow(Request request) throws Exception {
        Accounts.Account account = mAccounts.iot(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String path = request.path.substring(SHADOW.length());
        boolean desired = path.startsWith("desired/");
        String[] tpAndSn = (desired ? path.substring("desired/".length()) : path).split("/");
        boolean owned = false;
        for (JSONObject device : mDevices.of(account.account)) {
            owned |= tpAndSn.length == 2 && device.optString("tp").equals(tpAndSn[0])
                    && device.optString("snNum").equals(tpAndSn[1]);
        }
        if (!owned) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        JSONObject shadow = shadow(tpAndSn[0], tpAndSn[1]);
        if (desired) {
            JSONObject change = new JSONObject(request.body);
            if (change.optInt("version") <= shadow.optInt("version")) {
                return CloudServer.error(VERSION_CONFLICT);
            }
            JSONObject wanted = change.getJSONObject("state").getJSONObject("desired");
            JSONObject into = shadow.getJSONObject("state").getJSONObject("desired");
            for (Iterator<String> keys = wanted.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, wanted.get(key));
            }
            shadow.put("version", change.optInt("version"));
        }
        return CloudServer.json(CloudServer.ok().put("data", new JSONObject(shadow.toString())));
    }

    private synchronized Reply removeVoiceMessages(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String deviceID = request.path.substring(VOICE_REMOVE.length());
        if (device(account, deviceID) == null) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        voiceMessages(deviceID).clear();
        return CloudServer.json(CloudServer.ok());
    }
}
