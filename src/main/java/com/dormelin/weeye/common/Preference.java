package com.dormelin.weeye.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.VersionInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The app's settings kept on the phone: the cloud server the account belongs to (found through the
 * redirect request), per country and account, and the MQTT server.
 */
public class Preference {
    private static final String PREFERENCES = "pps_preference";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_MQTT_SERVER = "mqtt_server";
    private static final String KEY_MQTT_PORT = "mqtt_port";
    private static final String KEY_SERVER_PREFIX = "server_";

    /**
     * The cloud server of the current account; empty until one is known.
     */
    public static String BASE_URL_DEFAULT = "";

    private static Preference mPreference;

    private final SharedPreferences mSharedPreferences;
    private final ArrayList<String> mUpdateMarkArray = new ArrayList<>();
    private VersionInfo mVersionInfo;
    private String mToken;

    /**
     * Devices found after network setup are added to the account by themselves (SmartWiFiActivity)
     * rather than by hand (SearchCameraResultActivity).
     */
    public boolean isAutoAdd = true;

    private Preference(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void init(Application application) {
        mPreference = new Preference(application);
        BASE_URL_DEFAULT = mPreference.mSharedPreferences.getString(KEY_BASE_URL, "");
    }

    public static Preference getPreference() {
        return mPreference;
    }

    public static void setBaseUrlDefault(String url) {
        BASE_URL_DEFAULT = url;
        mPreference.mSharedPreferences.edit().putString(KEY_BASE_URL, url).apply();
    }

    public static void addUserServerUrl(String countryCode, String account, String url) {
        mPreference.mSharedPreferences.edit().putString(KEY_SERVER_PREFIX + countryCode + ":" + account, url).apply();
    }

    public String getServerUrl(String countryCode, String account) {
        return mSharedPreferences.getString(KEY_SERVER_PREFIX + countryCode + ":" + account, null);
    }

    public void initServer(String baseUrl, String mqttServer, int mqttPort) {
        setBaseUrlDefault(baseUrl);
        mSharedPreferences.edit().putString(KEY_MQTT_SERVER, mqttServer).putInt(KEY_MQTT_PORT, mqttPort).apply();
    }

    /**
     * True once the cloud server of the account is known.
     */
    public boolean isConnectServer() {
        return !TextUtils.isEmpty(BASE_URL_DEFAULT);
    }

    public ArrayList<String> getUpdateMarkArray() {
        return mUpdateMarkArray;
    }

    /**
     * Forgets a deleted device: it leaves the home list the app keeps (DeviceMangerUtils).
     */
    public void removeDeviceBySn(String snNum) {
        Iterator<CameraInfo> devices = DeviceMangerUtils.getInstance().getList().iterator();
        while (devices.hasNext()) {
            if (devices.next().getSnNum().equals(snNum)) {
                devices.remove();
            }
        }
    }

    /**
     * The newest app version the cloud offers, or null while none is known.
     */
    public VersionInfo getmVersionInfo() {
        return mVersionInfo;
    }

    public void setIsAutoAdd() {
        isAutoAdd = !isAutoAdd;
    }

    /**
     * The last network-setup token the cloud issued, or null.
     */
    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
