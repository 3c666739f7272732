package com.dormelin.weeye.service;

import android.content.Context;

/**
 * The screen in front (kept by MeariApplication) and the application context.
 */
public class CommonData {
    public static Context mNowContext;
    public static Context applicationContext;
}
