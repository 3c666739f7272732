/*
 * Fills AlarmLevelActivity's shared level screen with the sound alarm's switch, level list,
 * threshold values and labels, and turns a chosen state into a single settings POST.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;

/**
 * Sound (decibel) alarm of a camera: on/off and threshold (decibel_action_value, labelled as the
 * motion levels), the camera's decibel_alarm.
 */
public class DecibelAlarmActivity extends AlarmLevelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decibel_alarm);
        mCenter.setText(R.string.setting_sound_alarm);
        initLevels(findViewById(R.id.switch_decibel), findViewById(R.id.decibel_rv),
                getResources().getIntArray(R.array.decibel_action_value), getResources().getStringArray(R.array.miror_action));
    }

    /**
     * Sends enable and threshold as the camera's decibel_alarm object; the caller's listener is
     * passed on, so the caller handles the answer.
     */
    @Override
    protected void postLevel(int enable, int level, CameraPlayerListener listener) {
        BaseJSONObject alarm = new BaseJSONObject();
        alarm.put("enable", enable);
        alarm.put("threshold", level);
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "POST");
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        json.put("decibel_alarm", alarm);
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), listener);
    }
}
