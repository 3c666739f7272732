/*
 * Shows an operation guide picture for a device type id read under the key cameraInfo, from saved
 * state after recreation or else from the launching intent. onCreate sets the layout and calls
 * initView to pick the picture, and onSaveInstanceState writes the id back so a recreated screen
 * shows the same one.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

/**
 * 门铃电池操作说明
 */

public class DeviceOperationActivity extends BaseActivity {

    @BindView(R.id.iv_operation)
    public ImageView iv_operation;
    private int mDeviceTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        mCenter.setText(R.string.device_operation);
        if (savedInstanceState != null) {
            mDeviceTypeId =savedInstanceState.getInt("cameraInfo", 2);
        } else {
            Bundle bundle = getIntent().getExtras();
            mDeviceTypeId = bundle.getInt("cameraInfo");
        }
        // Only types 4 and 5 change the image: 5 gets the battery picture and 4 the bell picture.
        // Any other id leaves the image that the layout already sets.
        if (mDeviceTypeId == 4
                || mDeviceTypeId == 5) {
            if (mDeviceTypeId == 5) {
                iv_operation.setImageResource(R.mipmap.img_bat_operation);
            } else {
                iv_operation.setImageResource(R.mipmap.img_bell_operation);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("cameraInfo", mDeviceTypeId);
        super.onSaveInstanceState(outState);
    }

}
