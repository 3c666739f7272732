package com.dormelin.weeye;

import android.os.Bundle;

import com.dormelin.weeye.objects.CameraInfo;

/**
 * The incoming doorbell call, opened with "bellInfo". Ringing and answering come with the
 * doorbell work; for now it holds the calling bell.
 */
public class BellCallActivity extends BaseActivity {
    private static BellCallActivity mInstance;

    private CameraInfo mBellInfo;

    public static BellCallActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
    }

    public CameraInfo getBellInfo() {
        return mBellInfo;
    }

    @Override
    protected void onDestroy() {
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }
}
