/*
 * Opens an order screen whose title is the my-order string and fills its container with an
 * OrderFragment built from the CameraInfo in the launching intent.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormelin.weeye.fragment.OrderFragment;
import com.dormelin.weeye.objects.CameraInfo;

public class CloudOrderActivity extends BaseActivity {
	private CameraInfo mInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Requires the launching intent to carry a CameraInfo under the key "CameraInfo". It is
		// read before initView so that createFragment can pass it on.
		mInfo = (CameraInfo) this.getIntent().getExtras().getSerializable("CameraInfo");
		initView();
	}

	private void initView() {
		getTopTitleView();
		mCenter.setText(getString(R.string.cloud_pay_my_order));
		createFragment();
	}

	public void createFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment = OrderFragment.newInstance(mInfo);
		// replace removes any fragment already in pps_fragment_layout before adding this one.
		ft.replace(R.id.pps_fragment_layout, fragment);
		ft.commit();
	}
}
