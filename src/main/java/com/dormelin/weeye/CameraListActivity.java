/*
 * Shows the camera list for one NVR: onCreate sets the layout, reads the NVRInfo passed in the
 * launching intent, sets the title and places an NVRCameraMangerFragment built from that info into
 * the container.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormelin.weeye.fragment.NVRCameraMangerFragment;
import com.dormelin.weeye.objects.NVRInfo;

public class CameraListActivity extends BaseActivity {
    private NVRInfo mInfo;
    private NVRCameraMangerFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_list);
        // The launching intent must carry a Serializable NVRInfo under the key "NVRInfo"; a value
        // of another type fails this cast.
        mInfo = (NVRInfo) getIntent().getExtras().getSerializable("NVRInfo");
        initView();

    }
    private void initView(){
        getTopTitleView();
        mCenter.setText(getString(R.string.camera_manger_title));
        createFragment();
    }


    public void createFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        mFragment = NVRCameraMangerFragment.newInstance(mInfo);
        // replace removes any fragment already in the container, and commit schedules the change
        // rather than running it at once.
        fragmentTransaction.replace(R.id.pps_fragment_layout, mFragment);
        fragmentTransaction.commit();
    }
}
