/*
 * Runs the settings screen for one device. It fills each row with the device's current values and
 * shows only the rows that the device's type and capability flags allow. Changes are sent back
 * either through the shared camera SDK object or over HTTP. Most devices log in through the SDK,
 * ask for one settings JSON and fall back to separate SDK queries for any section that is missing;
 * type 6 devices read a shadow document over HTTP instead. SDK callbacks store values in fields
 * and post codes to mHandler, whose switch updates the views. HTTP replies arrive in callback()
 * keyed by request id, and child screens report back through onActivityResult.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PpsdevAlarmCfg;
import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.objects.ArmingInfo;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.MqttInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.EmojiFilter;
import com.dormelin.weeye.utils.Logger;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.view.SwitchButton;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * HTTP replies come back through callback() with the id each request was tagged with: 0 is rename,
 * 1 delete, 2 binding, 3 upgrade flag, 4 push switch, 6 shadow read, 7 clearing visitor messages
 * and 8 the steal-proof setting. Every request also uses the activity as its tag.
 */
public class CameraSettingActivity extends BaseActivity implements HttpRequestCallback {

    /**
     * Editable device name. Only the owning user gets the listeners that show the OK button, and
     * postEditName reads its trimmed text.
     */
    @BindView(R.id.setting_aliasText)
    EditText mAliasEdit;
    @BindView(R.id.switch_light)
    SwitchButton switch_light;
    /**
     * Mirror switch. It stays disabled until setMirrorSwiftImgStatus has shown a first state, so
     * that this first setChecked does not send a request.
     */
    @BindView(R.id.mirror_switchchk)
    SwitchButton mSwitchBtn;
    /**
     * Cloud upload switch. Its listener sends only while the switch is enabled, which lets the
     * init message set the state without echoing it back to the device.
     */
    @BindView(R.id.sb_upload_cloud)
    SwitchButton sb_upload_cloud;
    /**
     * Steal-proof switch. It stays disabled until the shadow reply sets its state; after that each
     * toggle posts a desired-state change.
     */
    @BindView(R.id.sb_destroy_alarm)
    SwitchButton sb_destroy_alarm;
    @BindView(R.id.version_text)
    TextView mVersionText;
    @BindView(R.id.useraccount_text)
    TextView useraccount_text;
    @BindView(R.id.uuid_text)
    TextView uuid_text;

    /**
     * Push switch: checked means the device's closePush is 0, so pushes are on.
     */
    @BindView(R.id.disturb_switchchk)
    SwitchButton mDisturbSwitchBtn;

    @BindView(R.id.db_alarm_tv)
    TextView db_alarm_tv;
    @BindView(R.id.tv_day_night_status)
    TextView tv_day_night_status;

    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.preview_lv)
    RelativeLayout preview_lv;
    @BindView(R.id.nickname_rv)
    RelativeLayout nickname_rv;
    @BindView(R.id.layout_share)
    RelativeLayout layout_share;
    @BindView(R.id.layout_netInfo)
    RelativeLayout layout_netInfo;
    @BindView(R.id.layout_video_flip)
    RelativeLayout layout_video_flip;
    @BindView(R.id.layout_led_light)
    RelativeLayout layout_led_light;
    @BindView(R.id.layout_cloud)
    RelativeLayout layout_cloud;
    @BindView(R.id.layout_upload_cloud)
    RelativeLayout layout_upload_cloud;
    @BindView(R.id.layout_day_night_mode)
    RelativeLayout layout_day_night_mode;
    @BindView(R.id.layout_sd_card)
    RelativeLayout layout_sd_card;
    @BindView(R.id.layout_sleep_mode)
    RelativeLayout layout_sleep_mode;
    @BindView(R.id.layout_nvr)
    RelativeLayout layout_nvr;
    @BindView(R.id.layout_motion_detection)
    RelativeLayout layout_motion_detection;
    @BindView(R.id.layout_sound_alarm)
    RelativeLayout layout_sound_alarm;
    @BindView(R.id.layout_tamper_alarm)
    RelativeLayout layout_tamper_alarm;
    @BindView(R.id.layout_playback_setting)
    RelativeLayout layout_playback_setting;
    @BindView(R.id.layout_body_detection)
    RelativeLayout layout_body_detection;
    @BindView(R.id.layout_host_message)
    RelativeLayout layout_host_message;
    @BindView(R.id.layout_speak_volume)
    RelativeLayout layout_speak_volume;
    @BindView(R.id.layout_local_server)
    RelativeLayout layout_local_server;
    @BindView(R.id.layout_power_management)
    RelativeLayout layout_power_management;
    @BindView(R.id.layout_bell_setting)
    RelativeLayout layout_bell_setting;
    @BindView(R.id.layout_clear_record)
    RelativeLayout layout_clear_record;
    @BindView(R.id.layout_battery_lock)
    RelativeLayout layout_battery_lock;
    @BindView(R.id.layout_update_device)
    RelativeLayout layout_update_device;
    @BindView(R.id.layout_receive_alarm)
    RelativeLayout layout_receive_alarm;

    @BindView(R.id.layout_message_setting)
    RelativeLayout layout_message_setting;
    @BindView(R.id.update_hot)
    ImageView update_hot;
    @BindView(R.id.tv_speak_volume_status)
    TextView tv_speak_volume_status;

    /**
     * Set once the shadow reply (request id 6) arrives with both reported and desired parts. From
     * then on, settings screens open with the shadow JSON and no live SDK connection is needed.
     */
    private boolean isIothub;
    /**
     * Shadow document version. It is read from the shadow reply and from child screens' results,
     * and setDestroyAlarm raises it by one before each desired-state post.
     */
    private int mIothubVersion;

    /**
     * Last shadow "reported" part, read by getDeviceVersion, getStealProofEnable and
     * initVolumeByIothub, and handed to child screens as a string.
     */
    private BaseJSONObject mReportedJson;
    /**
     * Last shadow "desired" part. Where both parts hold a key, the getters prefer the desired
     * value over the reported one.
     */
    private BaseJSONObject mDesiredJson;
    /**
     * Firmware version string, static and so shared by every instance. setDeviceVersion shows only
     * the part after its last '-'.
     */
    public static String mVersion = "";
    /**
     * Read only when the update screen returns; when it is true the update red dot is hidden.
     */
    public static boolean mBUpdate;
    private MqttInfo mqttInfo;

    /**
     * Codes posted to mHandler. Its switch dispatches on them, so every value must be distinct.
     */
    private final int MESSAGE_CONNECT_SUCCESS = 1001;
    private final int MESSAGE_CONNECT_FAILED = 1002;
    private final int MESSAGE_INIT_VERSION_SUCCESS = 1003;
    private final int MESSAGE_INIT_VERSION_FAILED = 1004;
    /**
     * Not private, so that LedStatusCallback can post it from outside this class.
     */
    final int MESSAGE_INIT_LED_STATUS_SUCCESS = 1005;
    private final int MESSAGE_INIT_LED_STATUS_FAILED = 1006;
    private final int MESSAGE_SET_LED_SUCCESS = 1007;
    private final int MESSAGE_SET_LED_FAILED = 1008;
    private final int MESSAGE_INIT_MOTION_SUCCESS = 1030;
    private final int MESSAGE_INIT_MOTION_FAILED = 1031;

    private final int MESSAGE_INIT_MIRROR_SUCCESS = 1040;
    private final int MESSAGE_INIT_MIRROR_FAILED = 1041;

    private final int MESSAGE_SETTING_MIRROR_SUCCESS = 1022;
    private final int MESSAGE_SETTING_MIRROR_FAILED = 1023;

    private final int MESSAGE_INIT_DECIBEL_SUCCESS = 1010;
    private final int MESSAGE_INIT_DECIBEL_FAILED = 1011;

    private final int MESSAGE_INIT_DAYNIGHT_SUCCESS = 1012;
    private final int MESSAGE_INIT_DAYNIGHT_FAILED = 1013;

    private final int MESSAGE_SETTING_UPLOADCLOUD_SUCCESS = 1017;
    private final int MESSAGE_SETTING_UPLOADCLOUD_FAILED = 1018;

    private final int MESSAGE_INIT_UPLOADCLOUD_SUCCESS = 1019;
    private final int MESSAGE_INIT_UPLOADCLOUD_FAILED = 1020;

    private final int MESSAGE_INIT_DESTROY_ALARM_SUCCESS = 1021;
    private final int MESSAGE_INIT_BELL_VOLUME_SUCCESS = 1050;
    /**
     * PIR state codes; a PIR_INIT message carries "enable" and "level" in its data bundle.
     */
    static final int MESSAGE_PIR_INIT = 4099;
    static final int MESSAGE_PIR_UPDATE = 4102;

    /**
     * Motion detection config, from the settings JSON or from SDK query 2. It is passed to
     * MotionActivity and replaced by that screen's result.
     */
    private ArmingInfo mAlarm = new ArmingInfo();
    private ArmingInfo mDecibelAlarmInfo = new ArmingInfo();
    /**
     * Day/night config; its sensitivity is used as an index into the daynight_action string array.
     */
    private ArmingInfo mDayNightInfo = new ArmingInfo();

    private CameraPlayer cameraPlayer;
    private CameraInfo mCameraInfo;
    /**
     * Set once the SDK login succeeds. Together with isIothub it decides whether rows open at all,
     * and it is passed to the cloud screen as "upload".
     */
    private boolean deviceIsConnected = false;
    /**
     * Becomes true after the first call to setMirrorSwiftImgStatus. From then on later calls only
     * show or hide the switch and never change its checked state.
     */
    private boolean bInitSwitch = false;
    /**
     * Returned in finish()'s result so that the caller knows to close its preview too, for example
     * after the device was deleted.
     */
    private boolean isClosePreview = false;
    /**
     * Set from the bell "power" field; when it is false, the battery-lock row shows a toast
     * instead of opening its screen.
     */
    private boolean hasBattery = false;
    /**
     * PIR config kept by setPirView and passed to PIRActivity.
     */
    private ArmingInfo pirArmingInfo = new ArmingInfo();
    private boolean isOpenDestroyAlarm = false;
    /**
     * Cloud upload state from the device or the cloud screen, passed back to the cloud screen each
     * time it opens.
     */
    private int mUploadStatus;

    /**
     * Set once clearing visitor messages succeeds, and returned in finish()'s result.
     */
    private boolean isClearMessage = false;

    private AnimationDrawable speakVolumeAnimationDrawable;
    private AnimationDrawable dayNightAnimationDrawable;
    private AnimationDrawable mirrorAnimationDrawable;
    private AnimationDrawable alarmAnimationDrawable;
    private AnimationDrawable versionAnimationDrawable;

    /**
     * Speaker volume from the bell settings, the shadow or BellVolumeActivity, shown as a plain
     * number.
     */
    private int bellVolume;

    /**
     * Parallel resource arrays: index i pairs a label with a sensitivity value, and initArmList
     * builds its lists from them.
     */
    private String[] levelNameList;
    private int[] levelValueList;
    private ArrayList<ArmingInfo> mDevAlarmList;
    private ArrayList<ArmingInfo> mDecibelAlarmList;

    private UserInfo mUserInfo;

    private SharedPreferences mSoundPreferences;
    private SharedPreferences mVideoPreferences;

    /**
     * Confirming the delete dialog dismisses it and starts the server-side delete.
     */
    private DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            postDeleteDevice();
        }
    };
    private DialogInterface.OnClickListener negativeClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_setting);
        initData();
        initCommonView();
        // A shared (friend) device gets the read-only layout, with no device queries and no
        // loading animations.
        if (mCameraInfo.isAsFriend()) {
            initFriendView();
        } else {

            initSelfView();
            initArmList();
            // Loading animations start before any query, so each result handler can stop its own
            // animation.
            startAnimation();
            // Type 6 devices are read through the HTTP shadow; every other type goes through an
            // SDK login.
            if (mCameraInfo.getDevTypeID() == 6) {
                getShadowDeviceInfo();
            } else {
                connectCamera();
            }
            // isGroupVisible must run after isItemVisible because it decides each group's
            // visibility from its children's final visibility.
            isItemVisible();
            isGroupVisible();
        }
    }

    private void initData() {
        // The launching intent must carry a serialized "cameraInfo" extra, because every other
        // method dereferences mCameraInfo.
        mCameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        mqttInfo = CommonUtils.getMqttInfo(this);
    }

    /**
     * 设置为好友时UI
     */
    private void initFriendView() {
        // Swaps the editable name row for a read-only nickname and hides every settings row,
        // except the receive-alarm row for non-type-6 devices.
        preview_lv.setVisibility(View.GONE);
        nickname_rv.setVisibility(View.VISIBLE);
        nickname_tv.setText(mCameraInfo.getDeviceName());

        if (mCameraInfo.getDevTypeID() == 6) {
            layout_receive_alarm.setVisibility(View.GONE);
        } else {
            layout_receive_alarm.setVisibility(View.VISIBLE);
        }

        layout_netInfo.setVisibility(View.GONE);
        layout_share.setVisibility(View.GONE);
        layout_cloud.setVisibility(View.GONE);
        layout_upload_cloud.setVisibility(View.GONE);
        layout_day_night_mode.setVisibility(View.GONE);
        layout_sd_card.setVisibility(View.GONE);
        layout_led_light.setVisibility(View.GONE);
        layout_sleep_mode.setVisibility(View.GONE);
        layout_video_flip.setVisibility(View.GONE);
        layout_nvr.setVisibility(View.GONE);
        layout_motion_detection.setVisibility(View.GONE);
        layout_sound_alarm.setVisibility(View.GONE);
        layout_playback_setting.setVisibility(View.GONE);
        layout_body_detection.setVisibility(View.GONE);
        layout_host_message.setVisibility(View.GONE);
        layout_speak_volume.setVisibility(View.GONE);
        layout_power_management.setVisibility(View.GONE);
        layout_bell_setting.setVisibility(View.GONE);
        layout_battery_lock.setVisibility(View.GONE);
        layout_update_device.setVisibility(View.GONE);
        layout_clear_record.setVisibility(View.GONE);
        layout_tamper_alarm.setVisibility(View.GONE);
        layout_message_setting.setVisibility(View.GONE);
        layout_local_server.setVisibility(View.GONE);
    }

    private void initCommonView() {
        // getTopTitleView fills mCenter and mRightBtn, so it must run before they are used below.
        getTopTitleView();
        mUserInfo = CommonUtils.getUserInfo(this);
        mCenter.setText(getString(R.string.settings_title));

        mRightBtn.setImageResource(R.drawable.btn_delete);
        mRightBtn.setVisibility(View.VISIBLE);

        useraccount_text.setText(mCameraInfo.getUserAccount());
        uuid_text.setText(mCameraInfo.getSnNum());

        // The initial state is set before the listener is attached, so it sends nothing.
        mDisturbSwitchBtn.setChecked(mCameraInfo.getClosePush() == 0);
        // Checked sends closePush 0 and unchecked sends 1. Changes made while the switch is
        // disabled are ignored; callback() uses this to set the state without sending it again.
        mDisturbSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mDisturbSwitchBtn.isEnabled()) {
                    postClosePush(0);
                }
            } else {
                if (mDisturbSwitchBtn.isEnabled()) {
                    postClosePush(1);
                }
            }
        });
    }

    /**
     * 获取设备影子
     */
    private void getShadowDeviceInfo() {
        // With no user or MQTT info nothing is requested and no progress dialog appears.
        if (isFinishing() || mUserInfo == null || mqttInfo == null) {
            return;
        }
        startProgressDialog();
        // Reads the shadow at /iothub/device/shadow/{tp}/{sn}, signed with headers built from the
        // MQTT product key, device name and secret. Id 6 routes the reply to the shadow case in
        // callback().
        OkGo.<String>get(Preference.BASE_URL_DEFAULT + String.format("/iothub/device/shadow/%s/%s", mCameraInfo.getTp(), mCameraInfo.getSnNum()))
                .headers(CommonUtils.getIothubHeads(mqttInfo.getProductKey(), mqttInfo.getDeviceName(), mqttInfo.getIotSecret())).id(6).tag(this).execute(new StringCallback(this));
    }

    private void connectCamera() {
        // The shared SDK object is pointed at this device first, and then the same object is
        // reused for every later SDK call on this screen.
        CommonUtils.getSdkUtil().setCameraInfo(mCameraInfo);
        cameraPlayer = CommonUtils.getSdkUtil();

        // A session that is already logged in skips the connect and goes straight to reading
        // settings.
        if (cameraPlayer != null && cameraPlayer.IsLogined()) {
            mHandler.sendEmptyMessage(MESSAGE_CONNECT_SUCCESS);
            return;
        }
        cameraPlayer.connectIPC2(CommonUtils.getCameraString(mCameraInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String msg) {
                Log.i(TAG, "connectIPC success==>" + msg);
                if (mHandler != null && !isFinishing()) {
                    mHandler.sendEmptyMessage(MESSAGE_CONNECT_SUCCESS);
                }
            }

            @Override
            public void PPFailureError(String msg) {
                // The failure text is parsed as JSON for its "code", defaulting to 0, which gets
                // the generic toast. If the text does not parse, no message is sent at all.
                Log.e(TAG, "connectIPC failed==>" + msg);
                if (mHandler != null && !isFinishing()) {
                    try {
                        BaseJSONObject json = new BaseJSONObject(msg);
                        int code = json.optInt("code", 0);
                        Message message = Message.obtain();
                        message.what = MESSAGE_CONNECT_FAILED;
                        message.obj = code;
                        mHandler.sendMessage(message);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置为自己时UI
     */
    private void initSelfView() {
        // The red dot stays visible only when the camera info says an update is available;
        // callback() id 3 can show it again.
        if (!mCameraInfo.isUpdateVersion()) {
            update_hot.setVisibility(View.GONE);//小红点
        }
        preview_lv.setVisibility(View.VISIBLE);
        nickname_rv.setVisibility(View.GONE);
        mAliasEdit.setText(mCameraInfo.getDeviceName());
        mAliasEdit.requestFocus();

        // Only the owner gets the rename helpers; for anyone else the OK button's handler refuses
        // with a toast.
        if (mCameraInfo.getUserID() == CommonUtils.getUserId(this)) {
            mAliasEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence strNew, int start, int before, int after) {
                    // The OK button appears while the text differs from the saved name and hides
                    // when it matches again; empty text leaves the button as it is. With the name
                    // "Door", typing "Door2" shows it and deleting the "2" hides it.
                    if (strNew.length() > 0) {
                        if (!strNew.toString().equals(mCameraInfo.getDeviceName())) {
                            findViewById(R.id.setting_alias_ok).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.setting_alias_ok).setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mAliasEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same check as the watcher, but on trimmed text, so "Door " counts as
                    // unchanged.
                    if (mAliasEdit.getText().toString().trim().length() > 0) {
                        if (!mAliasEdit.getText().toString().trim().equals(mCameraInfo.getDeviceName())) {
                            findViewById(R.id.setting_alias_ok).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.setting_alias_ok).setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        mSwitchBtn.setEnabled(false);
        // Mirror on sends 3 and off sends 0, which is the value setMirrorSwiftImgStatus reads back
        // as checked.
        mSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mSwitchBtn.isEnabled()) {
                    setMirror(3);
                }
            } else {
                if (mSwitchBtn.isEnabled()) {
                    setMirror(0);
                }
            }
        });

        sb_upload_cloud.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (sb_upload_cloud.isEnabled()) {
                    setUploadCloud(1);
                }
            } else {
                if (sb_upload_cloud.isEnabled()) {
                    setUploadCloud(0);
                }
            }
        });
        // Disabled here; the shadow reply enables it after setting its state.
        sb_destroy_alarm.setEnabled(false);
        sb_destroy_alarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (sb_destroy_alarm.isEnabled()) {
                setDestroyAlarm(isChecked);
            }
        });
    }

    /**
     * 是否可见
     */
    private void isItemVisible() {
        // Never true here, since onCreate calls this only for the owner's own devices.
        if (!mCameraInfo.isAsFriend()) {
            int devType = mCameraInfo.getDevTypeID();
            // The LED row stays hidden until an LED status arrives; the handler then shows it.
            layout_led_light.setVisibility(View.GONE);

            // Rows are hidden by capability flags in the camera info: any value other than 1 hides
            // the row. The NVR row is hidden when the NVR id is zero or less.
            if (mCameraInfo.getNvrID() <= 0) {
                layout_nvr.setVisibility(View.GONE);
            }

            if (mCameraInfo.getNst() != 1) {
                layout_netInfo.setVisibility(View.GONE);
            }

            // Shown unless the checks below hide it.
            layout_upload_cloud.setVisibility(View.VISIBLE);

            // Without cloud support both cloud rows go; with cloud support but no cse flag only
            // the upload row goes.
            if (mCameraInfo.getCst() != 1) {
                layout_cloud.setVisibility(View.GONE);
                layout_upload_cloud.setVisibility(View.GONE);
            } else {
                if (mCameraInfo.getCse() != 1) {
                    layout_upload_cloud.setVisibility(View.GONE);
                }
            }

            if (mCameraInfo.getDnm() != 1) {
                layout_day_night_mode.setVisibility(View.GONE);
            }

            if (mCameraInfo.getDcb() != 1) {
                layout_sound_alarm.setVisibility(View.GONE);
            }

            if (mCameraInfo.getEvs() != 1) {
                layout_playback_setting.setVisibility(View.GONE);
            }

            if (mCameraInfo.getBtl() != 1) {
                layout_battery_lock.setVisibility(View.GONE);
            }

            if (mCameraInfo.getPir() != 1) {
                layout_body_detection.setVisibility(View.GONE);
            }

            if (mCameraInfo.getMd() != 1) {
                layout_motion_detection.setVisibility(View.GONE);
            }

            // All type-specific rows are hidden first, so each type branch below only has to show
            // its own rows.
            layout_local_server.setVisibility(View.GONE);
            layout_sd_card.setVisibility(View.GONE);
            layout_video_flip.setVisibility(View.GONE);
            layout_sleep_mode.setVisibility(View.GONE);
            layout_host_message.setVisibility(View.GONE);
            layout_speak_volume.setVisibility(View.GONE);
            layout_bell_setting.setVisibility(View.GONE);
            layout_power_management.setVisibility(View.GONE);
            layout_clear_record.setVisibility(View.GONE);
            layout_tamper_alarm.setVisibility(View.GONE);
            layout_message_setting.setVisibility(View.GONE);
            // Types 2, 3 and 7 get the SD card, flip, sleep mode and local server rows.
            if (devType == 2 || devType == 3 || devType == 7) {
                layout_sd_card.setVisibility(View.VISIBLE);
                layout_video_flip.setVisibility(View.VISIBLE);

                String tp = mCameraInfo.getTp();
                // Compares the four characters that end two before the end of tp. With tp
                // "AB040201", substring(2, 6) is "0402", so the flip row is hidden. A tp shorter
                // than 6 characters is skipped.
                if (tp != null && tp.length() >= 6 && "0402".equals(tp.substring(tp.length() - 6, tp.length() - 2))) {
                    layout_video_flip.setVisibility(View.GONE);
                }

                layout_sleep_mode.setVisibility(View.VISIBLE);
                layout_local_server.setVisibility(View.VISIBLE);
            } else if (devType == 5) {
                layout_sd_card.setVisibility(View.VISIBLE);
                layout_video_flip.setVisibility(View.VISIBLE);
                layout_speak_volume.setVisibility(View.VISIBLE);
                layout_power_management.setVisibility(View.VISIBLE);
            } else if (devType == 4) {
                layout_sd_card.setVisibility(View.VISIBLE);
                layout_host_message.setVisibility(View.VISIBLE);
                layout_speak_volume.setVisibility(View.VISIBLE);
                layout_bell_setting.setVisibility(View.VISIBLE);
                layout_power_management.setVisibility(View.VISIBLE);
                showScreenRow(R.id.layout_doorbell_settings, BellSettingActivity.class);
            } else if (devType == 6) {
                layout_netInfo.setVisibility(View.GONE);
                layout_receive_alarm.setVisibility(View.GONE);
                layout_bell_setting.setVisibility(View.VISIBLE);          //声音
                layout_clear_record.setVisibility(View.VISIBLE);          //清空留言记录
                layout_tamper_alarm.setVisibility(View.VISIBLE);          //防盗禁止
                layout_message_setting.setVisibility(View.VISIBLE);       //留言设置
                layout_speak_volume.setVisibility(View.VISIBLE);          //留言音量
                layout_power_management.setVisibility(View.VISIBLE);      //电池电源管理
                showScreenRow(R.id.layout_visitor_message, VisitorMessageActivity.class);
            } else {
                layout_sd_card.setVisibility(View.VISIBLE);
                layout_video_flip.setVisibility(View.VISIBLE);
                layout_video_flip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a row that opens a doorbell screen with the device; its result comes back as 57.
     */
    private void showScreenRow(int row, Class<?> screen) {
        findViewById(row).setVisibility(View.VISIBLE);
        findViewById(row).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", mCameraInfo);
            start2ActivityForResult(screen, bundle, 57);
        });
    }

    private void isGroupVisible() {
        // Each group is hidden, then shown again as soon as one of its direct children is visible.
        // A group whose rows are all hidden, or that has no children, stays hidden.
        LinearLayout group1 = (LinearLayout) findViewById(R.id.group1);
        LinearLayout group2 = (LinearLayout) findViewById(R.id.group2);
        LinearLayout group3 = (LinearLayout) findViewById(R.id.group3);
        LinearLayout group4 = (LinearLayout) findViewById(R.id.group4);

        group1.setVisibility(View.GONE);
        group2.setVisibility(View.GONE);
        group3.setVisibility(View.GONE);
        group4.setVisibility(View.GONE);


        for (int i = 0; i < group1.getChildCount(); i++) {
            if (group1.getChildAt(i).getVisibility() == View.VISIBLE) {
                group1.setVisibility(View.VISIBLE);
                break;
            }
        }

        for (int i = 0; i < group2.getChildCount(); i++) {
            if (group2.getChildAt(i).getVisibility() == View.VISIBLE) {
                group2.setVisibility(View.VISIBLE);
                break;
            }
        }

        for (int i = 0; i < group3.getChildCount(); i++) {
            if (group3.getChildAt(i).getVisibility() == View.VISIBLE) {
                group3.setVisibility(View.VISIBLE);
                break;
            }
        }

        for (int i = 0; i < group4.getChildCount(); i++) {
            if (group4.getChildAt(i).getVisibility() == View.VISIBLE) {
                group4.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private void initArmList() {
        // Pairs each motion level value with its label, with enable set to 1, so that a device
        // config can be matched back to a label.
        levelNameList = getResources().getStringArray(R.array.miror_action);
        levelValueList = getResources().getIntArray(R.array.miror_action_value);

        mDevAlarmList = new ArrayList<ArmingInfo>();
        for (int i = 0; i < levelValueList.length; i++) {
            ArmingInfo armingInfo = new ArmingInfo();
            PpsdevAlarmCfg alarm = new PpsdevAlarmCfg();
            alarm.sensitivity = levelValueList[i];
            alarm.enable = 1;
            alarm.alarmtype = 1;
            armingInfo.cfg = alarm;
            armingInfo.desc = levelNameList[i];
            mDevAlarmList.add(armingInfo);
        }

        // The decibel levels use their own values but take their labels by index from the motion
        // label array.
        mDecibelAlarmList = new ArrayList<ArmingInfo>();
        int[] decibelValuesList = getResources().getIntArray(R.array.decibel_action_value);
        for (int i = 0; i < decibelValuesList.length; i++) {
            ArmingInfo armingInfo = new ArmingInfo();
            PpsdevAlarmCfg alarm = new PpsdevAlarmCfg();
            alarm.sensitivity = decibelValuesList[i];
            alarm.enable = 1;
            alarm.alarmtype = 1;
            armingInfo.cfg = alarm;
            armingInfo.desc = levelNameList[i];
            mDecibelAlarmList.add(armingInfo);
        }
    }

    private void setLEDStatusUI(int status) {
        // The LED case of stopAnimation does nothing. Status 1 checks the switch; any other value,
        // including the -1 used for a missing "enable", unchecks it.
        stopAnimation(MESSAGE_INIT_LED_STATUS_SUCCESS);
        if (status == 1) {
            switch_light.setChecked(true);
        } else {
            switch_light.setChecked(false);
        }
    }

    private void setLEDStatus(final boolean isOpen) {
        // Posts the new LED state to devices/led/all through the SDK. The outcome is reported as a
        // set-success or set-failed message, which closes the progress dialog.
        startProgressDialog();
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "POST");
        json.put("deviceurl", "http://127.0.0.1/devices/led/all");
        json.put("enable", isOpen ? 1 : 0);
        CommonUtils.getSdkUtil().commondeviceparams(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String str) {
                if (!isFinishing() && !isDestroyed()) {
                    if (mHandler == null) {
                        return;
                    }
                    if (str != null) {
                        mHandler.sendEmptyMessage(MESSAGE_SET_LED_SUCCESS);
                    }
                }
            }

            @Override
            public void PPFailureError(String str) {
                if (!isFinishing() && !isDestroyed()) {
                    if (mHandler == null) {
                        return;
                    }
                    if (str != null) {
                        mHandler.sendEmptyMessage(MESSAGE_SET_LED_FAILED);
                    }
                }
            }
        });
    }

    /**
     * Created on the main thread at field initialisation, so SDK callbacks from other threads
     * reach the views through this handler.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // finish() sets mHandler to null, so late messages and callbacks fall through after
            // the screen closes.
            if (isFinishing()) {
                return false;
            }
            if (mHandler == null) {
                return false;
            }
            switch (msg.what) {
                case MESSAGE_SETTING_MIRROR_SUCCESS:
                    stopProgressDialog();
                    // obj is the flag that was sent. bInitSwitch is already set by then, so only
                    // the switch's visibility is refreshed and its checked state stays as the user
                    // left it.
                    int mirror = (int) msg.obj;
                    setMirrorSwiftImgStatus(mirror);
                    break;
                case MESSAGE_SETTING_MIRROR_FAILED:
                    CommonUtils.showToast(R.string.toast_set_fail);
                    break;
                case MESSAGE_INIT_MIRROR_SUCCESS:
                    int mirrorStatus = (int) msg.obj;
                    setMirrorSwiftImgStatus(mirrorStatus);
                    break;
                case MESSAGE_INIT_VERSION_SUCCESS:
                    setDeviceVersion(MESSAGE_INIT_VERSION_SUCCESS);
                    break;
                case MESSAGE_INIT_VERSION_FAILED:
                    setDeviceVersion(MESSAGE_INIT_VERSION_FAILED);
                    break;
                case MESSAGE_INIT_MOTION_SUCCESS:
                    setArmingSwiftImgStatus(mAlarm.cfg);
                    break;
                case MESSAGE_INIT_MOTION_FAILED:
                    setArmingSwiftImgStatus(null);
                    break;
                case MESSAGE_INIT_MIRROR_FAILED:
                    setMirrorSwiftImgStatus(-1);
                    break;
                case MESSAGE_INIT_DAYNIGHT_FAILED:
                    stopAnimation(MESSAGE_INIT_DAYNIGHT_SUCCESS);
                    break;
                // The row is shown and the state applied before the listener is attached, so the
                // initial setChecked sends no request.
                case MESSAGE_INIT_LED_STATUS_SUCCESS:
                    int ledStatus = (int) msg.obj;
                    layout_led_light.setVisibility(View.VISIBLE);
                    switch_light.setEnabled(true);
                    setLEDStatusUI(ledStatus);
                    switch_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (switch_light.isEnabled()) {
                                setLEDStatus(isChecked);
                            }
                        }
                    });
                    break;
                case MESSAGE_SET_LED_SUCCESS:
                    stopProgressDialog();
                    break;
                case MESSAGE_SET_LED_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.toast_set_fail);
                    // The listener is removed while the switch is flipped back, so the revert does
                    // not send another request; it is then attached again.
                    switch_light.setOnCheckedChangeListener(null);
                    boolean isChecked = !switch_light.isChecked();
                    switch_light.setChecked(isChecked);
                    switch_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (switch_light.isEnabled()) {
                                setLEDStatus(isChecked);
                            }
                        }
                    });
                    break;
                case MESSAGE_CONNECT_FAILED:
                    // Marks mirror, motion and version as failed, then maps the SDK code to a
                    // toast: -15 and -2 get their own texts, and every other code gets the generic
                    // connect failure.
                    setStatus();
                    int code = (int) msg.obj;
                    if (code == -15) {
                        CommonUtils.showToast(R.string.offline_warning);
                    } else if (code == -5) {
                        CommonUtils.showToast(R.string.connect_camera_failed);
                    } else if (code == -2) {
                        CommonUtils.showToast(R.string.device_abnormal);
                    } else {
                        CommonUtils.showToast(R.string.connect_camera_failed);
                    }
                    break;
                case MESSAGE_CONNECT_SUCCESS:
                    // Logged in: read every setting with one SDK request. deviceIsConnected lets
                    // the rows open.
                    getCameraStatus();
                    deviceIsConnected = true;
                    break;
                case MESSAGE_INIT_DECIBEL_SUCCESS:
                    if (!mCameraInfo.isAsFriend()) {
                        // The sound alarm row is shown again only for devices with the dcb flag,
                        // because a failure may have hidden it.
                        if (mCameraInfo.getDcb() == 1) {
                            (findViewById(R.id.layout_sound_alarm)).setVisibility(View.VISIBLE);
                        }
                        setDeciBelArmingStatus(mDecibelAlarmInfo.cfg);
                    }
                    break;
                case MESSAGE_INIT_DECIBEL_FAILED:
                    (findViewById(R.id.layout_sound_alarm)).setVisibility(View.GONE);
                    break;
                case MESSAGE_INIT_DAYNIGHT_SUCCESS:
                    stopAnimation(MESSAGE_INIT_DAYNIGHT_SUCCESS);
                    String[] condition = getResources().getStringArray(R.array.daynight_action);
                    // The sensitivity must be a valid index into daynight_action; a value of 0
                    // shows the first label.
                    mDayNightInfo.cfg.enable = 1;
                    mDayNightInfo.desc = condition[mDayNightInfo.cfg.sensitivity];
                    tv_day_night_status.setText(mDayNightInfo.desc);
                    break;
                case MESSAGE_SETTING_UPLOADCLOUD_SUCCESS:
                    stopProgressDialog();
                    break;
                case MESSAGE_SETTING_UPLOADCLOUD_FAILED:
                    stopProgressDialog();
                    break;
                case MESSAGE_INIT_UPLOADCLOUD_SUCCESS:
                    // The switch is disabled while its state is set, so its listener does not send
                    // the value back. arg1 0 unchecks it and any other value checks it.
                    mUploadStatus = msg.arg1;
                    sb_upload_cloud.setEnabled(false);
                    if (msg.arg1 == 0) {
                        sb_upload_cloud.setChecked(false);
                    } else {
                        sb_upload_cloud.setChecked(true);
                    }
                    sb_upload_cloud.setEnabled(true);
                    break;
                case MESSAGE_INIT_UPLOADCLOUD_FAILED:

                    break;
                case MESSAGE_INIT_DESTROY_ALARM_SUCCESS:
                    // Here the state is set before enabling, so the listener sends nothing.
                    sb_destroy_alarm.setChecked(isOpenDestroyAlarm);
                    sb_destroy_alarm.setEnabled(true);
                    break;
                case MESSAGE_PIR_INIT:
                    boolean isPirOpen = msg.getData().getBoolean("enable");
                    int level = msg.getData().getInt("level");

                    // The values are stored on the camera info as well, so that screens opened
                    // later receive them.
                    mCameraInfo.setPirEnable(isPirOpen);
                    mCameraInfo.setPirLevel(level);

                    setPirView(isPirOpen, level);

                    break;
                case MESSAGE_PIR_UPDATE:

                    break;
                case MESSAGE_INIT_BELL_VOLUME_SUCCESS:
                    stopAnimation(MESSAGE_INIT_BELL_VOLUME_SUCCESS);
                    tv_speak_volume_status.setText(String.valueOf(bellVolume));
                    break;
            }
            return false;
        }
    });

    private void setPirView(boolean enabled, int level) {
        //移动侦测
        stopAnimation(MESSAGE_PIR_INIT);
        TextView bodyLayoutText = (TextView) findViewById(R.id.tv_body_level);
        bodyLayoutText.setVisibility(View.VISIBLE);
        if (!enabled) {                          //enable为0代表关闭
            bodyLayoutText.setText(R.string.off);
            pirArmingInfo.cfg.enable = 0;
            pirArmingInfo.cfg.sensitivity = level;
        } else {
            if (level == 1) {
                bodyLayoutText.setText(R.string.low);
            } else if (level == 2) {
                bodyLayoutText.setText(R.string.medium);
            } else {
                bodyLayoutText.setText(R.string.high);
            }
            pirArmingInfo.cfg.enable = 1;
            pirArmingInfo.cfg.sensitivity = level;
        }
    }

    private void setDeviceVersion(int msg) {
        // The text after the last '-' is shown. "abc-1.2.0" shows "1.2.0", a string without '-' is
        // shown whole, and "---" splits into an empty array, so it shows the fail text.
        stopAnimation(msg);
        if (mVersion == null || mVersion.equals("")) {
            mVersionText.setText(getString(R.string.fail));
        } else {
            String[] strVersions = mVersion.split("-");
            if (strVersions.length == 0) {
                mVersionText.setText(getString(R.string.fail));
            } else {
                mVersionText.setText(strVersions[strVersions.length - 1]);
            }
        }
    }

    /**
     * Reads every setting with one GET of devices/settings. Each section that is present is posted
     * to mHandler; a missing mirror, device, motion or LED section triggers its own SDK query
     * instead.
     */
    private void getCameraStatus() {
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "GET");

        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        CommonUtils.getSdkUtil().commondeviceparams(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String str) {
                Logger.d(TAG, "---打洞获取数据：" + str);
                if (!isFinishing() && !isDestroyed()) {
                    if (mHandler == null) {
                        return;
                    }
                    try {
                        BaseJSONObject baseJSONObject = new BaseJSONObject(str);
                        Message message = Message.obtain();
                        // A missing decibel section hides the sound alarm row.
                        if (baseJSONObject.has("decibel_alarm")) {
                            BaseJSONObject obj = baseJSONObject.optBaseJSONObject("decibel_alarm");
                            int enable = obj.optInt("enable");
                            int level = obj.optInt("threshold");
                            mDecibelAlarmInfo.cfg.enable = enable;
                            mDecibelAlarmInfo.cfg.sensitivity = level;
                            message.what = MESSAGE_INIT_DECIBEL_SUCCESS;
                            if (mHandler != null) {
                                mHandler.sendMessage(message);
                            }
                        } else {
                            message.what = MESSAGE_INIT_DECIBEL_FAILED;
                            if (mHandler != null) {
                                mHandler.sendMessage(message);
                            }
                        }
                        Message msg = Message.obtain();
                        if (baseJSONObject.has("day_night_mode")) {
                            int level = baseJSONObject.optInt("day_night_mode");
                            mDayNightInfo.cfg.sensitivity = level;
                            msg.what = MESSAGE_INIT_DAYNIGHT_SUCCESS;
                            if (mHandler != null) {
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            msg.what = MESSAGE_INIT_DAYNIGHT_FAILED;
                            if (mHandler != null) {
                                mHandler.sendMessage(msg);
                            }
                        }

                        if (baseJSONObject.has("cloud_storage")) {
                            // optInt gives 0 for a missing "enable", so the upload switch is
                            // unchecked.
                            int enable = baseJSONObject.optBaseJSONObject("cloud_storage").optInt("enable");
                            Message message2 = Message.obtain();
                            message2.what = MESSAGE_INIT_UPLOADCLOUD_SUCCESS;
                            message2.arg1 = enable;
                            Log.d("tag", "---enable" + enable);
                            mHandler.sendMessage(message2);
                        } else {
                            mHandler.sendEmptyMessage(MESSAGE_INIT_UPLOADCLOUD_FAILED);
                        }
                        // The fields of "bell" are read with get*, which throw when a field is
                        // missing. A throw here jumps to the catch and skips the mirror, version,
                        // motion and LED handling below. A bell without a pir or battery object
                        // skips just that part.
                        if (baseJSONObject.has("bell")) {
                            BaseJSONObject bellObj = baseJSONObject.optBaseJSONObject("bell");
                            BaseJSONObject motionDetected = bellObj.optBaseJSONObject("pir");
                            if (motionDetected != null) {
                                boolean isOpen = motionDetected.getInt("enable") == 1;//1为开，0为关
                                int level = motionDetected.getInt("level");
                                Message message3 = Message.obtain();

                                Bundle bundle1 = new Bundle();
                                bundle1.putBoolean("enable", isOpen);
                                bundle1.putInt("level", level);
                                message3.setData(bundle1);
                                message3.what = MESSAGE_PIR_INIT;

                                mHandler.sendMessage(message3);
                            }

                            //电池
                            String power = bellObj.getString("power");
                            hasBattery = power.equals("battery") || power.equals("both");
                            // Posts the volume right away, so the speak-volume loading animation
                            // stops.
                            bellVolume = bellObj.getInt("volume");

                            mHandler.sendEmptyMessage(MESSAGE_INIT_BELL_VOLUME_SUCCESS);

                            BaseJSONObject boxobj = bellObj.optBaseJSONObject("battery");
                            if (boxobj != null) {
                                boxobj.getInt("percent");
                                boxobj.getDouble("remain");
                                boxobj.getString("status");
                            }
                            bellObj.getInt("pwm");
                            bellObj.optBaseJSONObject("charm");
                        }
                        //镜像
                        if (baseJSONObject.has("video_mirror")) {
                            int mir = baseJSONObject.optInt("video_mirror");
                            Message msgMirror = Message.obtain();
                            msgMirror.obj = mir;
                            msgMirror.what = MESSAGE_INIT_MIRROR_SUCCESS;
                            mHandler.sendMessage(msgMirror);
                        } else {
                            //获取镜像
                            postDeviceMirrorData();
                        }
                        //设备版本号
                        if (baseJSONObject.has("device")) {
                            BaseJSONObject devObj = baseJSONObject.optBaseJSONObject("device");
                            if (devObj.has("firmware_version")) {
                                mVersion = devObj.optString("firmware_version");
                                mHandler.sendEmptyMessage(MESSAGE_INIT_VERSION_SUCCESS);
                            } else {
                                postDeviceInfoData();
                            }
                        } else {
                            postDeviceInfoData();
                        }
                        if (baseJSONObject.has("motion_detect")) {
                            BaseJSONObject deviceObj = baseJSONObject.optBaseJSONObject("motion_detect");
                            if (deviceObj != null) {
                                // A missing key is stored as -1. No entry in mDevAlarmList has
                                // enable -1, so the motion text then keeps its current value.
                                mAlarm.cfg.enable = deviceObj.optInt("enable", -1);
                                mAlarm.cfg.alarmtype = deviceObj.optInt("alarmtype", -1);
                                mAlarm.cfg.sensitivity = deviceObj.optInt("sensitivity", -1);
                                mHandler.sendEmptyMessage(MESSAGE_INIT_MOTION_SUCCESS);
                            } else {
                                postMotionDetectData();
                            }
                        } else {
                            postMotionDetectData();
                        }
                        // With no "led" key at all, no LED query is made and the LED row stays
                        // hidden.
                        if (baseJSONObject.has("led")) {
                            BaseJSONObject ledObj = baseJSONObject.optBaseJSONObject("led");
                            if (ledObj != null) {
                                BaseJSONObject deviceObj = ledObj.optBaseJSONObject("all");
                                if (deviceObj != null) {
                                    int enable = deviceObj.optInt("enable", -1);
                                    Message msgLed = Message.obtain();
                                    msgLed.what = MESSAGE_INIT_LED_STATUS_SUCCESS;
                                    msgLed.obj = enable;
                                    mHandler.sendMessage(msgLed);
                                } else {
                                    postLedData();
                                }
                            } else {
                                postLedData();
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error, or a missing bell field, is reported as a decibel
                        // failure; sections after the point of failure are not posted.
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_INIT_DECIBEL_FAILED;
                        if (mHandler != null) {
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            }

            @Override
            public void PPFailureError(String str) {
                // An SDK failure is reported only as a decibel failure; mirror, version and motion
                // keep their loading animations until something else stops them.
                if (mHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MESSAGE_INIT_DECIBEL_FAILED;
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    private void postMotionDetectData() {
        // Runs only for devices with the md flag; request kind 2 returns the motion config as its
        // own JSON.
        if (mCameraInfo.getMd() != 1) {
            return;
        }
        CommonUtils.getSdkUtil().getdeviceparams(2, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String str) {
                if (!isFinishing() && !isDestroyed()) {
                    if (mHandler == null) {
                        return;
                    }
                    if (str != null) {
                        try {
                            BaseJSONObject deviceObj = new BaseJSONObject(str);
                            mAlarm.cfg.enable = deviceObj.optInt("enable", -1);
                            mAlarm.cfg.alarmtype = deviceObj.optInt("alarmtype", -1);
                            mAlarm.cfg.sensitivity = deviceObj.optInt("sensitivity", -1);
                            mHandler.sendEmptyMessage(MESSAGE_INIT_MOTION_SUCCESS);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void PPFailureError(String str) {
                if (!isFinishing() && !isDestroyed()) {
                    if (mHandler == null) {
                        return;
                    }
                    if (str != null) {
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_INIT_MOTION_FAILED;
                        msg.obj = -1;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    private void postLedData() {
        // Reads only the LED section; LedStatusCallback parses the reply and posts the LED init
        // code.
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "GET");
        json.put("deviceurl", "http://127.0.0.1/devices/led/all");
        CommonUtils.getSdkUtil().commondeviceparams(json.toString(), new LedStatusCallback(this));
    }

    /**
     * A missing "mirror" gives -1, which shows the fail text and hides the switch; so does a
     * failure.
     */
    private void postDeviceMirrorData() {
        // Request kind 1 returns the mirror value as its own JSON.
        CommonUtils.getSdkUtil().getdeviceparams(1, new CameraPlayerListener() {

            @Override
            public void PPSuccessHandler(String str) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mHandler == null) {
                    return;
                }
                if (str != null) {
                    try {
                        BaseJSONObject json = new BaseJSONObject(str);
                        int mirror = json.optInt("mirror", -1);
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_INIT_MIRROR_SUCCESS;
                        msg.obj = mirror;
                        mHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void PPFailureError(String str) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MESSAGE_INIT_MIRROR_FAILED);
                }
            }
        });

    }

    private void postDeviceInfoData() {
        // Request kind 0 returns device info; a missing "firmwareversion" becomes "", which
        // setDeviceVersion shows as the fail text.
        CommonUtils.getSdkUtil().getdeviceparams(0, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String json) {
                if (!isFinishing() && !isDestroyed()) {
                    if (mHandler == null) {
                        return;
                    }
                    if (json != null) {
                        try {
                            BaseJSONObject objJson = new BaseJSONObject(json);
                            mVersion = objJson.optString("firmwareversion", "");
                            mHandler.sendEmptyMessage(MESSAGE_INIT_VERSION_SUCCESS);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void PPFailureError(String msg) {
                if (mHandler == null) {
                    return;
                }
                // Cleared so that setDeviceVersion shows the fail text rather than a stale
                // version.
                mVersion = "";
                mHandler.sendEmptyMessage(MESSAGE_INIT_VERSION_FAILED);
            }
        });
    }

    private void setDeciBelArmingStatus(PpsdevAlarmCfg alarm) {
        // A disabled config shows the closed text on the first pass. Otherwise the first entry
        // with the same sensitivity and enable supplies the label. With no match, or an empty
        // list, the text stays unchanged.
        for (int i = 0; i < mDecibelAlarmList.size(); i++) {
            ArmingInfo info = mDecibelAlarmList.get(i);
            if (alarm.enable == 0) {
                db_alarm_tv.setText(getString(R.string.alarm_close));
                break;
            }
            if (info.cfg.sensitivity == alarm.sensitivity && info.cfg.enable == alarm.enable) {
                db_alarm_tv.setText(info.desc);
                break;
            }
        }
    }

    private void setArmingSwiftImgStatus(PpsdevAlarmCfg alarm) {
        // null, which setStatus and a failed query pass, shows the fail text. Otherwise labels are
        // matched as in setDeciBelArmingStatus; enable 1 with sensitivity 2 shows the label of the
        // entry built with value 2.
        stopAnimation(MESSAGE_INIT_MOTION_SUCCESS);
        TextView armText = (TextView) findViewById(R.id.arm_text);
        if (alarm == null) {
            armText.setText(getString(R.string.fail));
        } else {
            for (int i = 0; i < mDevAlarmList.size(); i++) {
                ArmingInfo info = mDevAlarmList.get(i);
                if (alarm.enable == 0) {
                    armText.setText(getString(R.string.alarm_close));
                    break;
                }
                if (info.cfg.sensitivity == alarm.sensitivity && info.cfg.enable == alarm.enable) {
                    armText.setText(info.desc);
                    break;
                }
            }
        }
    }

    private void startAnimation() {
        // Each loading image's drawable must be an AnimationDrawable for these casts. The
        // drawables are kept so that stopAnimation can stop them.
        ImageView speakVolume_loadImg = (ImageView) findViewById(R.id.iv_speak_volume_loading);
        speakVolumeAnimationDrawable = (AnimationDrawable) speakVolume_loadImg.getDrawable();
        speakVolume_loadImg.setVisibility(View.VISIBLE);
        speakVolumeAnimationDrawable.start();

        ImageView dayNight_loadImg = (ImageView) findViewById(R.id.iv_day_night_loading);
        dayNightAnimationDrawable = (AnimationDrawable) dayNight_loadImg.getDrawable();
        dayNight_loadImg.setVisibility(View.VISIBLE);
        dayNightAnimationDrawable.start();

        ImageView mirrorImg = (ImageView) findViewById(R.id.mirror_loading);
        mirrorAnimationDrawable = (AnimationDrawable) mirrorImg.getDrawable();
        mirrorImg.setVisibility(View.VISIBLE);
        mirrorAnimationDrawable.start();
        ImageView alarmImg = (ImageView) findViewById(R.id.alarm_loading);
        alarmAnimationDrawable = (AnimationDrawable) alarmImg.getDrawable();
        alarmImg.setVisibility(View.VISIBLE);
        alarmAnimationDrawable.start();
        ImageView versionImg = (ImageView) findViewById(R.id.version_loading);
        versionAnimationDrawable = (AnimationDrawable) versionImg.getDrawable();
        versionImg.setVisibility(View.VISIBLE);
        versionAnimationDrawable.start();
    }

    private void stopAnimation(int message) {
        // Each code hides its own loading image and stops its drawable. The LED and PIR_UPDATE
        // codes do nothing, and PIR_INIT stops the same drawable as motion.
        switch (message) {
            case MESSAGE_INIT_LED_STATUS_SUCCESS:

                break;
            case MESSAGE_INIT_MOTION_SUCCESS:
                findViewById(R.id.alarm_loading).setVisibility(View.GONE);
                if (alarmAnimationDrawable != null) {
                    alarmAnimationDrawable.stop();
                }
                break;
            case MESSAGE_INIT_LED_STATUS_FAILED:

                break;
            case MESSAGE_INIT_VERSION_SUCCESS:
            case MESSAGE_INIT_VERSION_FAILED:
                findViewById(R.id.version_loading).setVisibility(View.GONE);
                if (versionAnimationDrawable != null) {
                    versionAnimationDrawable.stop();
                }
                break;
            case MESSAGE_INIT_MIRROR_SUCCESS:
            case MESSAGE_INIT_MIRROR_FAILED:
                findViewById(R.id.mirror_loading).setVisibility(View.GONE);
                if (mirrorAnimationDrawable != null) {
                    mirrorAnimationDrawable.stop();
                }
                break;
            case MESSAGE_INIT_DAYNIGHT_SUCCESS:
                findViewById(R.id.iv_day_night_loading).setVisibility(View.GONE);
                if (dayNightAnimationDrawable != null) {
                    dayNightAnimationDrawable.stop();
                }
                break;
            case MESSAGE_INIT_BELL_VOLUME_SUCCESS:
                findViewById(R.id.iv_speak_volume_loading).setVisibility(View.GONE);
                if (speakVolumeAnimationDrawable != null) {
                    speakVolumeAnimationDrawable.stop();
                }
                break;

            case MESSAGE_PIR_INIT:
                findViewById(R.id.iv_body_loading).setVisibility(View.GONE);
                if (alarmAnimationDrawable != null) {
                    alarmAnimationDrawable.stop();
                }
                break;
            case MESSAGE_PIR_UPDATE:
                break;
        }
    }

    private void setMirror(final int flag) {
        // The flag is sent as a string, and success echoes it back to the handler in msg.obj.
        BaseJSONObject json = new BaseJSONObject();
        json.put("mirror", String.valueOf(flag));
        CommonUtils.getSdkUtil().setdeviceparams(0, json.toString(), new CameraPlayerListener() {

            @Override
            public void PPSuccessHandler(String str) {
                if (str != null) {
                    if (mHandler == null) {
                        return;
                    }
                    Message msg = Message.obtain();
                    msg.what = MESSAGE_SETTING_MIRROR_SUCCESS;
                    msg.obj = flag;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void PPFailureError(String str) {
                if (str != null) {
                    if (mHandler == null) {
                        return;
                    }
                    mHandler.sendEmptyMessage(MESSAGE_SETTING_MIRROR_FAILED);
                }
            }
        });

    }

    @OnClick(R.id.submitRegisterBtn)
    public void showDialog() {
        // Asks for confirmation first; only OK starts postDeleteDevice.
        CommonUtils.showDlg(this, getString(R.string.android_app_name), getString(R.string.alert_delete),
                getString(R.string.ok), positiveClick, getString(R.string.cancel), negativeClick, true);
    }

    @OnClick(R.id.setting_alias_ok)
    public void postEditName() {
        // Only the owner may rename; the button is hidden for everyone else anyway.
        if (mCameraInfo.getUserID() != CommonUtils.getUserId(this)) {
            CommonUtils.showToast(R.string.pps_cant_noset);
            return;
        }
        String name = mAliasEdit.getText().toString().trim();
        if (name == null || name.length() == 0) {
            CommonUtils.showToast(getString(R.string.deviceisnull));
            return;
        }
        if (EmojiFilter.containsEmoji(name)) {
            CommonUtils.showToast(getString(R.string.name_format_error));
            return;
        }
        // The trimmed name is written back because callback() id 0 saves the field's text as the
        // new device name.
        mAliasEdit.setText(name);
        startProgressDialog(getString(R.string.waite));
        OKHttpRequestParams requestParams = new OKHttpRequestParams();
        requestParams.put("deviceName", name);
        requestParams.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/updateDeviceNameByDeviceID.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/updateDeviceNameByDeviceID.action"))
                .params(requestParams.getParams()).id(0).tag(this).execute(new StringCallback(this));
    }

    private void postDeleteDevice() {
        // Without a network the delete is refused with a toast and no request is made.
        if (!NetUtil.checkNet(this)) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        startProgressDialog(getString(R.string.waite));
        OKHttpRequestParams requestParams = new OKHttpRequestParams();
        requestParams.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/deleteDeviceByUUIDAndUserID.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/deleteDeviceByUUIDAndUserID.action"))
                .params(requestParams.getParams()).id(1).tag(this).execute(new StringCallback(this));
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // The dialog is closed before the finishing check, so every reply clears it, even one
        // arriving as the screen closes.
        stopProgressDialog();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // On error, the toast is shown, the push switch returns to its last known state, and the
        // id-specific handling is skipped.
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            if (id == 4) {
                mDisturbSwitchBtn.setEnabled(false);
                mDisturbSwitchBtn.setChecked(mCameraInfo.getClosePush() == 0);
                mDisturbSwitchBtn.setEnabled(true);
            }
            return;
        }
        switch (id) {
            case 0: {   //更新设备名字
                showToast(getString(R.string.update_device_suc));
                // Saving the name locally makes the name watcher treat the new text as unchanged.
                mCameraInfo.setDeviceName(mAliasEdit.getText().toString());
                break;
            }
            case 1: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("cameraInfo", mCameraInfo);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                // Removes this device's stored sound and video preferences, keyed by its serial
                // number, and drops it from the cached device list before closing.
                if (mSoundPreferences == null) {
                    mSoundPreferences = getSharedPreferences("SOUNDINFOS", MODE_MULTI_PROCESS);
                }
                mSoundPreferences.edit().remove(mCameraInfo.getSnNum()).apply();

                if (mVideoPreferences == null) {
                    mVideoPreferences = getSharedPreferences("videoType_Preference", MODE_MULTI_PROCESS);
                }
                mVideoPreferences.edit().remove(mCameraInfo.getSnNum()).apply();
                Preference.getPreference().removeDeviceBySn(mCameraInfo.getSnNum());
                isClosePreview = true;
                finish();
                break;
            }
            case 2: {
                // isBindingTY defaults to "N" when missing; the cloud screen result comes back
                // under request code 10.
                String flag = responseData.getJsonResult().optString("isBindingTY", "N");
                mCameraInfo.setBindingTy(flag);
                Intent intent = new Intent(this, CloudStatusActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", mCameraInfo);
                bundle.putInt("uploadStatus", mUploadStatus);
                bundle.putBoolean("upload", deviceIsConnected);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
                break;
            }
            case 3: {
                // Any non-zero isUpgrade shows the red dot; 0 or a missing field leaves it as it
                // was.
                int upgrade = responseData.getJsonResult().optInt("isUpgrade", 0);
                if (upgrade != 0) {
                    (findViewById(R.id.update_hot)).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 4: {
                // The server's closePush value is authoritative. The switch is disabled while it
                // is set so that its listener does not post again.
                int closePush = responseData.getJsonResult().optInt("closePush", 0);
                mDisturbSwitchBtn.setEnabled(false);
                mDisturbSwitchBtn.setChecked(closePush == 0);
                mDisturbSwitchBtn.setEnabled(true);
                mCameraInfo.setClosePush(closePush);
                break;
            }
            case 6:
                // Set first so that getDeviceVersion and getStealProofEnable read the shadow JSON
                // during this block.
                isIothub = true;
                Logger.i(TAG, "---Iot数据：" + responseData.getResult());
                if (responseData.getJsonResult() != null && responseData.getJsonResult().has("data")) {
                    BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("data");
                    if (jsonObject != null) {
                        mIothubVersion = jsonObject.optInt("version");
                        if (jsonObject != null && jsonObject.has("state")) {
                            BaseJSONObject state = jsonObject.optBaseJSONObject("state");
                            if (state != null && state.has("desired")) {
                                mDesiredJson = state.optBaseJSONObject("desired");
                            }
                            if (state != null && state.has("reported")) {
                                mReportedJson = state.optBaseJSONObject("reported");
                            }

                            // This is the reported "version" when present; otherwise mVersion
                            // keeps its previous value.
                            mVersion = getDeviceVersion();
                            if (mVersion == null || mVersion.equals("")) {
                                mHandler.sendEmptyMessage(MESSAGE_INIT_VERSION_FAILED);
                            } else {
                                mHandler.sendEmptyMessage(MESSAGE_INIT_VERSION_SUCCESS);
                            }
                            isOpenDestroyAlarm=getStealProofEnable();
                            mHandler.sendEmptyMessage(MESSAGE_INIT_DESTROY_ALARM_SUCCESS);
                            // The volume message is sent even when neither part has a volume, and
                            // then it shows whatever bellVolume already held, 0 at start.
                            initVolumeByIothub();
                            mHandler.sendEmptyMessage(MESSAGE_INIT_BELL_VOLUME_SUCCESS);
                        }
                    }
                }
                // Setting rows open in shadow mode only when both shadow parts are present.
                isIothub = mReportedJson != null && mDesiredJson != null;
                break;
            case 7:
                // Id 7: clearing visitor messages succeeded; finish() reports this through
                // isClearMessage.
                stopProgressDialog();
                isClearMessage = true;
                CommonUtils.showToast(R.string.toast_operation_success);
                break;
            case 8:
                stopProgressDialog();
                CommonUtils.showToast(R.string.toast_set_success);
                break;
        }
    }

    public void setStatus() {
        // Marks mirror, motion and version as failed after a failed login. The mirror call also
        // uses up the one-time mirror state.
        setMirrorSwiftImgStatus(-1);
        setArmingSwiftImgStatus(null);
        setDeviceVersion(MESSAGE_INIT_VERSION_FAILED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle bundle;
        switch (requestCode) {
            case ActivityType.ACTIVITY_UPDATEDEVICE: {
                // In shadow mode the update screen returns fresh shadow parts, and the version is
                // read again from the reported part.
                if (isIothub) {
                    if (data != null) {
                        initIothubData(data.getExtras());
                        mVersion = getDeviceVersion();
                        setDeviceVersion(MESSAGE_INIT_VERSION_SUCCESS);
                        //显示最新版本
                    }
                } else {
                    // Outside shadow mode, the version is re-shown from the static mVersion as it
                    // stands now, with the same last-'-' rule as setDeviceVersion.
                    if (mVersionText != null && mVersion != null) {
                        String[] strVersions = mVersion.split("-");
                        if (strVersions.length == 0) {
                            ((TextView) findViewById(R.id.version_text)).setText(getString(R.string.fail));
                        } else {
                            ((TextView) findViewById(R.id.version_text)).setText(strVersions[strVersions.length - 1]);
                        }
                    }
                    if (mBUpdate) {
                        if (findViewById(R.id.update_hot) != null) {
                            findViewById(R.id.update_hot).setVisibility(View.GONE);//小红点
                        }
                    }
                    // RESULT_OK from the update screen closes this screen and asks the caller to
                    // close its preview.
                    if (resultCode == RESULT_OK) {
                        isClosePreview = true;
                        finish();
                    }
                }
                break;
            }
            case ActivityType.ACTIVITY_SLEEPMODE:
                // data must be non-null here; a cancelled screen with no result intent would fail
                // on it.
                bundle = data.getExtras();
                if (bundle != null) {
                    mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
                }
                break;
            case ActivityType.ACTIVITY_DECIBEL:
                if (resultCode == RESULT_OK) {
                    mDecibelAlarmInfo = (ArmingInfo) data.getSerializableExtra("motion");
                    setDeciBelArmingStatus(mDecibelAlarmInfo.cfg);
                }
                break;
            case ActivityType.ACTIVITY_MOTION:
                if (resultCode == RESULT_OK) {
                    mAlarm = (ArmingInfo) data.getSerializableExtra("motion");
                    setArmingSwiftImgStatus(mAlarm.cfg);
                }
                break;
            case ActivityType.ACTIIVTY_DAYNIGHT:
                // The text is refreshed even on cancel, then with the previous label.
                if (resultCode == RESULT_OK) {
                    mDayNightInfo = (ArmingInfo) data.getExtras().getSerializable("motion");
                }
                tv_day_night_status.setText(mDayNightInfo.desc);
                break;
            case 10:
                if (data != null) {
                    bundle = data.getExtras();
                    // Only a result that carries "uploadStatus" changes the switch.
                    if (bundle.containsKey("uploadStatus")) {
                        mUploadStatus = bundle.getInt("uploadStatus", 0);
                        // shown on the switch as the camera's own state is, without sending it back
                        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_INIT_UPLOADCLOUD_SUCCESS, mUploadStatus, 0));
                    }

                }
                break;
            case ActivityType.ACTIVITY_REMOVE_CAMERA:
                if (resultCode == RESULT_OK) {
                    findViewById(R.id.layout_nvr).setVisibility(View.GONE);
                }

                break;

            case ActivityType.ACTIVITY_PIR:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    if (null != extras && extras.containsKey("motion")) {
                        ArmingInfo armingInfo = (ArmingInfo) extras.getSerializable("motion");
                        // Any non-zero enable counts as on; the camera info and the PIR row are
                        // updated together.
                        mCameraInfo.setPirEnable(armingInfo.cfg.enable != 0);
                        mCameraInfo.setPirLevel(armingInfo.cfg.sensitivity);
                        setPirView(armingInfo.cfg.enable != 0, armingInfo.cfg.sensitivity);
                    }

                }
                break;

            case ActivityType.ACTIVITY_BELL_VOLUME:
                if (data != null) {
                    // The shadow parts are refreshed as well, but only in shadow mode, inside
                    // initIothubData.
                    bellVolume = data.getExtras().getInt("volume");
                    tv_speak_volume_status.setText(String.valueOf(bellVolume));
                    initIothubData(data.getExtras());
                }
                break;

            case ActivityType.ACTIVITY_WORD:
                // The chosen message recording's URL is kept on the camera info that finish()
                // hands back.
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    String wordURL = extras.getString("wordURL");
                    mCameraInfo.setBellVoiceURL(wordURL);
                }

                break;

            case 48:
                // Request code 48 comes from the bell and local server screens; only shadow mode
                // takes their shadow parts.
                if (data != null && isIothub) {
                    initIothubData(data.getExtras());
                }
                break;

            case ActivityType.ACTIVITY_MESSAGE_SETTING:
                if (data != null && isIothub) {
                    initIothubData(data.getExtras());
                }
                break;

            case 57:
                // A doorbell's own settings hand back the bell (renamed, say); a deleted bell
                // closes this screen and the live view.
                if (data != null) {
                    mCameraInfo = (CameraInfo) data.getSerializableExtra("cameraInfo");
                    mAliasEdit.setText(mCameraInfo.getDeviceName());
                    if (data.getBooleanExtra("isClosePreview", false)) {
                        isClosePreview = true;
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Replaces both shadow parts and the version from a child screen's result, and only in shadow
     * mode. A part that fails to parse keeps its old JSON, and a missing "version" reads as 0.
     */
    public void initIothubData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (isIothub) {
            String reported = bundle.getString("reported");
            String desired = bundle.getString("desired");
            try {
                mReportedJson = new BaseJSONObject(reported);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                mDesiredJson = new BaseJSONObject(desired);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mIothubVersion = bundle.getInt("version");

        }
    }

    public void setMirrorSwiftImgStatus(int status) {
        stopAnimation(MESSAGE_INIT_MIRROR_SUCCESS);
        TextView tv = (TextView) findViewById(R.id.mirror_text);
        // A negative status shows the fail text and hides the switch. A first non-negative status
        // checks it for 3 and unchecks it for anything else; later ones only show it.
        if (status < 0) {
            tv.setText(getString(R.string.fail));
            mSwitchBtn.setVisibility(View.GONE);
        } else {
            mSwitchBtn.setVisibility(View.VISIBLE);
            if (bInitSwitch) {
                return;
            }
            if (status != 3) {
                mSwitchBtn.setChecked(false);
            } else {
                mSwitchBtn.setChecked(true);
            }
        }
        // Set even after a failure, so a later successful read no longer changes the checked
        // state.
        bInitSwitch = true;
        // Enabled after its state is set, so the listener sends nothing, and only for the owner.
        if (mCameraInfo.getUserID() == CommonUtils.getUserId(this)) {
            mSwitchBtn.setEnabled(true);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", mCameraInfo);
        bundle.putBoolean("isClosePreview", isClosePreview);
        bundle.putBoolean("isClearMessage", isClearMessage);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
        // Cleared after the screen starts finishing; the handler and the SDK callbacks check for
        // null and drop late results.
        mHandler = null;
        if (CommonUtils.getSdkUtil() == null) {

        } else {
            if (CommonUtils.getSdkUtil().getCameraInfo() == null) {

            }
        }

    }

    private void postBindDevice(final CameraInfo info) {
        // Registers and binds the device on the server; the reply arrives as id 2 and opens the
        // cloud screen.
        startProgressDialog();
        OKHttpRequestParams requestParams = new OKHttpRequestParams();
        requestParams.put("deviceID", String.valueOf(info.getDeviceID()));
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/registerAndBindingDev.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/registerAndBindingDev.action"))
                .params(requestParams.getParams()).id(2).tag(this).execute(new StringCallback(this));
    }

    private void postClosePush(int isClosePush) {
        // Sends 0 to turn pushes on or 1 to turn them off; the reply, id 4, confirms or restores
        // the switch.
        startProgressDialog();
        OKHttpRequestParams requestParams = new OKHttpRequestParams();
        requestParams.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        requestParams.put("closePush", String.valueOf(isClosePush));
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/pushCtrl.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/pushCtrl.action"))
                .params(requestParams.getParams()).id(4).tag(this).execute(new StringCallback(this));
    }

    private void setUploadCloud(int enable) {
        // Posts cloud_storage.enable to devices/settings through the SDK. Both outcomes only close
        // the progress dialog.
        startProgressDialog();
        BaseJSONObject json = new BaseJSONObject();
        BaseJSONObject jsonbody = new BaseJSONObject();
        jsonbody.put("enable", enable);
        json.put("action", "POST");
        json.put("cloud_storage", jsonbody);
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String str) {
                if (mHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MESSAGE_SETTING_UPLOADCLOUD_SUCCESS;
                mHandler.sendMessage(msg);
            }

            @Override
            public void PPFailureError(String str) {
                if (mHandler == null) {
                    return;
                }
                mHandler.sendEmptyMessage(MESSAGE_SETTING_UPLOADCLOUD_FAILED);
            }
        });
    }

    private void setDestroyAlarm(boolean enable) {
        // Posts only the changed key as a desired state. The version is raised before sending, so
        // with version 7 the request carries 8, and mIothubVersion stays 8 whatever the reply. The
        // reply is id 8.
        startProgressDialog();
        BaseJSONObject json = new BaseJSONObject();
        BaseJSONObject jsonbody = new BaseJSONObject();
        BaseJSONObject desired = new BaseJSONObject();
        desired.put("steal_proof_enable", enable);
        jsonbody.put("desired", desired);
        json.put("state", jsonbody);
        json.put("version", ++mIothubVersion);
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + String.format("/iothub/device/shadow/desired/%s/%s", mCameraInfo.getTp(), mCameraInfo.getSnNum()))
                .headers(CommonUtils.getIothubHeads(mqttInfo.getProductKey(), mqttInfo.getDeviceName(), mqttInfo.getIotSecret()))
                .id(8).upJson(json).tag(this).execute(new StringCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not a key repeat, sets a type 0 result and finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putSerializable("cameraInfo", mCameraInfo);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void deleteAllVisitorMsg() {
        // Removes all voice messages for this device id in one GET, authorised with the user's
        // token; the reply is id 7.
        startProgressDialog();
        OkGo.<String>get(Preference.BASE_URL_DEFAULT + String.format("/doorbell/voice/msg/remove/batch/%s", mCameraInfo.getDeviceID()))
                .headers(CommonUtils.getOKHttpHeaderParams(new OKHttpRequestParams(2).getParams(), mUserInfo.getUserToken()))
                .id(7).tag(this).execute(new StringCallback(this));
    }

    @OnClick(R.id.layout_cloud)
    public void onCloudClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", mCameraInfo);
        // An unbound device ("N") opens the cloud screen without a type; a bound one passes type
        // 2. Both come back under request code 10.
        if (mCameraInfo.getBindingTy().equals("N")) {
            intent.setClass(CameraSettingActivity.this, CloudStatusActivity.class);
            bundle.putInt("uploadStatus", mUploadStatus);
            bundle.putBoolean("upload", deviceIsConnected);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10);
        } else {
            intent.setClass(CameraSettingActivity.this, CloudStatusActivity.class);
            bundle.putInt("type", 2);
            bundle.putInt("uploadStatus", mUploadStatus);
            bundle.putBoolean("upload", deviceIsConnected);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10);
        }
    }

    @OnClick({R.id.layout_netInfo, R.id.layout_sd_card, R.id.layout_sleep_mode, R.id.layout_nvr,
            R.id.layout_motion_detection, R.id.layout_sound_alarm, R.id.layout_day_night_mode, R.id.layout_playback_setting, R.id.layout_share,
            R.id.layout_body_detection, R.id.layout_clear_record, R.id.layout_power_management, R.id.layout_bell_setting, R.id.layout_host_message, R.id.layout_battery_lock, R.id.layout_speak_volume, R.id.layout_update_device,
            R.id.layout_message_setting, R.id.layout_local_server})
    public void onViewClicked(View view) {
        // Rows open only for the owner, and only once the SDK login succeeded or the shadow was
        // read.
        if (mCameraInfo.getUserID() != CommonUtils.getUserId(this)) {
            CommonUtils.showToast(R.string.pps_cant_noset);
            return;
        }
        if (!deviceIsConnected && !isIothub) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", mCameraInfo);
        // In shadow mode every child screen gets both shadow parts, the version and the iothub
        // flag, so it can work without the SDK.
        if (isIothub) {
            bundle.putString("reported", mReportedJson.toString());
            bundle.putString("desired", mDesiredJson.toString());
            bundle.putInt("version", mIothubVersion);
            bundle.putBoolean("iothub", isIothub);
        }
        switch (view.getId()) {
            case R.id.layout_share:
                intent.setClass(CameraSettingActivity.this, ShareDeviceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_netInfo:
                start2Activity(NetInfoActivity.class, bundle);
                break;
            case R.id.layout_sd_card:
                intent.setClass(CameraSettingActivity.this, FormatSDActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIVITY_FORMATSD);
                break;
            case R.id.layout_nvr:
                intent.setClass(CameraSettingActivity.this, NvrRemoveCameraActivity.class);
                bundle.putInt("nvrID", mCameraInfo.getNvrID());
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIVITY_REMOVE_CAMERA);
                break;
            case R.id.layout_motion_detection:
                intent.setClass(CameraSettingActivity.this, MotionActivity.class);
                bundle.putSerializable("cameraInfo", mCameraInfo);
                bundle.putSerializable("motion", mAlarm);
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIVITY_MOTION);
                break;
            case R.id.layout_sound_alarm:
                intent.setClass(CameraSettingActivity.this, DecibelAlarmActivity.class);
                bundle.putSerializable("motion", mDecibelAlarmInfo);
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIVITY_DECIBEL);
                break;
            case R.id.layout_day_night_mode:
                intent.setClass(CameraSettingActivity.this, DayNightActivity.class);
                bundle.putSerializable("motion", mDayNightInfo);
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIIVTY_DAYNIGHT);
                break;
            case R.id.layout_sleep_mode:
                // Sleep mode needs protocol version 2 or higher.
                if (mCameraInfo.getProtocolVersion() < 2) {
                    CommonUtils.showToast(getString(R.string.alert_device_version_low_msg));
                    return;
                }
                intent.setClass(CameraSettingActivity.this, SleepModeMethodActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIVITY_SLEEPMODE);
                break;
            case R.id.layout_playback_setting:
                start2Activity(RecordSettingActivity.class, bundle);
                break;
            case R.id.layout_body_detection:
                bundle.putSerializable("motion", pirArmingInfo);
                start2ActivityForResult(PIRActivity.class, bundle, ActivityType.ACTIVITY_PIR);
                break;
            case R.id.layout_host_message:
                start2ActivityForResult(WordActivity.class, bundle, ActivityType.ACTIVITY_WORD);
                break;
            case R.id.layout_update_device:
                intent.setClass(CameraSettingActivity.this, UpdateDeviceActivity.class);
                // The update screen receives the shadow version when there is one, otherwise
                // mVersion.
                bundle.putString("device_version", getDeviceVersion());
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIVITY_UPDATEDEVICE);
                break;
            case R.id.layout_speak_volume:
                start2ActivityForResult(BellVolumeActivity.class, bundle, ActivityType.ACTIVITY_BELL_VOLUME);
                break;
            case R.id.layout_bell_setting:
                start2ActivityForResult(CharmSettingActivity.class, bundle, 48);
                break;
            case R.id.layout_power_management:
                start2ActivityForResult(BellPowerActivity.class, bundle, ActivityType.ACTIVITY_BELL_POWER);
                break;
            case R.id.layout_battery_lock:
                // The battery lock screen gets a fresh bundle with only the camera info, without
                // shadow data.
                if (hasBattery) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("cameraInfo", mCameraInfo);
                    start2ActivityForResult(BellLockActivity.class, bundle1, ActivityType.ACTIVITY_BELL_LOCK);
                } else {
                    CommonUtils.showToast(R.string.toast_noBattery);
                }
                break;

            case R.id.layout_local_server:
                start2ActivityForResult(LocalServerActivity.class, bundle, 48);
                break;

            case R.id.layout_message_setting:
                intent.setClass(CameraSettingActivity.this, MessageSettingActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIVITY_MESSAGE_SETTING);
                break;

            case R.id.layout_clear_record:
                // Clearing visitor messages asks for confirmation first; only OK sends the
                // request.
                CommonUtils.showDlg(CameraSettingActivity.this, getString(R.string.setting_clear_record), getString(R.string.alert_delete_all_voice_record),
                        getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                            deleteAllVisitorMsg();
                        }, getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                        }, false);
                break;
            default:
                break;
        }
    }

    /**
     * In shadow mode this is the reported "version" when present; otherwise, and outside shadow
     * mode, it is mVersion.
     */
    public String getDeviceVersion() {

        if (isIothub) {
            if (mReportedJson != null && mReportedJson.has("version")) {
                return mReportedJson.optString("version", "");
            } else {
                return mVersion;
            }
        } else {
            return mVersion;
        }
    }


    /**
     * The desired value wins over the reported one; outside shadow mode, or with neither key
     * present, it is false.
     */
    public boolean getStealProofEnable() {

        if (isIothub) {
            if (mDesiredJson != null && mDesiredJson.has("steal_proof_enable")) {
                return mDesiredJson.optBoolean("steal_proof_enable", false);
            } else {
                if (mReportedJson != null && mReportedJson.has("steal_proof_enable")) {
                    return mReportedJson.optBoolean("steal_proof_enable", false);
                }

            }
        }
        return false;

    }


    /**
     * The desired volume wins over the reported one; with neither present bellVolume keeps its
     * value.
     */
    private void initVolumeByIothub() {

        if (mDesiredJson != null && mDesiredJson.has("ring_speaker_volume")) {
            bellVolume = mDesiredJson.getInt("ring_speaker_volume");
        } else {
            if (mReportedJson != null && mReportedJson.has("ring_speaker_volume")) {
                bellVolume = mReportedJson.getInt("ring_speaker_volume");
            }
        }
    }


}
