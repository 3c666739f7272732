/*
 * Offers two ways to add a 4G device, a QR-code flow and a router Wi-Fi flow, each started for a
 * result. The device type, AP-mode flag and distribution type come from the launching intent's
 * extras, or from saved state after recreation, and onSaveInstanceState writes them back. An OK
 * result from either child screen is passed to this screen's caller, and this screen then
 * finishes.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dormelin.weeye.common.ActivityType;

public class AddQr4GDeviceActivity extends BaseActivity {

	private int mDeviceTypeID;
	private boolean mIsApMode;
	private int mDistributionType;  //0:热点配网 1:路由器配网

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_add_qr_device);

		initData(savedInstanceState);
		initView();
	}

	private void initView() {
		mCenter.setText(R.string.dev_add_4g);
	}

	private void initData(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// When a key is missing, the defaults are type 2 and distribution 0, and AP mode
			// defaults to false on both paths.
			mDeviceTypeID = savedInstanceState.getInt("deviceTypeID", 2);
			mIsApMode = savedInstanceState.getBoolean("ApMode", false);
			mDistributionType = savedInstanceState.getInt("DistributionType", 0);
		} else {
			Bundle bundle = getIntent().getExtras();
			mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
			mIsApMode = bundle.getBoolean("ApMode");
			mDistributionType = bundle.getInt("DistributionType", 0);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("deviceTypeID", mDeviceTypeID);
		outState.putBoolean("ApMode", mIsApMode);
		outState.putInt("DistributionType", mDistributionType);
		super.onSaveInstanceState(outState);
	}

	@OnClick(R.id.btn_qr_add)
	public void onQRAddClick() {
		Bundle bundle = new Bundle();

		// The QR path sends an empty Wi-Fi name and password with mode 0; its result returns under
		// ACTIVITY_QR_CODE.
		bundle.putString("wifi_name", "");
		bundle.putString("wifi_pwd", "");
		bundle.putInt("wifi_mode", 0);

		// The device type and the current distribution type are passed through unchanged, so a
		// value of 0 from the extras reaches QRCodeActivity as 0.
		bundle.putInt("deviceTypeID", mDeviceTypeID);
		bundle.putInt("DistributionType", mDistributionType);
		start2ActivityForResult(QRCodeActivity.class, bundle, ActivityType.ACTIVITY_QR_CODE);
	}

	@OnClick(R.id.btn_wifi_add)
	public void onQRWiFiClick() {
		Intent intent = new Intent(this, RouterWiFiActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("deviceTypeID", mDeviceTypeID);
		// Distribution type 1 is always sent here, whatever mDistributionType holds, and the
		// request code is 9.
		bundle.putInt("DistributionType", 1);
		intent.putExtras(bundle);
		startActivityForResult(intent, 9);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so an OK result from either flow ends this screen in
		// the same way; any other result leaves it open.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}


}
