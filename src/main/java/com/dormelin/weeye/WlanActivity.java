package com.dormelin.weeye;

import android.os.Bundle;

import com.dormelin.weeye.fragment.WlanFragment;

/**
 * Lists the 2.4 GHz Wi-Fi networks around (WlanFragment); the one tapped goes back to the caller as
 * the "ScanResult" extra.
 */
public class WlanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlan);
        mCenter.setText(R.string.add_device_wifi_list);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pps_fragment_layout, WlanFragment.newInstance()).commit();
        }
    }
}
