// Part of the cloud server stand-in (CloudServer): each account's devices (cameras, doorbells,
// NVRs), with the path the home screen lists them on.
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Devices {
    /** Result code for a device the account doesn't have. */
    public static final String NO_DEVICE = "1017";

    private final Accounts mAccounts;
    private final Map<String, List<JSONObject>> mDevices = new HashMap<>();
    private long mNextDeviceID;

    Devices(CloudServer server, Accounts accounts) {
        mAccounts = accounts;
        server.route("/ppstrongs/device/list", this::list);
        server.route("/ppstrongs/app/wifi/info", this::wifiInfo);
        reset();
    }

    synchronized void reset() {
        mDevices.clear();
        mNextDeviceID = 5000;
    }

    /**
     * Gives an account a device, in the fields the app reads (JsonUtil.getCameraInfo); more fields
     * may be put on the returned object.
     */
    public synchronized JSONObject add(String account, String deviceName, String snNum, boolean online) {
        try {
            JSONObject device = new JSONObject()
                    .put("deviceID", String.valueOf(mNextDeviceID++))
                    .put("deviceName", deviceName)
                    .put("snNum", snNum)
                    .put("deviceUUID", "uuid-" + snNum)
                    .put("tp", "camera")
                    .put("hostKey", "key-" + snNum)
                    .put("devTypeID", 1)
                    .put("bindingTy", "")
                    .put("nvrPort", -1)
                    .put("protocolVersion", 2)
                    .put("userAccount", account)
                    .put("state", online ? 1 : 0);
            mDevices.computeIfAbsent(account, key -> new ArrayList<>()).add(device);
            return device;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<JSONObject> of(String account) {
        return mDevices.computeIfAbsent(account, key -> new ArrayList<>());
    }

    private synchronized Reply list(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.json(new JSONObject().put("resultCode", Accounts.NOT_LOGGED_IN));
        }
        JSONArray result = new JSONArray(of(account.account));
        // and the devices other accounts share with this one (Friends)
        CloudServer.get().friends().sharedWith(account.account).forEach(result::put);
        return CloudServer.json(CloudServer.ok().put("result", result));
    }

    /**
     * The home Wi-Fi of a device (geographic sleep): wifidesc is Base64 of {"ssid","bssid"},
     * kept on the device as wifiName and wifiMac.
     */
    private synchronized Reply wifiInfo(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.json(new JSONObject().put("resultCode", Accounts.NOT_LOGGED_IN));
        }
        for (JSONObject device : of(account.account)) {
            if (device.optString("deviceID").equals(request.param("deviceID"))) {
                JSONObject wifi = new JSONObject(new String(
                        Base64.getDecoder().decode(request.param("wifidesc")), StandardCharsets.UTF_8));
                device.put("wifiName", wifi.optString("ssid")).put("wifiMac", wifi.optString("bssid"));
                return CloudServer.json(CloudServer.ok());
            }
        }
        return CloudServer.json(new JSONObject().put("resultCode", NO_DEVICE));
    }
}
