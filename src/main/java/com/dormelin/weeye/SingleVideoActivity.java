package com.dormelin.weeye;

import android.os.Bundle;

import com.dormelin.weeye.objects.CameraInfo;

/**
 * Live view of one camera, opened with its "cameraInfo". The player and tabs come with the live
 * view work; for now it holds the camera it shows.
 */
public class SingleVideoActivity extends BaseActivity {
    private static SingleVideoActivity mInstance;

    private CameraInfo mCameraInfo;

    public static SingleVideoActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
    }

    public CameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    @Override
    protected void onDestroy() {
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }
}
