package com.dormelin.weeye.application;

import android.content.Context;

import com.facebook.soloader.SoLoader;

/**
 * The application under Robolectric: Fresco's native loader is put in test mode first, as
 * Robolectric gives the app no native library folder.
 */
public class TestMeariApplication extends MeariApplication {
    @Override
    protected void attachBaseContext(Context base) {
        SoLoader.setInTestMode();
        super.attachBaseContext(base);
    }
}
