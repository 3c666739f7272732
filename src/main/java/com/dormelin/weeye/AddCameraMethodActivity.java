/*
 * Next is enabled only while the confirmation box is checked, and onWifiClick checks it again. The
 * three setup values come from the saved state after recreation, or else from the intent's extras,
 * and are passed on to the setup or method screen. A RESULT_OK from any child closes this screen
 * with the child's data.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Gets the device ready before network setup: once the user confirms the device's light blinks,
 * Next goes on with the setup method (Wi-Fi router, or the 4G QR code for DistributionType 3).
 * "Other method" opens the method list; a successful setup is passed back up.
 */
public class AddCameraMethodActivity extends BaseActivity {
    private static final int REQUEST_SETUP = 1;
    private static final int REQUEST_OTHER_METHOD = 2;

    public CheckBox chb_wifi_status;
    public View wifi_add_btn;
    public TextView wifi_content;

    private int mDeviceTypeID;
    private int mDistributionType;
    private boolean mIsApMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_camera_method);
        // The saved bundle is used first, so a recreated screen keeps the values
        // onSaveInstanceState wrote rather than those first passed in.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
        // DistributionActivity's smart Wi-Fi row sends none: 0 is smart Wi-Fi.
        mDistributionType = bundle.getInt("DistributionType", 0);
        mIsApMode = bundle.getBoolean("ApMode", false);
        mCenter.setText(R.string.add_device_ready_title);
        mRightText.setText(R.string.add_device_other_method);
        // The right text is shown only when the starting intent sets show_other; the flag is not
        // kept in the saved state.
        mRightText.setVisibility(getIntent().getBooleanExtra("show_other", false) ? View.VISIBLE : View.GONE);
        wifi_content.setText(mIsApMode ? R.string.add_device_ready_ap : R.string.add_device_ready);
        wifi_add_btn.setEnabled(false);
        chb_wifi_status.setOnCheckedChangeListener((button, checked) -> wifi_add_btn.setEnabled(checked));
    }

    public void onWifiClick() {
        if (!chb_wifi_status.isChecked()) {
            return;
        }
        // The chosen screen depends only on DistributionType: 3 opens the 4G QR screen, while 0
        // (smart Wi-Fi) or 2 (AP) opens the router Wi-Fi screen.
        Intent intent = new Intent(this, mDistributionType == 3 ? AddQr4GDeviceActivity.class : RouterWiFiActivity.class);
        intent.putExtra("deviceTypeID", mDeviceTypeID);
        intent.putExtra("DistributionType", mDistributionType);
        intent.putExtra("ApMode", mIsApMode);
        startActivityForResult(intent, REQUEST_SETUP);
    }

    public void onHelpClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        start2Activity(mIsApMode ? APHelpActivity.class : DeviceStatusHelpActivity.class, bundle);
    }

    public void onRightClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putInt("DistributionType", mDistributionType);
        bundle.putBoolean("ApMode", mIsApMode);
        // The method list is told to show its own other-method option.
        bundle.putBoolean("show_other", true);
        start2ActivityForResult(DistributionActivity.class, bundle, REQUEST_OTHER_METHOD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes end here, so a setup finished through the method list also closes
        // this screen and passes its data up.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("deviceTypeID", mDeviceTypeID);
        outState.putInt("DistributionType", mDistributionType);
        outState.putBoolean("ApMode", mIsApMode);
        super.onSaveInstanceState(outState);
    }
}
