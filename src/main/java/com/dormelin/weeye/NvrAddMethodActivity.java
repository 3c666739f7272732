/*
 * Entry screen for adding an NVR. Its Wi-Fi option opens AddNvrResultActivity only while Wi-Fi is
 * connected, and shows a warning toast otherwise. When that screen returns RESULT_OK for request
 * code 0, this screen passes the result data back to its own caller and closes.
 */
package com.dormelin.weeye;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import butterknife.OnClick;

import com.dormelin.weeye.utils.CommonUtils;

public class NvrAddMethodActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_nvr_medthod);
        initView();
    }

    private void initView() {
        getTopTitleView();
        mCenter.setText(R.string.add_nvr);
    }

    @OnClick(R.id.wifi_add_layout)
    public void onWifiAdd() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // getNetworkInfo can return null when the device has no Wi-Fi network entry; that case is
        // treated like a disconnected network.
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            startActivityForResult(new Intent(this, AddNvrResultActivity.class), 0);
        } else {
            CommonUtils.showToast(getString(R.string.wifi_warnibg));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one for another request code, keeps this screen open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
