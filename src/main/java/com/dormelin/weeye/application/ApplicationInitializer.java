/*
 * Starts the app's shared services once at process start. The HTTP client, constants and database
 * helper are set up on a background thread. Toasts, the audio SDK, the image loader, preferences,
 * job scheduling, pre-Oreo services and a receiver for screen, time and connectivity events are
 * set up on the calling thread.
 */
package com.dormelin.weeye.application;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.mw.audio.api.MwAudioSdk;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.db.OpenHelper;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.receiver.GlobalPhoneReceiver;
import com.dormelin.weeye.service.BellCallService;
import com.dormelin.weeye.service.CommonDialogService;
import com.dormelin.weeye.utils.JobSchedulerManager;
import com.dormelin.weeye.utils.ToastUtils;

public class ApplicationInitializer {
    public static void initialize(Application mApplication) {
        // These three steps run alongside the rest, so nothing later in this method can count on
        // them having finished.
        new Thread(() -> {
            //okHttp初始化
            OkGo.init(mApplication);
            Constant.init(mApplication);
            OpenHelper.getInstance(mApplication);
        }).start();
        ToastUtils.getInstance();
        MwAudioSdk.sdkInit(mApplication);
        Fresco.initialize(mApplication);

        Preference.init(mApplication);
        if (Build.VERSION.SDK_INT >= 21) {
            JobSchedulerManager.getJobSchedulerInstance(mApplication).startJobScheduler();
        }
        // From Android O, starting services while in the background is restricted, so these two
        // are started directly only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mApplication.startService(new Intent(mApplication, BellCallService.class));
            mApplication.startService(new Intent(mApplication, CommonDialogService.class));
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Time ticks reach only receivers registered at runtime, as this one is. Nothing here
        // unregisters it, so it stays registered for the life of the process.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mApplication.registerReceiver(new GlobalPhoneReceiver(), intentFilter);
    }
}
