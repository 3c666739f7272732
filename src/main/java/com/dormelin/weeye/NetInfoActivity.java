/*
 * Shows a camera's network status and lets the user choose its 4G network mode. On create, a
 * progress dialog opens; if the shared CameraPlayer is already logged in, the device settings are
 * read at once, otherwise the camera is connected first and the read follows on success. Player
 * callbacks fill the fields and post message codes to the handler, which updates the views. The
 * handler shows the Wi-Fi-only layout or the 4G layout; in the 4G layout, the mode list and the
 * force-4G switch both send a mode change through setNetworkMode. onDestroy nulls the handler, so
 * callbacks that arrive later post nothing.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.adapter.SettingAdapter;
import com.dormelin.weeye.adapter.SleepModeAdapter;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.SettingInfo;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.Logger;
import com.dormelin.weeye.view.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NetInfoActivity extends BaseActivity {
    private static final String TAG = "NetInfoActivity";
    @BindView(R.id.ll_common)
    LinearLayout ll_common;
    @BindView(R.id.tv_common_wifi_name)
    TextView tv_common_wifi_name;
    @BindView(R.id.tv_common_wifi_level)
    TextView tv_common_wifi_level;
    @BindView(R.id.ll_mini6c)
    LinearLayout ll_mini6c;
    @BindView(R.id.recycler_mode)
    RecyclerView recycler_mode;
    @BindView(R.id.ll_mini6c_wifi)
    LinearLayout ll_mini6c_wifi;
    @BindView(R.id.ll_mini6c_wifi_current)
    LinearLayout ll_mini6c_wifi_current;
    @BindView(R.id.tv_mimi6c_wifi_name)
    TextView tv_mimi6c_wifi_name;
    @BindView(R.id.tv_mini6c_wifi_level)
    TextView tv_mini6c_wifi_level;
    @BindView(R.id.ll_mini6c_4g)
    LinearLayout ll_mini6c_4g;
    @BindView(R.id.ll_mini6c_4g_current)
    LinearLayout ll_mini6c_4g_current;
    @BindView(R.id.tv_mini6c_4g_phone)
    TextView tv_mini6c_4g_phone;
    @BindView(R.id.tv_mini6c_4g_flow)
    TextView tv_mini6c_4g_flow;
    @BindView(R.id.tv_mini6c_4g_operator)
    TextView tv_mini6c_4g_operator;
    @BindView(R.id.tv_mini6c_4g_level)
    TextView tv_mini6c_4g_level;
    @BindView(R.id.switch_force_4g)
    SwitchButton switch_force_4g;
    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;
    private boolean isWifi = false;
    private boolean is4g = false;
    private boolean isEth = false;
    private String wifiName = "";
    private String wifi_level = "";
    private String bssid = "";
    private String ip = "";
    private String gateway = "";
    private String mask = "";
    private String macAddress = "";
    private List<String> dnsList = new ArrayList<>();
    private CameraPlayer cameraPlayer;
    private CameraInfo cameraInfo;
    private boolean isSupport4g;
    private int cur_network_mode;
    private int network_mode_4G;
    private int operator;
    private int signal_4g;
    private int sim_card_existed;
    private int bytes_for_cur_month;
    private int mode;
    private String phone_number;
    private List<SettingInfo> settingInfoList;
    private SettingAdapter adapter;
    private SleepModeAdapter mAdapter;
    /**
     * Codes posted by the player callbacks; each request has a success and a failure code, and
     * every value is distinct so the switch below can tell them apart.
     */
    private final int MSG_CONNECT_IPC_SUCCESS = 0x1001;
    private final int MSG_CONNECT_IPC_FAILED = 0x1002;
    private final int MSG_GET_NETINFO_SUCCESS = 0x1003;
    private final int MSG_GET_NETINFO_FAILED = 0x1004;
    private final int MESSAGE_SETTING_NETWORK_MODE_SUCCESS = 100;
    private final int MESSAGE_SETTING_NETWORK_MODE_FAILED = 101;
    /**
     * Created in a field initializer, so it uses the looper of the thread that builds the
     * activity, and every view update happens in handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A message that arrives while the activity is finishing is dropped, so no view is
            // touched during teardown.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case MSG_CONNECT_IPC_SUCCESS:
                    // A successful connect leads straight into the settings read, so the dialog
                    // stays open until that read ends.
                    getNetInfo();
                    break;
                case MSG_CONNECT_IPC_FAILED:
                    CommonUtils.showToast(R.string.connectFail);
                    stopProgressDialog();
                    break;
                case MSG_GET_NETINFO_SUCCESS:
                    stopProgressDialog();
                    // isSupport4g is set only when network_supported is 4, 5, 6 or 7; any other
                    // value, or a missing key, gives the Wi-Fi-only layout.
                    if (isSupport4g) {
                        ll_common.setVisibility(View.GONE);
                        ll_mini6c.setVisibility(View.VISIBLE);
                        initItem();
                        initInfo();
                    } else {
                        ll_common.setVisibility(View.VISIBLE);
                        ll_mini6c.setVisibility(View.GONE);
                        tv_common_wifi_name.setText(wifiName);
                        // wifi_level holds the raw "signal" string from the reply, so a value of
                        // "80" shows as "80%".
                        tv_common_wifi_level.setText(wifi_level + "%");
                    }

                    break;
                case MSG_GET_NETINFO_FAILED:
                    stopProgressDialog();
                    break;
                case MESSAGE_SETTING_NETWORK_MODE_SUCCESS:
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.toast_set_success);
                    break;
                case MESSAGE_SETTING_NETWORK_MODE_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.toast_set_fail);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netinfo);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mCenter.setText(getString(R.string.str_netInfo));
        ll_common.setVisibility(View.GONE);
        ll_mini6c.setVisibility(View.GONE);
        startProgressDialog();
    }

    private void initData() {
        // The launching intent must carry a CameraInfo extra under "cameraInfo"; getExtras()
        // returns null when there are no extras, and this line then throws.
        cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        cameraPlayer = CommonUtils.getSdkUtil();
        // connectIPC only posts MSG_CONNECT_IPC_SUCCESS, and the handler calls getNetInfo from
        // there, so both paths end in the same settings read.
        if (cameraPlayer.IsLogined()) {
            getNetInfo();
        } else {
            connectIPC();
        }
    }

    private void initItem() {
        settingInfoList = new ArrayList<>();
        String[] modes = getResources().getStringArray(R.array.net_info_model);
        // Exactly three entries are built from the first three strings of net_info_model, so that
        // array needs at least three items.
        for (int i = 0; i < 3; i++) {
            SettingInfo settingInfo = new SettingInfo();
            settingInfo.setName(modes[i]);
            settingInfoList.add(settingInfo);
        }
        adapter = new SettingAdapter(this, settingInfoList);
        // The stored 4G mode is used directly as an index into the list. For example, a mode of 2
        // marks modes[2] as the current entry, so the device's mode values must be 0 to 2.
        adapter.setName(modes[network_mode_4G]);
        SettingAdapter.ClickCallback clickCallback = new SettingAdapter.ClickCallback() {
            @Override
            public void onClick(int position) {
                //item选择变化之后，重新设置adapter 以达到主动刷新adapter 的效果
                adapter.setName(settingInfoList.get(position).getName());
                recycler_mode.setAdapter(adapter);
                // The list position is sent as the new mode value, which matches the index used at
                // setName above.
                setNetworkMode(position);
            }
        };
        adapter.setClickCallback(clickCallback);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_mode.setLayoutManager(linearLayoutManager);
        recycler_mode.setAdapter(adapter);
    }

    private void initInfo() {
        // Only mode 2 counts as forced 4G, and turning the switch off sends mode 0.
        if (network_mode_4G == 2) {
            switch_force_4g.setChecked(true);
        } else {
            switch_force_4g.setChecked(false);
        }
        tv_wifi_name.setText(wifiName);
        // On the first call no listener exists yet when setChecked runs above, so showing the
        // stored mode does not send a request.
        switch_force_4g.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("tag", "---switch_force_4g");
                if (isChecked) {
                    setNetworkMode(2);
                } else {
                    setNetworkMode(0);
                }
            }
        });

        // is4g and isWifi come from cur_network_mode values 2 and 1. Any other value leaves both
        // panels with their layout visibility.
        if (is4g) {
            ll_mini6c_wifi.setVisibility(View.GONE);
            ll_mini6c_4g.setVisibility(View.VISIBLE);
            tv_mini6c_4g_phone.setText(phone_number);
            tv_mini6c_4g_flow.setText(getFlowString(bytes_for_cur_month));
            String[] operators = getResources().getStringArray(R.array.net_info_operator);
            // The operator number from the reply is used as an index into net_info_operator.
            tv_mini6c_4g_operator.setText(operators[operator]);
            tv_mini6c_4g_level.setText(signal_4g + "%");
        }
        if (isWifi) {
            ll_mini6c_4g.setVisibility(View.GONE);
            ll_mini6c_wifi.setVisibility(View.VISIBLE);
            tv_mimi6c_wifi_name.setText(wifiName);
            tv_mini6c_wifi_level.setText(wifi_level + "%");
        }
    }

    /**
     * Divides by 1024 until the value drops below 1024 and prints two decimals. For example, 1536
     * bytes gives kb = 1.5, shown as "1.50KB". 5242880 bytes gives kb = 5120 and mb = 5.0, shown
     * as "5.00MB". Values under 1 KB stay in KB: 512 gives "0.50KB". Because flow is an int, the
     * GB branch reaches at most about 2.00GB.
     */
    private String getFlowString(int flow) {
        DecimalFormat format = new DecimalFormat("######0.00");
        double kb = flow / 1024.0;
        if (kb < 1024) {
            return format.format(kb) + "KB";
        }

        double mb = kb / 1024.0;
        if (mb < 1024) {
            return format.format(mb) + "MB";
        }

        double gb = mb / 1024.0;
        return format.format(gb) + "GB";
    }


    /**
     * Sends a GET for the device settings path through the player. The reply JSON drives every
     * field that initInfo and the handler later read.
     */
    private void getNetInfo() {
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("action", "GET");
        baseJSONObject.put("deviceurl", "http://127.0.0.1/devices/settings");
        cameraPlayer.commondeviceparams2(baseJSONObject.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                Log.i("tag", "---successMsg:" + successMsg);
                // Once onDestroy has nulled the handler, or the activity is finishing, the reply
                // is ignored.
                if (handler == null || isFinishing()) {
                    return;
                }
                BaseJSONObject object;
                try {
                    object = new BaseJSONObject(successMsg);
                    // Each key is checked in the raw text before it is read. An absent key leaves
                    // the field at its earlier value, which is 0 or false on a first load.
                    if (successMsg.contains("network_supported")) {
                        int network_supported = object.optInt("network_supported");
                        if (network_supported == 4 || network_supported == 5 || network_supported == 6 || network_supported == 7) {
                            isSupport4g = true;
                        }
                    }

                    if (successMsg.contains("4G_network_mode")) {
                        network_mode_4G = object.optInt("4G_network_mode");
                    }

                    if (successMsg.contains("cur_network_mode")) {
                        cur_network_mode = object.optInt("cur_network_mode");
                        // Only 1 (Wi-Fi) and 2 (4G) set a flag; any other mode sets neither.
                        if (cur_network_mode == 1) {
                            isWifi = true;
                        } else if (cur_network_mode == 2) {
                            is4g = true;
                        }
                    }

                    if (object.has("4G")) {
                        BaseJSONObject object4G = object.optBaseJSONObject("4G");
                        operator = object4G.optInt("operator");
                        signal_4g = object4G.optInt("signal");
                        sim_card_existed = object4G.optInt("sim_card_existed");
                        bytes_for_cur_month = object4G.optInt("bytes_for_cur_month");
                        mode = object4G.optInt("mode");
                        phone_number = object4G.optString("phone_number");
                    }

                    if (object.has("wlan")) {
                        BaseJSONObject wlan = object.optBaseJSONObject("wlan");
                        wifiName = wlan.optString("ssid");
                        wifi_level = wlan.optString("signal");
                        bssid = wlan.optString("bssid");
                        ip = wlan.optString("ip");
                        gateway = wlan.optString("gateway");
                        mask = wlan.optString("mask");
                        // A fresh list is built for each reply, so DNS entries from an earlier
                        // reply are not kept.
                        dnsList = new ArrayList<>();
                        BaseJSONArray dnsJsonArray = wlan.optBaseJSONArray("dns");
                        for (int i = 0; i < dnsJsonArray.length(); i++) {
                            dnsList.add(dnsJsonArray.optString(i));
                        }
                        macAddress = wlan.optString("mac");
                    }

                    // This block runs after the wlan block, so when both are present the eth
                    // values replace the wlan ip, gateway, mask, DNS and MAC.
                    if (object.has("eth")) {
                        isEth = true;
                        BaseJSONObject eth = object.optBaseJSONObject("eth");
                        ip = eth.optString("ip");
                        gateway = eth.optString("gateway");
                        mask = eth.optString("mask");
                        dnsList = new ArrayList<>();
                        BaseJSONArray dnsJsonArray = eth.optBaseJSONArray("dns");
                        for (int i = 0; i < dnsJsonArray.length(); i++) {
                            dnsList.add(dnsJsonArray.optString(i));
                        }
                        macAddress = eth.optString("mac");
                    }
                    // A JSONException skips this post and sends the failure instead.
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_GET_NETINFO_SUCCESS);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(MSG_GET_NETINFO_FAILED);
                }

            }

            @Override
            public void PPFailureError(String failureMsg) {
                if (handler == null || isFinishing()) {
                    return;
                }
                handler.sendEmptyMessage(MSG_GET_NETINFO_FAILED);
            }
        });
    }

    private void connectIPC() {
        // The connect result only posts a message; the handler then either starts the settings
        // read or shows a toast and closes the dialog.
        cameraPlayer.connectIPC2(CommonUtils.getCameraString(cameraInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                Logger.i(TAG, "connectIPC success:" + successMsg);
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_CONNECT_IPC_SUCCESS);
                }
            }

            @Override
            public void PPFailureError(String failureMsg) {
                Logger.i(TAG, "connectIPC failed:" + failureMsg);
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_CONNECT_IPC_FAILED);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before the handler is nulled, so nothing queued runs after
        // destroy, and later callbacks see null and return.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Opens the progress dialog and POSTs the new 4G_network_mode. It is called with a list
     * position (0 to 2) or with 2 or 0 from the switch. The dialog closes, with a toast, when the
     * handler receives the result code.
     */
    public void setNetworkMode(int networkMode) {
        startProgressDialog();
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        Log.i("tag", "---設置模式：" + networkMode);
        baseJSONObject.put("action", "POST");
        baseJSONObject.put("4G_network_mode", networkMode);
        baseJSONObject.put("deviceurl", "http://127.0.0.1/devices/settings");
        // Uses a local reference from the SDK helper, not the field.
        CameraPlayer cameraPlayer = CommonUtils.getSdkUtil();
        cameraPlayer.commondeviceparams2(baseJSONObject.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                // These callbacks check only for null; the handler's own isFinishing check drops
                // the message while the activity is finishing.
                if (handler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MESSAGE_SETTING_NETWORK_MODE_SUCCESS;
                handler.sendMessage(msg);
            }

            @Override
            public void PPFailureError(String failureMsg) {
                Log.i("tag", "---設置模式失败：" + failureMsg);
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(MESSAGE_SETTING_NETWORK_MODE_FAILED);
            }
        });
    }


    /**
     * A click on the switch does nothing here; mode changes go through its checked-change listener
     * in initInfo.
     */
    @OnClick({R.id.layout_wifi_setting, R.id.switch_force_4g})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_wifi_setting:
                Intent intent = new Intent(this, WifiSettingActivity.class);
                Bundle bundle = new Bundle();
                // The same CameraInfo this screen received is passed on under the same key.
                bundle.putSerializable("cameraInfo", cameraInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.switch_force_4g:
                break;
        }
    }
}
