/*
 * Checks the cloud for newer firmware for one camera and starts the update either through the SDK
 * or through the device shadow. onCreate posts the device ID to FIRMWARE_PATH as request 0;
 * callback compares the returned version with the installed one and enables the button only when
 * it is newer. onUpdateClick then either posts a desired version to the shadow (request 1,
 * answered in the same callback) or hands the URL to the SDK, whose progress mPolling feeds to
 * showPercent or failed. mReported, mDesired and mIothubVersion start from the extras, may be
 * replaced by the shadow reply, and are returned by finish.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.MqttInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.RoundProgressBar;

/**
 * A camera's firmware (opened from settings with "cameraInfo" and its "device_version"): the
 * newest firmware the cloud offers for it is shown, and when it is newer the update can start.
 * A camera reached through the SDK installs it with progress on the ring; on success
 * CameraSettingActivity.mVersion and mBUpdate say so and the screen ends with RESULT_OK (the
 * camera restarts, so settings close). A doorbell on the device shadow ("iothub") is asked for the
 * version through its desired state; the screen then returns the shadow (reported, desired,
 * version).
 */
public class UpdateDeviceActivity extends BaseActivity {
    /**
     * Firmware lookup, posted with the camera's deviceID as request 0.
     */
    private static final String FIRMWARE_PATH = "/ppstrongs/device/firmware";

    TextView mDeviceText;
    TextView mSerText;
    TextView tv_update_content;
    TextView mUpdateBtn;
    RoundProgressBar mProgressBar;

    private CameraInfo mCameraInfo;
    /**
     * Installed version; never null, empty when the extra is missing, so shortVersion and isNewer
     * need no null checks.
     */
    private String mDeviceVersion;
    /**
     * Offered version and download URL; null until request 0 answers, empty when the reply has no
     * result object.
     */
    private String mNewVersion;
    private String mUrl;
    private boolean isIothub;
    private String mReported;
    private String mDesired;
    /**
     * Shadow document version; raised by one before each desired-state post.
     */
    private int mIothubVersion;

    /**
     * Wires the SDK's upgrade-percent query to showPercent and failed; its mStarted listener is
     * what onUpdateClick hands to upgradeFirmware.
     */
    private final PercentPolling mPolling = new PercentPolling(this,
            listener -> CommonUtils.getSdkUtil().getUpgradePercent(listener), this::showPercent, this::failed);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_device);
        mCenter.setText(R.string.setting_update_device);
        Bundle extras = getIntent().getExtras();
        mCameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        mDeviceVersion = extras.getString("device_version") == null ? "" : extras.getString("device_version");
        isIothub = extras.getBoolean("iothub");
        mReported = extras.getString("reported");
        mDesired = extras.getString("desired");
        mIothubVersion = extras.getInt("version");

        mDeviceText.setText(shortVersion(mDeviceVersion));
        // Stays disabled until the firmware reply shows a newer version.
        mUpdateBtn.setEnabled(false);
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", mCameraInfo.getDeviceID());
        postPath(FIRMWARE_PATH, params, 0);
    }

    /**
     * The part after the last dash: "abc-1.0.3" is "1.0.3".
     */
    static String shortVersion(String version) {
        // With no dash lastIndexOf gives -1, so the whole string comes back; a trailing dash gives
        // an empty string.
        return version.substring(version.lastIndexOf('-') + 1);
    }

    /**
     * Compares the numbers of two versions ("V1.2.10" is newer than "1.2.9").
     */
    static boolean isNewer(String version, String than) {
        // Letters are stripped before splitting, so "V1.2.10" becomes 1, 2, 10. Parts are compared
        // as numbers left to right, a missing or empty part counting as 0: against "1.2.9", 1
        // equals 1, 2 equals 2, then 10 > 9 gives true. Equal versions such as "1.2" and "1.2.0"
        // give false.
        String[] a = shortVersion(version).replaceAll("[^0-9.]", "").split("\\.");
        String[] b = shortVersion(than).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // Closed first, for both requests, even when the screen is already closing.
        stopProgressDialog();
        if (isFinishing()) {
            return;
        }
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            // Only a failed shadow post (id 1) re-enables the button; a failed lookup leaves it
            // disabled, as there is no version to install.
            if (id == 1) {
                mUpdateBtn.setEnabled(true);
            }
            return;
        }
        BaseJSONObject json = responseData.getJsonResult();
        if (id == 0) {
            BaseJSONObject firmware = json.optBaseJSONObject("result");
            // With no result object both values become empty, which takes the else branch and
            // shows the installed version as the latest.
            mNewVersion = firmware == null ? "" : firmware.optString("version");
            mUrl = firmware == null ? "" : firmware.optString("url");
            tv_update_content.setText(firmware == null ? "" : firmware.optString("content"));
            // Installed "cam-1.0.3" and offered "cam-1.0.4" show 1.0.4 and enable the button; an
            // offered "1.0.3" or older keeps it disabled.
            if (!mNewVersion.isEmpty() && isNewer(mNewVersion, mDeviceVersion)) {
                mSerText.setText(shortVersion(mNewVersion));
                mUpdateBtn.setEnabled(true);
                mUpdateBtn.setText(R.string.update_device_now);
            } else {
                mSerText.setText(shortVersion(mDeviceVersion));
                mUpdateBtn.setText(R.string.update_device_latest);
            }
        } else {
            // When the shadow reply carries data.state, its version and the reported and desired
            // objects replace the values from the extras, so finish returns the shadow as it now
            // stands; otherwise the old values go back.
            BaseJSONObject data = json.optBaseJSONObject("data");
            if (data != null && data.optBaseJSONObject("state") != null) {
                mIothubVersion = data.optInt("version");
                mReported = data.optBaseJSONObject("state").optBaseJSONObject("reported").toString();
                mDesired = data.optBaseJSONObject("state").optBaseJSONObject("desired").toString();
            }
            CommonUtils.showToast(R.string.update_device_sent);
            finish();
        }
    }

    public void onUpdateClick() {
        // Disabled first so a second tap cannot start a second update; callback or failed enables
        // it again.
        mUpdateBtn.setEnabled(false);
        if (isIothub) {
            startProgressDialog();
            BaseJSONObject body = new BaseJSONObject();
            body.put("state", new BaseJSONObject().put("desired", new BaseJSONObject().put("version", mNewVersion)));
            // Raised before sending; the raised value is kept even if the post fails.
            body.put("version", ++mIothubVersion);
            MqttInfo mqttInfo = CommonUtils.getMqttInfo(this);
            OkGo.<String>post(Preference.BASE_URL_DEFAULT + String.format("/iothub/device/shadow/desired/%s/%s", mCameraInfo.getTp(), mCameraInfo.getSnNum()))
                    .headers(CommonUtils.getIothubHeads(mqttInfo.getProductKey(), mqttInfo.getDeviceName(), mqttInfo.getIotSecret()))
                    .id(1).upJson(body).tag(this).execute(new StringCallback(this));
            return;
        }
        // SDK path: no request id is used, and progress arrives only through mPolling.
        mUpdateBtn.setText(R.string.update_device_updating);
        mProgressBar.setProgress(0);
        CommonUtils.getSdkUtil().upgradeFirmware(mUrl, mNewVersion, mPolling.mStarted);
    }

    private void showPercent(int percent) {
        mProgressBar.setProgress(percent);
        // 100 or more counts as done: the new version is published through CameraSettingActivity's
        // static fields before RESULT_OK closes this screen.
        if (percent >= 100) {
            CameraSettingActivity.mVersion = mNewVersion;
            CameraSettingActivity.mBUpdate = true;
            CommonUtils.showToast(R.string.update_device_success);
            setResult(RESULT_OK);
            finish();
        }
    }

    private void failed() {
        // A failure reported after the screen began closing shows nothing.
        if (!isFinishing()) {
            CommonUtils.showToast(R.string.update_device_fail);
            mUpdateBtn.setEnabled(true);
            mUpdateBtn.setText(R.string.update_device_now);
        }
    }

    /**
     * On a doorbell on the shadow, the shadow goes back (CameraSettingActivity reads it again).
     */
    @Override
    public void finish() {
        // For SDK cameras nothing is set here, so only showPercent's RESULT_OK reaches the caller;
        // on the shadow path the result is RESULT_OK with the shadow, even on back.
        if (isIothub) {
            Intent data = new Intent();
            data.putExtra("reported", mReported);
            data.putExtra("desired", mDesired);
            data.putExtra("version", mIothubVersion);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }
}
