/*
 * Shows the about screen with a title, a version line built from a label string plus
 * CommonUtils.getVersion, and the app icon, while the name image is hidden.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelin.weeye.utils.CommonUtils;

public class AboutActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about_us);
		getTopTitleView();
		mCenter.setText(R.string.About_us);

		((TextView) findViewById(R.id.version_tv)).setText(getString(R.string.android_version) + CommonUtils.getVersion(this));
		((ImageView) findViewById(R.id.iv_icon)).setImageResource(R.mipmap.ic_app);
		findViewById(R.id.iv_name).setVisibility(View.GONE);
	}
}
