/*
 * Sends the remove request for one camera when postDelData runs, then reports the server's answer:
 * an error shows a toast and keeps the screen open, and success shows a toast and finishes with
 * RESULT_OK.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;

/**
 * Takes the camera of the settings screen ("cameraInfo") off its NVR ("nvrID"); on success the
 * screen ends with RESULT_OK and settings hide their NVR row.
 */
public class NvrRemoveCameraActivity extends BaseActivity {
    private static final String REMOVE_PATH = "/ppstrongs/nvr/camera/remove";

    private CameraInfo mCameraInfo;
    private int mNvrID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvr_remove_camera);
        mCenter.setText(R.string.setting_nvr);
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        // A missing nvrID extra falls back to 0, which is then sent as is.
        mNvrID = getIntent().getIntExtra("nvrID", 0);
    }

    public void postDelData() {
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        // Both IDs go as strings; the camera's device ID names the camera that leaves the NVR.
        params.put("nvrID", String.valueOf(mNvrID));
        params.put("deviceID", mCameraInfo.getDeviceID());
        postPath(REMOVE_PATH, params, 0);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        showToast(getString(R.string.nvr_camera_removed));
        // RESULT_OK is set only on this path, so after a failure or a back press the caller sees a
        // cancel.
        setResult(RESULT_OK);
        finish();
    }
}
