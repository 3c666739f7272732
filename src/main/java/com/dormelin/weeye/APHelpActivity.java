/*
 * Shows the help screen for access-point setup. It picks the first-step image and the camera
 * status image from a device type passed in the launching intent's extras, setting the layout
 * before initView looks views up by id.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.widget.ImageView;

public class APHelpActivity extends BaseActivity {

    private int mDeviceTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apsetting);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The field stays 0 when there are no extras, and getInt also gives 0 for a missing
            // key, so both cases get the non-voice images.
            mDeviceTypeId = bundle.getInt("deviceTypeID");
        }
        initView();
    }

    private void initView() {
        getTopTitleView();
        mCenter.setText(getString(R.string.help_title));
        // Device type 6 uses the voice variant of the setup images
        if (mDeviceTypeId == 6){
            ((ImageView) findViewById(R.id.ic_step_first)).setImageResource(R.mipmap.ic_step_first_voice);
            ((ImageView) findViewById(R.id.iv_ap_status)).setImageResource(R.drawable.ic_camera_static_blue_voice);
        }else {
            ((ImageView) findViewById(R.id.ic_step_first)).setImageResource(R.mipmap.ic_step_first);
            ((ImageView) findViewById(R.id.iv_ap_status)).setImageResource(R.drawable.ic_camera_static_blue);
        }

    }
}
