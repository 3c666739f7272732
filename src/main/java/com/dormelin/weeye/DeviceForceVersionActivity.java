package com.dormelin.weeye;

import android.os.Bundle;

/**
 * Tells that a camera ("cameraInfo") must get new firmware before it can be used; update opens the
 * firmware screen with the same extras.
 */
public class DeviceForceVersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_force_version);
        mCenter.setText(R.string.setting_update_device);
    }

    public void onUpdateClick() {
        start2Activity(UpdateDeviceActivity.class, getIntent().getExtras());
        finish();
    }
}
