package com.dormelin.weeye.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Wi-Fi passwords the user entered, by network name, kept on the phone.
 */
public class UtilsSharedPreference {
    private static final String PREFERENCES = "wifi_info";

    private final SharedPreferences mSharedPreferences;

    public UtilsSharedPreference(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The password saved for this network, or null.
     */
    public String getWifipwd(String ssid) {
        return mSharedPreferences.getString(ssid, null);
    }

    public void savaWifiInfo(String ssid, String pwd) {
        mSharedPreferences.edit().putString(ssid, pwd).apply();
    }
}
