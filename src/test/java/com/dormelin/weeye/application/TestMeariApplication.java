package com.dormelin.weeye.application;

import android.content.Context;

import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.http.OkGo;
import com.facebook.soloader.SoLoader;

/**
 * The application under Robolectric: Fresco's native loader is put in test mode first, as
 * Robolectric gives the app no native library folder. Each test gets a new application, and no
 * request or device list of an earlier test may reach it.
 */
public class TestMeariApplication extends MeariApplication {
    @Override
    protected void attachBaseContext(Context base) {
        SoLoader.setInTestMode();
        super.attachBaseContext(base);
        OkGo.getInstance().cancelAll();
        DeviceMangerUtils.getInstance().getList().clear();
    }
}
