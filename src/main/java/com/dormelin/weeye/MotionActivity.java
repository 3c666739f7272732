/*
 * Motion detection screen built on AlarmLevelActivity. initLevels fills the switch and level list
 * from the miror_action values and labels, and postLevel turns a chosen enable flag and level into
 * the SDK's motion parameter call.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.SwitchButton;

/**
 * Motion detection of a camera: on/off and sensitivity (miror_action), set through the SDK's motion
 * parameter; the region of interest opens from here.
 */
public class MotionActivity extends AlarmLevelActivity {
    RecyclerView mRecyclerView;
    SwitchButton mSwitchChk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion);
        mCenter.setText(R.string.setting_motion_detection);
        initLevels(mSwitchChk, mRecyclerView, getResources().getIntArray(R.array.miror_action_value),
                getResources().getStringArray(R.array.miror_action));
    }

    @Override
    protected void postLevel(int enable, int level, CameraPlayerListener listener) {
        BaseJSONObject json = new BaseJSONObject();
        json.put("enable", enable);
        // Keeps the camera's current alarm type when it is positive and otherwise sends 1; for
        // example, alarmtype 3 stays 3 and 0 becomes 1.
        json.put("alarmtype", mMotion.cfg.alarmtype > 0 ? mMotion.cfg.alarmtype : 1);
        json.put("sensitivity", level);
        CommonUtils.getSdkUtil().setdeviceparams(1, json.toString(), listener);
    }

    /**
     * Hands this camera to RoiSettingActivity in a bundle under "cameraInfo".
     */
    public void onRoiClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", mCameraInfo);
        start2Activity(RoiSettingActivity.class, bundle);
    }
}
