/*
 * Shows the device-sharing screen. onCreate reads a CameraInfo extra, sets the title and the right
 * button, and places a ShareDeviceFragment built from that info in the fragment container. The
 * submit button opens the friend list, and its result is delivered to that fragment.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.fragment.ShareDeviceFragment;
import com.dormelin.weeye.objects.CameraInfo;

public class ShareDeviceActivity extends BaseActivity {

    private ShareDeviceFragment mFragment;
    private CameraInfo mInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The intent must carry the extra under "cameraInfo"; the cast throws if it holds another
        // type.
        mInfo = (CameraInfo) getIntent().getExtras().get("cameraInfo");

        initView();
    }

    private void initView() {
        getTopTitleView();
        mCenter.setText(getString(R.string.share_title));

        // mFragment is assigned here during onCreate, before any click can arrive, so it is
        // already set when onFriendClick uses it.
        createFragment();
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setImageResource(R.mipmap.ic_add);
    }

    public void createFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mFragment = ShareDeviceFragment.newInstance(mInfo);
        transaction.replace(R.id.pps_fragment_layout, mFragment);
        transaction.commit();
    }

    @OnClick(R.id.submitRegisterBtn)
    public void onFriendClick() {
        Intent intent = new Intent(this, FriendActivity.class);
        // Started from the fragment so that the request code and its result reach the fragment's
        // onActivityResult.
        mFragment.startActivityForResult(intent, ActivityType.ACTIVITY_FRIEND);
    }

}
