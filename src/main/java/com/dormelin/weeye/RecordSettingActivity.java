/*
 * Shows and changes a camera's event-recording setting: whether recording is on, and which of a
 * fixed list of durations it uses. On create it builds the duration list from resources, then
 * sends a GET request through the SDK player and shows a progress dialog until the reply arrives.
 * Every SDK reply, from the GET or from the POSTs sent by the switch or a list click, becomes a
 * Message on mEventHandler, where the views and the shared mMotion are updated. mMotion holds the
 * last confirmed enable flag and sensitivity code, and finish returns it to the caller.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PpsdevAlarmCfg;
import com.dormelin.weeye.adapter.MotionAdapter;
import com.dormelin.weeye.objects.ArmingInfo;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.SwitchButton;

import java.util.ArrayList;

import org.json.JSONException;

public class RecordSettingActivity extends BaseActivity {
    private final static String TAG = "PIRActivity";
    @BindView(R.id.switch_eventRecord)
    public SwitchButton mSwitch_eventRecord;
    private CameraInfo mCameraInfo;
    private CameraPlayer mCameraPlayer;
    @BindView(R.id.event_rv)
    public RecyclerView mRecyclerView;
    /**
     * Loaded once in onCreate; showMotionView plays them on the layout_pir_ll panel.
     */
    private Animation mShowViewAnimation, mHideAnimation;
    /**
     * Holds the current enable flag and sensitivity code (1, 2 or 3 for 60, 120 or 180 seconds).
     * Only handler cases change it, so it keeps the last confirmed state when a request fails.
     */
    private ArmingInfo mMotion;
    private MotionAdapter mMotionRateAdapter;
    /**
     * One entry per row of the duration list, built by initArmList before any request is sent.
     */
    private ArrayList<ArmingInfo> mDevAlarmList;

    /**
     * Codes carried by the Messages that the SDK callbacks post to mEventHandler and that its
     * switch handles.
     */
    private final int MSG_GET_RECORD_SETTING_SUCCESS = 1001;
    private final int MSG_GET_RECORD_SETTING_FAILED = 1002;
    private final int MESSAGE_SETTING_EVENT_FAILED = 1003;
    private final int MESSAGE_SETTING_EVENT_SUCCESS = 1004;
    private final int MESSAGE_SETTING_TIME_SUCCESS = 1005;
    private final int MESSAGE_SETTING_TIME_FAILED = 1006;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_setting);
        initData();
        if (mShowViewAnimation == null) {
            mShowViewAnimation = AnimationUtils.loadAnimation(RecordSettingActivity.this, R.anim.push_up_in);
        }
        //隐藏的动画
        if (mHideAnimation == null) {
            mHideAnimation = AnimationUtils.loadAnimation(RecordSettingActivity.this, R.anim.push_up_out);
            //监听动画，以便动画播放完成后，隐藏多余的控件
            mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The panel is hidden only after the slide-out ends, so it stays visible while
                    // the animation plays.
                    findViewById(R.id.layout_pir_ll).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        initView();
    }

    private void initView() {
        mCenter.setText(getString(R.string.str_recordSetting));

        // Cancelling this dialog before the GET reply arrives closes the screen instead of leaving
        // it without data.
        startProgressDialog();
        if (getProgressDialog() != null) {
            getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    arg0.dismiss();
                    RecordSettingActivity.this.finish();
                }
            });
        }
        getRecordSetting();
    }

    private void initRecyclerView() {
        // The adapter gets mMotion so it can compare each row with the current setting; later
        // handler cases pass the updated mMotion again.
        mMotionRateAdapter = new MotionAdapter(this, mMotion);
        mRecyclerView.setAdapter(mMotionRateAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMotionRateAdapter.setNewData(mDevAlarmList);
        mMotionRateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ArmingInfo>() {
            @Override
            public void onItemClick(BaseQuickAdapter<ArmingInfo, ? extends BaseViewHolder> adapter, View view, int position) {
                // The clicked row's sensitivity code is sent as-is; mMotion changes only when the
                // device confirms.
                ArmingInfo mRateInfo = (ArmingInfo) mMotionRateAdapter.getItem(position);
                setPirSensitivity(mRateInfo);

            }
        });
        mRecyclerView.getItemAnimator().setChangeDuration(300);
        mRecyclerView.getItemAnimator().setMoveDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        // The switch is disabled while it is set from code, so the listener's isEnabled check
        // ignores these changes and sends no request.
        mSwitch_eventRecord.setEnabled(false);
        if (mMotion.cfg.enable == 0) {
            mSwitch_eventRecord.setChecked(false);
            showMotionView(false);
        } else {
            mSwitch_eventRecord.setChecked(true);
            showMotionView(true);
        }
        mSwitch_eventRecord.setEnabled(true);
        mSwitch_eventRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes made from code while the switch is disabled, which would
                // otherwise POST the value just read back.
                if (!buttonView.isEnabled()) {
                    return;
                }
                startProgressDialog();
                if (getProgressDialog() != null) {
                    getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface arg0) {
                            RecordSettingActivity.this.finish();
                        }
                    });
                }
                setArming(isChecked);
            }
        });
    }

    /**
     * Sends a GET for the record setting. Its callbacks only build Messages; all view and state
     * changes happen in mEventHandler.
     */
    public void getRecordSetting() {
        BaseJSONObject object = new BaseJSONObject();
        object.put("action", "GET");
        object.put("deviceurl", "http://127.0.0.1/devices/sd_event");
        mCameraPlayer.commondeviceparams(object.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String message) {
                // A reply that arrives after the screen started closing is dropped.
                if (isFinishing()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(message);
                    int enable = jsonObject.optInt("enable");
                    int duration = jsonObject.optInt("duration");
                    int continuity = jsonObject.optInt("continuity");
                    Message msg = Message.obtain();
                    msg.what = MSG_GET_RECORD_SETTING_SUCCESS;
                    Bundle bundle = new Bundle();
                    bundle.putInt("enable", enable);
                    bundle.putInt("duration", duration);
                    bundle.putInt("continuity", continuity);
                    msg.setData(bundle);
                    mEventHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable reply is treated like a failed request, so the screen still
                    // falls back to defaults.
                    mEventHandler.sendEmptyMessage(MSG_GET_RECORD_SETTING_FAILED);
                }
            }

            @Override
            public void PPFailureError(String errMsg) {
                if (isFinishing()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(MSG_GET_RECORD_SETTING_FAILED);
            }
        });
    }

    /**
     * POSTs the new enable flag together with the current duration. mMotion.cfg.enable is left as
     * it was until the success message arrives.
     */
    public void setArming(final boolean bEnable) {
        startProgressDialog();
        if (getProgressDialog() != null) {
            getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    RecordSettingActivity.this.finish();
                }
            });
        }

        BaseJSONObject object = new BaseJSONObject();
        object.put("action", "POST");
        // Maps sensitivity code to seconds: 1 gives 60, 2 gives 120, 3 gives 180. Any other code
        // sends 120, so a setting never read from the device still posts a valid duration.
        if (mMotion.cfg.sensitivity == 1) {
            object.put("duration", 60);
        } else if (mMotion.cfg.sensitivity == 2) {
            object.put("duration", 120);
        } else if (mMotion.cfg.sensitivity == 3) {
            object.put("duration", 180);
        } else {
            object.put("duration", 120);
        }
        object.put("deviceurl", "http://127.0.0.1/devices/sd_event");
        object.put("continuity", 1);
        object.put("enable", bEnable ? 1 : 0);
        CommonUtils.getSdkUtil().commondeviceparams2(object.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String message) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MESSAGE_SETTING_EVENT_SUCCESS;
                // The requested flag travels in msg.obj because the handler needs it to update
                // mMotion.
                msg.obj = bEnable;
                mEventHandler.sendMessage(msg);
            }

            @Override
            public void PPFailureError(String errMsg) {
                if (mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(MESSAGE_SETTING_EVENT_FAILED);
            }
        });
    }

    private void initData() {
        mCameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        mMotion = new ArmingInfo();
        mCameraPlayer = CommonUtils.getSdkUtil();
        initArmList();
    }

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity. That lets
     * SDK callbacks update views through it.
     */
    private Handler mEventHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_RECORD_SETTING_SUCCESS:
                    stopProgressDialog();
                    Bundle bundle = msg.getData();
                    int enable = bundle.getInt("enable");
                    int duration = bundle.getInt("duration");
                    mMotion.cfg.enable = enable;
                    // Reverses the mapping in setArming: 60 gives code 1, 120 gives 2, 180 gives
                    // 3. Any other duration leaves the sensitivity as it was.
                    if (duration == 60) {
                        mMotion.cfg.sensitivity = 1;
                    } else if (duration == 120) {
                        mMotion.cfg.sensitivity = 2;
                    } else if (duration == 180) {
                        mMotion.cfg.sensitivity = 3;
                    }
                    if (enable == 1) {
                        mSwitch_eventRecord.setChecked(true);
                    } else {
                        mSwitch_eventRecord.setChecked(false);

                    }
                    mSwitch_eventRecord.setEnabled(true);
                    initRecyclerView();
                    break;
                case MSG_GET_RECORD_SETTING_FAILED:
                    CommonUtils.showToast(R.string.connectFail);
                    stopProgressDialog();
                    // When the read fails, the screen shows code 2 (120 seconds) with recording
                    // off.
                    mMotion.cfg.sensitivity = 2;
                    mMotion.cfg.enable = 0;
                    initRecyclerView();
                    mSwitch_eventRecord.setEnabled(true);
                    break;
                case MESSAGE_SETTING_EVENT_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.toast_set_fail);
                    // Puts the switch back to the last confirmed state, disabled so the listener
                    // ignores the change.
                    mSwitch_eventRecord.setEnabled(false);
                    mSwitch_eventRecord.setChecked(mMotion.cfg.enable == 0 ? false : true);
                    mSwitch_eventRecord.setEnabled(true);
                    break;
                case MESSAGE_SETTING_EVENT_SUCCESS:
                    stopProgressDialog();
                    boolean bEnable = (boolean) msg.obj;
                    mSwitch_eventRecord.setEnabled(false);
                    CommonUtils.showToast(R.string.toast_set_success);
                    mSwitch_eventRecord.setChecked(bEnable);
                    // The flag is stored only now, so a failed POST later restores the switch to
                    // this value.
                    mMotion.cfg.enable = (bEnable ? 1 : 0);
                    mSwitch_eventRecord.setEnabled(true);
                    mMotionRateAdapter.setArmingInfo(mMotion);
                    mMotionRateAdapter.notifyDataSetChanged();
                    showMotionView(bEnable);
                    break;
                case MESSAGE_SETTING_TIME_SUCCESS:
                    stopProgressDialog();
                    final ArmingInfo info = (ArmingInfo) msg.obj;
                    // Only the sensitivity is copied from the clicked row; the enable flag stays
                    // as mMotion had it.
                    mMotion.cfg.sensitivity = info.cfg.sensitivity;
                    CommonUtils.showToast(R.string.toast_set_success);
                    mMotionRateAdapter.setArmingInfo(mMotion);
                    mMotionRateAdapter.notifyDataSetChanged();
                    break;
                case MESSAGE_SETTING_TIME_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.toast_set_fail);
                    // Rebinding with the unchanged mMotion redraws the rows from the last
                    // confirmed sensitivity.
                    mMotionRateAdapter.setArmingInfo(mMotion);
                    mMotionRateAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too.
            return false;
        }
    });

    /**
     * Showing makes the panel visible before sliding it in. Hiding only starts the slide-out; the
     * animation listener sets GONE when it ends.
     */
    public void showMotionView(boolean show) {
        if (show) {
            findViewById(R.id.layout_pir_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_pir_ll).startAnimation(mShowViewAnimation);
        } else {
            findViewById(R.id.layout_pir_ll).startAnimation(mHideAnimation);
        }
    }

    private void initArmList() {
        // The two resource arrays are read as parallel lists: value i becomes the row's
        // sensitivity and action i its label. event_action must be at least as long as pir_value.
        int[] intArray = getResources().getIntArray(R.array.pir_value);
        String[] alarmActions = getResources().getStringArray(R.array.event_action);
        mDevAlarmList = new ArrayList<>();
        for (int i = 0; i < intArray.length; i++) {
            ArmingInfo mRateInfo = new ArmingInfo();
            PpsdevAlarmCfg mDevAlarmInfo = new PpsdevAlarmCfg();
            mDevAlarmInfo.sensitivity = intArray[i];
            // Every row carries enable 1, and setPirSensitivity sends each row's own enable value.
            mDevAlarmInfo.enable = 1;
            mDevAlarmInfo.alarmtype = 1;
            mRateInfo.cfg = mDevAlarmInfo;
            mRateInfo.desc = alarmActions[i];
            mDevAlarmList.add(mRateInfo);
        }
    }

    /**
     * Sends the clicked row's duration using the same code-to-seconds mapping as setArming, with
     * continuity fixed at 1.
     */
    public void setPirSensitivity(final ArmingInfo armingInfo) {
        startProgressDialog();
        BaseJSONObject object = new BaseJSONObject();
        object.put("action", "POST");
        if (armingInfo.cfg.sensitivity == 1) {
            object.put("duration", 60);
        } else if (armingInfo.cfg.sensitivity == 2) {
            object.put("duration", 120);
        } else if (armingInfo.cfg.sensitivity == 3) {
            object.put("duration", 180);
        } else {
            object.put("duration", 120);
        }
        object.put("deviceurl", "http://127.0.0.1/devices/sd_event");
        object.put("continuity", 1);
        object.put("enable", armingInfo.cfg.enable);
        mCameraPlayer.commondeviceparams2(object.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String message) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MESSAGE_SETTING_TIME_SUCCESS;
                // The clicked row travels in msg.obj so the handler can copy its sensitivity into
                // mMotion.
                msg.obj = armingInfo;
                mEventHandler.sendMessage(msg);
            }

            @Override
            public void PPFailureError(String errMsg) {
                if (mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(MESSAGE_SETTING_TIME_FAILED);
            }
        });
    }

    /**
     * Every exit, including cancelling a progress dialog, returns mMotion under "motion" with
     * RESULT_OK, even if no request succeeded.
     */
    @Override
    public void finish() {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("motion", mMotion);
        result.putExtras(bundle);
        setResult(RESULT_OK, result);
        super.finish();
    }
}
