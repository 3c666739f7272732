/*
 * Application entry point. It stores itself as a static instance, registers for its own activity
 * lifecycle callbacks and runs the shared startup. Those callbacks keep CommonData.mNowContext
 * pointing at the front-most activity and count started activities. When the count reaches zero, a
 * 30 second timer disconnects the camera, and it is cancelled if an activity starts again first.
 * The class also drives the responses to a login from elsewhere: it disconnects MQTT, clears
 * stored login data and moves to LoginActivity. When a shared device is withdrawn, it closes that
 * device's screens or shows a notice dialog.
 */
package com.dormelin.weeye.application;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.BellCallActivity;
import com.dormelin.weeye.LoginActivity;
import com.dormelin.weeye.MainActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.SingleVideoActivity;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.mqttUtils.MqttMangerUtils;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.service.CommonData;
import com.dormelin.weeye.service.MqttDialogUtils;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.Logger;

import org.eclipse.paho.client.mqttv3.MqttException;

public class MeariApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate, so getInstance() returns null before that point.
     */
    private static MeariApplication mApplication;

    public static int SPLASHTIME = 2000;// 闪屏时间

    public static boolean WELCOME = true;// 是否第一次启动程序

    private static final String TAG = MeariApplication.class.getSimpleName();

    /**
     * Bound to the main looper, so posts from any thread run their UI work on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the last cancel-share notice so a newer notice can dismiss and replace it.
     */
    private Dialog mCancelShareDialog;

    public static MeariApplication getInstance() {
        return mApplication;
    }

    //连接token发生变化
    public final int MESSAGE_TOKEN_CHANGE = 1001;
    /**
     * Created during field initialization, which runs on the main thread, so this handler uses the
     * main looper. tokenChange() can therefore be called from any thread and the switch to the
     * login screen still runs on the main thread.
     */
    private Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MESSAGE_TOKEN_CHANGE) {
                Logger.i(TAG, "异地登录，handler传消息");
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("token", true);
                // Prefers the current activity as the starting context and falls back to the
                // application when no activity is tracked.
                if (CommonData.mNowContext instanceof Activity) {
                    mIntent.setClass(CommonData.mNowContext, LoginActivity.class);
                } else {
                    mIntent.setClass(MeariApplication.this, LoginActivity.class);
                }
                // Disconnects only when a connection, its client and a live link all exist, which
                // avoids a null dereference and a disconnect on a closed client.
                if (MqttMangerUtils.getInstance().getConnection() != null && MqttMangerUtils.getInstance().getConnection().getClient() != null && MqttMangerUtils.getInstance().getConnection().isConnected()) {
                    try {
                        MqttMangerUtils.getInstance().getConnection().getClient().disconnect();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
                // Needed because the starting context may be the application rather than an
                // activity.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtras(mBundle);
                Logger.i(TAG, "异地登录，跳转LoginActivity");
                startActivity(mIntent);
                Intent mCameraIntent = new Intent();
                mCameraIntent.putExtra("msgId", 1);
                mCameraIntent.setAction("com.dormelin.weeye.exit_app");
                // msgId 1 marks this exit broadcast as caused by the login change, while exitApp
                // always sends 0.
                sendBroadcast(mCameraIntent);
                if (MainActivity.getInstance() != null) {
                    MainActivity.getInstance().finish();
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    public CountDownTimer downTimer;

    public int activityCount;//判断是否进入后台的变量

    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // Registered before any activity exists, so the count and current context start being
        // tracked from the first activity.
        registerActivityLifecycleCallbacks(this);
        Constant.initDir(this);
        // The static instance is set before this call, so code reached from initialization can
        // already use getInstance().
        ApplicationInitializer.initialize(mApplication);
        CommonData.applicationContext = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before any of their classes load, which older Android
        // versions need for a multidex app.
        MultiDex.install(base);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // An activity embedded in a parent records the parent, so dialogs and launches use the
        // outer window.
        if (activity.getParent() != null) {
            CommonData.mNowContext = activity.getParent();
        } else {
            CommonData.mNowContext = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count of zero here means the app is coming back from the background, so a pending
        // disconnect timer is stopped before it fires.
        if (activityCount == 0) {//监听到 后台跳到前台
            if (downTimer != null) {
                downTimer.cancel();
            }
        }
        activityCount++;
        if (activity.getParent() != null) {
            CommonData.mNowContext = activity.getParent();
        } else {
            CommonData.mNowContext = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity.getParent() != null) {
            CommonData.mNowContext = activity.getParent();
        } else {
            CommonData.mNowContext = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The next activity starts before the previous one stops, so moving within the app never
        // brings the count to zero. For example, going from A to B gives 1, then 2, then 1. The
        // count reaches zero only when the last visible activity stops.
        activityCount--;
        if (activityCount == 0) {//监听到 切换到后台
            // Counts down 30 seconds in 1-second steps. Only the finish callback does work, and a
            // new timer replaces the reference each time the app goes to the background.
            downTimer = new CountDownTimer(30 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    //切到后台超过30s后断开设备连接
                    CameraPlayer mPlayer = CommonUtils.getSdkUtil();
                    // Disconnects only when a camera is selected and logged in. The disconnect
                    // result is ignored either way.
                    if (mPlayer.getCameraInfo() != null) {
                        if (mPlayer.IsLogined()) {
                            mPlayer.disconnectIPC(new CameraPlayerListener() {
                                @Override
                                public void PPSuccessHandler(String result) {

                                }
                                @Override
                                public void PPFailureError(String error) {

                                }
                            });
                        }
                    }
                }
            };
            downTimer.start();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * 跳转到登录Activity
     */
    public void tokenChange() {
        // Defers the work to the main-thread handler, so callers on background threads such as
        // MQTT callbacks can trigger it.
        mHandle.sendEmptyMessage(MESSAGE_TOKEN_CHANGE);
    }

    /**
     * Both values of msgId send the exit broadcast with msgId 0.
     */
    public void exitApp(int msgId) {

        if (msgId == 1) {
            Intent mCameraIntent = new Intent();
            mCameraIntent.putExtra("msgId", 0);
            mCameraIntent.setAction("com.dormelin.weeye.exit_app");
            sendBroadcast(mCameraIntent);
        } else {
            Intent mCameraIntent = new Intent();
            mCameraIntent.putExtra("msgId", 0);
            mCameraIntent.setAction("com.dormelin.weeye.exit_app");
            sendBroadcast(mCameraIntent);
        }
    }

    public void showCanelShareChange(String mName, String mEid, boolean mMySelf) {

        // If the user withdrew the share, the affected screens close at once without a dialog.
        // Otherwise the user is told first, and CancelShareListener closes the same screens on
        // confirmation.
        if (mMySelf) {
            //取消分享时
            if (SingleVideoActivity.getInstance() != null) {//关闭摄像头页面
                // Closes the video screen only when it is showing the withdrawn device, and mEid
                // must be non-null for this comparison.
                if (SingleVideoActivity.getInstance().getCameraInfo() != null && mEid.equals(SingleVideoActivity.getInstance().getCameraInfo().getDeviceID()))
                    SingleVideoActivity.getInstance().finish();
            }
            if (BellCallActivity.getInstance() != null) {//关闭来电页面
                CameraInfo mBellInfo = BellCallActivity.getInstance().getBellInfo();
                Logger.i(TAG, "关闭来电页面");
                if (mBellInfo != null && mBellInfo.getDeviceID().equals(mEid))
                    BellCallActivity.getInstance().finish();
            }
            // Tells the main screen over a local broadcast to refresh its device list.
            if (MainActivity.getInstance() != null) {
                Intent mIntent = new Intent("meari.camera.status_RESH");
                LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(mIntent);
            }
        } else {
            // Posted to the main looper because the dialog must be built on the UI thread, and the
            // checks inside run at posting time against whatever activity is current then.
            handler.post(() -> {
                if (CommonData.mNowContext == null || !(CommonData.mNowContext instanceof Activity)) {
                    return;
                }
                if (((Activity) CommonData.mNowContext).isFinishing()) {
                    return;
                }
                String mMsg = getString(R.string.cancelDeviceDes) + mName;
                // Reuses nothing from an earlier dialog: an existing one is dismissed and a new
                // one is always built for the latest device name.
                if (mCancelShareDialog == null) {
                    mCancelShareDialog = CommonUtils.getDlg(CommonData.mNowContext, getString(R.string.tips), mMsg, new CancelShareListener(mEid, mName), false);
                    mCancelShareDialog.show();
                } else {
                    // Dismissing may fail if the earlier dialog's activity window is gone. A
                    // bad-token error is ignored, and any other error clears the field, before the
                    // new dialog is built.
                    try {
                        if (mCancelShareDialog.isShowing()) {
                            mCancelShareDialog.dismiss();
                        }
                    } catch (WindowManager.BadTokenException e) {
                    } catch (Exception e) {
                        mCancelShareDialog = null;
                    }
                    mCancelShareDialog = CommonUtils.getDlg(CommonData.mNowContext, getString(R.string.tips), mMsg, new CancelShareListener(mEid, mName), false);
                    mCancelShareDialog.show();
                }
            });
        }
    }


    //收到异地登录提示dialog
    public void showErrorDialog() {
        Logger.i(TAG, "异地登录！地址为：" + this);
        // Uses the calling thread's looper, so the caller must be on a thread that has one.
        Handler mHandler = new Handler();
        mHandler.post(mShowType);
    }

    /**
     * Runs the full response to a login from elsewhere, in order: show the notice, drop the MQTT
     * connection, clear push and auto-login data, disconnect the camera, then replace the incoming
     * call screen with the login screen.
     */
    Runnable mShowType = new Runnable() {
        @Override
        public void run() {
            Logger.i(TAG, "MQTT收到异地登录消息");
            MqttDialogUtils.getInstances().showDialog();

            // Disconnects only when a connection exists and reports itself connected, and catches
            // every exception so the clearing steps below still run.
            if (MqttMangerUtils.getInstance().getConnection() != null && MqttMangerUtils.getInstance().getConnection().isConnected()) {
                //mClient不为null,关闭mqtt链接
                try {
                    if (MqttMangerUtils.getInstance().getConnection().getClient() != null) {
                        Logger.i(TAG, "断开MQTT连接" + MqttMangerUtils.getInstance().getConnection());
                        MqttMangerUtils.getInstance().getConnection().getClient().disconnect();
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //清除所有推送数据
            CommonUtils.clearMqttData();
            //清除所有自动登录信息
            CommonUtils.clearAutoLoginData();
            // Disconnects the camera only when logged in, and ignores the result.
            if (CommonUtils.getSdkUtil().IsLogined()) {
                CommonUtils.getSdkUtil().disconnectIPC(new CameraPlayerListener() {
                    @Override
                    public void PPSuccessHandler(String result) {

                    }
                    @Override
                    public void PPFailureError(String error) {

                    }
                });
            }

            //关闭呼叫界面
            if (BellCallActivity.getInstance() != null) {
                Logger.i(TAG, "关闭来电页面");
                // Starts LoginActivity from the call screen itself before finishing it, so an
                // activity context launches the login screen.
                Intent intent = new Intent(BellCallActivity.getInstance(), LoginActivity.class);
                BellCallActivity.getInstance().startActivity(intent);
                BellCallActivity.getInstance().finish();
            }
        }
    };

    /**
     * Closes the screens tied to a withdrawn shared device once the user confirms the notice,
     * using the device ID and name captured when the dialog was built.
     */
    public class CancelShareListener implements DialogInterface.OnClickListener {
        private String deviceId;
        private String deviceName;

        public CancelShareListener(String rsid, String name) {
            this.deviceId = rsid;
            this.deviceName = name;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismisses first and then runs the same closing steps as the direct path in
            // showCanelShareChange, comparing against the stored device ID.
            dialog.dismiss();
            //取消分享时
            if (SingleVideoActivity.getInstance() != null) {//关闭摄像头页面
                if (SingleVideoActivity.getInstance().getCameraInfo() != null && deviceId.equals(SingleVideoActivity.getInstance().getCameraInfo().getDeviceID()))
                    SingleVideoActivity.getInstance().finish();
            }
            if (BellCallActivity.getInstance() != null) {//关闭来电页面
                CameraInfo mBellInfo = BellCallActivity.getInstance().getBellInfo();
                Logger.i(TAG, "关闭来电页面");
                if (mBellInfo != null && mBellInfo.getDeviceID().equals(deviceId))
                    BellCallActivity.getInstance().finish();
            }
            if (MainActivity.getInstance() != null) {
                Intent mIntent = new Intent("meari.camera.status_RESH");
                LocalBroadcastManager.getInstance(MeariApplication.this.getApplicationContext()).sendBroadcast(mIntent);
            }
        }
    }

}
