/*
 * Checks and installs NVR firmware in a fixed order. onCreate reads the running version from the
 * device over the SDK, and only then asks the server for the newest firmware of that NVR; callback
 * compares the two to enable Update. Update hands the URL and version to the SDK with
 * PercentPolling's start listener, which then asks for the upgrade percent each second and feeds
 * showPercent until 100, or calls failed on an error. SDK answers are moved onto the main thread
 * before any view is touched.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.NVRInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.RoundProgressBar;

import org.json.JSONException;

/**
 * The firmware of the NVR of the camera list ("nvrInfo"; the camera SDK is connected to it there):
 * the version it runs beside the newest the cloud offers for it; when that is newer, Update
 * installs it with its progress on the ring.
 */
public class NVRVersionActivity extends BaseActivity {
    private static final String FIRMWARE_PATH = "/ppstrongs/device/firmware";

    RoundProgressBar mProgressBar;
    TextView mDeviceText;
    TextView mSerText;
    TextView mUpdateBtn;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NVRInfo mNvrInfo;
    private String mDeviceVersion = "";
    private String mNewVersion;
    private String mUrl;

    /**
     * Asks the SDK for the upgrade percent. Percents go to showPercent, and parse or SDK errors go
     * to failed.
     */
    private final PercentPolling mPolling = new PercentPolling(this,
            listener -> CommonUtils.getSdkUtil().getUpgradePercent(listener), this::showPercent, this::failed);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvr_version);
        mCenter.setText(R.string.setting_update_device);
        mNvrInfo = (NVRInfo) getIntent().getSerializableExtra("nvrInfo");
        // Update stays disabled until callback has both versions and finds the server's one newer.
        mUpdateBtn.setEnabled(false);
        startProgressDialog();
        CommonUtils.getSdkUtil().getdeviceparams(0, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                mHandler.post(() -> {
                    try {
                        // A reply that is not JSON leaves the running version empty instead of
                        // stopping the check.
                        mDeviceVersion = new BaseJSONObject(result).optString("firmwareversion");
                    } catch (JSONException e) {
                        mDeviceVersion = "";
                    }
                    mDeviceText.setText(UpdateDeviceActivity.shortVersion(mDeviceVersion));
                    postFirmware();
                });
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.post(() -> {
                    // After a failed read the server is never asked, so the dialog is closed here
                    // and Update stays disabled.
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.nvr_connect_fail);
                });
            }
        });
    }

    private void postFirmware() {
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", mNvrInfo.getDeviceID());
        postPath(FIRMWARE_PATH, params, 0);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        BaseJSONObject firmware = responseData.getJsonResult().optBaseJSONObject("result");
        mNewVersion = firmware == null ? "" : firmware.optString("version");
        mUrl = firmware == null ? "" : firmware.optString("url");
        // An empty server version, or a missing result object, means no update; otherwise isNewer
        // decides. The second text shows the server version only when it is newer.
        boolean newer = !mNewVersion.isEmpty() && UpdateDeviceActivity.isNewer(mNewVersion, mDeviceVersion);
        mSerText.setText(UpdateDeviceActivity.shortVersion(newer ? mNewVersion : mDeviceVersion));
        mUpdateBtn.setEnabled(newer);
        mUpdateBtn.setText(newer ? R.string.update_device_now : R.string.update_device_latest);
    }

    public void onUpdateClick() {
        mUpdateBtn.setEnabled(false);
        mUpdateBtn.setText(R.string.update_device_updating);
        mProgressBar.setProgress(0);
        // mUrl and mNewVersion come from the last callback, and the button was enabled only when
        // that version was newer.
        CommonUtils.getSdkUtil().upgradeFirmware(mUrl, mNewVersion, mPolling.mStarted);
    }

    private void showPercent(int percent) {
        mProgressBar.setProgress(percent);
        // At 100 the running version shown becomes the installed one, and Update stays disabled
        // with the latest text.
        if (percent >= 100) {
            mDeviceText.setText(UpdateDeviceActivity.shortVersion(mNewVersion));
            mUpdateBtn.setText(R.string.update_device_latest);
            CommonUtils.showToast(R.string.nvr_update_success);
        }
    }

    private void failed() {
        CommonUtils.showToast(R.string.update_device_fail);
        // Only a failure re-enables Update, so the install can be tried again.
        mUpdateBtn.setEnabled(true);
        mUpdateBtn.setText(R.string.update_device_now);
    }
}
