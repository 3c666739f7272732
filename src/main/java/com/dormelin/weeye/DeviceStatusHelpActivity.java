/*
 * Shows a help screen whose layout depends on the device type id stored under deviceTypeID, with 2
 * as the default when the key is absent. The id is saved again so that a recreated activity picks
 * the same layout.
 */
package com.dormelin.weeye;

import android.os.Bundle;

public class DeviceStatusHelpActivity extends BaseActivity {

    private int deviceTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            deviceTypeId = savedInstanceState.getInt("deviceTypeID", 2);
        } else {
            deviceTypeId = getIntent().getExtras().getInt("deviceTypeID", 2);
        }
        // Types 4 and 5 get one help layout. Every other id, including the default 2, gets the
        // camera help layout.
        if (deviceTypeId== 4||deviceTypeId== 5){
            setContentView(R.layout.activity_devicehelp);
        }else {
            setContentView(R.layout.activity_device_help_camera);
        }
        getTopTitleView();
        initView();
    }


    private void initView() {
        mCenter.setText(getString(R.string.help_title));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("deviceTypeID", deviceTypeId);
        super.onSaveInstanceState(outState);
    }
}
