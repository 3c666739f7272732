/*
 * PIR screen on AlarmLevelActivity: initLevels fills the level list from pir_value and pir_action,
 * and postLevel sends the choice as a POST to the device's settings URL.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.SwitchButton;

/**
 * Body (PIR) detection of a doorbell: on/off and level (pir_value), the camera's bell.pir.
 */
public class PIRActivity extends AlarmLevelActivity {
    SwitchButton mSwitch_pir;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pir);
        mCenter.setText(R.string.setting_body_detection);
        initLevels(mSwitch_pir, mRecyclerView, getResources().getIntArray(R.array.pir_value),
                getResources().getStringArray(R.array.pir_action));
    }

    @Override
    protected void postLevel(int enable, int level, CameraPlayerListener listener) {
        BaseJSONObject pir = new BaseJSONObject();
        pir.put("enable", enable);
        pir.put("level", level);
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "POST");
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        // The values are nested as bell.pir; for example, postLevel(1, 2, l) sends
        // {"action":"POST","deviceurl":…,"bell":{"pir":{"enable":1,"level":2}}}.
        json.put("bell", new BaseJSONObject().put("pir", pir));
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), listener);
    }
}
