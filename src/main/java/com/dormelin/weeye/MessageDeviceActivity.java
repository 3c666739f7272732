/*
 * Shows the messages for one device. It takes a MsgInfo from saved state or from the launch
 * extras, titles the screen with its device name, and places a MessageDeviceFragment built from it
 * and the stored user info into the fragment container. The MsgInfo is written back in
 * onSaveInstanceState, so a recreated activity restores the same device.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormelin.weeye.fragment.MessageDeviceFragment;
import com.dormelin.weeye.objects.MsgInfo;
import com.dormelin.weeye.utils.CommonUtils;

public class MessageDeviceActivity extends BaseActivity {

    private MsgInfo mMsgInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Saved state takes priority over the intent, so a recreated activity uses the object it
        // saved.
        if (savedInstanceState != null) {
            mMsgInfo = (MsgInfo) savedInstanceState.getSerializable("msgInfo");
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mMsgInfo = (MsgInfo) extras.getSerializable("msgInfo");
            } else {
                finish();
            }
        }
        // Catches both a missing key and missing extras; returning here keeps initView and
        // switchFragment from using a null MsgInfo.
        if (mMsgInfo == null) {
            finish();
            return;
        }
        initView();
        switchFragment();
    }

    private void initView() {
        getTopTitleView();
        mCenter.setText(mMsgInfo.getDeviceName());
        mBackBtn.setVisibility(View.VISIBLE);
        mBackText.setVisibility(View.GONE);
    }

    public void switchFragment() {
        FragmentManager fmanager = getSupportFragmentManager();
        FragmentTransaction mTransaction = fmanager.beginTransaction();
        // replace removes any fragment already in the container, so a fragment restored after
        // recreation is swapped for a fresh one rather than stacked under it.
        mTransaction.replace(R.id.pps_fragment_layout, MessageDeviceFragment.newInstance(mMsgInfo, CommonUtils.getUserInfo(this)));
        mTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The key matches the one read in onCreate; it is stored before super so it is part of the
        // saved state.
        savedInstanceState.putSerializable("msgInfo", mMsgInfo);
        super.onSaveInstanceState(savedInstanceState);
    }
}
