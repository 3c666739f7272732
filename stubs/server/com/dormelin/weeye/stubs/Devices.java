// Part of the cloud server stand-in (CloudServer): each account's devices (cameras, doorbells,
// NVRs), with the path the home screen lists them on, and adding them: network-setup tokens, the
// status of found devices, adding, share requests to a device's owner, renaming.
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
import java.util.UUID;

public final class Devices {
    /** Result code for a device the account doesn't have. */
    public static final String NO_DEVICE = "1017";
    /** Result code for adding a device another account has. */
    public static final String OTHERS_DEVICE = "1012";
    /** Result code for adding a device the account has already (the reply names it). */
    public static final String ALREADY_ADDED = "1059";
    /** The picture of each devTypeID, served under /img/: NVR, camera, baby monitor, doorbell, battery camera, voice doorbell, 4G camera. */
    private static final String[] TYPE_NAMES = {"", "nvr", "ipc", "baby", "bell", "battery", "voice_bell", "4g"};

    private final Accounts mAccounts;
    private final Map<String, List<JSONObject>> mDevices = new HashMap<>();
    private long mNextDeviceID;
    private final List<String> mTokens = new ArrayList<>();
    private final Map<String, List<JSONObject>> mShareRequests = new HashMap<>();

    Devices(CloudServer server, Accounts accounts) {
        mAccounts = accounts;
        server.route("/ppstrongs/device/list", this::list);
        server.route("/ppstrongs/app/wifi/info", this::wifiInfo);
        server.route("/ppstrongs/getToken", this::token);
        server.route("/ppstrongs/getDeviceStatus.action", this::status);
        server.route("/ppstrongs/addDeviceByUserID.action", this::addDevice);
        server.route("/ppstrongs/putNVR.action", this::addNvr);
        // No path to put a camera behind an NVR or take it off is named by the app: these are the
        // stand-in's own.
        server.route("/ppstrongs/nvr/camera/add", request -> nvrCamera(request, true));
        server.route("/ppstrongs/nvr/camera/remove", request -> nvrCamera(request, false));
        server.route("/ppstrongs/friendshareDeviceBySN.action", this::askToShare);
        server.route("/ppstrongs/updateDeviceNameByDeviceID.action", this::rename);
        server.route("/ppstrongs/sleepMode.action", this::sleepMode);
        reset();
    }

    synchronized void reset() {
        mDevices.clear();
        mNextDeviceID = 5000;
        mTokens.clear();
        mShareRequests.clear();
    }

    /**
     * Gives an account a device (a camera, devTypeID 2; an NVR is 1), in the fields the app reads
     * (JsonUtil.getCameraInfo); more fields may be put on the returned object.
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
                    .put("devTypeID", 2)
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

    /**
     * deviceList "id-id-…" and mode "on-off-…": each geographic device's reported state, kept as
     * sleepState beside its sleep mode.
     */
    private synchronized Reply sleepMode(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String[] ids = request.param("deviceList").split("-");
        String[] modes = request.param("mode").split("-");
        for (JSONObject device : of(account.account)) {
            for (int i = 0; i < ids.length && i < modes.length; i++) {
                if (device.optString("deviceID").equals(ids[i])) {
                    device.put("sleepState", modes[i]);
                }
            }
        }
        return CloudServer.json(CloudServer.ok());
    }

    private synchronized Reply list(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        JSONArray result = new JSONArray(of(account.account));
        // and the devices other accounts share with this one (Friends)
        CloudServer.get().friends().sharedWith(account.account).forEach(result::put);
        // each with its owner's userID, from the accounts kept here
        for (int i = 0; i < result.length(); i++) {
            Accounts.Account owner = mAccounts.get(result.getJSONObject(i).optString("userAccount"));
            result.getJSONObject(i).put("userID", owner == null ? 0 : owner.userID);
        }
        return CloudServer.json(CloudServer.ok().put("result", result));
    }

    /**
     * The home Wi-Fi of a device (geographic sleep): wifidesc is Base64 of {"ssid","bssid"},
     * kept on the device as wifiName and wifiMac.
     */
    private synchronized Reply wifiInfo(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        for (JSONObject device : of(account.account)) {
            if (device.optString("deviceID").equals(request.param("deviceID"))) {
                JSONObject wifi = new JSONObject(new String(
                        Base64.getDecoder().decode(request.param("wifidesc")), StandardCharsets.UTF_8));
                device.put("wifiName", wifi.optString("ssid")).put("wifiMac", wifi.optString("bssid"));
                return CloudServer.json(CloudServer.ok());
            }
        }
        return CloudServer.error(NO_DEVICE);
    }
    /** The network-setup tokens issued, oldest first (what the set-up QR codes carry). */
    public synchronized List<String> tokens() {
        return new ArrayList<>(mTokens);
    }

    /** The requests to share a device that reached its owner: {"snNum", "from"} each. */
    public synchronized List<JSONObject> shareRequests(String owner) {
        return new ArrayList<>(mShareRequests.getOrDefault(owner, new ArrayList<>()));
    }

    /** The account that has the device with this serial number, or null. */
    private String ownerOf(String snNum) {
        for (Map.Entry<String, List<JSONObject>> entry : mDevices.entrySet()) {
            for (JSONObject device : entry.getValue()) {
                if (device.optString("snNum").equals(snNum)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    private JSONObject find(String account, String key, String value) {
        for (JSONObject device : of(account)) {
            if (device.optString(key).equals(value)) {
                return device;
            }
        }
        return null;
    }

    /** A token for the devices set up next to join the account with; the app counts timeExpire s down. */
    private synchronized Reply token(Request request) throws Exception {
        if (mAccounts.session(request) == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        mTokens.add(token);
        return CloudServer.json(CloudServer.ok().put("token", token).put("timeExpire", 300));
    }

    /**
     * For each device of deviceList ([{"snNum","tp"}]): addStatus 1 when the account has it, 2
     * when another account has it (5 once asked to share), 3 when nobody has.
     */
    private synchronized Reply status(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        JSONArray asked = new JSONArray(request.param("deviceList"));
        JSONArray result = new JSONArray();
        for (int i = 0; i < asked.length(); i++) {
            String snNum = asked.getJSONObject(i).optString("snNum");
            String owner = ownerOf(snNum);
            JSONObject status = new JSONObject()
                    .put("snNum", snNum)
                    .put("tp", asked.getJSONObject(i).optString("tp"))
                    .put("hostKey", "key-" + snNum)
                    .put("devTypeID", Integer.parseInt(request.param("deviceTypeID")))
                    .put("userAccount", owner == null ? "" : owner);
            if (owner == null) {
                status.put("addStatus", 3);
            } else if (owner.equals(account.account)) {
                JSONObject device = find(owner, "snNum", snNum);
                status.put("addStatus", 1).put("deviceID", device.getString("deviceID"))
                        .put("devTypeID", device.getInt("devTypeID"));
            } else {
                boolean asking = false;
                for (JSONObject ask : shareRequests(owner)) {
                    asking |= ask.optString("snNum").equals(snNum) && ask.optString("from").equals(account.account);
                }
                status.put("addStatus", asking ? 5 : 2);
            }
            String typeName = TYPE_NAMES[status.getInt("devTypeID")];
            result.put(status.put("deviceTypeName", typeName).put("deviceTypeNameGray", typeName + "_gray"));
        }
        return CloudServer.json(CloudServer.ok().put("result", result));
    }

    /** Adds a free device to the account (it then shows in the device list, online). */
    private synchronized Reply addDevice(Request request) throws Exception {
        return add(request, request.param("snNum"), request.param("deviceName"), request.param("deviceUUID"),
                request.param("hostKey"), Integer.parseInt(request.param("deviceTypeID")), "deviceID");
    }

    /** Adds a free NVR to the account. */
    private synchronized Reply addNvr(Request request) throws Exception {
        return add(request, request.param("nvrNum"), request.param("nvrNum"), request.param("nvrUUID"),
                request.param("nvrKey"), 1, "nvrID");
    }

    /**
     * nvrID and deviceID, both the account's: puts the camera behind the NVR (its nvrID, and the
     * NVR's next nvrPort from 1), or takes it off again (nvrID 0, nvrPort -1).
     */
    private synchronized Reply nvrCamera(Request request, boolean add) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String nvrID = request.param("nvrID");
        JSONObject camera = find(account.account, "deviceID", request.param("deviceID"));
        if (find(account.account, "deviceID", nvrID) == null || camera == null
                || !add && !nvrID.equals(camera.optString("nvrID"))) {
            return CloudServer.error(NO_DEVICE);
        }
        if (!add) {
            camera.put("nvrID", 0).put("nvrPort", -1);
            return CloudServer.json(CloudServer.ok());
        }
        if (nvrID.equals(camera.optString("nvrID"))) {
            return CloudServer.error(ALREADY_ADDED);
        }
        int port = 1;
        for (JSONObject device : of(account.account)) {
            if (nvrID.equals(device.optString("nvrID"))) {
                port = Math.max(port, device.optInt("nvrPort") + 1);
            }
        }
        camera.put("nvrID", Integer.parseInt(nvrID)).put("nvrPort", port);
        return CloudServer.json(CloudServer.ok().put("snNum", camera.getString("snNum")).put("nvrPort", port));
    }

    private Reply add(Request request, String snNum, String name, String uuid, String hostKey, int devTypeID,
                      String idName) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String owner = ownerOf(snNum);
        if (account.account.equals(owner)) {
            return CloudServer.json(new JSONObject().put("resultCode", ALREADY_ADDED)
                    .put("snNum", snNum).put(idName, find(owner, "snNum", snNum).getString("deviceID")));
        }
        if (owner != null) {
            return CloudServer.error(OTHERS_DEVICE);
        }
        JSONObject device = add(account.account, name, snNum, true)
                .put("deviceUUID", uuid)
                .put("hostKey", hostKey)
                .put("tp", request.param("tp"))
                .put("devTypeID", devTypeID)
                .put("timeZone", request.param("timeZone"));
        return CloudServer.json(CloudServer.ok().put("snNum", snNum).put(idName, device.getString("deviceID")));
    }

    /** Asks the owner of the device to share it with the account. */
    private synchronized Reply askToShare(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String snNum = request.param("snNum");
        String owner = ownerOf(snNum);
        if (owner == null || owner.equals(account.account)) {
            return CloudServer.error(NO_DEVICE);
        }
        mShareRequests.computeIfAbsent(owner, key -> new ArrayList<>())
                .add(new JSONObject().put("snNum", snNum).put("from", account.account));
        return CloudServer.json(CloudServer.ok().put("snNum", snNum));
    }

    private synchronized Reply rename(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        JSONObject device = find(account.account, "deviceID", request.param("deviceID"));
        if (device == null) {
            return CloudServer.error(NO_DEVICE);
        }
        device.put("deviceName", request.param("deviceName"));
        return CloudServer.json(CloudServer.ok());
    }
}
