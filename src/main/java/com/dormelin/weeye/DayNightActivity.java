/*
 * Lists day/night mode choices and applies the tapped one to the camera. init builds one
 * ArmingInfo per value in daynight_action_value, labels each with the daynight_action entry at the
 * same index, and gives MotionAdapter the current choice from the "motion" extra. A tap sends the
 * value as day_night_mode through the SDK. mEventHandler then makes that entry current on success,
 * or redraws with the old choice on failure. finish always returns the current choice as "motion".
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PpsdevAlarmCfg;
import com.dormelin.weeye.adapter.MotionAdapter;
import com.dormelin.weeye.objects.ArmingInfo;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;

import java.util.ArrayList;

public class DayNightActivity extends BaseActivity {

    @BindView(R.id.recycler_day_night)
    RecyclerView mRecyclerView;

    private Animation mShowAnimation;
    private Animation mHideAnimation;
    private CameraInfo mCameraInfo;
    /**
     * Current choice: the "motion" extra at start, replaced only after the device accepts a tapped
     * entry.
     */
    private ArmingInfo mDecibels;
    /**
     * Values sent to the device; the label array must be at least as long, or the loop in init
     * throws on a missing index.
     */
    private int[] mDayNightListMotionValue;
    private String[] mDayNightMotionList;
    private ArrayList<ArmingInfo> mDayNightList;
    private MotionAdapter mMotionAdapter;

    private final int MESSAGE_SETTING_ARMING_SUCCESS = 1001;
    private final int MESSAGE_SETTING_ARMING_FAILED = 1002;

    private final int MESSAGE_SETTING_SENSITIVITY_SUCCESS = 1003;
    private final int MESSAGE_SETTING_SENSITIVITY_FAILED = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_night);
        init();
    }

    private void init() {
        getTopTitleView();
        mCenter.setText(getString(R.string.des_day_night_mode));
        mDayNightList =new ArrayList<>();
        mDayNightMotionList = getResources().getStringArray(R.array.daynight_action);
        mDayNightListMotionValue = getResources().getIntArray(R.array.daynight_action_value);
        for (int i = 0; i < mDayNightListMotionValue.length; i++) {
            ArmingInfo armingInfo = new ArmingInfo();
            // The day/night value is carried in the sensitivity field of an alarm config, with
            // enable and alarmtype fixed at 1.
            PpsdevAlarmCfg info = new PpsdevAlarmCfg();
            info.sensitivity = mDayNightListMotionValue[i];
            info.enable = 1;
            info.alarmtype = 1;
            armingInfo.cfg = info;
            armingInfo.desc = mDayNightMotionList[i];
            mDayNightList.add(armingInfo);
        }
        // Requires launch extras: if getExtras() returns null, this line throws.
        mDecibels= (ArmingInfo) getIntent().getExtras().getSerializable("motion");
        if (mShowAnimation == null) {
            mShowAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
        }

        if (mHideAnimation == null) {
            mHideAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRecyclerView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The adapter starts with the current choice and receives each later one through
        // setArmingInfo.
        mMotionAdapter=new MotionAdapter(this,mDecibels);
        mRecyclerView.setAdapter(mMotionAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMotionAdapter.setNewData(mDayNightList);
        // The tapped item becomes mDecibels once the camera has taken it.
        mMotionAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArmingInfo item = mMotionAdapter.getItem(position);
            setArmingSensitivity(item);
        });
        // Needs the list's item animator to be set, as it is by default; the durations are in
        // milliseconds.
        mRecyclerView.getItemAnimator().setChangeDuration(300);
        mRecyclerView.getItemAnimator().setMoveDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
    }
    /**
     * The progress dialog stays up until mEventHandler gets a reply; an entry built from array
     * value v sends day_night_mode v.
     */
    public void setArmingSensitivity(ArmingInfo armingInfo) {
        startProgressDialog();

        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("action", "POST");
        jsonObject.put("day_night_mode", armingInfo.cfg.sensitivity);
        jsonObject.put("deviceurl", "http://127.0.0.1/devices/settings");
        CommonUtils.getSdkUtil().commondeviceparams2(jsonObject.toString(), new CameraPlayerListener() {

            @Override
            public void PPSuccessHandler(String s) {
                if (mEventHandler == null)
                    return;
                Message message = Message.obtain();
                message.what = MESSAGE_SETTING_SENSITIVITY_SUCCESS;
                // The tapped entry is carried in obj so that it becomes current only after
                // success.
                message.obj = armingInfo;
                mEventHandler.sendMessage(message);
            }

            @Override
            public void PPFailureError(String s) {
                if (mEventHandler == null)
                    return;
                mEventHandler.sendEmptyMessage(MESSAGE_SETTING_SENSITIVITY_FAILED);
            }
        });
    }

    private Handler mEventHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SETTING_SENSITIVITY_SUCCESS:
                    stopProgressDialog();
                    ArmingInfo arm = (ArmingInfo) msg.obj;
                    mDecibels = arm;
                    CommonUtils.showToast(R.string.toast_set_success);
                    mMotionAdapter.setArmingInfo(mDecibels);
                    mMotionAdapter.notifyDataSetChanged();
                    break;
                case MESSAGE_SETTING_SENSITIVITY_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.toast_set_fail);
                    // Redraws with the previous choice, so the list shows the choice from before
                    // the tap.
                    mMotionAdapter.setArmingInfo(mDecibels);
                    mMotionAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    /**
     * Every exit through finish, including back, returns RESULT_OK with the current choice under
     * "motion"; the extra is added to the launch intent itself, which is reused as the result
     * data.
     */
    @Override
    public void finish() {
        Bundle extras = new Bundle();
        extras.putSerializable("motion", mDecibels);
        Intent data = getIntent();
        data.putExtras(extras);
        setResult(RESULT_OK, data);
        super.finish();
    }
}
