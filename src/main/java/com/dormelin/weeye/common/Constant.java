/*
 * Holds app-wide values in static fields that stay null or 0 until the init methods run. initDir
 * fills the folder paths, and init or initByActivity fill the screen size and density; whichever
 * of those two runs last wins.
 */
package com.dormelin.weeye.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Values set once at start: the app's folders and the screen size.
 */
public class Constant {
    public static String DOCUMENT_ROOT_PATH;
    public static String DOCUMENT_CACHE_PATH;
    public static String DOCUMENT_CACHE_URL_PATH;

    public static int width;
    public static int height;
    public static int densityDpi;

    public static void initDir(Context context) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used in that case.
        if (root == null) {
            root = context.getFilesDir();
        }
        // Callers append the account folder and file names straight to it.
        DOCUMENT_ROOT_PATH = root.getAbsolutePath() + File.separator;
        DOCUMENT_CACHE_PATH = context.getCacheDir().getAbsolutePath();
        DOCUMENT_CACHE_URL_PATH = DOCUMENT_CACHE_PATH + File.separator + "url";
        // Creates the url cache folder. The result of mkdirs is not checked, and it also returns
        // false when the folder already exists.
        new File(DOCUMENT_CACHE_URL_PATH).mkdirs();
    }

    public static void init(Application application) {
        setMetrics(application.getResources().getDisplayMetrics());
    }

    public static void initByActivity(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the metrics of the activity window's display rather than those of the application
        // resources.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        setMetrics(metrics);
    }

    private static void setMetrics(DisplayMetrics metrics) {
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
    }
}
