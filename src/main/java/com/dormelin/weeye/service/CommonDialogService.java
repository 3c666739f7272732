package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service kept running beside BellCallService (started at app start, by the keep-alive
 * and by the MQTT connection below Android 8.0), so that the process, and with it the MQTT
 * connection whose messages show the app's dialogs (remote login, cancelled share), stays alive.
 * Nothing is sent to it.
 */
public class CommonDialogService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
