/*
 * Hosts the screen for sharing devices with a friend. onCreate reads the FriendInfo extra, sets
 * the sharing title, and places a ShareFriendDeviceFragment built from that friend in the
 * container.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormelin.weeye.fragment.ShareFriendDeviceFragment;
import com.dormelin.weeye.objects.FriendInfo;

public class ShareFriendDeviceActvitity extends BaseActivity {

    private ShareFriendDeviceFragment mFragment;
    private FriendInfo mInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The intent must carry a FriendInfo under "friendInfo"; a value of another type makes the
        // cast throw.
        mInfo = (FriendInfo) getIntent().getExtras().get("friendInfo");

        initView();
    }

    private void initView() {
        getTopTitleView();
        mCenter.setText(getString(R.string.share_title));

        createFragment();
    }

    public void createFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mFragment = ShareFriendDeviceFragment.newInstance(mInfo);
        // replace removes any fragment already in the container, and commit schedules the change
        // rather than running it at once.
        transaction.replace(R.id.pps_fragment_layout, mFragment);
        transaction.commit();
    }
}
