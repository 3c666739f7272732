/*
 * Hosts NVR sharing. onCreate reads the NVRInfo extra, sets the NVR sharing title, and puts a
 * ShareNvrFragment for that NVR in the fragment container.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormelin.weeye.fragment.ShareNvrFragment;
import com.dormelin.weeye.objects.NVRInfo;

public class ShareNvrActivity extends BaseActivity {
    private ShareNvrFragment mFragment;
    private NVRInfo mInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // getSerializable returns null when "nvrInfo" is missing, and that null is passed to the
        // fragment unchanged.
        mInfo = (NVRInfo) getIntent().getExtras().getSerializable("nvrInfo");
        initView();
    }

    private void initView() {
        getTopTitleView();
        mCenter.setText(getString(R.string.share_nvr_title));
        createFragment();
    }

    public void createFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mFragment = ShareNvrFragment.newInstance(mInfo);
        transaction.replace(R.id.pps_fragment_layout, mFragment);
        transaction.commit();
    }
}
