// Part of the cloud server stand-in (CloudServer): each account's devices (cameras, doorbells,
// NVRs), with the path the home screen lists them on.
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Devices {
    private final Accounts mAccounts;
    private final Map<String, List<JSONObject>> mDevices = new HashMap<>();
    private long mNextDeviceID;

    Devices(CloudServer server, Accounts accounts) {
        mAccounts = accounts;
        server.route("/ppstrongs/device/list", this::list);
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
        return CloudServer.json(CloudServer.ok().put("result", new JSONArray(of(account.account))));
    }
}
