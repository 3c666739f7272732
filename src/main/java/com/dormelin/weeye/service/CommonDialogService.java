package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service kept alive beside BellCallService, so that the app's dialogs can be shown
 * while it runs.
 */
public class CommonDialogService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
