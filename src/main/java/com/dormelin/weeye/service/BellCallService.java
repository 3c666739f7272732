package com.dormelin.weeye.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormelin.weeye.BellCallActivity;

/**
 * Background service that takes doorbell calls: while it runs, a "meari.bell.call" broadcast (sent
 * by the MQTT connection for messages 111/134) opens BellCallActivity with the bell's "bellInfo".
 */
public class BellCallService extends Service {

    private final BroadcastReceiver mCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent call = new Intent(BellCallService.this, BellCallActivity.class);
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            call.putExtra("bellInfo", intent.getStringExtra("bellInfo"));
            startActivity(call);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(mCallReceiver, new IntentFilter("meari.bell.call"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCallReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
