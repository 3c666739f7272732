/*
 * onCreate shows rows from the intent camera's capability flags (getPir, getBtl, getNst, getCst,
 * getCse, getDnm equal to 1), sets the switches quietly and starts loadSettings. That connects if
 * needed and GETs /devices/settings, and showSettings then fills firmware, mirror, cloud upload,
 * day/night, PIR and battery state. Mirror and cloud switches write to the camera through the SDK
 * (SavedListener). Push, rename and delete go to the server through post and return to callback by
 * request id. Other rows open screens with the current camera in the bundle.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.ArmingInfo;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.EmojiFilter;
import com.dormelin.weeye.view.SwitchButton;

import org.json.JSONException;

/**
 * A doorbell's own settings page (extra "cameraInfo"), read from the camera's /devices/settings:
 * name, firmware, alarm pushes, flip and cloud upload, and rows to the doorbell's screens (body
 * detection, greeting, volume, power, chime, battery lock, network, cloud, day/night, share, SD
 * card, firmware). Delete removes the doorbell; finish() returns "cameraInfo" and "isClosePreview".
 */
public class BellSettingActivity extends BaseActivity {
    /**
     * Request ids that callback uses to tell rename, delete and push replies apart.
     */
    private static final int ID_RENAME = 0;
    private static final int ID_DELETE = 1;
    private static final int ID_PUSH = 2;

    EditText mAliasEdit;
    TextView version_text;
    ImageView version_loading;
    SwitchButton disturb_switchchk;
    View mirrorContent;
    SwitchButton mirror_switchchk;
    View layout_pir;
    View layout_voiceReminder;
    View layout_bellVolume;
    View layout_power;
    View layout_charm;
    View layout_batteryLock;
    View layout_netInfo;
    View cloud_layout;
    RelativeLayout layout_mode_setting;
    RelativeLayout layout_upload_cloud;
    SwitchButton sb_upload_cloud;

    private CameraInfo mCameraInfo;
    /**
     * The full firmware string; it stays "" until loading succeeds and is passed to the update
     * screen.
     */
    private String mVersion = "";
    /**
     * True only after loading found power "battery" or "both"; it gates the battery lock screen.
     */
    private boolean hasBattery;
    /**
     * Set only after a successful delete, and reported to the caller by finish.
     */
    private boolean isClosePreview;
    /**
     * Filled by showSettings and handed to the PIR and day/night screens as "motion".
     */
    private final ArmingInfo mPirInfo = new ArmingInfo();
    private final ArmingInfo mDayNightInfo = new ArmingInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_setting);
        mCenter.setText(R.string.bell_settings);
        mRightBtn.setImageResource(R.drawable.btn_delete);
        mRightBtn.setVisibility(View.VISIBLE);
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        mAliasEdit.setText(mCameraInfo.getDeviceName());
        // Each row shows only when its capability flag is 1.
        layout_pir.setVisibility(mCameraInfo.getPir() == 1 ? View.VISIBLE : View.GONE);
        layout_batteryLock.setVisibility(mCameraInfo.getBtl() == 1 ? View.VISIBLE : View.GONE);
        layout_netInfo.setVisibility(mCameraInfo.getNst() == 1 ? View.VISIBLE : View.GONE);
        cloud_layout.setVisibility(mCameraInfo.getCst() == 1 ? View.VISIBLE : View.GONE);
        // Cloud upload needs both the cloud flag and the cloud-enable flag to be 1.
        layout_upload_cloud.setVisibility(mCameraInfo.getCst() == 1 && mCameraInfo.getCse() == 1 ? View.VISIBLE : View.GONE);
        layout_mode_setting.setVisibility(mCameraInfo.getDnm() == 1 ? View.VISIBLE : View.GONE);
        // The switch is on when pushes are not closed (closePush 0).
        setQuietly(disturb_switchchk, mCameraInfo.getClosePush() == 0);
        disturb_switchchk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                postPush(isChecked);
            }
        });
        // Mirror and upload stay disabled until showSettings sets them quietly, which also enables
        // them.
        mirror_switchchk.setEnabled(false);
        mirror_switchchk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                setMirror(isChecked);
            }
        });
        sb_upload_cloud.setEnabled(false);
        sb_upload_cloud.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                postSettings(new BaseJSONObject().put("cloud_storage", new BaseJSONObject().put("enable", isChecked ? 1 : 0)), sb_upload_cloud);
            }
        });
        loadSettings();
    }

    /**
     * Listeners act only while the switch is enabled, so disabling it around setChecked makes the
     * change silent. The switch is left enabled afterwards.
     */
    private static void setQuietly(SwitchButton switchButton, boolean checked) {
        switchButton.setEnabled(false);
        switchButton.setChecked(checked);
        switchButton.setEnabled(true);
    }

    private void loadSettings() {
        CameraPlayer player = CommonUtils.getSdkUtil();
        // A session the shared player already holds is reused; otherwise it connects to this
        // camera first.
        if (player.IsLogined()) {
            getSettings();
            return;
        }
        player.setCameraInfo(mCameraInfo);
        player.connectIPC2(CommonUtils.getCameraString(mCameraInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                getSettings();
            }

            @Override
            public void PPFailureError(String error) {
                // A failed connection ends in the same failure display as a failed GET.
                runOnUiThread(() -> showSettings(null));
            }
        });
    }

    private void getSettings() {
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "GET");
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                runOnUiThread(() -> {
                    try {
                        showSettings(new BaseJSONObject(result));
                    } catch (JSONException e) {
                        showSettings(null);
                    }
                });
            }

            @Override
            public void PPFailureError(String error) {
                runOnUiThread(() -> showSettings(null));
            }
        });
    }

    /** The camera's settings, or null when it could not be reached. */
    private void showSettings(BaseJSONObject settings) {
        // The spinner is hidden whether loading succeeded or not.
        version_loading.setVisibility(View.GONE);
        if (settings == null) {
            version_text.setText(R.string.fail);
            CommonUtils.showToast(R.string.connectFail);
            return;
        }
        BaseJSONObject device = settings.optBaseJSONObject("device");
        // A missing "device" object gives "".
        mVersion = device == null ? "" : device.optString("firmware_version");
        // Shows the text after the last '-'; "V1-2-3.1" shows "3.1". Without a dash lastIndexOf
        // gives -1, so the whole string is shown, and "" shows "".
        version_text.setText(mVersion.substring(mVersion.lastIndexOf('-') + 1));
        // Any nonzero video_mirror counts as flipped.
        setQuietly(mirror_switchchk, settings.optInt("video_mirror") != 0);
        BaseJSONObject cloud = settings.optBaseJSONObject("cloud_storage");
        setQuietly(sb_upload_cloud, cloud != null && cloud.optInt("enable") == 1);
        // Day/night is always marked enabled, and sensitivity carries the mode. Its description
        // index is clamped to 0..2, so mode 5 uses index 2 and -1 uses index 0.
        mDayNightInfo.cfg.enable = 1;
        mDayNightInfo.cfg.sensitivity = settings.optInt("day_night_mode");
        mDayNightInfo.desc = getResources().getStringArray(R.array.daynight_action)[Math.min(Math.max(mDayNightInfo.cfg.sensitivity, 0), 2)];
        BaseJSONObject bell = settings.optBaseJSONObject("bell");
        if (bell != null) {
            // A missing pir object means disabled with level 0. Without a "bell" object, the PIR
            // info and hasBattery keep their earlier values.
            BaseJSONObject pir = bell.optBaseJSONObject("pir");
            mPirInfo.cfg.enable = pir == null ? 0 : pir.optInt("enable");
            mPirInfo.cfg.sensitivity = pir == null ? 0 : pir.optInt("level");
            String power = bell.optString("power");
            hasBattery = power.equals("battery") || power.equals("both");
        }
    }

    private void setMirror(boolean flip) {
        // Sends mirror "3" when flipped and "0" otherwise; on failure SavedListener flips the
        // switch back.
        CommonUtils.getSdkUtil().setdeviceparams(0, new BaseJSONObject().put("mirror", flip ? "3" : "0").toString(), new SavedListener(mirror_switchchk));
    }

    /**
     * Adds action and deviceurl to the given object itself, next to the changed setting.
     */
    private void postSettings(BaseJSONObject change, SwitchButton switchButton) {
        change.put("action", "POST");
        change.put("deviceurl", "http://127.0.0.1/devices/settings");
        CommonUtils.getSdkUtil().commondeviceparams2(change.toString(), new SavedListener(switchButton));
    }

    /** A switch's change on the camera: a toast, and the switch goes back if it failed. */
    private class SavedListener implements CameraPlayerListener {
        private final SwitchButton mSwitch;

        SavedListener(SwitchButton switchButton) {
            mSwitch = switchButton;
        }

        @Override
        public void PPSuccessHandler(String result) {
            runOnUiThread(() -> CommonUtils.showToast(R.string.toast_set_success));
        }

        @Override
        public void PPFailureError(String error) {
            runOnUiThread(() -> {
                // The switch already shows the refused value, so inverting it restores the
                // previous one.
                setQuietly(mSwitch, !mSwitch.isChecked());
                CommonUtils.showToast(R.string.toast_set_fail);
            });
        }
    }

    /**
     * Shared path for server requests: it shows a waiting dialog, adds the device id, and the
     * reply reaches callback with the given id.
     */
    private void post(String path, OKHttpRequestParams params, int id) {
        startProgressDialog(getString(R.string.waite));
        params.put("deviceID", mCameraInfo.getDeviceID());
        postPath(path, params, id);
    }

    private void postPush(boolean on) {
        OKHttpRequestParams params = new OKHttpRequestParams();
        // Switch on sends closePush "0" (pushes open); off sends "1".
        params.put("closePush", on ? "0" : "1");
        post("/ppstrongs/pushCtrl.action", params, ID_PUSH);
    }

    private void rename() {
        // An empty or emoji-containing name only shows a toast and sends nothing.
        String name = mAliasEdit.getText().toString().trim();
        if (name.isEmpty()) {
            CommonUtils.showToast(R.string.deviceisnull);
            return;
        }
        if (EmojiFilter.containsEmoji(name)) {
            CommonUtils.showToast(R.string.name_format_error);
            return;
        }
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceName", name);
        post("/ppstrongs/updateDeviceNameByDeviceID.action", params, ID_RENAME);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        super.callback(responseData, id);
        // The waiting dialog from post is closed for every reply.
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            // A failed push change restores the switch from the stored closePush, which changes
            // only on success.
            if (id == ID_PUSH) {
                setQuietly(disturb_switchchk, mCameraInfo.getClosePush() == 0);
            }
            return;
        }
        switch (id) {
            case ID_RENAME:
                // The new name is stored in the camera info only after the server accepts it;
                // finish returns it to the caller.
                mCameraInfo.setDeviceName(mAliasEdit.getText().toString().trim());
                showToast(getString(R.string.update_device_suc));
                break;
            case ID_DELETE:
                // The local device record is removed by serial, and the screen closes telling the
                // caller to close its preview.
                Preference.getPreference().removeDeviceBySn(mCameraInfo.getSnNum());
                isClosePreview = true;
                finish();
                break;
            case ID_PUSH:
                mCameraInfo.setClosePush(disturb_switchchk.isChecked() ? 0 : 1);
                break;
        }
    }

    public void onViewClicked(View view) {
        // Every row gets the current camera as "cameraInfo"; some rows add more.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", mCameraInfo);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.setting_alias_ok:
                rename();
                break;
            case R.id.submitRegisterBtn:
                // Only OK in the confirmation sends the delete request; cancel just closes the
                // dialog.
                CommonUtils.showDlg(this, getString(R.string.tips), getString(R.string.alert_delete), getString(R.string.ok),
                        (dialog, which) -> {
                            dialog.dismiss();
                            post("/ppstrongs/deleteDeviceByUUIDAndUserID.action", new OKHttpRequestParams(), ID_DELETE);
                        }, getString(R.string.cancel), (dialog, which) -> dialog.dismiss(), false);
                break;
            case R.id.layout_pir:
                bundle.putSerializable("motion", mPirInfo);
                start2Activity(PIRActivity.class, bundle);
                break;
            case R.id.layout_voiceReminder:
                start2Activity(WordActivity.class, bundle);
                break;
            case R.id.layout_bellVolume:
                start2Activity(BellVolumeActivity.class, bundle);
                break;
            case R.id.layout_power:
                start2Activity(BellPowerActivity.class, bundle);
                break;
            case R.id.layout_charm:
                start2Activity(CharmSettingActivity.class, bundle);
                break;
            case R.id.layout_batteryLock:
                // Before loading, or for a wired device, hasBattery is false and the user only
                // gets a toast.
                if (hasBattery) {
                    start2Activity(BellLockActivity.class, bundle);
                } else {
                    CommonUtils.showToast(R.string.toast_noBattery);
                }
                break;
            case R.id.layout_netInfo:
                start2Activity(NetInfoActivity.class, bundle);
                break;
            case R.id.cloud_layout:
                start2Activity(CloudStatusActivity.class, bundle);
                break;
            case R.id.share_layout:
                start2Activity(ShareDeviceActivity.class, bundle);
                break;
            case R.id.sd_layout:
                start2Activity(FormatSDActivity.class, bundle);
                break;
            case R.id.updata_device_layout:
                // The version is "" if loading has not succeeded.
                bundle.putString("device_version", mVersion);
                start2Activity(UpdateDeviceActivity.class, bundle);
                break;
        }
    }

    /**
     * Opens the day/night screen with the values from showSettings as "motion".
     */
    public void onDayNightClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", mCameraInfo);
        bundle.putSerializable("motion", mDayNightInfo);
        start2Activity(DayNightActivity.class, bundle);
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK with the current camera info (name, push state) and
        // whether the device was deleted.
        Intent intent = new Intent();
        intent.putExtra("cameraInfo", mCameraInfo);
        intent.putExtra("isClosePreview", isClosePreview);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
