package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service that takes doorbell calls; the call handling comes with the doorbell work.
 */
public class BellCallService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
