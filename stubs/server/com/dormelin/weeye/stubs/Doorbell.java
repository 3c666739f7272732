// Part of the cloud server stand-in (CloudServer): a doorbell's greeting and its visitor log. The
// app names no path for these, so the stand-in's own are used (README, Stand-ins). The visitor log
// holds missed (msgType 1) and answered (2) calls and voice messages, unplayed (3) or played (4);
// a voice message is one of the doorbell's voice messages in DeviceSettings, so clearing those
// from the settings clears it here too.
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Doorbell {
    private static final String VOICE = "/ppstrongs/doorbell/voice/";

    private final Accounts mAccounts;
    private final Devices mDevices;
    private final DeviceSettings mDeviceSettings;
    /** deviceID → the greeting last uploaded for it */
    private final Map<String, byte[]> mGreetings = new HashMap<>();
    /** file name under VOICE → its bytes */
    private final Map<String, byte[]> mFiles = new HashMap<>();
    /** deviceID → {msgID, msgType, createDate, voiceDuration, voiceUrl}, oldest first */
    private final Map<String, List<JSONObject>> mVisits = new HashMap<>();
    private long mNextID;

    Doorbell(CloudServer server, Accounts accounts, Devices devices, DeviceSettings deviceSettings) {
        mAccounts = accounts;
        mDevices = devices;
        mDeviceSettings = deviceSettings;
        // deviceID, voice (Base64 of the recording) → result.url, where the greeting is served
        server.route("/ppstrongs/doorbell/greeting/upload", this::uploadGreeting);
        // deviceID → result: the visitor log, oldest first
        server.route("/ppstrongs/doorbell/visitor/list", this::list);
        // msgID → a voice message is played (msgType 3 becomes 4)
        server.route("/ppstrongs/doorbell/visitor/read", this::read);
        // msgID → gone from the log
        server.route("/ppstrongs/doorbell/visitor/delete", this::delete);
        server.route(VOICE, this::voice);
        reset();
    }

    synchronized void reset() {
        mGreetings.clear();
        mFiles.clear();
        mVisits.clear();
        mNextID = 9000;
    }

    /**
     * Adds a visit to a doorbell's log: msgType "1" missed, "2" answered, "3" a voice message
     * (unplayed) of voiceDuration seconds, "4" one already played.
     */
    public synchronized JSONObject addVisit(String deviceID, String msgType, long createDate, int voiceDuration) {
        try {
            String msgID = String.valueOf(mNextID++);
            JSONObject visit = new JSONObject().put("msgID", msgID).put("msgType", msgType)
                    .put("createDate", createDate).put("voiceDuration", voiceDuration);
            if (msgType.equals("3") || msgType.equals("4")) {
                mFiles.put(msgID + ".wav", silence(voiceDuration));
                visit.put("voiceUrl", CloudServer.API_SERVER + VOICE + msgID + ".wav");
                synchronized (mDeviceSettings) {
                    mDeviceSettings.voiceMessages(deviceID).add(msgID);
                }
            }
            mVisits.computeIfAbsent(deviceID, key -> new ArrayList<>()).add(visit);
            return visit;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A doorbell's visitor log as the app would list it. */
    public synchronized List<JSONObject> visits(String deviceID) {
        List<JSONObject> visits = new ArrayList<>();
        synchronized (mDeviceSettings) {
            List<String> voiceMessages = mDeviceSettings.voiceMessages(deviceID);
            for (JSONObject visit : mVisits.getOrDefault(deviceID, new ArrayList<>())) {
                if (!visit.has("voiceUrl") || voiceMessages.contains(visit.optString("msgID"))) {
                    visits.add(visit);
                }
            }
        }
        return visits;
    }

    /** The greeting last uploaded for a doorbell, or null. */
    public synchronized byte[] greeting(String deviceID) {
        return mGreetings.get(deviceID);
    }

    private boolean owns(Accounts.Account account, String deviceID) {
        synchronized (mDevices) {
            for (JSONObject device : mDevices.of(account.account)) {
                if (device.optString("deviceID").equals(deviceID)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The visit with this msgID and the log holding it, or null. */
    private Object[] find(Accounts.Account account, String msgID) {
        for (Map.Entry<String, List<JSONObject>> log : mVisits.entrySet()) {
            for (JSONObject visit : log.getValue()) {
                if (visit.optString("msgID").equals(msgID) && owns(account, log.getKey())) {
                    return new Object[] {log.getKey(), visit};
                }
            }
        }
        return null;
    }

    private synchronized Reply uploadGreeting(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String deviceID = request.param("deviceID");
        if (!owns(account, deviceID)) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        byte[] voice = Base64.getDecoder().decode(request.param("voice") == null ? "" : request.param("voice"));
        String name = "greeting-" + deviceID + "-" + (mNextID++) + ".aac";
        mGreetings.put(deviceID, voice);
        mFiles.put(name, voice);
        return CloudServer.json(CloudServer.ok().put("result", new JSONObject().put("url", CloudServer.API_SERVER + VOICE + name)));
    }

    private synchronized Reply list(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String deviceID = request.param("deviceID");
        if (!owns(account, deviceID)) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        return CloudServer.json(CloudServer.ok().put("result", new JSONArray(visits(deviceID))));
    }

    private synchronized Reply read(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        Object[] found = find(account, request.param("msgID"));
        if (found == null) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        JSONObject visit = (JSONObject) found[1];
        if (visit.optString("msgType").equals("3")) {
            visit.put("msgType", "4");
        }
        return CloudServer.json(CloudServer.ok());
    }

    private synchronized Reply delete(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        Object[] found = find(account, request.param("msgID"));
        if (found == null) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        String deviceID = (String) found[0];
        for (Iterator<JSONObject> visits = mVisits.get(deviceID).iterator(); visits.hasNext(); ) {
            if (visits.next() == found[1]) {
                visits.remove();
            }
        }
        synchronized (mDeviceSettings) {
            mDeviceSettings.voiceMessages(deviceID).remove(request.param("msgID"));
        }
        return CloudServer.json(CloudServer.ok());
    }

    private synchronized Reply voice(Request request) {
        byte[] file = mFiles.get(request.path.substring(VOICE.length()));
        if (file == null || !request.method.equals("GET")) {
            return CloudServer.notFound();
        }
        return new Reply(200, request.path.endsWith(".wav") ? "audio/wav" : "audio/aac", file);
    }

    /** Seconds of silence as a WAV file (8 kHz, 16-bit mono). */
    private static byte[] silence(int seconds) {
        int data = 8000 * 2 * Math.max(seconds, 0);
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return wav.array();
    }
}
