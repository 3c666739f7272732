// Part of the cloud server stand-in (CloudServer): each account's alarm and system messages, with the paths the Messages tab lists and deletes them on, and the pushes the cloud sends through the MQTT broker (MqttBroker) when an account's state changes.
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/*
 * No message path is named by the app; these are the stand-in's own, one each:
 *   /ppstrongs/msg/alarm/devices  the devices with alarm messages (deviceID, deviceName, count)
 *   /ppstrongs/msg/alarm/list     one device's alarm messages (deviceID)
 *   /ppstrongs/msg/system/list    the system messages
 *   /ppstrongs/msg/delete         deletes alarm messages: all of some devices' (deviceList
 *                                 "id-id") or single ones (msgIDList "id-id")
 * Pushes go to the account's topic as {"messageId", "msg": {"msgid", "t", "data"}}.
 */
public final class Messages {
    private final Accounts mAccounts;
    private final Devices mDevices;
    private final Map<String, List<JSONObject>> mAlarms = new HashMap<>();
    private final Map<String, List<JSONObject>> mSystem = new HashMap<>();
    private long mNextMsgID;

    Messages(CloudServer server, Accounts accounts, Devices devices) {
        mAccounts = accounts;
        mDevices = devices;
        server.route("/ppstrongs/msg/alarm/devices", this::alarmDevices);
        server.route("/ppstrongs/msg/alarm/list", this::alarmList);
        server.route("/ppstrongs/msg/system/list", this::systemList);
        server.route("/ppstrongs/msg/delete", this::delete);
        reset();
    }

    synchronized void reset() {
        mAlarms.clear();
        mSystem.clear();
        mNextMsgID = 9000;
    }

    /** Adds an alarm message of one of the account's devices and returns it. */
    public synchronized JSONObject addAlarm(String account, String deviceID, String time) {
        try {
            JSONObject alarm = new JSONObject()
                    .put("msgID", String.valueOf(mNextMsgID++))
                    .put("deviceID", deviceID)
                    .put("time", time)
                    .put("imgUrl", CloudServer.API_SERVER + "/img/alarm" + deviceID + ".png");
            mAlarms.computeIfAbsent(account, key -> new ArrayList<>()).add(alarm);
            return alarm;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a system message for the account. */
    public synchronized void addSystem(String account, String text, String time) {
        try {
            mSystem.computeIfAbsent(account, key -> new ArrayList<>()).add(new JSONObject()
                    .put("msgID", String.valueOf(mNextMsgID++)).put("content", text).put("time", time));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account's alarm messages left. */
    public synchronized List<JSONObject> alarms(String account) {
        return new ArrayList<>(mAlarms.getOrDefault(account, new ArrayList<>()));
    }

    // ---------------------------------------------------------------- pushes

    /** A device goes online or offline: 101 / 102. */
    public void setOnline(String account, String deviceID, boolean online) throws Exception {
        device(account, deviceID).put("state", online ? 1 : 0);
        push(account, online ? 101 : 102, System.currentTimeMillis(), new JSONObject().put("deviceID", deviceID));
    }

    /** The owner stops sharing a device with this account: 103 (the app asks) or 140 (at once). */
    public void cancelShare(String account, String deviceID, boolean ask) throws Exception {
        JSONObject device = device(account, deviceID);
        synchronized (mDevices) {
            mDevices.of(account).remove(device);
        }
        push(account, ask ? 103 : 140, System.currentTimeMillis(), new JSONObject()
                .put("deviceID", deviceID).put("deviceName", device.getString("deviceName")));
    }

    /** The account logs in on another phone: its session ends and 104 is pushed. */
    public void loginElsewhere(String account) throws Exception {
        synchronized (mAccounts) {
            mAccounts.get(account).userToken = Long.toHexString(System.nanoTime());
        }
        push(account, 104, System.currentTimeMillis(), new JSONObject());
    }

    /** Someone presses a doorbell: 111 (doorbell) or 134 (voice doorbell), with the bell's data. */
    public void pressBell(String account, String deviceID, int msgid) throws Exception {
        push(account, msgid, System.currentTimeMillis(), new JSONObject(device(account, deviceID).toString()));
    }

    /** Publishes one message to the account's topic. */
    public void push(String account, int msgid, long t, JSONObject data) throws Exception {
        JSONObject message = new JSONObject()
                .put("messageId", UUID.randomUUID().toString())
                .put("msg", new JSONObject().put("msgid", msgid).put("t", String.valueOf(t)).put("data", data));
        MqttBroker.start().publish(MqttBroker.topic(mAccounts.get(account).userID), message.toString());
    }

    private JSONObject device(String account, String deviceID) throws Exception {
        synchronized (mDevices) {
            for (JSONObject device : mDevices.of(account)) {
                if (device.getString("deviceID").equals(deviceID)) {
                    return device;
                }
            }
        }
        throw new IllegalArgumentException("no device " + deviceID + " for " + account);
    }

    // ---------------------------------------------------------------- routes

    private static Reply notLoggedIn() throws Exception {
        return CloudServer.error(Accounts.NOT_LOGGED_IN);
    }

    private synchronized Reply alarmDevices(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return notLoggedIn();
        }
        JSONArray result = new JSONArray();
        synchronized (mDevices) {
            for (JSONObject device : mDevices.of(account.account)) {
                int count = 0;
                for (JSONObject alarm : alarms(account.account)) {
                    if (alarm.getString("deviceID").equals(device.getString("deviceID"))) {
                        count++;
                    }
                }
                if (count > 0) {
                    result.put(new JSONObject()
                            .put("deviceID", device.getString("deviceID"))
                            .put("deviceName", device.getString("deviceName"))
                            .put("deviceUUID", device.optString("deviceUUID"))
                            .put("snNum", device.optString("snNum"))
                            .put("count", count));
                }
            }
        }
        return CloudServer.json(CloudServer.ok().put("result", result));
    }

    private synchronized Reply alarmList(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return notLoggedIn();
        }
        JSONArray result = new JSONArray();
        for (JSONObject alarm : alarms(account.account)) {
            if (alarm.getString("deviceID").equals(request.param("deviceID"))) {
                result.put(alarm);
            }
        }
        return CloudServer.json(CloudServer.ok().put("result", result));
    }

    private synchronized Reply systemList(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return notLoggedIn();
        }
        return CloudServer.json(CloudServer.ok()
                .put("result", new JSONArray(mSystem.getOrDefault(account.account, new ArrayList<>()))));
    }

    private synchronized Reply delete(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return notLoggedIn();
        }
        List<String> devices = split(request.param("deviceList"));
        List<String> msgIDs = split(request.param("msgIDList"));
        Iterator<JSONObject> alarms = mAlarms.getOrDefault(account.account, new ArrayList<>()).iterator();
        while (alarms.hasNext()) {
            JSONObject alarm = alarms.next();
            if (devices.contains(alarm.getString("deviceID")) || msgIDs.contains(alarm.getString("msgID"))) {
                alarms.remove();
            }
        }
        return CloudServer.json(CloudServer.ok());
    }

    private static List<String> split(String list) {
        return list == null || list.isEmpty() ? new ArrayList<>() : Arrays.asList(list.split("-"));
    }
}
