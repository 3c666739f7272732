// Part of the cloud server stand-in (CloudServer): each device's cloud storage (status, expiry, the
// free trial), the packages on sale and the orders. No payment is ever taken here: every order
// stays unpaid (payStatus 0).
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Replies, in the shapes the cloud screens read:
 *   /ppstrongs/selectCloudInfoNew.action  {deviceID} → cloudStatus (-1 unopened, 1 expired, 0 in
 *       use), dueDate (ms), trialCloud (0 a trial is offered), tryTime, tryUnit ("D", "M", "Y"),
 *       storageEvent and storageContinue (the prices: threeM, threeY, sevenM, sevenY, thirtyM,
 *       thirtyY, for a month or a year of keeping 3, 7 or 30 days of recordings)
 *   /ppstrongs/cloudStorageTrials.action  {deviceID} → the trial opens (in use for tryTime units)
 *   /ppstrongs/createPayOrderNew.action   {deviceID, mealType M|Y, storageType 0 event | 1
 *       continuous, storageTime 3|7|30, serverTime (how many months or years), payType 1 Alipay |
 *       2 PayPal} → the order (orderNum, payMoney worked out here, payStatus 0, payUrl for Alipay);
 *       a PayPal order is kept unpaid and answered NOT_PAID, since no payment comes with it
 *   /ppstrongs/getPaypalClientToken.action → accessToken
 *   /ppstrongs/getOrderListInfos.action   {deviceID} → orderList, newest first
 */
public final class CloudStorage {
    public static final int UNOPENED = -1;
    public static final int IN_USE = 0;
    public static final int EXPIRED = 1;
    /** Result code for a trial asked for a second time. */
    public static final String TRIAL_USED = "1050";
    /** Result code for a PayPal order: created, but no payment was taken. */
    public static final String NOT_PAID = "1051";

    /** One device's cloud storage. */
    public static final class Storage {
        public int cloudStatus = UNOPENED;
        public long dueDate;
        public int trialCloud;
        public int tryTime = 7;
        public String tryUnit = "D";
    }

    private final Accounts mAccounts;
    private final Devices mDevices;
    private final Map<String, Storage> mStorage = new HashMap<>();
    private final Map<String, List<JSONObject>> mOrders = new HashMap<>();
    /** storageType (0 event, 1 continuous) → prices */
    private final JSONObject[] mPrices = new JSONObject[2];
    private int mNextOrder;
    private int mNextToken;

    CloudStorage(CloudServer server, Accounts accounts, Devices devices) {
        mAccounts = accounts;
        mDevices = devices;
        server.route("/ppstrongs/selectCloudInfoNew.action", this::status);
        server.route("/ppstrongs/cloudStorageTrials.action", this::trial);
        server.route("/ppstrongs/createPayOrderNew.action", this::createOrder);
        server.route("/ppstrongs/getPaypalClientToken.action", this::payPalToken);
        server.route("/ppstrongs/getOrderListInfos.action", this::orderList);
        reset();
    }

    synchronized void reset() {
        mStorage.clear();
        mOrders.clear();
        mPrices[0] = prices(1.99, 19.9, 2.99, 29.9, 5.99, 59.9);
        mPrices[1] = prices(3.99, 39.9, 5.99, 59.9, 9.99, 99.9);
        mNextOrder = 1;
        mNextToken = 1;
    }

    private static JSONObject prices(double threeM, double threeY, double sevenM, double sevenY,
            double thirtyM, double thirtyY) {
        try {
            return new JSONObject().put("threeM", threeM).put("threeY", threeY).put("sevenM", sevenM)
                    .put("sevenY", sevenY).put("thirtyM", thirtyM).put("thirtyY", thirtyY);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device's cloud storage, unopened with a trial on offer the first time. */
    public synchronized Storage storage(String deviceID) {
        return mStorage.computeIfAbsent(deviceID, key -> new Storage());
    }

    /** The prices of a storage type (0 event, 1 continuous), as replied. */
    public synchronized JSONObject prices(int storageType) {
        return mPrices[storageType];
    }

    /** A device's orders, oldest first. */
    public synchronized List<JSONObject> orders(String deviceID) {
        return mOrders.computeIfAbsent(deviceID, key -> new ArrayList<>());
    }

    /** Puts an unpaid order for a device of an account, priced from the table. */
    public synchronized JSONObject addOrder(Accounts.Account account, String deviceID, String mealType,
            int storageType, int storageTime, int serverTime) throws Exception {
        String name = storageTime == 3 ? "three" : storageTime == 7 ? "seven" : "thirty";
        double price = mPrices[storageType].getDouble(name + mealType);
        JSONObject order = new JSONObject()
                .put("orderNum", String.format("CS%08d", mNextOrder++))
                .put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .put("payMoney", Math.round(price * serverTime * 100) / 100.0)
                .put("payStatus", 0)
                .put("mealType", mealType)
                .put("storageType", storageType)
                .put("storageTime", storageTime)
                .put("serverTime", serverTime)
                .put("deviceID", deviceID)
                .put("userID", String.valueOf(account.userID));
        orders(deviceID).add(order);
        return order;
    }

    /** Whether the request's deviceID is on the account's list. */
    private boolean owns(Accounts.Account account, Request request) {
        for (JSONObject device : mDevices.of(account.account)) {
            if (device.optString("deviceID").equals(request.param("deviceID"))) {
                return true;
            }
        }
        return false;
    }

    private synchronized Reply status(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        if (!owns(account, request)) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        Storage storage = storage(request.param("deviceID"));
        int status = storage.cloudStatus == IN_USE && storage.dueDate < System.currentTimeMillis()
                ? EXPIRED : storage.cloudStatus;
        return CloudServer.json(CloudServer.ok()
                .put("cloudStatus", status)
                .put("dueDate", storage.dueDate)
                .put("trialCloud", storage.trialCloud)
                .put("tryTime", storage.tryTime)
                .put("tryUnit", storage.tryUnit)
                .put("storageEvent", new JSONObject(mPrices[0].toString()))
                .put("storageContinue", new JSONObject(mPrices[1].toString())));
    }

    private synchronized Reply trial(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        if (!owns(account, request)) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        Storage storage = storage(request.param("deviceID"));
        if (storage.trialCloud != 0) {
            return CloudServer.error(TRIAL_USED);
        }
        Calendar due = Calendar.getInstance();
        due.add(storage.tryUnit.equals("Y") ? Calendar.YEAR : storage.tryUnit.equals("M") ? Calendar.MONTH
                : Calendar.DAY_OF_MONTH, storage.tryTime);
        storage.trialCloud = 1;
        storage.cloudStatus = IN_USE;
        storage.dueDate = due.getTimeInMillis();
        return CloudServer.json(CloudServer.ok());
    }

    private synchronized Reply createOrder(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        if (!owns(account, request)) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        JSONObject order = addOrder(account, request.param("deviceID"), request.param("mealType"),
                Integer.parseInt(request.param("storageType")), Integer.parseInt(request.param("storageTime")),
                Integer.parseInt(request.param("serverTime")));
        if ("2".equals(request.param("payType"))) {
            return CloudServer.json(new JSONObject(order.toString()).put("resultCode", NOT_PAID));
        }
        order.put("payUrl", "app_id=stand-in&out_trade_no=" + order.getString("orderNum")
                + "&total_amount=" + order.get("payMoney"));
        return CloudServer.json(new JSONObject(order.toString()).put("resultCode", CloudServer.RESULT_OK));
    }

    private synchronized Reply payPalToken(Request request) throws Exception {
        if (mAccounts.session(request) == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        return CloudServer.json(CloudServer.ok().put("accessToken", "stand-in-token-" + mNextToken++));
    }

    private synchronized Reply orderList(Request request) throws Exception {
        Accounts.Account account = mAccounts.session(request);
        if (account == null) {
            return CloudServer.error(Accounts.NOT_LOGGED_IN);
        }
        if (!owns(account, request)) {
            return CloudServer.error(Devices.NO_DEVICE);
        }
        JSONArray list = new JSONArray();
        List<JSONObject> orders = orders(request.param("deviceID"));
        for (int i = orders.size() - 1; i >= 0; i--) {
            list.put(orders.get(i));
        }
        return CloudServer.json(CloudServer.ok().put("orderList", list));
    }
}
