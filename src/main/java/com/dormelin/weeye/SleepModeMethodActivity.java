/*
 * Lets the user pick one of four sleep modes for a camera and sends the chosen one to the device
 * through the SDK. onCreate builds the mode list and preselects the camera's saved mode, and
 * onRightClick posts the adapter's selected type. Both SDK listener methods only hand the outcome
 * to mHandler, which stores the type in mCameraInfo and the device manager only on success. On
 * failure mCameraInfo is left unchanged.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.adapter.SleepModeAdapter;
import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.SleepMethmodInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;

import java.util.ArrayList;

/**
 * How a camera sleeps (opened from settings with "cameraInfo"): pick a mode, save sends it to the
 * camera ("sleep"). finish() always returns the camera, with the saved mode, as "cameraInfo".
 */
public class SleepModeMethodActivity extends BaseActivity {
    /**
     * Message codes for mHandler; MSG_SAVED carries the sent sleep type as msg.obj.
     */
    private static final int MSG_SAVED = 1;
    private static final int MSG_FAILED = 2;

    RecyclerView mRecyclerView;

    private CameraInfo mCameraInfo;
    private SleepModeAdapter mAdapter;

    /**
     * Bound to the creating thread's looper, so whatever thread the SDK calls back on, views and
     * mCameraInfo are touched only here. The dialog closes for either outcome; on failure the
     * screen stays open for another try.
     */
    private final Handler mHandler = new Handler(msg -> {
        stopProgressDialog();
        if (msg.what == MSG_SAVED) {
            // The type comes from the message rather than the adapter, so a selection changed
            // after tapping save is not stored.
            mCameraInfo.setSleep((String) msg.obj);
            DeviceMangerUtils.getInstance().changeCameraInfo(mCameraInfo);
            CommonUtils.showToast(R.string.toast_set_success);
            finish();
        } else {
            CommonUtils.showToast(R.string.toast_set_fail);
        }
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_mode_method);
        mCenter.setText(R.string.setting_sleep_mode);
        mRightText.setText(R.string.save);
        mRightText.setVisibility(View.VISIBLE);
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");

        // This order is both the list order and what positions in the click listener index; each
        // type is the value later sent as "sleep".
        ArrayList<SleepMethmodInfo> modes = new ArrayList<>();
        modes.add(mode(R.string.alway_on, "off", null));
        modes.add(mode(R.string.alway_off, "on", null));
        modes.add(mode(R.string.alway_time, "time", getString(R.string.warning_slot)));
        modes.add(mode(R.string.alway_geography, "geographic", getString(R.string.warning_location)));
        mAdapter = new SleepModeAdapter(modes);
        // A camera with a null or empty sleep value shows "off", the first entry, as selected.
        mAdapter.setSelectType(mCameraInfo.getSleep() == null || mCameraInfo.getSleep().isEmpty() ? "off" : mCameraInfo.getSleep());
        // A tap only moves the selection; nothing is sent until save.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.setSelectType(modes.get(position).getType()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * desc may be null for modes without a warning text.
     */
    private SleepMethmodInfo mode(int name, String type, String desc) {
        SleepMethmodInfo info = new SleepMethmodInfo();
        info.setName(getString(name));
        info.setType(type);
        info.setDesc(desc);
        return info;
    }

    public void onRightClick() {
        // Read once and captured, so the success message reports exactly the type that was sent.
        final String type = mAdapter.getSelectType();
        startProgressDialog();
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "POST");
        json.put("sleep", type);
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                mHandler.obtainMessage(MSG_SAVED, type).sendToTarget();
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.sendEmptyMessage(MSG_FAILED);
            }
        });
    }

    @Override
    public void finish() {
        // Set on every close, including back presses and the success path in mHandler.
        setResult(RESULT_OK, new Intent().putExtra("cameraInfo", mCameraInfo));
        super.finish();
    }
}
