/*
 * Subclasses give the level values, labels and views through initLevels and send the setting to
 * the camera in postLevel. Each switch change or row tap sends a wanted setting; the listener's
 * result goes through the handler, which makes that setting current only on success and then draws
 * the switch and list again from mMotion.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PpsdevAlarmCfg;
import com.dormelin.weeye.adapter.MotionAdapter;
import com.dormelin.weeye.objects.ArmingInfo;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.SwitchButton;

import java.util.ArrayList;

/**
 * A camera alarm opened from settings with "cameraInfo" and its current setting as "motion": an
 * on/off switch and, while on, a list of levels. Each change is sent to the camera and shown once
 * the camera takes it; finish() always returns the setting under "motion".
 */
abstract class AlarmLevelActivity extends BaseActivity {
    private static final int MSG_SET_SUCCESS = 1;
    private static final int MSG_SET_FAILED = 2;

    protected CameraInfo mCameraInfo;
    protected ArmingInfo mMotion;
    private SwitchButton mSwitch;
    private RecyclerView mList;
    private MotionAdapter mAdapter;
    private final ArrayList<ArmingInfo> mLevels = new ArrayList<>();

    /**
     * The listener's results are posted here so the dialog and views are updated on the thread
     * that built the screen.
     */
    private final Handler mHandler = new Handler(msg -> {
        stopProgressDialog();
        if (msg.what == MSG_SET_SUCCESS) {
            // On success the setting that was sent becomes current; the camera's own value is not
            // read back.
            mMotion = (ArmingInfo) msg.obj;
            CommonUtils.showToast(R.string.toast_set_success);
        } else {
            CommonUtils.showToast(R.string.toast_set_fail);
        }
        // Drawing runs after a failure too, so a switch the user flipped goes back to the last
        // accepted state.
        showMotion();
        return true;
    });

    /**
     * Sends enable (1/0) and level to the camera.
     */
    protected abstract void postLevel(int enable, int level, CameraPlayerListener listener);

    /**
     * Reads the extras and fills the switch and the list of levels (values with their labels; a
     * value of 0 is left out: the switch turns the alarm off).
     */
    protected void initLevels(SwitchButton switchButton, RecyclerView list, int[] values, String[] labels) {
        // The subclass must call initLevels before any change is made, since mMotion, the views
        // and the adapter are first set here.
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        mMotion = (ArmingInfo) getIntent().getSerializableExtra("motion");
        mSwitch = switchButton;
        mList = list;
        for (int i = 0; i < values.length; i++) {
            // For example values {0, 1, 2} with labels {"off", "low", "high"} give two rows, "low"
            // and "high".
            if (values[i] != 0) {
                mLevels.add(level(1, values[i], labels[i]));
            }
        }
        mAdapter = new MotionAdapter(this, mMotion);
        mAdapter.setNewData(mLevels);
        // Tapping a row always sends enable 1 with that row's level.
        mAdapter.setOnItemClickListener((adapter, view, position) -> setLevel(1, mLevels.get(position).cfg.sensitivity));
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);
        showMotion();
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // showMotion disables the switch while it sets the checked state, so a change it makes
            // is not sent to the camera.
            if (buttonView.isEnabled()) {
                // When the current level is 0 or less, the first listed level is sent, e.g. a
                // switch turned on from level 0 with rows 1 and 2 sends level 1.
                setLevel(isChecked ? 1 : 0, mMotion.cfg.sensitivity > 0 ? mMotion.cfg.sensitivity : mLevels.get(0).cfg.sensitivity);
            }
        });
    }

    private void showMotion() {
        // Disabling the switch around setChecked is what the check in the listener relies on.
        mSwitch.setEnabled(false);
        mSwitch.setChecked(mMotion.cfg.enable == 1);
        mSwitch.setEnabled(true);
        mList.setVisibility(mMotion.cfg.enable == 1 ? View.VISIBLE : View.GONE);
        mAdapter.setArmingInfo(mMotion);
        mAdapter.notifyDataSetChanged();
    }

    private void setLevel(int enable, int level) {
        startProgressDialog();
        String label = null;
        // The label is that of the last row with the same level, or null when no row matches.
        for (ArmingInfo info : mLevels) {
            if (info.cfg.sensitivity == level) {
                label = info.desc;
            }
        }
        ArmingInfo wanted = level(enable, level, label);
        // The current alarm type is kept when it is above 0, and otherwise 1 is used.
        wanted.cfg.alarmtype = mMotion.cfg.alarmtype > 0 ? mMotion.cfg.alarmtype : 1;
        postLevel(enable, level, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                mHandler.sendMessage(Message.obtain(mHandler, MSG_SET_SUCCESS, wanted));
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.sendEmptyMessage(MSG_SET_FAILED);
            }
        });
    }

    private static ArmingInfo level(int enable, int level, String label) {
        ArmingInfo info = new ArmingInfo();
        PpsdevAlarmCfg cfg = new PpsdevAlarmCfg();
        cfg.enable = enable;
        cfg.alarmtype = 1;
        cfg.sensitivity = level;
        info.cfg = cfg;
        info.desc = label;
        return info;
    }

    @Override
    public void finish() {
        // The result is set on every finish, back included, so the caller always gets the last
        // setting the camera accepted.
        setResult(RESULT_OK, new Intent().putExtra("motion", mMotion));
        super.finish();
    }
}
