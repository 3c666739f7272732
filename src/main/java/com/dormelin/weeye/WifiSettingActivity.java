/*
 * Lists the camera's Wi‑Fi networks and switches the camera to a chosen one. It sends JSON
 * requests through the SDK, and each SDK callback comes back as a Message on the handler. At
 * startup it either queries the device settings at once, when the SDK reports a login, or connects
 * first and queries once the connect succeeds. A network change runs as a chain: POST the new
 * settings, disconnect, wait ten seconds on the timer, reconnect, then query again and compare the
 * reported ssid with the requested one. The isGetWifiList flag decides whether a settings reply
 * fills the list or checks that switch.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.adapter.WifiListAdapter;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.WifiInfo;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.BaseUtils;
import com.dormelin.weeye.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class WifiSettingActivity extends BaseActivity {


    @BindView(R.id.recycler_wifi)
    RecyclerView recycler_wifi;


    /**
     * The same list instance is handed to the adapter in initView, so the rows that getWifiList
     * appends are the ones the adapter reads; the field is not reassigned here.
     */
    private List<WifiInfo> wifiInfoList = new ArrayList<>();
    private WifiListAdapter adapter;
    private CameraInfo cameraInfo;
    /**
     * Message codes posted by the SDK callbacks and by the timer task; the handler switches on
     * them, and MSG_GET_DEVICE_INFO_SUCCESS has an empty case.
     */
    private final int MSG_GET_WIFI_INFO_SUCCESS = 1000;
    private final int MSG_SET_WIFI_INFO_SUCCESS = 1001;
    private final int MSG_SET_WIFI_INFO_FAILED = 1005;
    private final int MSG_CONNECT_DEVICE_SUCCESS = 1002;
    private final int MSG_CONNECT_DEVICE_FAILED = 1003;
    private final int MSG_GET_DEVICE_INFO_SUCCESS = 1004;

    /**
     * True while a settings reply should fill the list; the first successful connect sets it
     * false, and after that each reply is treated as the check of a network switch.
     */
    private boolean isGetWifiList = true;
    /**
     * Decoded form of the requested ssid, set before the POST so the later check can compare it
     * with the ssid the device reports; on success it is also shown as the current network.
     */
    private String setWifiName = "";
    private String current_wifi_name = "";
    private boolean isCheckedWifi = false;

    /**
     * Reconnect budget: each run of task that reconnects spends one, so starting from 3, the
     * fourth run posts MSG_CONNECT_DEVICE_FAILED instead of connecting.
     */
    private int connectNum = 3;

    private Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread, so it only starts the SDK connect; any result returns
     * through the handler.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (connectNum > 0) {
                connectIPC();
                connectNum--;
            } else {
                Log.i(TAG, "---循环结束");
                handler.sendEmptyMessage(MSG_CONNECT_DEVICE_FAILED);
            }
        }
    };


    /**
     * Created during construction with no explicit Looper, so it uses the creating thread's
     * looper, and the cases can touch the dialog and the adapter; returning false lets Handler's
     * own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_WIFI_INFO_SUCCESS:
                    stopProgressDialog();
                    adapter.setCurrent_wifi_name(current_wifi_name);
                    break;
                case MSG_SET_WIFI_INFO_SUCCESS:
                    stopProgressDialog();
                    adapter.setCurrent_wifi_name(setWifiName);
                    CommonUtils.showToast(R.string.toast_set_success);
                    break;
                case MSG_SET_WIFI_INFO_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast("获取设备信息失败");
                    break;
                case MSG_CONNECT_DEVICE_SUCCESS:
                    // From here on, settings replies verify a switch instead of filling the list;
                    // a new query is sent only while isCheckedWifi is false.
                    isGetWifiList = false;
                    if (!isCheckedWifi) {
                        getDeviceInfo();
                    }
                    break;
                case MSG_CONNECT_DEVICE_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast("连接设备失败");
                    break;
                case MSG_GET_DEVICE_INFO_SUCCESS:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_setting);
        initView();
        initData();
    }

    private void initView() {
        mCenter.setText("WLAN");
        adapter = new WifiListAdapter(this, wifiInfoList);
        recycler_wifi.setAdapter(adapter);
        recycler_wifi.setLayoutManager(new LinearLayoutManager(this));
        recycler_wifi.setItemAnimator(new DefaultItemAnimator());
        recycler_wifi.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        // Needs a Serializable "cameraInfo" extra; connectIPC builds the camera connection string
        // from it.
        cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        // When the SDK already reports a login, the connect is skipped and settings are queried at
        // once; otherwise the query waits for MSG_CONNECT_DEVICE_SUCCESS.
        if (CommonUtils.getSdkUtil().IsLogined()) {
            getDeviceInfo();
        } else {
            connectIPC();
        }
    }


    private void connectIPC() {
        CommonUtils.getSdkUtil().connectIPC2(CommonUtils.getCameraString(cameraInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                // A message is posted only while the activity is not finishing, so results that
                // arrive late are dropped.
                if (handler != null && !isFinishing()) {
                    Log.i("tag", "---冲连IPC" + s);
                    handler.sendEmptyMessage(MSG_CONNECT_DEVICE_SUCCESS);
                }
            }

            @Override
            public void PPFailureError(String s) {
                if (handler != null && !isFinishing()) {
                    handler.sendEmptyMessage(MSG_CONNECT_DEVICE_FAILED);
                } else {
                    Log.i("tag", "---冲连IPC Failed" + s);
                }
            }
        });
    }


    public void setWifiInfo(String wifiName, String wifiPwd, int cfg) {
        setWifiName = BaseUtils.getDecodeString(wifiName);
        // The dialog stays up across the whole POST, disconnect, wait and reconnect chain, and
        // closes only when the handler gets a success or failure code.
        startProgressDialog();
        BaseJSONObject wifiJsonObject = new BaseJSONObject();
        // The request carries wifiName as received, while setWifiName keeps the decoded form used
        // in the later comparison.
        wifiJsonObject.put("ssid", wifiName);
        wifiJsonObject.put("pwd", wifiPwd);
        wifiJsonObject.put("cfg", cfg);
        final BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("action", "POST");
        jsonObject.put("deviceurl", "http://127.0.0.1/devices/settings");
        jsonObject.put("wifi_config", wifiJsonObject);
        // A failure of either the POST or the disconnect ends the chain with
        // MSG_SET_WIFI_INFO_FAILED.
        CommonUtils.getSdkUtil().commondeviceparams2(jsonObject.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Log.i("tag", "---设置成功" + s);
                // Disconnect, then reconnect after the device has switched networks
                CommonUtils.getSdkUtil().disconnectIPC(new CameraPlayerListener() {
                    @Override
                    public void PPSuccessHandler(String s) {
                        Log.i("tag", "---断开成功" + s);
                        // 10 * 1000 = 10,000 ms, giving the camera time to join the new network
                        // before reconnecting. This is a one-shot schedule, so the task runs once.
                        // A TimerTask can be scheduled only once: each switch wraps it in a new one.
                        timer.schedule(new TimerTask() { public void run() { task.run(); } }, 10 * 1000);
                    }

                    @Override
                    public void PPFailureError(String s) {
                        Log.i("tag", "---断开失败" + s);
                        handler.sendEmptyMessage(MSG_SET_WIFI_INFO_FAILED);
                    }
                });
            }

            @Override
            public void PPFailureError(String s) {
                Log.i("tag", "---设置失败" + s);
                handler.sendEmptyMessage(MSG_SET_WIFI_INFO_FAILED);
            }
        });
    }

    private void getDeviceInfo() {
        // The same settings GET serves both modes; isGetWifiList, read when the reply arrives,
        // decides which branch handles it.
        startProgressDialog();
        final BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("action", "GET");
        jsonObject.put("deviceurl", "http://127.0.0.1/devices/settings");


        CommonUtils.getSdkUtil().commondeviceparams2(jsonObject.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Log.i("tag", "---wifisetting:" + s);
                if (handler != null && !isFinishing()) {
                    BaseJSONObject object = null;
                    try {
                        object = new BaseJSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (isGetWifiList) {
                        // A raw-text contains check runs before each key lookup, so a reply
                        // without that key skips the step; the connected ssid is read only when
                        // cur_network_mode equals 1.
                        if (s.contains("cur_network_mode")) {
                            int currentMode = object.optInt("cur_network_mode");
                            if (currentMode == 1) {
                                if (s.contains("wlan")) {
                                    BaseJSONObject jsonObject = object.optBaseJSONObject("wlan");
                                    current_wifi_name = jsonObject.optString("ssid");
                                }
                            }
                        }
                        // Appends to wifiInfoList without clearing it, so each list-mode reply
                        // adds its entries after any rows already there.
                        if (s.contains("wifi_list")) {
                            BaseJSONArray jsonArray = object.optBaseJSONArray("wifi_list");
                            getWifiList(jsonArray);
                        }
                        handler.sendEmptyMessage(MSG_GET_WIFI_INFO_SUCCESS);
                    } else {
                        // After reconnecting, check whether the device joined the chosen network
                        if (s.contains("wlan")) {
                            BaseJSONObject wlan = object.optBaseJSONObject("wlan");
                            String wifiName = wlan.optString("ssid");
                            Log.i("tag", "---wifiname" + wifiName);
                            // An exact, case-sensitive match against setWifiName decides between
                            // the success and failure codes.
                            if (wifiName.equals(setWifiName)) {
                                handler.sendEmptyMessage(MSG_SET_WIFI_INFO_SUCCESS);
                            } else {
                                handler.sendEmptyMessage(MSG_SET_WIFI_INFO_FAILED);
                            }
                        }
                    }
                }
            }

            @Override
            public void PPFailureError(String s) {
                Log.i("tag", "---获取设备参数失败" + s);
                // Both list mode and verify mode report a failed query with this same code.
                handler.sendEmptyMessage(MSG_SET_WIFI_INFO_FAILED);
            }
        });
    }

    /**
     * Each array element becomes one WifiInfo; an absent ssid becomes empty, and an absent sig,
     * ch, mgmt or cfg becomes -1, so {"ssid":"A","sig":70} yields sig 70 with ch, mgmt and cfg at
     * -1.
     */
    private void getWifiList(BaseJSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            WifiInfo info = new WifiInfo();
            BaseJSONObject jsonObject = jsonArray.getJSONObject(i);
            info.setSsid(jsonObject.optString("ssid", ""));
            info.setSig(jsonObject.optInt("sig", -1));
            info.setCh(jsonObject.optInt("ch", -1));
            info.setMgmt(jsonObject.optInt("mgmt", -1));
            info.setCfg(jsonObject.optInt("cfg", -1));
            wifiInfoList.add(info);
        }
    }
}
