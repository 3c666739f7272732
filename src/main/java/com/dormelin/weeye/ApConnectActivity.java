/*
 * The router Wi-Fi details and the device type come in the extras. The connect button sends them
 * with the stored token through a search, and the first device found stops it and opens the add
 * screen with the same details. A search that ends with no device shows a failure toast, and only
 * a RESULT_OK from the add screen closes this one.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.dormelin.weeye.common.CameraSearchListener;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.objects.SearchInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.MangerCameraScanUtils;

/**
 * AP setup: with the phone on the device's own hotspot, the router Wi-Fi and the cloud token go to
 * the device; once it shows up on the network, the search and add screen takes over (request 35),
 * and a successful add is passed back up.
 */
public class ApConnectActivity extends BaseActivity implements CameraSearchListener {
    private static final int REQUEST_SEARCH = 35;

    private String mSsid;
    private String mPwd;
    private int mWifiMode;
    private int mDeviceTypeID;
    private MangerCameraScanUtils mScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_connect);
        Bundle bundle = getIntent().getExtras();
        mSsid = bundle.getString("wifi_name");
        mPwd = bundle.getString("wifi_pwd");
        mWifiMode = bundle.getInt("wifi_mode");
        mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
        mCenter.setText(R.string.ap_distribution);
        // Opens the system Wi-Fi settings so the user can join the device's hotspot before
        // connecting.
        findViewById(R.id.btn_ap_settings).setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        findViewById(R.id.btn_ap_connect).setOnClickListener(this::onConnectClick);
    }

    private void onConnectClick(View view) {
        startProgressDialog(getString(R.string.add_device_ap_sending));
        // The scanner is made on the first tap and reused on later taps.
        if (mScan == null) {
            mScan = new MangerCameraScanUtils(mSsid, mPwd, mWifiMode, this, false);
        }
        mScan.startSearchDevice(true, 1, 100, 35, Preference.getPreference().getToken());
    }

    @Override
    public void onCameraSearchDetected(SearchInfo searchInfo) {
        // The search stops at the first device found, so only that device goes on.
        mScan.stopDevieceSearch();
        stopProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("wifi_name", mSsid);
        bundle.putString("wifi_pwd", mPwd);
        bundle.putInt("wifi_mode", mWifiMode);
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putInt("DistributionType", 2);
        bundle.putString("token", Preference.getPreference().getToken());
        // The stored isAutoAdd flag chooses between the smart Wi-Fi screen and the search result
        // screen; both get the same bundle.
        start2ActivityForResult(Preference.getPreference().isAutoAdd ? SmartWiFiActivity.class
                : SearchCameraResultActivity.class, bundle, REQUEST_SEARCH);
    }

    @Override
    public void onCameraSearchFinished() {
        // Reached only when the search ends without a device found.
        stopProgressDialog();
        CommonUtils.showToast(R.string.add_device_ap_failed);
    }

    @Override
    public void onRefreshProgress(int remaining) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The scanner is null when connect was never tapped.
        if (mScan != null) {
            mScan.finish();
        }
        super.onDestroy();
    }
}
