package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Gets the device ready for AP setup (its own Wi-Fi hotspot): once the user confirms the device is
 * in AP mode, Next goes on to the router Wi-Fi and the hotspot connection. A successful setup is
 * passed back up; "other method" goes back to the method list.
 */
public class APModelActivity extends BaseActivity {
    private static final int REQUEST_SETUP = 1;

    public TextView wifi_content;
    public CheckBox chb_wifi_status;
    public TextView wifi_add_btn;

    private int mDeviceTypeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_model);
        mDeviceTypeID = savedInstanceState != null ? savedInstanceState.getInt("deviceTypeID", 2)
                : getIntent().getIntExtra("deviceTypeID", 2);
        mCenter.setText(R.string.ap_distribution);
        mRightText.setText(R.string.add_device_other_method);
        wifi_content.setText(R.string.add_device_ready_ap);
        wifi_add_btn.setEnabled(false);
        chb_wifi_status.setOnCheckedChangeListener((button, checked) -> wifi_add_btn.setEnabled(checked));
    }

    public void onWifiClick() {
        if (!chb_wifi_status.isChecked()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putInt("DistributionType", 2);
        bundle.putBoolean("ApMode", true);
        start2ActivityForResult(RouterWiFiActivity.class, bundle, REQUEST_SETUP);
    }

    public void onHelpClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        start2Activity(APHelpActivity.class, bundle);
    }

    public void onRightClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("deviceTypeID", mDeviceTypeID);
        super.onSaveInstanceState(outState);
    }
}
