// Part of the cloud server stand-in (CloudServer): each account's friends, and the devices owners
// share with other accounts. The app names no path for these lists and changes: the paths here are
// the stand-in's own, one each.
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Friends {

    /** One device shared by its owner with another account. */
    private static final class Share {
        final String owner;
        final String deviceID;
        final String friend;

        Share(String owner, String deviceID, String friend) {
            this.owner = owner;
            this.deviceID = deviceID;
            this.friend = friend;
        }
    }

    private final Accounts mAccounts;
    private final Devices mDevices;
    /** Account → the accounts on its friend list, in the order added. */
    private final Map<String, Set<String>> mFriends = new HashMap<>();
    private final List<Share> mShares = new ArrayList<>();

    Friends(CloudServer server, Accounts accounts, Devices devices) {
        mAccounts = accounts;
        mDevices = devices;
        route(server, "/ppstrongs/friend/list", this::friendList);
        route(server, "/ppstrongs/friend/add", this::addFriend);
        route(server, "/ppstrongs/friend/delete", this::deleteFriend);
        route(server, "/ppstrongs/share/friends", this::shareFriends);
        route(server, "/ppstrongs/share/devices", this::shareDevices);
        route(server, "/ppstrongs/share/add", this::share);
        route(server, "/ppstrongs/share/delete", this::unshare);
        reset();
    }

    /**
     * One lock for friends, shares and devices: the Devices object's, which the device list holds
     * when it adds the shared devices.
     */
    private void route(CloudServer server, String path, CloudServer.Route route) {
        server.route(path, request -> {
            synchronized (mDevices) {
                return route.handle(request);
            }
        });
    }

    void reset() {
        synchronized (mDevices) {
            mFriends.clear();
            mShares.clear();
        }
    }

    /** Puts friend on account's friend list. */
    public void addFriend(String account, String friend) {
        synchronized (mDevices) {
            mFriends.computeIfAbsent(account, key -> new LinkedHashSet<>()).add(friend);
        }
    }

    /** The accounts on account's friend list. */
    public List<String> friends(String account) {
        synchronized (mDevices) {
            return new ArrayList<>(mFriends.getOrDefault(account, new LinkedHashSet<>()));
        }
    }

    /**
     * Shares the owner's device with friend: friend's device list then holds it (asFriend true,
     * userAccount the owner). A friend asking the owner by serial number ends in this too.
     */
    public void share(String owner, String deviceID, String friend) {
        synchronized (mDevices) {
            for (Share share : mShares) {
                if (share.deviceID.equals(deviceID) && share.friend.equals(friend)) {
                    return;
                }
            }
            mShares.add(new Share(owner, deviceID, friend));
        }
    }

    /**
     * The devices shared with an account, as its device list shows them: the owner's device with
     * asFriend true.
     */
    public List<JSONObject> sharedWith(String friend) {
        synchronized (mDevices) {
            List<JSONObject> devices = new ArrayList<>();
            for (Share share : mShares) {
                JSONObject device = share.friend.equals(friend) ? device(share.owner, share.deviceID) : null;
                if (device != null) {
                    try {
                        devices.add(new JSONObject(device.toString()).put("asFriend", true));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return devices;
        }
    }

    private JSONObject device(String owner, String deviceID) {
        for (JSONObject device : mDevices.of(owner)) {
            if (device.optString("deviceID").equals(deviceID)) {
                return device;
            }
        }
        return null;
    }

    /** A friend as the app reads it. */
    private JSONObject friend(String account) throws Exception {
        Accounts.Account friend = mAccounts.get(account);
        return new JSONObject().put("userAccount", account)
                .put("nickName", friend == null ? "" : friend.nickName);
    }

    private JSONArray friendArray(List<String> accounts) throws Exception {
        JSONArray list = new JSONArray();
        for (String account : accounts) {
            list.put(friend(account));
        }
        return list;
    }

    private Reply friendList(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        return CloudServer.json(CloudServer.ok().put("result", friendArray(friends(account.account))));
    }

    /** userAccount: the account to add; an unknown one is refused with NO_ACCOUNT. */
    private Reply addFriend(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        Accounts.Account friend = mAccounts.get(request.param("userAccount"));
        if (friend == null || friend == account || friend.markedForDeletion) {
            return CloudServer.error(Accounts.NO_ACCOUNT);
        }
        addFriend(account.account, friend.account);
        return CloudServer.json(CloudServer.ok().put("result", friend(friend.account)));
    }

    /** friendAccount: taken off the list, and the caller's devices are no longer shared with it. */
    private Reply deleteFriend(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String friend = request.param("friendAccount");
        mFriends.getOrDefault(account.account, new LinkedHashSet<>()).remove(friend);
        mShares.removeIf(share -> share.owner.equals(account.account) && share.friend.equals(friend));
        return CloudServer.json(CloudServer.ok());
    }

    /** deviceID: the friends the caller's device is shared with. */
    private Reply shareFriends(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        List<String> friends = new ArrayList<>();
        for (Share share : mShares) {
            if (share.owner.equals(account.account) && share.deviceID.equals(request.param("deviceID"))) {
                friends.add(share.friend);
            }
        }
        return CloudServer.json(CloudServer.ok().put("result", friendArray(friends)));
    }

    /** friendAccount: the caller's devices shared with that friend, as the device list has them. */
    private Reply shareDevices(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        JSONArray devices = new JSONArray();
        for (Share share : mShares) {
            JSONObject device = share.owner.equals(account.account)
                    && share.friend.equals(request.param("friendAccount"))
                    ? device(share.owner, share.deviceID) : null;
            if (device != null) {
                devices.put(device);
            }
        }
        return CloudServer.json(CloudServer.ok().put("result", devices));
    }

    /** deviceID and friendAccount: refused with Devices.NO_DEVICE for a device the caller doesn't own. */
    private Reply share(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String deviceID = request.param("deviceID");
        if (device(account.account, deviceID) == null) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        Accounts.Account friend = mAccounts.get(request.param("friendAccount"));
        if (friend == null || friend == account) {
            return CloudServer.error(Accounts.NO_ACCOUNT);
        }
        share(account.account, deviceID, friend.account);
        return CloudServer.json(CloudServer.ok());
    }

    /** deviceID and friendAccount: the device is no longer shared with that friend. */
    private Reply unshare(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        String deviceID = request.param("deviceID");
        String friend = request.param("friendAccount");
        mShares.removeIf(share -> share.owner.equals(account.account)
                && share.deviceID.equals(deviceID) && share.friend.equals(friend));
        return CloudServer.json(CloudServer.ok());
    }
}
