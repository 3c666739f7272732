/*
 * Every method is a static mapping from one reply object or array to app model objects, copying
 * values by key name. List methods walk the array by index, skip entries that are not objects, and
 * hand each object to the matching single-object mapper where one exists (getCameraInfo,
 * getFriendInfo, getOrderInfo). Null input is handled per method: some return null, some an empty
 * object or list, and mappers without a guard need a non-null argument. There are no fields, so
 * calls may come in any order.
 */
package com.dormelin.weeye.utils;

import com.dormelin.ppsplayer.VideoTimeRecord;
import com.dormelin.weeye.objects.AdvInfo;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.CloudInfo;
import com.dormelin.weeye.objects.FriendInfo;
import com.dormelin.weeye.objects.HomeTimeInfo;
import com.dormelin.weeye.objects.MqttInfo;
import com.dormelin.weeye.objects.OrderInfo;
import com.dormelin.weeye.objects.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the cloud server's JSON replies into the app's objects.
 */
public class JsonUtil {

    /**
     * The adverts of the reply, or null when it has none (the splash then shows no advert screen).
     */
    public static ArrayList<AdvInfo> getAdvInfos(BaseJSONArray array) {
        // Both null and an empty array give null, yet an array holding only non-object entries
        // gives an empty list, so callers may see either.
        if (array == null || array.length() == 0) {
            return null;
        }
        ArrayList<AdvInfo> infos = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            BaseJSONObject json = array.optBaseJSONObject(i);
            if (json == null) {
                continue;
            }
            AdvInfo info = new AdvInfo();
            info.setImgUrl(json.optString("imgUrl"));
            info.setOpenUrl(json.optString("openUrl"));
            infos.add(info);
        }
        return infos;
    }

    /**
     * Country code to phone code, from the country list in res/raw/country.
     */
    public static HashMap<String, String> getPhoneCode(BaseJSONArray array) {
        // The array must not be null, as length() is called without a check. When two entries
        // share a countryCode, put keeps the later entry's phoneCode.
        HashMap<String, String> codes = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            BaseJSONObject json = array.optBaseJSONObject(i);
            if (json != null) {
                codes.put(json.optString("countryCode"), json.optString("phoneCode"));
            }
        }
        return codes;
    }

    public static UserInfo getUserInfo(BaseJSONObject json) {
        // json must not be null, since there is no guard; userID passes 0 and soundFlag passes "0"
        // as fallbacks.
        UserInfo info = new UserInfo();
        info.setUserID(json.optLong("userID", 0));
        info.setUserToken(json.optString("userToken"));
        info.setUserAccount(json.optString("userAccount"));
        info.setNickName(json.optString("nickName"));
        info.setCountryCode(json.optString("countryCode"));
        info.setPhoneCode(json.optString("phoneCode"));
        info.setSoundFlag(json.optString("soundFlag", "0"));
        info.setImageUrl(json.optString("imageUrl"));
        return info;
    }

    public static MqttInfo getMqttInfo(BaseJSONObject json) {
        MqttInfo info = new MqttInfo();
        // A null reply yields an empty MqttInfo rather than null, so callers can read its fields
        // without a null check.
        if (json == null) {
            return info;
        }
        info.setProductKey(json.optString("productKey"));
        info.setDeviceName(json.optString("deviceName"));
        info.setIotSecret(json.optString("iotSecret"));
        info.setCacert(json.optString("cacert"));
        info.setTlsport(json.optString("tlsport"));
        info.setHostname(json.optString("hostname"));
        info.setUsername(json.optString("username"));
        return info;
    }

    /**
     * Seconds until another verification code may be asked for.
     */
    public static int getTimeLeft(BaseJSONObject json) {
        // 60 is passed as the fallback for a reply without timeLeft.
        return json.optInt("timeLeft", 60);
    }

    /**
     * Seconds a network-setup token stays valid.
     */
    public static int getTimeExpire(BaseJSONObject json) {
        // 300, five minutes, is passed as the fallback when timeExpire is absent.
        return json.optInt("timeExpire", 300);
    }

    public static ArrayList<CameraInfo> getCameraInfos(BaseJSONArray array) {
        ArrayList<CameraInfo> infos = new ArrayList<>();
        // A null array yields an empty list rather than null.
        if (array == null) {
            return infos;
        }
        for (int i = 0; i < array.length(); i++) {
            BaseJSONObject json = array.optBaseJSONObject(i);
            // Entries that are not objects are dropped, so the result may be shorter than the
            // array.
            if (json != null) {
                infos.add(getCameraInfo(json));
            }
        }
        return infos;
    }

    /**
     * A device as the cloud lists it; "state" 1 is online.
     */
    public static CameraInfo getCameraInfo(BaseJSONObject json) {
        // json must not be null. Values are copied key by key with no checks between fields.
        CameraInfo info = new CameraInfo();
        info.setDeviceID(json.optString("deviceID"));
        info.setDeviceName(json.optString("deviceName"));
        info.setDeviceUUID(json.optString("deviceUUID"));
        info.setSnNum(json.optString("snNum"));
        info.setTp(json.optString("tp"));
        info.setHostKey(json.optString("hostKey"));
        info.setUserAccount(json.optString("userAccount"));
        info.setDevTypeID(json.optInt("devTypeID"));
        info.setProtocolVersion(json.optInt("protocolVersion"));
        info.setCameraStatus(json.optInt("state"));
        info.setAsFriend(json.optBoolean("asFriend"));
        info.setSleep(json.optString("sleep"));
        info.setVtk(json.optInt("vtk"));
        info.setNst(json.optInt("nst"));
        info.setAddStatus(json.optInt("addStatus"));
        info.setDeviceTypeName(json.optString("deviceTypeName"));
        info.setDeviceTypeNameGray(json.optString("deviceTypeNameGray"));
        // bindingTy passes an empty string as its fallback, and nvrPort passes -1 so a missing
        // port stays distinct from port 0.
        info.setBindingTy(json.optString("bindingTy", ""));
        info.setNvrPort(json.optInt("nvrPort", -1));
        info.setNvrID(json.optInt("nvrID"));
        info.setUserID(json.optLong("userID"));
        info.setClosePush(json.optInt("closePush"));
        info.setMd(json.optInt("md"));
        info.setPir(json.optInt("pir"));
        info.setDnm(json.optInt("dnm"));
        info.setDcb(json.optInt("dcb"));
        info.setEvs(json.optInt("evs"));
        info.setBtl(json.optInt("btl"));
        info.setCst(json.optInt("cst"));
        info.setCse(json.optInt("cse"));
        info.setWifiName(json.optString("wifiName"));
        info.setWifiMac(json.optString("wifiMac"));
        return info;
    }

    /**
     * A day's cloud event points ("points":[{"time":"HH:mm:ss"}]), each as a record that starts
     * (and ends) at its time.
     */
    public static List<VideoTimeRecord> getEventList(BaseJSONObject json) {
        List<VideoTimeRecord> events = new ArrayList<>();
        // A null reply, or a null points array, leaves the list empty; the loop condition
        // re-checks points so it is never dereferenced as null.
        BaseJSONArray points = json == null ? null : json.optBaseJSONArray("points");
        for (int i = 0; points != null && i < points.length(); i++) {
            BaseJSONObject point = points.optBaseJSONObject(i);
            // A null entry becomes a zero-length array and is skipped below, as is any time that
            // splits into other than three parts, such as "08:05".
            String[] time = point == null ? new String[0] : point.optString("time").split(":");
            if (time.length != 3) {
                continue;
            }
            VideoTimeRecord event = new VideoTimeRecord();
            // Example: "08:05:30" gives start and end both 8:05:30, a zero-length record. Each
            // part must parse as a decimal integer, or Integer.parseInt throws
            // NumberFormatException and the whole call fails.
            event.StartHour = event.EndHour = Integer.parseInt(time[0]);
            event.StartMinute = event.EndMinute = Integer.parseInt(time[1]);
            event.StartSecond = event.EndSecond = Integer.parseInt(time[2]);
            events.add(event);
        }
        return events;
    }

    public static ArrayList<FriendInfo> getFriendInfos(BaseJSONArray array) {
        ArrayList<FriendInfo> infos = new ArrayList<>();
        // A null array gives an empty list; non-object entries are skipped and each object goes
        // through getFriendInfo.
        for (int i = 0; array != null && i < array.length(); i++) {
            BaseJSONObject json = array.optBaseJSONObject(i);
            if (json != null) {
                infos.add(getFriendInfo(json));
            }
        }
        return infos;
    }

    public static FriendInfo getFriendInfo(BaseJSONObject json) {
        // json must not be null; only the account and nickname are read.
        FriendInfo info = new FriendInfo();
        info.setUserAccount(json.optString("userAccount"));
        info.setNickName(json.optString("nickName"));
        return info;
    }

    /**
     * The sleep slots of a camera's "sleep_time"; none when the array is missing.
     */
    public static ArrayList<HomeTimeInfo> getHomeTimeInfos(BaseJSONArray array) {
        ArrayList<HomeTimeInfo> infos = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            BaseJSONObject json = array.optBaseJSONObject(i);
            if (json == null) {
                continue;
            }
            HomeTimeInfo info = new HomeTimeInfo();
            info.setStart_time(json.optString("start_time"));
            info.setStop_time(json.optString("stop_time"));
            // true is passed as the fallback for a slot without enable.
            info.setEnable(json.optBoolean("enable", true));
            // repeat is read as a plain org.json array. When it is null the int array has length
            // zero, so the inner loop never runs and days is never dereferenced.
            org.json.JSONArray days = json.optJSONArray("repeat");
            int[] repeat = new int[days == null ? 0 : days.length()];
            for (int d = 0; d < repeat.length; d++) {
                // optInt turns an entry that cannot be read as a number into 0; for example repeat
                // [1,3,5] gives {1, 3, 5}.
                repeat[d] = days.optInt(d);
            }
            info.setRepeat(repeat);
            infos.add(info);
        }
        return infos;
    }

    /**
     * A package's prices (a month or a year of keeping 3, 7 or 30 days of recordings), or null
     * when the reply has none.
     */
    public static CloudInfo getCloudInfo(BaseJSONObject json) {
        // Unlike getMqttInfo, a null reply gives null here, so callers must check the result.
        if (json == null) {
            return null;
        }
        CloudInfo info = new CloudInfo();
        // Each price passes 0 as its fallback.
        info.setThreeM(json.optDouble("threeM", 0));
        info.setThreeY(json.optDouble("threeY", 0));
        info.setSevenM(json.optDouble("sevenM", 0));
        info.setSevenY(json.optDouble("sevenY", 0));
        info.setThirtyM(json.optDouble("thirtyM", 0));
        info.setThirtyY(json.optDouble("thirtyY", 0));
        info.setTrialCloud(json.optInt("trialCloud"));
        info.setCloudStatus(json.optInt("cloudStatus"));
        return info;
    }

    /**
     * A cloud storage order; payStatus 0 is unpaid, 1 paid.
     */
    public static OrderInfo getOrderInfo(BaseJSONObject json) {
        // json must not be null, since there is no guard.
        OrderInfo info = new OrderInfo();
        info.setOrderNum(json.optString("orderNum"));
        info.setCreateDate(json.optString("createDate"));
        info.setPayMoney(json.optDouble("payMoney", 0));
        // -1 is passed as the fallback so a missing payStatus is not read as 0, unpaid.
        info.setPayStatus(json.optInt("payStatus", -1));
        info.setMealType(json.optString("mealType"));
        info.setStorageTime(json.optInt("storageTime"));
        info.setServerTime(json.optInt("serverTime"));
        info.setServerStartTime(json.optLong("serverStartTime"));
        info.setServerEndTime(json.optLong("serverEndTime"));
        info.setDeviceID(json.optString("deviceID"));
        info.setUserID(json.optString("userID"));
        info.setPayUrl(json.optString("payUrl"));
        return info;
    }

    public static ArrayList<OrderInfo> getOrderInfos(BaseJSONArray array) {
        ArrayList<OrderInfo> infos = new ArrayList<>();
        // A null array gives an empty list; each object entry goes through getOrderInfo and the
        // rest are skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            BaseJSONObject json = array.optBaseJSONObject(i);
            if (json != null) {
                infos.add(getOrderInfo(json));
            }
        }
        return infos;
    }
}
