/*
 * Help screen shown after QR scanning fails; it offers to open DistributionActivity in another
 * mode for the same device type.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

public class ScanQRFailedActivity extends BaseActivity {
    @BindView(R.id.tv_other_mode)
    public View tv_other_mode;
    private int mDeviceTypeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_help);

        mCenter.setText(R.string.help_title);
        // Saved state takes priority so a recreated screen keeps its type; both paths fall back to
        // 2 when the key is missing.
        if (savedInstanceState != null) {
            mDeviceTypeID = savedInstanceState.getInt("deviceTypeID", 2);
        } else {
            mDeviceTypeID = this.getIntent().getExtras().getInt("deviceTypeID", 2);
        }
    }

    // 使用其他配网模式
    @OnClick({R.id.tv_other_mode})
    public void onOtherModeClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putInt("DistributionType", 1);
        bundle.putBoolean("show_other", true);
        start2Activity(DistributionActivity.class, bundle);
        // After launching the next screen, this one returns RESULT_OK with back_home = 2 to
        // whichever screen started it for a result, then closes.
        Intent mIntent = new Intent();

        Bundle mBundle = new Bundle();
        mBundle.putInt("back_home", 2);
        mIntent.putExtras(mBundle);
        // 设置返回数据
        ScanQRFailedActivity.this.setResult(RESULT_OK, mIntent);
        // 关闭Activity
        ScanQRFailedActivity.this.finish();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("deviceTypeID", mDeviceTypeID);
        super.onSaveInstanceState(outState);
    }

}
