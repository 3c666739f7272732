/*
 * Shows the signed-in user's device list and a side menu that switches between the devices and
 * three fragment tabs. The list is fetched from DEVICE_LIST_PATH on every resume and on the
 * refresh broadcast. callback stores the parsed cameras in the shared DeviceMangerUtils list and
 * redraws it, while status broadcasts patch single entries of that list in place. The back button
 * toggles the menu instead of leaving. The MQTT connection is started here when a broker host is
 * stored and none is live or pending.
 */
package com.dormelin.weeye;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.common.HomeCallback;
import com.dormelin.weeye.fragment.FriendSquareFragment;
import com.dormelin.weeye.fragment.MessageSquareFragment;
import com.dormelin.weeye.fragment.MoreSquareFragment;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.mqttUtils.Connection;
import com.dormelin.weeye.mqttUtils.MqttMangerUtils;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.NVRInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen after login: the user's devices, and a side menu with the user's header and the
 * tabs. A device's online state follows the "meari.camera.status" broadcasts; the list is loaded
 * again on "meari.camera.status_RESH".
 */
public class MainActivity extends BaseActivity implements HomeCallback {
    private static final String DEVICE_LIST_PATH = "/ppstrongs/device/list";
    /**
     * Set in onCreate and cleared in onDestroy only by the same instance, so it holds the most
     * recently created screen, or null once that one is destroyed.
     */
    private static MainActivity mInstance;

    public TextView mNicknameText;
    public RecyclerView mMenuRecyclerView;
    public ImageView iv_menu_bg_icon;

    private View mMenuLayout;
    private BaseQuickAdapter<CameraInfo, BaseViewHolder> mDeviceAdapter;

    private final BroadcastReceiver mStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The refresh action names no device, so it re-fetches the whole list and skips the
            // per-device update below.
            if ("meari.camera.status_RESH".equals(intent.getAction())) {
                postDeviceList();
                return;
            }
            String deviceID = intent.getStringExtra("deviceID");
            // Every entry with a matching ID is updated, not just the first, and an unknown
            // deviceID only triggers a redraw. The state extra defaults to false, so a broadcast
            // without it marks the camera offline (0).
            for (CameraInfo cameraInfo : DeviceMangerUtils.getInstance().getList()) {
                if (cameraInfo.getDeviceID().equals(deviceID)) {
                    cameraInfo.setCameraStatus(intent.getBooleanExtra("state", false) ? 1 : 0);
                }
            }
            mDeviceAdapter.notifyDataSetChanged();
        }
    };

    public static MainActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(R.layout.activity_main);
        mMenuLayout = findViewById(R.id.menu_layout);
        // The left button shows a menu icon because onBackClick toggles the side menu instead of
        // going back.
        mBackBtn.setImageResource(R.drawable.ic_menu);
        mRightBtn.setImageResource(R.mipmap.ic_add);
        mRightBtn.setOnClickListener(v -> start2Activity(AddDeviceActivity.class));
        initMenu();
        initDeviceList();
        // Opened with sysMessage true, the screen starts on the messages tab (2) instead of the
        // devices (0).
        showTab(getIntent().getBooleanExtra("sysMessage", false) ? 2 : 0);

        IntentFilter filter = new IntentFilter("meari.camera.status");
        filter.addAction("meari.camera.status_RESH");
        // Registered for the whole life of the screen, so status changes reach the list even while
        // another screen is on top.
        LocalBroadcastManager.getInstance(this).registerReceiver(mStatusReceiver, filter);

        // Messages come from the start, over the connection GlobalPhoneReceiver's keep-alive keeps up
        Connection connection = MqttMangerUtils.getInstance().getConnection();
        // Reads as: a hostname is stored, and either there is no connection or it is neither
        // connected nor connecting. Because && binds tighter than ||, a live or pending connection
        // is not started again.
        if (!CommonUtils.getMqttInfo(this).getHostname().equals("") && (connection == null || !connection.isConnected() && !connection.isConnecting())) {
            MqttMangerUtils.getInstance().addConnect(CommonUtils.getMqttInfo(this), getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNicknameText.setText(CommonUtils.getUserInfo(this).getNickName());
        // Re-fetched on each resume, so a device added in AddDeviceActivity shows on return; the
        // answer arrives in callback.
        postDeviceList();
    }

    private void initMenu() {
        // The order of these four items is the index showTab receives: devices 0, More 1, messages
        // 2, friends 3.
        ArrayList<String> items = new ArrayList<>(Arrays.asList(getString(R.string.home_devices), getString(R.string.home_more)));
        items.add(getString(R.string.message_title));
        items.add(getString(R.string.friend_title));
        BaseQuickAdapter<String, BaseViewHolder> menuAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_menu, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.getConvertView()).setText(item);
            }
        };
        menuAdapter.setOnItemClickListener((adapter, view, position) -> showTab(position));
        mMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMenuRecyclerView.setAdapter(menuAdapter);
    }

    private void initDeviceList() {
        // The adapter is built on the list DeviceMangerUtils holds, the one the status receiver
        // edits and callback sets.
        mDeviceAdapter = new BaseQuickAdapter<CameraInfo, BaseViewHolder>(R.layout.item_device, DeviceMangerUtils.getInstance().getList()) {
            @Override
            protected void convert(BaseViewHolder helper, CameraInfo item) {
                ((TextView) helper.getConvertView().findViewById(R.id.device_name)).setText(item.getDeviceName());
                TextView state = helper.getConvertView().findViewById(R.id.device_state);
                // Only status 1 counts as online; 0 and any other value get the offline text and
                // color.
                boolean online = item.getCameraStatus() == 1;
                state.setText(online ? R.string.home_online : R.string.home_offline);
                state.setTextColor(online ? 0xFF2E7D32 : 0xFF9E9E9E);
            }
        };
        mDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, SingleVideoActivity.class);
            intent.putExtra("cameraInfo", adapter.getItem(position));
            // devTypeID 1: an NVR, whose cameras are listed
            if (adapter.getItem(position).getDevTypeID() == 1) {
                // The NVR screen gets an NVRInfo built from the item under "NVRInfo", so the
                // cameraInfo extra set above is dropped along with the first intent.
                intent = new Intent(this, CameraListActivity.class).putExtra("NVRInfo", new NVRInfo(adapter.getItem(position)));
            }
            startActivity(intent);
        });
        RecyclerView deviceList = findViewById(R.id.device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceList.setAdapter(mDeviceAdapter);
    }

    /**
     * 0 shows the user's devices, 1 the More tab, 2 the messages, 3 the friends.
     */
    private void showTab(int tab) {
        // Choosing a tab also closes the side menu. Tab 0 only swaps visibility and leaves the
        // last fragment behind the hidden container.
        mMenuLayout.setVisibility(View.GONE);
        findViewById(R.id.home_devices).setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        mRightBtn.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.pps_fragment_layout).setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
        // Tabs 1 to 3 start with the More title; tabs 2 and 3 overwrite it below.
        mCenter.setText(tab == 0 ? R.string.home_devices : R.string.home_more);
        if (tab == 1) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pps_fragment_layout, MoreSquareFragment.newInstance()).commit();
        }
        if (tab == 2) {
            // Messages; a push that opened the app on system messages shows those
            mCenter.setText(R.string.message_title);
            getSupportFragmentManager().beginTransaction().replace(R.id.pps_fragment_layout,
                    MessageSquareFragment.newInstance(getIntent().getBooleanExtra("sysMessage", false))).commit();
        }
        if (tab == 3) {
            mCenter.setText(R.string.friend_title);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pps_fragment_layout, FriendSquareFragment.newInstance()).commit();
        }
    }

    private void postDeviceList() {
        postPath(DEVICE_LIST_PATH, new OKHttpRequestParams(), 0);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // On failure the old list stays on screen and only the server's message is shown.
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        // The result array is parsed into cameras that replace the shared list. The empty view
        // then shows only when the adapter has no rows.
        DeviceMangerUtils.getInstance().setList(JsonUtil.getCameraInfos(responseData.getJsonResult().optBaseJSONArray("result")));
        mDeviceAdapter.notifyDataSetChanged();
        findViewById(R.id.device_empty).setVisibility(mDeviceAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMenu() {
        // A visible menu hides and a hidden one shows; showTab always hides it.
        mMenuLayout.setVisibility(mMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackClick(View view) {
        showMenu();
    }

    public void onUserClick() {
        start2Activity(AccountActivity.class);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mStatusReceiver);
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }
}
