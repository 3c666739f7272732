/*
 * Provides one process-wide SQLiteOpenHelper for weeye.db at version 1. onCreate and onUpgrade
 * create and change no tables, so the database opens with no schema of its own.
 */
package com.dormelin.weeye.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database, opened once at start.
 */
public class OpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "weeye.db";
    private static final int DATABASE_VERSION = 1;

    private static OpenHelper mInstance;

    private OpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls build only one helper.
     */
    public static synchronized OpenHelper getInstance(Context context) {
        if (mInstance == null) {
            // The application context is kept rather than the caller's, so an activity passed in
            // is not held by the static instance.
            mInstance = new OpenHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
