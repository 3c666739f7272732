/*
 * Two local receivers live as long as the service: both are registered in onCreate and removed in
 * onDestroy, so broadcasts sent while it is not running reach no one. The call receiver opens a
 * fresh call screen in a new task. The message receiver parses the bell data and hands it to the
 * open call screen, and only when that screen is not finishing.
 */
package com.dormelin.weeye.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormelin.weeye.BellCallActivity;
import com.dormelin.weeye.VoiceBellCallingActivity;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.JsonUtil;

import org.json.JSONException;

/**
 * Background service that takes doorbell calls: while it runs, a "meari.bell.call" broadcast (sent
 * by the MQTT connection for messages 111/134) opens BellCallActivity, or VoiceBellCallingActivity
 * for a voice bell (134), with the bell's "bellInfo", closing a call screen already open;
 * "meari.bell.callcall" (every bell message) goes to the open call screen.
 */
public class BellCallService extends Service {

    private final BroadcastReceiver mCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BellCallActivity.getInstance() != null) {
                // Closes a call screen still on display so that only the new call's screen
                // remains.
                BellCallActivity.getInstance().finish();
            }
            Intent call = new Intent(BellCallService.this, intent.getBooleanExtra("voiceBell", false)
                    ? VoiceBellCallingActivity.class : BellCallActivity.class);
            // A Service context has no task of its own, so startActivity from here needs NEW_TASK
            // or it throws.
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            call.putExtra("bellInfo", intent.getStringExtra("bellInfo"));
            startActivity(call);
        }
    };

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BellCallActivity call = BellCallActivity.getInstance();
            if (call != null && !call.isFinishing()) {
                try {
                    // JSON errors and null pointers are caught and printed, and the call screen
                    // then gets no update.
                    call.onBellMessage(JsonUtil.getCameraInfo(new BaseJSONObject(intent.getStringExtra("bellInfo"))));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(mCallReceiver, new IntentFilter("meari.bell.call"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("meari.bell.callcall"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers both receivers again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCallReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
