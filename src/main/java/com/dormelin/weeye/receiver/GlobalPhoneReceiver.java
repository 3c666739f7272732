/*
 * Keeps doorbell call handling and geofence state in step with phone and network events.
 * Call-state changes come through a PhoneStateListener: an answered call, like an outgoing call
 * broadcast, finishes any open BellCallActivity, and the call state is kept in mPhoneStatus.
 * Broadcasts reach onReceive, which posts work to mHandler: a connectivity change runs changeWifi,
 * and a keep-alive check runs on every other broadcast. The Wi-Fi path reports an "on" or "off"
 * mode to the server for each of the user's geofenced devices. mCameraInfoStatusHas holds the last
 * reported mode per device, and a failed request clears those entries and schedules a retry after
 * five seconds.
 */
package com.dormelin.weeye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dormelin.weeye.BellCallActivity;
import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.ServerUrl;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.mqttUtils.MqttMangerUtils;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.service.BellCallService;
import com.dormelin.weeye.service.CommonDialogService;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JobSchedulerManager;
import com.dormelin.weeye.utils.Logger;
import com.dormelin.weeye.utils.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

//来电广播类（全局）
public class GlobalPhoneReceiver extends BroadcastReceiver implements ServerUrl, HttpRequestCallback {
    private static final String TAG = "GlobalPhoneReceiver";
    private final String ON_TAG = "on";
    private final String OFF_TAG = "off";
    private int mPhoneStatus = 0;//电话状态，:0挂断,1接听,2来电
    private boolean isNeedCheckAlive = true;//是否需要检查保活服务
    /**
     * Keyed by device ID, with the value "on" or "off".
     */
    public  HashMap<String, String> mCameraInfoStatusHas;//每个设备连接wifi信息
    private static GlobalPhoneReceiver globalPhoneReceiver;

    /**
     * Lazily creates a shared instance. onReceive also stores the receiving object here, so once a
     * broadcast has arrived, callers get that instance instead.
     */
    public static synchronized GlobalPhoneReceiver getInstance() {
        if (globalPhoneReceiver == null) {
            globalPhoneReceiver = new GlobalPhoneReceiver();
        }
        return globalPhoneReceiver;

    }

    /**
     * Java runs field initializers before this body, so listener and mHandler already exist when
     * listen is called. Any exception from listen is swallowed, so the object is still built but
     * gets no call-state updates.
     */
    public GlobalPhoneReceiver() {
        mCameraInfoStatusHas = new HashMap<>();
        if (MeariApplication.getInstance() != null) {
            TelephonyManager manager = (TelephonyManager) MeariApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                try {
                    manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * A Handler made without a Looper binds to the looper of the constructing thread, so
     * changeWifi and checkAlive run there rather than inside onReceive. What 1000 selects is
     * changeWifi, and 1001 selects checkAlive.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    changeWifi();
                    break;
                case 1001:
                    checkAlive();
                    break;
            }
            return false;
        }
    });


    @Override
    public void onReceive(Context context, Intent intent) {
        globalPhoneReceiver = this;
        // Flipping the flag on each broadcast makes the keep-alive check run on alternating
        // broadcasts. With the initial true, the first broadcast leaves false (no check), and the
        // second leaves true (check).
        isNeedCheckAlive = !isNeedCheckAlive;
        context.getApplicationContext();
        // intent.getAction() is dereferenced directly, so an intent with no action would throw
        // here.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            if (BellCallActivity.getInstance() != null) {
                BellCallActivity.getInstance().finish();
            }
        } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {

        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {


        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {


        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {


        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // A connectivity change forces the flag to false, so that broadcast runs only the
            // Wi-Fi logic. The next broadcast flips the flag back to true and runs the check.
            mHandler.sendEmptyMessage(1000);
            isNeedCheckAlive = false;
        }
        if (isNeedCheckAlive)
            mHandler.sendEmptyMessage(1001);

    }


    PhoneStateListener listener = new PhoneStateListener() {
        // Maps the three telephony states to 0, 1 and 2 in mPhoneStatus. Only the off-hook state
        // also closes the bell call screen.
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger.i(TAG, "挂断");
                    mPhoneStatus = 0;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger.i(TAG, "接听");
                    if (BellCallActivity.getInstance() != null) {
                        BellCallActivity.getInstance().finish();
                    }
                    mPhoneStatus = 1;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    mPhoneStatus = 2;
                    break;
            }
        }
    };

    /**
     * 服务保活逻辑
     */
    private void checkAlive() {
        System.err.print("checkAlive shijian start" + System.currentTimeMillis());
        Context context = MeariApplication.getInstance();
        if (context == null) {
            return;
        }
        // Below Android O, each service is started only when CommonUtils reports it is not
        // running, checked by class name. From O on, the job scheduler is started instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (!CommonUtils.isServiceWork(context, "com.dormelin.weeye.service.BellCallService")) {
                context.startService(new Intent(context, BellCallService.class));
            }
            if (!CommonUtils.isServiceWork(context, "com.dormelin.weeye.service.CommonDialogService")) {
                context.startService(new Intent(context, CommonDialogService.class));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            JobSchedulerManager mJobSchedulerManager = JobSchedulerManager.getJobSchedulerInstance(context);
            mJobSchedulerManager.startJobScheduler();
        }
        // MQTT is restored only for a logged-in user (ID not 0) with a non-empty MQTT hostname. A
        // reconnect is made when there is no connection, or when the connection is neither
        // connected nor still connecting, which avoids a duplicate connect during an attempt.
        if (CommonUtils.getUserInfo(context).getUserID() != 0 && !CommonUtils.getMqttInfo(context).getHostname().equals("")) {
            if (MqttMangerUtils.getInstance().getConnection() == null) {
                Logger.i(TAG, "MQTT connection is null,so reboot MQTT service connection!");
                MqttMangerUtils.getInstance().addConnect(CommonUtils.getMqttInfo(context), context);
            } else if (!MqttMangerUtils.getInstance().getConnection().isConnected() && !MqttMangerUtils.getInstance().getConnection().isConnecting()) {
                Logger.i(TAG, "MQTT connection is not online,so reboot MQTT service connection!");
                MqttMangerUtils.getInstance().addConnect(CommonUtils.getMqttInfo(context), context);
            }
        }
        System.err.print("checkAlive shijian end" + System.currentTimeMillis());
    }

    /**
     * 如果监听到wifi变换，则向服务端发送下处于地理围栏模式下的设备
     */
    private void changeWifi() {
        Context context = MeariApplication.getInstance();
        if (context == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // When Wi-Fi is down but some network is available, connectTraffic reports every geofenced
        // device as "off". When Wi-Fi is connected, the current WifiInfo is passed on for
        // per-device comparison.
        if (!wifiNetworkInfo.isConnected()) {//当没有连接上wifi时，去连接流量
            boolean isNetConnect = NetUtil.checkNet(context);
            if (isNetConnect) {
                connectTraffic();
            }
        } else {
            changeWifi(wifiInfo);
        }
    }

    /**
     * 更换过wifi之后给服务器发送的请求
     */
    public void changeWifi(final WifiInfo wifiInfo) {
        // Nothing is sent without a network or without devices in DeviceMangerUtils.
        boolean isNetConnect = NetUtil.checkNet(MeariApplication.getInstance());
        if (!isNetConnect) {
            return;
        }
        ArrayList<CameraInfo> list = DeviceMangerUtils.getInstance().getList();
        if (list == null || list.size() == 0)
            return;
        String userAccount = CommonUtils.getUserAccount(MeariApplication.getInstance());
        boolean isFirstDeivce = true;
        String deivces = "";
        String mode = "";
        String token = "";
        // Only devices owned by the logged-in account and set to "geographic" are included. Device
        // IDs and modes go into two parallel hyphen-joined strings in the same order: for example,
        // device A on the matching SSID and device B elsewhere give deviceList "A-B" and mode
        // "on-off".
        for (CameraInfo info : list) {
            //是当前登录用户的，并且是地理围栏模式的
            if (info.getUserAccount().equals(userAccount)) {
                if (info.getSleep().equals("geographic")) {
                    // The map holds the last "on"/"off" state per device ID and is overwritten
                    // before the request is sent.
                    String deviceToken = mCameraInfoStatusHas.get(info.getDeviceID());
                    boolean isWifiSame = isConnectDeviceWifi(info, wifiInfo);
                    if (isWifiSame) {
                        token = ON_TAG;
                        mCameraInfoStatusHas.put(info.getDeviceID(), token);
                    } else {
                        token = OFF_TAG;
                        mCameraInfoStatusHas.put(info.getDeviceID(), token);
                    }
                    // Both branches append in the same way, so a device is included whether or not
                    // it had a recorded state. The first appended device sets isFirstDeivce to
                    // false, so later entries get a leading "-".
                    if (deviceToken != null && !deviceToken.isEmpty()) {
                        if (!isFirstDeivce) {
                            deivces += "-" + info.getDeviceID();
                            mode += "-" + token;
                        } else {
                            deivces += info.getDeviceID();
                            mode += token;
                            isFirstDeivce = false;
                        }

                    } else {
                        if (!isFirstDeivce) {
                            deivces += "-" + info.getDeviceID();
                            mode += "-" + token;
                        } else {
                            deivces += info.getDeviceID();
                            mode += token;
                            isFirstDeivce = false;
                        }
                    }
                }
            }
        }

        // The request is sent only when at least one device qualified. The same path is passed
        // both to the URL and to the header helper.
        if (deivces != null && !deivces.isEmpty()) {
            final OKHttpRequestParams params = new OKHttpRequestParams();
            params.put("deviceList", deivces);
            params.put("mode", mode);
            Logger.i("GlobalPhoneReceiver", "向服务器发送请求：deivces:" + deivces + ",mode:" + mode);

            Message message = Message.obtain();
            message.what = 1;
            message.obj = deivces + mode;
            final String url = Preference.BASE_URL_DEFAULT + "/ppstrongs/sleepMode.action";
            ((PostRequest) ((PostRequest) OkGo.post(url).params(params.getParams()))
                    .headers(CommonUtils.getOKHttpHeader(MeariApplication.getInstance(), "/ppstrongs/sleepMode.action"))
                    .id(0).tag(this))
                    .execute(new StringCallback(this) {
                        // On failure, the map entries for these devices are cleared. After 5000 ms
                        // the whole method runs again with the same captured WifiInfo, rebuilding
                        // the list from current device data, and each later failure schedules
                        // another retry.
                        @Override
                        public void onError(Call call, Response response, Exception e, int id) {
                            setResendSleepData(params);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    changeWifi(wifiInfo);
                                }
                            }, 5000);
                        }
                    });
        }
    }

    /**
     * 当前连接wifi是否和设备需要的wifi一致
     *
     * @param info
     * @param wifiInfo
     * @return
     */
    private boolean isConnectDeviceWifi(CameraInfo info, WifiInfo wifiInfo) {
        // Both the stored Wi-Fi MAC and the stored name must be non-empty. Only the name is then
        // compared with the current SSID after NetUtil.ssidName processes it, so two networks with
        // the same name count as a match.
        if (info == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.getWifiMac()) || TextUtils.isEmpty(info.getWifiName())) {
            return false;
        }
        String ssid = NetUtil.ssidName(wifiInfo.getSSID());
        if (info.getWifiName().equals(ssid)) {
            return true;
        }
        return false;
    }

    /**
     * 请求失败，重置该设备的布防状态
     */
    public void setResendSleepData(OKHttpRequestParams params) {
        // Splits the hyphen-joined deviceList built by changeWifi or connectTraffic back into IDs
        // and removes each one from the state map.
        String devices = (String) params.getParams().get("deviceList");
        String[] deviceIDArr = devices.split("-");
        for (String deviceID : deviceIDArr) {
            if (deviceID != null) {
                if (mCameraInfoStatusHas != null) {
                    mCameraInfoStatusHas.remove(deviceID);
                }
            }
        }
    }

    /**
     * Mirrors changeWifi(WifiInfo), but with no Wi-Fi to compare, every qualifying device is given
     * "off".
     */
    public void connectTraffic() {
        boolean isNetConnect = NetUtil.checkNet(MeariApplication.getInstance());
        if (!isNetConnect) {
            return;
        }

        ArrayList<CameraInfo> list = DeviceMangerUtils.getInstance().getList();
        if (list == null || list.size() == 0) {
            return;
        }
        String userAccount = CommonUtils.getUserAccount(MeariApplication.getInstance());
        boolean isFirstDeivce = true;
        String deivces = "";
        String mode = "";
        String token = "";
        for (CameraInfo info : list) {
            if (info.getUserAccount().equals(userAccount)) {
                if (info.getSleep().equals("geographic")) {
                    String deviceToken = mCameraInfoStatusHas.get(info.getDeviceID());
                    token = OFF_TAG;
                    mCameraInfoStatusHas.put(info.getDeviceID(), token);
                    if (deviceToken != null && !deviceToken.isEmpty()) {
                        if (!isFirstDeivce) {
                            deivces += "-" + info.getDeviceID();
                            mode += "-" + token;
                        } else {
                            deivces += info.getDeviceID();
                            mode += token;
                            isFirstDeivce = false;
                        }
                    } else {
                        if (!isFirstDeivce) {
                            deivces += "-" + info.getDeviceID();
                            mode += "-" + token;
                        } else {
                            deivces += info.getDeviceID();
                            mode += token;
                            isFirstDeivce = false;
                        }
                    }
                }
            }
        }
        if (deivces != null && !deivces.isEmpty()) {
            final OKHttpRequestParams params = new OKHttpRequestParams();
            params.put("deviceList", deivces);
            params.put("mode", mode);

            Message message = Message.obtain();
            message.what = 1;
            message.obj = deivces + mode;
            Logger.i("GlobalPhoneReceiver", "向服务器发送请求：deivces:" + deivces + ",mode:" + mode);
            final String url = Preference.BASE_URL_DEFAULT + "/ppstrongs/sleepMode.action";

            ((PostRequest) ((PostRequest) OkGo.post(url).params(params.getParams()))
                    .headers(CommonUtils.getOKHttpHeader(MeariApplication.getInstance(), "/ppstrongs/sleepMode.action"))
                    .id(0).tag(this))
                    .execute(new StringCallback(this) {
                        // Failure handling matches changeWifi: state entries are cleared, and
                        // connectTraffic is retried after 5000 ms with a freshly built device
                        // list.
                        @Override
                        public void onError(Call call, Response response, Exception e, int id) {
                            setResendSleepData(params);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    connectTraffic();
                                }
                            }, 5000);
                        }
                    });
        }
    }

    @Override
    public void callback(ResponseData responseData, int funcCode) {
        responseData.isErrorCaught();
    }

    @Override
    public void serverError(int funcCode) {

    }

    /**
     * Returns 0, 1 or 2 as last set by the call-state listener or by setPhoneStatus.
     */
    public int getPhoneStatus() {
        return mPhoneStatus;
    }

    /**
     * A value set here lasts only until the listener's next call-state change overwrites it.
     */
    public void setPhoneStatus(int phoneStatus) {
        this.mPhoneStatus = phoneStatus;
    }
}
