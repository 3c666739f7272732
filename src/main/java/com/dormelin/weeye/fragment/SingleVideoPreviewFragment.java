/*
 * Shows the live video of one camera inside a pager page and drives its on-screen controls through
 * the camera player that mVideoPlayCallback hands out. Player requests take CameraPlayerListener
 * callbacks, which mostly post numbered messages to mEventHandler so that view changes run on that
 * handler's thread; mStopListener turns session-state reports into sleep, playing and stopped
 * messages. Creation runs onAttach, then initData to build the camera, stream-type, sleep-mode and
 * arming data, then initView, which reads all of it. Playback starts from onResume or
 * setUserVisibleHint(true) when the host reports a connection, and a successful start runs
 * initBottomBarView, which fetches device settings and starts the bit-rate and signal polls.
 * Hiding the page or stopping the fragment ends recording, talk and preview, while closeFragment
 * stops the preview and marks the fragment finished.
 */
package com.dormelin.weeye.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.CameraPlayerRecordVolumeListener;
import com.dormelin.ppsplayer.CameraPlayerVideoStopListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PpsdevAlarmCfg;
import com.dormelin.ppsplayer.UtilRecord;
import com.dormelin.weeye.HomeModelActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.ShareDeviceActivity;
import com.dormelin.weeye.WiFiSleepActivity;
import com.dormelin.weeye.adapter.PreviewSleepModeAdapter;
import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.common.VideoPlayCallback;
import com.dormelin.weeye.objects.ArmingInfo;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.HomeTimeInfo;
import com.dormelin.weeye.objects.RoiDataInfo;
import com.dormelin.weeye.objects.SleepMethmodInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.objects.VideoTypeInfo;
import com.dormelin.weeye.permission_utils.Func;
import com.dormelin.weeye.permission_utils.PermissionUtil;
import com.dormelin.weeye.pop.VideoTypePop;
import com.dormelin.weeye.receiver.GlobalPhoneReceiver;
import com.dormelin.weeye.runnable.MoveHandler;
import com.dormelin.weeye.runnable.MoveRunnable;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.DisplayUtil;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.Logger;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.view.CustomDialog;
import com.dormelin.weeye.view.LoadingView;
import com.dormelin.weeye.view.SpeechDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class SingleVideoPreviewFragment extends VideoFragment implements View.OnClickListener, PreviewSleepModeAdapter.SleepTypeInterface, VideoTypePop.VideoTypeCallback {
    /**
     * What codes dispatched by mEventHandler's switch; each value must stay distinct because the
     * switch picks the case by value alone.
     */
    private final int MESSAGE_PLAY_SUCCESS = 1001;
    private final int MESSAGE_PLAY_FAILED = 1002;
    private final int MESSAGE_PLAY_STOP = 1003;
    private final int MESSAGE_SNAP_SUCCESS = 1004;
    private final int MESSAGE_TALK_SUCCESS = 1005;
    private final int MESSAGE_TALK_FAILED = 1006;
    private final int MESSAGE_RECORD_SAVE_SUCCESS = 1007;
    private final int MESSAGE_RECORD_SAVE_FAILED = 1008;
    private final int MESSAGE_RECORD_FAILED = 1009;
    private final int MESSAGE_RECORD_VIDEO_START = 1010;
    private final int MESSAGE_MODE_INIT = 1011;
    private final int MESSAGE_MODE_INIT_FAILED = 1012;
    private final int MESSAGE_ALARM_INIT = 1013;
    private final int MESSAGE_ALARM_INIT_FAILED = 1014;
    private final int MESSAGE_SET_VOLUME = 1015;
    private final int MESSAGE_CHANGE_PLAY_SUCCESS = 1016;
    private final int MESSAGE_CHANGE_PLAY_FAILED = 1017;
    private final int MESSAGE_SLEEP = 1018;
    private final int MESSAGE_SLEEP_STOP = 1019;
    private final int MESSAGE_SETTING_SLEEP_FAILED = 1020;
    private static final int MESSAGE_SNAP_FAILED = 1021;
    private final int MESSAGE_PLAYING = 1024;
    private final int MESSAGE_SETTING_REGIONS_FAILED = 1026;
    private final int MESSAGE_SETTING_REGIONS = 1027;
    private final int MESSAGE_STOP_SUCCESS = 1028;
    static final int MESSAGE_TALK_CLOSE = 1029;
    static final int MESSAGE_TALK_TICK = 1030;
    private final int MESSAGE_NO_FIND_MIC = 1031;
    String TAG = "云台控制";
    private CameraInfo mCameraInfo;
    private UserInfo mUserInfo;
    private String mVideoType;
    private String mRecordPath;
    private ImageView mRecordVoiceImg;
    private ImageView mRecordVideoImg;
    private ImageView mRecordVoiceImg_L;
    private ImageView mRecordVideoImg_L;
    private ImageView mVoiceImg;
    private View mFreshBtn;
    private ImageView mVoiceImg_L;
    private View mHorToolsBar;
    private PPSGLSurfaceView mVideoView;
    private PopupWindow popupWindow;
    private LoadingView mLoadingView;
    private CustomDialog mGeographyDlg;
    private LinearLayout mVideoLayout;
    private GestureDetector mMoveGestureDetector;
    /**
     * Set once snopRunnable's cache snapshot succeeds; from then on a session state of 10 no
     * longer schedules another one, since nothing in this class resets it.
     */
    private boolean isSnap = false;
    private ArrayList<ArmingInfo> mDevAlarmList;
    private long mVideoStartTime;
    /**
     * Set by closeFragment. While true, snopRunnable returns at once, and onStop and
     * setUserVisibleHint(false) skip their stop-preview and stop-talk calls because closeFragment
     * has already stopped the preview.
     */
    private boolean isFinished = false;
    private View mVideoViewLayout;
    private VideoTypePop mVideoTypePop;
    private ArrayList<VideoTypeInfo> mVideoTypeLists;
    private RelativeLayout rl_tool;
    private TextView tv_mode, tv_mode_land;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Running zoom factor, kept between 1 and 8 by scaleRunnable. mSimpleOnGestureListener checks
     * for exactly 1 to choose between turning the camera (unzoomed, one finger) and panning the
     * zoomed picture with move2.
     */
    private float mScale = 1f;
    private SpeechDialog mSpeechDialog;
    /**
     * True from the moment moveCamera queues moveMoveRunnable until stopMoveRunnable runs on
     * finger-up, so one drag issues one start command instead of one per scroll event.
     */
    private boolean isMoveCamera;
    private CustomDialog mTimeDlg;
    private ArrayList<HomeTimeInfo> mTimeInfos;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 121;
    private PreviewSleepModeAdapter mSleepAdapter;
    private ArrayList<SleepMethmodInfo> mSleepModes = new ArrayList<>();
    private ArrayList<RoiDataInfo> mRegions = new ArrayList<>();
    private LinearLayout ll_prepare, ll_talking;
    private TextView tv_talkedTime;
    private SimpleDraweeView gif_doubleTalk;
    private ImageView gif_loading;
    private AnimationDrawable gifAnimationDrawable;
    private boolean isOpenVQE = false;
    private int countTime = 0;//双向对讲时间
    private Timer talkCountTimer;
    private int scaleX;
    private int scaleY;
    private Thread scaleThread;
    /**
     * Damped pinch factor from the latest onScale call; scaleRunnable multiplies mScale by it on a
     * worker thread.
     */
    private float mSpan;
    private View mView;
    private View mView_REC;
    private AlphaAnimation mAnimation;
    /**
     * Text that getBitRateHandler writes into the bit-rate label on message 0; it is set to
     * "0KB/s" when the session sleeps or stops so the label does not keep the last sample.
     */
    private String mBitRate;
    /**
     * True from onStop until the next visible onResume. playVideo returns early while it is set,
     * and videoViewStatus(2) checks it too, so a late callback cannot restart the stream in the
     * background.
     */
    private boolean mIsBackground;
    private boolean mIsChangeTabPlay;
    private ImageView iv_back;
    private ImageView iv_full;
    private ImageView iv_full_L;
    // 支持摄像头移动的距离
    private final static float SPEEP_MOVE = 10.0F;
    // 记录按下， 抬起的坐标
    private float downX, downY, moveX, moveY;
    /**
     * Slot of btss that getAVG overwrites next; it cycles through 0 to 4.
     */
    private int index;
    private MoveHandler moveHandler;
    private SharedPreferences mVideoTypePreferences;
    private boolean mIsSetModel;
    /**
     * Set true the first time getBitRateRunnable sees a positive rate.
     */
    private boolean mIsSnopt;
    /**
     * Latest motion-detection config from the device, replaced by each MESSAGE_ALARM_INIT;
     * setArming reuses its sensitivity when the user toggles arming.
     */
    private ArmingInfo mAlarm = new ArmingInfo();
    /**
     * Applies the messages that player callbacks post to the views. Messages arriving after the
     * activity started finishing or was destroyed are dropped by the guard below, so callbacks
     * that outlive the screen cannot touch dead views.
     */
    public Handler mEventHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return false;
            }
            switch (msg.what) {
                case MESSAGE_PLAY_SUCCESS:
                    // Hides the loading and refresh views, replays the stored mute state into the
                    // new stream, then starts polling and fetches the device settings that enable
                    // the sleep and arm buttons.
                    videoViewStatus(3);
                    // 隐藏声音 或者 音量大小判断是否设置，不能默认
                    initVoiceStatus();
                    initBottomBarView();
                    break;
                // No view change; the bit-rate reset for this stop is done directly in
                // mStopListener.
                case MESSAGE_PLAY_STOP:

                    break;
                // Sent for session state 10. setPlayViewSuccessViwe(true) hides the loading view
                // and the refresh button.
                case MESSAGE_PLAYING:
                    videoViewStatus(3);
                    setPlayViewSuccessViwe(true);
                    break;
                // The refresh button is offered unless the sleep text is showing, and
                // initBottomBarView still runs so the sleep and arm buttons get either the device
                // state or their failure defaults.
                case MESSAGE_PLAY_FAILED:
                    setPlayViewSuccessViwe(false);
                    initBottomBarView();
                    break;
                case MESSAGE_SNAP_SUCCESS:
                    String path = (String) msg.obj;
                    CommonUtils.showToast(getString(R.string.photo_save) + path);
                    break;
                case MESSAGE_TALK_SUCCESS:
                    // Only two-way talk (vtk 4) switches from the preparing spinner to the talking
                    // layer with a running timer; for hold-to-talk devices setRecodeVoice(true)
                    // already showed the speech dialog before the request. A fresh Timer is needed
                    // per session because a cancelled java.util.Timer cannot schedule again.
                    if (mCameraInfo.getVtk() == 4) {
                        ll_prepare.setVisibility(View.GONE);
                        if (gifAnimationDrawable != null) {
                            gifAnimationDrawable.stop();
                        }
                        ll_talking.setVisibility(View.VISIBLE);
                        talkCountTimer = new Timer();
                        // Ticks every 1000 ms, starting at once. Each tick adds 1 to countTime,
                        // which MESSAGE_TALK_TICK formats as seconds.
                        talkCountTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mEventHandler.sendEmptyMessage(MESSAGE_TALK_TICK);
                            }
                        }, 0, 1000);
                    }
                    break;
                // Resets both talk buttons and dismisses the speech dialog through
                // setRecodeVoice(false), then hides the preparing layer that onDoubleTalkClick
                // left visible.
                case MESSAGE_TALK_FAILED:
                    setRecodeVoice(false);
                    ll_prepare.setVisibility(View.GONE);
                    break;
                case MESSAGE_RECORD_SAVE_SUCCESS:
                    setRecodeVideoview(false);
                    mView_REC.clearAnimation();
                    mView_REC.setVisibility(View.GONE);
                    CommonUtils.showToast(getString(R.string.record_save) + mRecordPath);
                    break;
                // The player could not finish the file, so the partly written mp4 at mRecordPath
                // is deleted before the failure toast.
                case MESSAGE_RECORD_SAVE_FAILED:
                    setRecodeVideoview(false);
                    mView_REC.clearAnimation();
                    mView_REC.setVisibility(View.GONE);
                    // 删除错误视频
                    File file = new File(mRecordPath);
                    if (file.exists())
                        file.delete();
                    CommonUtils.showToast(getString(R.string.record_fail));
                    break;
                // The start request failed; the file named by mRecordPath is removed before the
                // toast, as the existing note about short recordings describes.
                case MESSAGE_RECORD_FAILED:
                    setRecodeVideoview(false);
                    mView_REC.clearAnimation();
                    mView_REC.setVisibility(View.GONE);
                    // 删除错误视频
                    File file2 = new File(mRecordPath);
                    //当视频时间过短时，录制完视频依旧有创建的空文件名字，必须手动删除
                    if (file2.exists()) {
                        Logger.i(TAG, "录制视频太短，删除之!");
                        file2.delete();
                    }
                    String error = (String) msg.obj;
                    // An error text of "-1" from startPlayrecordmp4 is reported as a missing
                    // storage permission; null or any other text gets the generic failure toast.
                    if (error != null && error.equals("-1")) {
                        CommonUtils.showToast(getString(R.string.tip_permission_storage));
                    } else {
                        CommonUtils.showToast(getString(R.string.fail));
                    }
                    break;
                case MESSAGE_RECORD_VIDEO_START:
                    // The start time is stamped and the blinking REC label appears only once the
                    // player confirms that recording started, not when the button is tapped.
                    mVideoStartTime = System.currentTimeMillis();
                    showRecordView();
                    break;
                // Sent by mStopListener for session states 6, 7 and 8, with the state in arg1,
                // which is kept as the sleep text's tag. The video is darkened and covered,
                // capture controls are disabled through setSleepViewStatus(false), and
                // initBottomBarView re-reads the settings so the sleep-mode button shows the
                // device's current mode.
                case MESSAGE_SLEEP:

                    mVideoView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dark));
                    if (getActivity() == null || getActivity().isFinishing()) {

                        return false;
                    }
                    if (mView.findViewById(R.id.text_sleep) != null) {
                        mView.findViewById(R.id.text_sleep).setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.text_sleep).setTag(msg.arg1);
                    }
                    videoViewStatus(3);
                    mView.findViewById(R.id.black_image).setVisibility(View.VISIBLE);
                    // Sleep is mirrored into the callback so that snopRunnable and others can
                    // check getSleepMode(). MESSAGE_SLEEP_STOP and onActivityResult case 30 clear
                    // it again.
                    mVideoPlayCallback.setSleepMode(true);
                    setSleepViewStatus(false);
                    initBottomBarView();
                    break;
                // Sent for session state 9: undoes MESSAGE_SLEEP by clearing the dark background
                // and both overlays and re-enabling the capture controls.
                case MESSAGE_SLEEP_STOP:

                    mVideoView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    if (mView.findViewById(R.id.text_sleep) != null) {
                        mView.findViewById(R.id.text_sleep).setVisibility(View.GONE);
                    }
                    mView.findViewById(R.id.black_image).setVisibility(View.GONE);
                    mVideoPlayCallback.setSleepMode(false);
                    setSleepViewStatus(true);
                    break;
                // obj holds the mode that was selected before changeSleepType ran, so the button
                // returns to it when the device rejects the change.
                case MESSAGE_SETTING_SLEEP_FAILED:
                    SleepMethmodInfo sleep = (SleepMethmodInfo) msg.obj;
                    setSleepView(sleep);
                    break;
                // obj is the boxed int from onRecordListener or from onRecodeAudio's volume
                // listener; the unboxing cast requires an Integer.
                case MESSAGE_SET_VOLUME:
                    // 显示当前音量大小
                    int volume = (int) msg.obj;
                    mSpeechDialog.setVolume(volume);
                    break;
                case MESSAGE_CHANGE_PLAY_SUCCESS:
                    videoViewStatus(3);
                    break;
                // Status 1 hides the loading view and shows the refresh button after a failed
                // stream switch.
                case MESSAGE_CHANGE_PLAY_FAILED:

                    videoViewStatus(1);
                    break;
                // obj is the "sleep" value from the settings reply, "off" when absent or unparsed.
                // It is stored on the camera and copied to DeviceMangerUtils, the current Wi-Fi is
                // passed to GlobalPhoneReceiver, and the button that initView disabled is enabled.
                // getSleepByMode maps an unknown string to the first list entry, "off".
                case MESSAGE_MODE_INIT:
                    String sleep1 = (String) msg.obj;
                    mCameraInfo.setSleep(sleep1);
                    DeviceMangerUtils.getInstance().changeCameraInfo(mCameraInfo);
                    GlobalPhoneReceiver.getInstance().changeWifi(NetUtil.getConnectWifiInfo(getActivity()));
                    SleepMethmodInfo infos = getSleepByMode(sleep1);
                    mView.findViewById(R.id.btn_sleep).setEnabled(true);
                    if (infos.getType() != null) {
                        setSleepView(infos);
                    }
                    break;
                // Stores the config for later toggles; setArmingSwiftImgStatus sets the arm
                // button's image, tag and enabled state from cfg.enable.
                case MESSAGE_ALARM_INIT:
                    mAlarm = (ArmingInfo) msg.obj;
                    setArmingSwiftImgStatus(mAlarm.cfg);
                    break;
                // On failure only the button is re-enabled; its image keeps the "off" mode that
                // initView set.
                case MESSAGE_MODE_INIT_FAILED:
                    mView.findViewById(R.id.btn_sleep).setEnabled(true);
                    break;
                case MESSAGE_ALARM_INIT_FAILED:
                    ((RelativeLayout) mView.findViewById(R.id.btn_arm)).setEnabled(true);
                    break;
                // obj must be non-null here; onSnapshot drops null error texts before posting.
                // Only the exact text "storage permission denied" yields the storage-permission
                // toast.
                case MESSAGE_SNAP_FAILED:
                    String errors = (String) msg.obj;
                    if (errors.equals("storage permission denied")) {
                        CommonUtils.showToast(getString(R.string.tip_permission_storage));
                    } else {
                        CommonUtils.showToast(getString(R.string.fail));
                    }
                    break;
                // Posted after stopPeview3 answers, on success or failure, when the page is
                // hidden, so the last frame stays covered.
                case MESSAGE_STOP_SUCCESS:
                    mView.findViewById(R.id.black_image).setVisibility(View.VISIBLE);
                    break;
                // Hides the talking layer once stopvoicetalk has succeeded.
                case MESSAGE_TALK_CLOSE:
                    ll_talking.setVisibility(View.GONE);
                    break;
                // Posted each second by talkCountTimer. Example: countTime 3725 gives hour 1,
                // minute 125 / 60 = 2 and second 3725 - 3600 - 120 = 5, shown as "01:02:05"; hours
                // of 100 or more print with three digits.
                case MESSAGE_TALK_TICK:
                    countTime++;
                    int hour = countTime / 3600;
                    int minute = countTime % 3600 / 60;
                    int second = countTime - hour * 3600 - minute * 60;
                    String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
                    String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
                    String secondStr = second < 10 ? "0" + second : String.valueOf(second);
                    tv_talkedTime.setText(hourStr + ":" + minuteStr + ":" + secondStr);
                    break;
                // Posted when the talk volume listener in onRecodeAudio reports an error.
                case MESSAGE_NO_FIND_MIC:
                    CommonUtils.showToast(getString(R.string.no_mic));
                    break;
            }
            return false;
        }
    });
    /**
     * Shared negative-button listener for the dialogs built by showDlg; it only closes the dialog.
     */
    public DialogInterface.OnClickListener negetiveClick = (dialog, which) -> dialog.dismiss();
    // 录音
    private UtilRecord.OnRecordListener onRecordListener = new UtilRecord.OnRecordListener() {

        // onRecordListener is attached to the UtilRecord created in initControlGestures. Volume
        // readings become MESSAGE_SET_VOLUME posts so the speech dialog is updated on the
        // handler's thread; nothing is sent before mSpeechDialog exists, which initView creates
        // late in its run.
        @Override
        public void volume(int volume) {
            if (getActivity() == null || getActivity().isFinishing() || mSpeechDialog == null) {
                return;
            }
            try {
                if (mEventHandler == null) {
                    return;
                }
                Message message = Message.obtain();
                message.what = MESSAGE_SET_VOLUME;
                message.obj = volume;
                mEventHandler.sendMessage(message);
            } catch (Exception e) {
            }

        }

        @Override
        public void sound(short[] buffer, int readSize) {
        }

        // Microphone errors only show a toast; the talk buttons and dialog keep their state.
        @Override
        public void error(String error) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            CommonUtils.showToast(getString(R.string.no_mic));
        }

        @Override
        public void showWarning() {
        }
    };
    // 松开或取消按住说话时停止对讲
    private View.OnTouchListener onRecordTouchListener = new View.OnTouchListener() {
        // onRecordTouchListener serves the talk buttons of devices whose vtk is not 4: a long
        // press starts talking, and lifting or cancelling the touch ends it and dismisses the
        // dialog. Returning false lets the view keep handling the touch, which is how its
        // long-click listener still fires.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setRecodeVoice(false);
                mSpeechDialog.dismiss();
                if (mVideoPlayCallback.getCameraPlayer() != null) {
                    mVideoPlayCallback.getCameraPlayer().stopvoicetalk(new CameraPlayerListener() {
                        @Override
                        public void PPSuccessHandler(String responseMsg) {
                        }

                        @Override
                        public void PPFailureError(String errorMsg) {
                        }
                    });
                }
            }
            return false;
        }
    };
    /**
     * Passed to startPreview3 and changePreview3. States 6, 7 and 8 are handled as sleep, 9 as the
     * end of sleep, 10 as playing and 3 as stopped; other states change nothing.
     */
    private CameraPlayerVideoStopListener mStopListener = new CameraPlayerVideoStopListener() {
        @Override
        public void onCameraPlayerVideoClosed(int sessionState) {

            if (mEventHandler == null) {
                return;
            }

            // On sleep the bit-rate poll is cancelled and "0KB/s" is written at once through
            // message 0 rather than waiting for another sample.
            if (sessionState == 6
                    || sessionState == 7
                    || sessionState == 8) {
                Message msg = Message.obtain();
                msg.what = MESSAGE_SLEEP;
                msg.arg1 = sessionState;
                mEventHandler.sendMessage(msg);
                getBitRateHandler.removeCallbacks(getBitRateRunnable);

                mBitRate = "0KB/s";
                getBitRateHandler.sendEmptyMessage(0);
            } else if (sessionState == 9) {
                // removeCallbacks before each postDelayed keeps one poll chain per handler; the
                // bit rate resumes after 1 s and, where nst is 1, the signal after 2 s.
                mEventHandler.sendEmptyMessage(MESSAGE_SLEEP_STOP);
                getBitRateHandler.removeCallbacks(getBitRateRunnable);
                getBitRateHandler.postDelayed(getBitRateRunnable, 1000);
                if (mCameraInfo.getNst() == 1) {
                    getWifiStrengthHandler.removeCallbacks(getWifiStrengthRunnable);
                    getWifiStrengthHandler.postDelayed(getWifiStrengthRunnable, 2000);
                }
            } else if (sessionState == 10) {
                // When video plays and no cache snapshot has succeeded yet, one is taken 500 ms
                // later.
                mEventHandler.sendEmptyMessage(MESSAGE_PLAYING);
                if (!isSnap && mEventHandler != null) {
                    mEventHandler.postDelayed(snopRunnable, 500);
                }
            } else if (sessionState == 3) {
                mEventHandler.sendEmptyMessage(MESSAGE_PLAY_STOP);
                getBitRateHandler.removeCallbacks(getBitRateRunnable);
                mBitRate = "0KB/s";
                getBitRateHandler.sendEmptyMessage(0);
            }
        }
    };
    /**
     * Saves one frame as DOCUMENT_CACHE_PATH + serial number + ".jpg". It does nothing after
     * closeFragment or while the host reports sleep mode, and it sets isSnap only on success, so a
     * failed try is repeated at the next state-10 report.
     */
    private Runnable snopRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinished)
                return;

            if (mVideoPlayCallback != null && mVideoPlayCallback.getSleepMode()) {
                return;
            }

            String path = Constant.DOCUMENT_CACHE_PATH + mCameraInfo
                    .getSnNum()
                    + ".jpg";
            mVideoPlayCallback.getCameraPlayer().Playsnapshot(path, new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String message) {
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    if (mEventHandler != null) {
                        isSnap = true;
                    }
                }

                @Override
                public void PPFailureError(String errorMsg) {

                }
            });
        }
    };

    /**
     * Stores the camera under "CameraInfo"; initData itself takes mCameraInfo from
     * mVideoPlayCallback rather than from these arguments.
     */
    public static SingleVideoPreviewFragment newInstance(CameraInfo cameraInfo) {

        Bundle args = new Bundle();

        args.putSerializable("CameraInfo", cameraInfo);
        SingleVideoPreviewFragment fragment = new SingleVideoPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A host activity that implements VideoPlayCallback becomes the callback. Otherwise
     * setVideoViewCallback must be called before onCreateView, or initData finishes the activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VideoPlayCallback) {
            mVideoPlayCallback = (VideoPlayCallback) context;
        }
    }

    /**
     * Keeps the current camera under the same key that newInstance uses.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putSerializable("CameraInfo", mCameraInfo);
        }
    }

    public void setVideoViewCallback(VideoPlayCallback videoViewCallback) {
        mVideoPlayCallback = videoViewCallback;
    }

    /**
     * Replaces the camera, but initData overwrites it from mVideoPlayCallback whenever the view is
     * created.
     */
    @Override
    public void setCameraInfo(CameraInfo cameraInfo) {
        mCameraInfo = cameraInfo;
    }

    // 获取布局id
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_single_video_preview, container, false);
        // initData must run first: initView reads mCameraInfo, mUserInfo, mVideoType,
        // mVideoTypeLists and mSleepModes, and wires the scale detector that initData creates.
        initData();
        initView(mView);
        return mView;
    }

    /**
     * Runs on a new thread for each pinch event. It multiplies the running scale by the damped
     * factor and clamps to 1..8 before zoom2; for example mScale 2 and mSpan 1.02 give 2.04, while
     * 7.9 × 1.02 = 8.06 is clipped to 8. Locking on the runnable itself serialises threads that
     * overlap.
     */
    private Runnable scaleRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
            mScale = mScale * mSpan;

            if (mScale > 8) {
                mScale = 8;
                mVideoPlayCallback.getCameraPlayer().zoom2(8, 0);
            } else if (mScale >= 1) {
                mVideoPlayCallback.getCameraPlayer().zoom2(mScale, 0);
            } else {
                mScale = 1;
                mVideoPlayCallback.getCameraPlayer().zoom2(1, 0);
            }
            Log.v("mScale", String.valueOf(mSpan));
            }
        }
    };

    private Handler scaleHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mScale >= 1) {
                mVideoPlayCallback.getCameraPlayer().zoom2(mScale, 0);
            } else {
                mVideoPlayCallback.getCameraPlayer().zoom2(1, 0);
            }
            return false;
        }
    });

    /**
     * Without a callback there is no camera or player, so the activity is finished. The stream id
     * is read from "videoType_Preference" keyed by the camera's serial number, "0" when absent,
     * and stored "HD" or "SD" values are mapped to "0". The lists built afterwards feed initView.
     */
    private void initData() {
        if (mVideoPlayCallback == null) {
            getActivity().finish();
            return;
        }
        mCameraInfo = mVideoPlayCallback.getCameraInfo();
        if (getActivity() != null) {
            // The preferences are only opened while the fragment is attached; changeVideoType
            // writes the chosen stream id back here.
            mVideoTypePreferences = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        }
        // mVideoType stays set when the view is rebuilt on the same instance, so the saved
        // preference is read only on the first creation.
        if (mVideoType == null) {
            initControlGestures();
            if (mVideoTypePreferences != null)
                mVideoType = mVideoTypePreferences.getString(mCameraInfo.getSnNum(), "0");
        }
        if (mVideoType.equals("HD") || mVideoType.equals("SD")) mVideoType = "0";
        initArmList();
        mUserInfo = CommonUtils.getUserInfo(getActivity());
        initVideoList();
        initSleepModeData();
        initControlGestures();
    }

    /**
     * A bps of 0 or -1 yields the first two entries of the plain type arrays. Otherwise the string
     * from CommonUtils.decimalToBinary(bps) picks entries from the capability arrays: character i
     * selects entry len - 2 - i, and the last character is not read. Example: "1011" has len 4; i
     * = 2 gives entry 0 ('1', kept), i = 1 entry 1 ('0'), i = 0 entry 2 ('1', kept).
     */
    private void initVideoList() {
        mVideoTypeLists = new ArrayList<>();
        if (mCameraInfo.getBps() == 0 ||
                mCameraInfo.getBps() == -1) {

            String[] device_video_type = this.getResources()
                    .getStringArray(R.array.device_video_type);
            String[] device_video_stream_type = this.getResources()
                    .getStringArray(R.array.device_video_stream_type);

            ArrayList<VideoTypeInfo> videoTypeList = getVideoTypeList
                    (device_video_type, device_video_stream_type);

            mVideoTypeLists.add(videoTypeList.get(0));
            mVideoTypeLists.add(videoTypeList.get(1));
            return;
        }

        String[] device_video_type_cap = this.getResources()
                .getStringArray(R.array.device_video_type_cap);

        String[] device_video_stream_type_cap = this.getResources()
                .getStringArray(R.array.device_video_stream_type_cap);


        ArrayList<VideoTypeInfo> videoTypeList = getVideoTypeList
                (device_video_type_cap, device_video_stream_type_cap);


        String strbps = CommonUtils.decimalToBinary(mCameraInfo.getBps());

        // A string longer than 8 characters returns here with mVideoTypeLists still empty.
        if (strbps.length() > 8) {
            return;
        }

        int typeLength = strbps.length() - 1;

        for(int i = typeLength - 1; i >= 0; i--){

            int index = typeLength - i - 1;
            if(index >= 0) {

                String isSet = String.valueOf(strbps.charAt(i));

                if (isSet.equals("1")) {

                    mVideoTypeLists.add(videoTypeList.get(index));
                }

            }

        }
        // When no character was '1', the two plain entries are used so the selector has something
        // to show.
        if (mVideoTypeLists.size() == 0) {
            String[] device_video_type = this.getResources()
                    .getStringArray(R.array.device_video_type);
            String[] device_video_stream_type = this.getResources()
                    .getStringArray(R.array.device_video_stream_type);

            videoTypeList = getVideoTypeList
                    (device_video_type, device_video_stream_type);

            mVideoTypeLists.add(videoTypeList.get(0));
            mVideoTypeLists.add(videoTypeList.get(1));
            return;
        }


    }

    /**
     * Pairs names and stream ids by index, so the stream array must be at least as long as the
     * name array.
     */
    private ArrayList<VideoTypeInfo> getVideoTypeList(String[] device_video_type,
                                                      String[] device_video_stream_type) {
        ArrayList<VideoTypeInfo> list = new ArrayList<>();
        for (int i = 0; i < device_video_type.length; i++) {
            VideoTypeInfo videoTypeInfo = new VideoTypeInfo();
            videoTypeInfo.setStreamId(String.valueOf(device_video_stream_type[i]));
            videoTypeInfo.setVideoTypeName(device_video_type[i]);
            list.add(videoTypeInfo);
        }
        return list;
    }

    private String getCurVideoType(ArrayList<VideoTypeInfo> videoTypeList, String bps) {
        for (VideoTypeInfo typeInfo : videoTypeList) {
            if (typeInfo.getStreamId().equals(bps)) {
                return bps;
            }
        }
        return videoTypeList.get(0).getStreamId();
    }

    // 设置按钮 有新版本时显示红点
    private void initSettingBtn() {
        if (mVideoPlayCallback == null || mVideoPlayCallback.getRightView() == null) {
            return;
        }
        // The host's right header view becomes a 20 dp square icon with no text, showing the
        // dotted icon when isUpdateVersion is true and the plain one otherwise.
        mVideoPlayCallback.getRightView().setText("");
        int dip = DisplayUtil.dpToPx(getActivity(), 20);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) mVideoPlayCallback.getRightView().getLayoutParams();
        layout.width = dip;
        layout.height = dip;
        mVideoPlayCallback.getRightView().setLayoutParams(layout);
        if (mCameraInfo.isUpdateVersion()) {
            mVideoPlayCallback.getRightView().setBackgroundResource(R.mipmap.img_setting_dot);
            return;
        }
        mVideoPlayCallback.getRightView().setBackgroundResource(R.mipmap.img_setting);
    }

    /**
     * Four entries in a fixed order, and getSleepByMode falls back to entry 0. Each type is the
     * "sleep" value that changeSleepType posts, so the R.string.alway_on entry carries "off" and
     * the R.string.alway_off entry carries "on"; "time" and "geographic" also get a description.
     */
    private void initSleepModeData() {
        for (int i = 0; i < 4; i++) {
            SleepMethmodInfo methmodInfo = new SleepMethmodInfo();
            switch (i) {
                case 0:
                    methmodInfo.setName(getString(R.string.alway_on));
                    methmodInfo.setType("off");
                    break;
                case 1:
                    methmodInfo.setName(getString(R.string.alway_off));
                    methmodInfo.setType("on");
                    break;
                case 2:
                    methmodInfo.setName(getString(R.string.alway_time));
                    methmodInfo.setType("time");
                    methmodInfo.setDesc(getString(R.string.warning_slot));
                    break;
                case 3:
                    methmodInfo.setName(getString(R.string.alway_geography));
                    methmodInfo.setDesc(getString(R.string.warning_location));
                    methmodInfo.setType("geographic");
                    break;
            }
            mSleepModes.add(methmodInfo);
        }
    }

    /**
     * Linear search by type. Example: "time" returns entry 2, while null or an unknown string
     * falls through to entry 0 ("off"). The last fallback builds a fresh "off" entry only if
     * mSleepModes is empty.
     */
    private SleepMethmodInfo getSleepByMode(String mode) {
        for (SleepMethmodInfo sleepModes : mSleepModes) {
            if (sleepModes.getType().equals(mode)) {
                return sleepModes;
            }
        }
        if (mSleepModes != null && mSleepModes.size() > 0) {
            return mSleepModes.get(0);
        }
        SleepMethmodInfo sleepMethmodInfo = new SleepMethmodInfo();
        sleepMethmodInfo.setName(getString(R.string.alway_on));
        sleepMethmodInfo.setType("off");
        return sleepMethmodInfo;
    }

    // 初始化视图
    private void initView(View view) {
        // Sleep and arm buttons start disabled, showing "off" and disarmed; MESSAGE_MODE_INIT,
        // MESSAGE_ALARM_INIT or their failure messages enable them once the settings request
        // answers. The arm button's Boolean tag is the state that onArmClick toggles.
        mVideoViewLayout = view.findViewById(R.id.view_single_preview);
        mHorToolsBar = view.findViewById(R.id.single_preview_tool_bottom);
        final RelativeLayout mRelativeLayout = (RelativeLayout) view.findViewById(R.id.btn_sleep);
        RelativeLayout rl_arming = (RelativeLayout) view.findViewById(R.id.btn_arm);
        view.findViewById(R.id.btn_sleep).setEnabled(false);
        view.findViewById(R.id.btn_arm).setEnabled(false);
        mRelativeLayout.setEnabled(false);
        final SleepMethmodInfo sleepByMode = getSleepByMode("off");
        setSleepView(sleepByMode);
        mRelativeLayout.setTag(sleepByMode);
        rl_arming.setTag(false);
        rl_arming.setEnabled(false);
        view.findViewById(R.id.btn_arm).setOnClickListener(this);
        view.findViewById(R.id.btn_sleep).setOnClickListener(this);
        mVideoLayout = (LinearLayout) view.findViewById(R.id.video_view);
        // initOpenGL2 needs mVideoLayout, so it runs after that lookup; without a surface the
        // activity is finished.
        initOpenGL2();
        mView_REC = view.findViewById(R.id.single_preview_ll_REC);
        if (mVideoView == null) {
            getActivity().finish();
        }
        mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
        mLoadingView.init(false);
        mLoadingView.setVisibility(View.VISIBLE);
        mFreshBtn = view.findViewById(R.id.btn_refresh);

        mRecordVoiceImg = (ImageView) view.findViewById(R.id.single_preview_record);
        mRecordVideoImg = (ImageView) view.findViewById(R.id.single_preview_video);
        mVoiceImg = (ImageView) view.findViewById(R.id.single_preview_voice);

        mRecordVoiceImg_L = (ImageView) view.findViewById(R.id.single_preview_record_L);
        mRecordVideoImg_L = (ImageView) view.findViewById(R.id.single_preview_video_L);
        mVoiceImg_L = (ImageView) view.findViewById(R.id.single_preview_voice_L);
        tv_mode_land = (TextView) view.findViewById(R.id.tv_mode_land);
        tv_mode_land.setOnClickListener(this);
        rl_tool = (RelativeLayout) view.findViewById(R.id.rl_tool);
        rl_tool.setOnClickListener(this);
        tv_mode = (TextView) view.findViewById(R.id.tv_mode);
        tv_mode.setOnClickListener(this);
        iv_full = (ImageView) view.findViewById(R.id.iv_full);
        iv_full.setOnClickListener(this);
        iv_full_L = (ImageView) view.findViewById(R.id.iv_full_L);
        iv_full_L.setOnClickListener(this);
        // The bottom tool bar consumes every touch so taps on it never reach the video surface
        // beneath.
        view.findViewById(R.id.single_preview_tool_bottom).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Needs mVideoView from initOpenGL2 and mScaleGestureDetector from initData.
        initVideoViewDetector();
        //视频声音状态
        if (mVideoPlayCallback != null) {
            setEnabledVoice(mVideoPlayCallback.iSSoundStatus());
        } else {
            setEnabledVoice(false);
        }

        // Both resets run before mSpeechDialog exists, which is why setRecodeVoice checks it for
        // null.
        setRecodeVideoview(false);
        setRecodeVoice(false);
        // vtk 4 devices toggle two-way talk by click, starting from a false tag; other devices use
        // hold-to-talk, where the long click checks the microphone permission first and the touch
        // listener ends the talk.
        if (mCameraInfo.getVtk() == 4) {
            view.findViewById(R.id.single_preview_record).setTag(false);
            view.findViewById(R.id.single_preview_record_L).setTag(false);
            view.findViewById(R.id.single_preview_record).setOnClickListener(this);
            view.findViewById(R.id.single_preview_record_L).setOnClickListener(this);
        } else {
            view.findViewById(R.id.single_preview_record).setOnTouchListener(onRecordTouchListener);
            view.findViewById(R.id.single_preview_record).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // If RECORD_AUDIO is missing, confirming the dialog requests it and this long
                    // press ends without talking.
                    if (!onCheckAudioPermissionClick()) {
                        CommonUtils.showDialog(getActivity(), getString(R.string.audio_warning), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requeestStroagePermissionClick();
                                dialog.dismiss();
                            }
                        }, true);
                        return false;
                    }
                    onRecodeAudio();
                    return false;
                }
            });
            view.findViewById(R.id.single_preview_record_L).setOnTouchListener(onRecordTouchListener);
            view.findViewById(R.id.single_preview_record_L).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!onCheckAudioPermissionClick()) {
                        CommonUtils.showDialog(getActivity(), getString(R.string.audio_warning), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requeestStroagePermissionClick();
                                dialog.dismiss();
                            }
                        }, true);
                        return false;
                    }
                    onRecodeAudio();
                    return false;
                }
            });
        }
        // With nst 1 the signal label and value are shown and later polled; otherwise both stay
        // hidden and no signal poll is started. layout_wifiStrength is hidden in both cases.
        if (mCameraInfo.getNst() == 1) {
            view.findViewById(R.id.layout_wifiStrength).setVisibility(View.GONE);
            view.findViewById(R.id.wifi_content_tv).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_wifiStrength).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.layout_wifiStrength).setVisibility(View.GONE);
            view.findViewById(R.id.wifi_content_tv).setVisibility(View.GONE);
            view.findViewById(R.id.tv_wifiStrength).setVisibility(View.GONE);
        }
        view.findViewById(R.id.single_preview_camera).setOnClickListener(this);
        view.findViewById(R.id.single_preview_video).setOnClickListener(this);
        view.findViewById(R.id.single_preview_voice).setOnClickListener(this);
        view.findViewById(R.id.btn_share).setOnClickListener(this);
        view.findViewById(R.id.text_sleep).setOnClickListener(this);
        view.findViewById(R.id.single_preview_camera_L).setOnClickListener(this);
        view.findViewById(R.id.single_preview_video_L).setOnClickListener(this);
        view.findViewById(R.id.single_preview_voice_L).setOnClickListener(this);
        mFreshBtn.setOnClickListener(this);
        SimpleDraweeView deviceImg = (SimpleDraweeView) view.findViewById(R.id.device_img);
        deviceImg.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
        // The device picture comes from the URL CommonUtils.getDecodeImageUrl builds from the
        // device type name and user; a failed load shows ic_default_ipc stretched to fit.
        deviceImg.setImageURI(Uri.parse(CommonUtils.getDecodeImageUrl
                (mCameraInfo.getDeviceTypeName(), mUserInfo)));
        // Applies the layout for the orientation the view is created in, since
        // onConfigurationChanged only covers later changes.
        initConfiguration(getResources().getConfiguration().orientation);
        // Labels the stream selector with mVideoType's name, or the first entry's name if no id
        // matches; it returns without labelling when the host has no right header view.
        initVideoType(mVideoType);
        initAnimation();
        // 分享的设备不显示设备设置
        if (mCameraInfo.isAsFriend()) {
            view.findViewById(R.id.layout_setting).setVisibility(View.GONE);
        }

        initSettingBtn();
        // Created after the talk buttons were reset; from here on setRecodeVoice shows and hides
        // it.
        mSpeechDialog = new SpeechDialog(getActivity());
        initRecyclerView();
        //双向对讲

        ll_prepare = (LinearLayout) mView.findViewById(R.id.ll_prepare);
        gif_loading = (ImageView) mView.findViewById(R.id.gif_loading);
        // The layout must give gif_loading an animation-list drawable, or this cast fails.
        gifAnimationDrawable = (AnimationDrawable) gif_loading.getDrawable();

        ll_talking = (LinearLayout) mView.findViewById(R.id.ll_talking);
        gif_doubleTalk = (SimpleDraweeView) mView.findViewById(R.id.gif_doubleTalk);
        tv_talkedTime = (TextView) mView.findViewById(R.id.tv_talkedTime);

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + getActivity().getPackageName() + "/2131623970"))
                .build();

        gif_doubleTalk.setController(controller);
        // Hides the portrait tool panel after 5 s unless the stream popup is open.
        autoHideToolBar();
        // With vst 1 the stream-type selectors are hidden in both orientations.
        if (mCameraInfo.getVst() == 1) {
            tv_mode.setVisibility(View.GONE);
            tv_mode_land.setVisibility(View.GONE);
        }
        iv_back = (ImageView) mView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        initVideoType(mVideoType);
        // Pad layouts drop the full-screen toggles and show a playback entry handled in onClick.
        if (mVideoPlayCallback.isL2hPad()) {
            initPadView(mVideoPlayCallback.isL2hPad());
        }
    }

    private void initPadView(boolean padView) {
        if (padView) {
            iv_full.setVisibility(View.GONE);
            iv_full_L.setVisibility(View.GONE);

            iv_full.setEnabled(false);
            iv_full_L.setEnabled(false);
            mView.findViewById(R.id.tv_playback).setOnClickListener(this);
            mView.findViewById(R.id.tv_playback).setVisibility(View.VISIBLE);
        }
    }

    /****
     * 权限检测
     ****/
    public boolean onCheckAudioPermissionClick() {
        // True only when RECORD_AUDIO is granted; both talk modes check it before starting.
        return PermissionUtil.with(this)
                .has(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Requests RECORD_AUDIO without storing the request object, unlike requestAudioPermission, so
     * onRequestPermissionsResult does not forward this request's answer; both outcome callbacks
     * are empty.
     */
    public void requeestStroagePermissionClick() {
        if (!PermissionUtil.with(this)
                .has(Manifest.permission.RECORD_AUDIO)) {
            PermissionUtil.with(this)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .onAllGranted(new Func() {
                        @Override
                        protected void call() {

                        }
                    })
                    .onAnyDenied(new Func() {
                        @Override
                        protected void call() {

                        }
                    })
                    .ask(REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    // 初始化播放器
    private void initOpenGL2() {
        // The surface is created at Constant.width × Constant.height, then stretched to fill
        // video_view. Layout params exist only after addView, and they are LinearLayout params
        // because the parent is a LinearLayout.
        mVideoView = new PPSGLSurfaceView(getActivity(), Constant.width, Constant.height);
        mVideoView.setKeepScreenOn(true);
        mVideoLayout.addView(mVideoView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.setLayoutParams(layoutParams);
    }

    // 初始化缩放手势拖拽手势
    private void initControlGestures() {
        // Creates the pinch detector, a UtilRecord wired to onRecordListener, the MoveHandler that
        // queues camera move and stop runnables, and mMoveGestureDetector with
        // MoveGestureListener. initData calls it again at its end, replacing these objects.
        mScaleGestureDetector = new ScaleGestureDetector(getActivity(), scaleGestureListener);
        //录音设置
        UtilRecord utilRecord = new UtilRecord();
        utilRecord.setOnRecordListener(onRecordListener);
        moveHandler = MoveHandler.newMoveHandler();
        mMoveGestureDetector = new GestureDetector(getActivity(), new MoveGestureListener());
    }

    /**
     * Pinch factors are damped before use: above 1 by a fifteenth of the excess, below 1 by a
     * tenth, so 1.3 becomes 1.02 and 0.8 becomes 0.98. onScale returns false, so
     * ScaleGestureDetector keeps measuring from the pinch start and each call passes the damped
     * factor of the whole gesture so far. A previous zoom thread is interrupted before a new one
     * starts.
     */
    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            mSpan = detector.getScaleFactor();

            if (mSpan > 1) {
                mSpan = (mSpan - 1) / 15 + 1;
            } else {
                mSpan = (mSpan - 1) / 10 + 1;
            }

            if (scaleThread != null) {
                scaleThread.interrupt();
            }
            scaleThread = new Thread(scaleRunnable);
            scaleThread.start();

            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    };

    /**
     * Stores the request so onRequestPermissionsResult can deliver the answer; denial shows a
     * toast, and a grant does nothing further, so the user has to start talking again.
     */
    public void requestAudioPermission() {

        if (!PermissionUtil.with(this)
                .has(Manifest.permission.RECORD_AUDIO)) {
            mRecordPermissionRequest = PermissionUtil.with(this)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .onAllGranted(new Func() {
                        @Override
                        protected void call() {

                        }
                    })
                    .onAnyDenied(new Func() {
                        @Override
                        protected void call() {
                            CommonUtils.showToast(R.string.need_permission);
                        }
                    })
                    .ask(REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    /**
     * Set by requestAudioPermission and read by onRequestPermissionsResult.
     */
    private PermissionUtil.PermissionRequestObject mRecordPermissionRequest;

    /**
     * Hands the result to the stored request before the default handling runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mRecordPermissionRequest != null) {
            mRecordPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * 设置对讲状态
     *
     * @param status
     */
    private void setRecodeVoice(boolean status) {
        // The Boolean tag on both talk buttons is the talk state read by onDoubleTalkClick and
        // onClick; the images and the speech dialog follow it.
        mRecordVoiceImg.setTag(status);
        mRecordVoiceImg_L.setTag(status);
        if (!status) {
            mRecordVoiceImg.setImageResource(R.mipmap.ic_pronunciation_n);
            mRecordVoiceImg_L.setImageResource(R.mipmap.ic_pronunciation_w);
            if (mSpeechDialog != null)
                mSpeechDialog.dismiss();
        } else {
            mRecordVoiceImg.setImageResource(R.mipmap.ic_pronunciation_p);
            mRecordVoiceImg_L.setImageResource(R.mipmap.ic_pronunciation_p);
            if (mSpeechDialog != null)
                mSpeechDialog.show();
        }
    }

    /**
     * 设置音频状态
     *
     * @param status 传给 enableMute 的静音状态
     */
    private void setEnabledVoice(boolean status) {
        // true shows the "disenale" icons and false the enabled ones. The value is also reported
        // through changeSoundStatus, and initView seeds this state from iSSoundStatus when the
        // view is built.
        mVoiceImg.setTag(status);
        mVoiceImg_L.setTag(status);
        if (!status) {
            mVoiceImg.setImageResource(R.drawable.btn_voice_enable);
            mVoiceImg_L.setImageResource(R.drawable.btn_voice_enable_w);
        } else {
            mVoiceImg.setImageResource(R.drawable.btn_voice_disenale);
            mVoiceImg_L.setImageResource(R.drawable.btn_voice_disenale_w);
        }
        if (mVideoPlayCallback != null) {
            mVideoPlayCallback.changeSoundStatus(status);
        }
    }

    private void initVideoType(String type) {
        if (mVideoPlayCallback == null || mVideoPlayCallback.getRightView() == null) {
            return;
        }

        VideoTypeInfo videoTypeInfo = getVideoTypeByStreamId(type);
        if (videoTypeInfo == null) return;
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_land.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_land.setTag(videoTypeInfo);
    }

    /**
     * Exact match on stream id, otherwise the first entry. With an empty list there is nothing to
     * show, so the activity is finished and null returned, which initVideoType checks.
     */
    private VideoTypeInfo getVideoTypeByStreamId(String StreamId) {
        for (VideoTypeInfo videoTypes : mVideoTypeLists) {
            if (videoTypes.getStreamId().equals(StreamId)) {
                return videoTypes;
            }
        }
        if (mVideoTypeLists == null || mVideoTypeLists.size() == 0) {
            getActivity().finish();
            return null;
        }
        return mVideoTypeLists.get(0);
    }

    private void initConfiguration(int orientation) {
        // In landscape only the portrait bottom area is hidden here; the landscape tool bar keeps
        // its current visibility.
        initVideoViewSize(orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏 隐藏底部标题栏并放大视频画面
            mView.findViewById(R.id.ll_single_preview_bottom).setVisibility(View.GONE);
        } else {
            mHorToolsBar.setVisibility(View.GONE);
            mView.findViewById(R.id.ll_single_preview_bottom).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Landscape fills the screen; portrait uses the full width at 16:9, e.g. Constant.width 1080
     * gives 1080 × 9 / 16 = 607 with integer division.
     */
    private void initVideoViewSize(int orientation) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoViewLayout.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = Constant.width;
            layoutParams.height = Constant.width * 9 / 16;
        }
        mVideoViewLayout.setLayoutParams(layoutParams);
    }

    /**
     * isFinished is set first so snopRunnable, onStop and setUserVisibleHint(false) skip their
     * preview work; the video container is hidden and the preview stopped, with the reply ignored.
     */
    @Override
    public void closeFragment() {
        // 关闭预览
        isFinished = true;
        mView.findViewById(R.id.video_view).setVisibility(View.GONE);
        mVideoPlayCallback.getCameraPlayer().stopPeview3(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {
            }

            @Override
            public void PPFailureError(String errorMsg) {
            }
        });
    }

    public boolean isChangeTabPlay() {
        return mIsChangeTabPlay;
    }

    /**
     * Returns without doing anything before the view exists, in the background, or without a
     * player. mVideoType is parsed as the stream id, 0 if it is not a number. mStopListener
     * receives the session states that follow.
     */
    @Override
    public void playVideo(boolean isBackPlay) {
        if (mView == null || mIsBackground ||
                mVideoPlayCallback.getCameraPlayer() == null) { //后台不唤起播放视频
            return;
        }
        int bps = 0;
        try {
            bps = Integer.parseInt(mVideoType);
        } catch (Exception e) {

        }
        mVideoPlayCallback.getCameraPlayer().startPreview3(mVideoView, bps, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (mEventHandler != null) {
                    mEventHandler.sendEmptyMessage(MESSAGE_PLAY_SUCCESS);
                    // 隐藏声音 或者 音量大小判断是否设置，不能默认
                    initVoiceStatus();
                }
            }

            @Override
            public void PPFailureError(String errorMsg) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(errorMsg);
                    // A failure whose JSON code is -10 is treated as success; any other code, or
                    // text that is not JSON, leads to MESSAGE_PLAY_FAILED.
                    if (jsonObject.has("code") && jsonObject.optInt("code") == -10) {
                        mEventHandler.sendEmptyMessage(MESSAGE_PLAY_SUCCESS);
                    } else {
                        if (mEventHandler != null) {
                            mEventHandler.sendEmptyMessage(MESSAGE_PLAY_FAILED);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(MESSAGE_PLAY_FAILED);
                    }
                }
            }
        }, mStopListener);
    }

    @Override
    public void removeVideo() {
        mVideoView.setVisibility(View.GONE);
    }

    /**
     * Replays the mute state kept in mVoiceImg's tag on channel 0; the tag must already hold a
     * Boolean from setEnabledVoice.
     */
    private void initVoiceStatus() {
        boolean isSound = (boolean) mVoiceImg.getTag();
        if (mVideoPlayCallback.getCameraPlayer() != null)
            mVideoPlayCallback.getCameraPlayer().enableMute(isSound, 0);
    }

    //-1 打开失败 0 加载中 1 显示刷新 2 重新播放 3 播放中
    @Override
    public void videoViewStatus(int status) {
        // Base-class handling runs first. Case 2 restarts playback unless backgrounded; 4 and 5
        // change nothing here.
        super.videoViewStatus(status);
        switch (status) {
            case -1:
                if (mView != null) {
                    mView.findViewById(R.id.btn_refresh).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.loading_view).setVisibility(View.GONE);
                    CommonUtils.showToast(R.string.open_fail);
                }
                break;
            case 0:
                if (mView != null) {
                    mView.findViewById(R.id.btn_refresh).setVisibility(View.GONE);
                    mView.findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (mView != null) {
                    mView.findViewById(R.id.btn_refresh).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.loading_view).setVisibility(View.GONE);
                }
                break;
            case 2:
                // 重新播放
                if (!mIsBackground)
                    playVideo(false);
                break;
            case 3:
                if (mView != null) {
                    mView.findViewById(R.id.btn_refresh).setVisibility(View.GONE);
                    mView.findViewById(R.id.loading_view).setVisibility(View.GONE);
                    mView.findViewById(R.id.black_image).setVisibility(View.GONE);
                }
                break;
            case 4:
                break;
            case 5:
                break;
        }
    }

    // 录制中闪烁动画
    private void initAnimation() {
        // Alpha goes from 1 to 0 in 300 ms and back again, repeating until cleared, so the REC
        // label blinks every 600 ms.
        mAnimation = new AlphaAnimation(1.0f, 0.0f);
        mAnimation.setDuration(300);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
    }

    // 底部工具栏
    private void initBottomBarView() {
        // Restarts the polls (bit rate in 1 s; signal in 2 s where nst is 1), then requests the
        // device settings. The reply feeds home location, arming, sleep mode and schedule, and
        // firmware version. It runs on each play success and each sleep report.
        getBitRateHandler.removeCallbacks(getBitRateRunnable);
        getBitRateHandler.postDelayed(getBitRateRunnable, 1000);
        if (mCameraInfo.getNst() == 1) {
            getWifiStrengthHandler.removeCallbacks(getWifiStrengthRunnable);
            getWifiStrengthHandler.postDelayed(getWifiStrengthRunnable, 2000);
        }
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("action", "GET");
        jsonObject.put("deviceurl", "http://127.0.0.1/devices/settings");
        mVideoPlayCallback.getCameraPlayer().commondeviceparams2(jsonObject.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                // Stays "off" unless a motion_detect block is present, because the sleep field is
                // only read inside that branch; MESSAGE_MODE_INIT is posted below even when
                // parsing throws.
                String sleepMode = "off";
                try {
                    if (null != responseMsg) {
                        BaseJSONObject jsonObject = new BaseJSONObject(responseMsg);
                        if (jsonObject.has("home_geographic")) {
                            BaseJSONObject homeZoneBeens = jsonObject.optBaseJSONObject("home_geographic");
                            if (homeZoneBeens != null) {
                                // Missing fields become 200, 200 and -1; a non-numeric value
                                // throws NumberFormatException, caught below, after which only
                                // MESSAGE_MODE_INIT is still sent.
                                String latitude = homeZoneBeens.optString("latitude", "200");
                                if (latitude != null && !latitude.isEmpty())
                                    mCameraInfo.setLatitude(Double.valueOf(latitude));
                                String longitude = homeZoneBeens.optString("longitude", "200");
                                if (longitude != null && !longitude.isEmpty())
                                    mCameraInfo.setLongitude(Double.valueOf(longitude));
                                String radius = homeZoneBeens.optString("radius", "-1");
                                if (radius != null && !radius.isEmpty())
                                    mCameraInfo.setRadius(Float.valueOf(radius));
                            }
                        }
                        if (jsonObject.has("motion_detect")) {
                            BaseJSONObject armJson = jsonObject.optBaseJSONObject("motion_detect");
                            ArmingInfo alarm = new ArmingInfo();
                            // Missing fields read as -1; setArmingSwiftImgStatus shows any enable
                            // other than 0 as armed.
                            alarm.cfg.enable = armJson.optInt("enable", -1);
                            alarm.cfg.alarmtype = armJson.optInt("alarmtype", -1);
                            alarm.cfg.sensitivity = armJson.optInt("sensitivity", -1);
                            Message message = Message.obtain();
                            message.what = MESSAGE_ALARM_INIT;
                            message.obj = alarm;
                            mEventHandler.sendMessage(message);
                            sleepMode = jsonObject.optString("sleep", "off");
                            BaseJSONArray timeNodes = jsonObject.optBaseJSONArray("sleep_time");
                            // The sleep_time nodes become mTimeInfos, which changeSleepType checks
                            // before allowing the "time" mode.
                            mTimeInfos = JsonUtil.getHomeTimeInfos(timeNodes);
                        }
                        if (jsonObject.has("device")) {
                            BaseJSONObject deviceObject = jsonObject.optBaseJSONObject("device");
                            String firmwareV = deviceObject.optString("firmware_version");
                            Logger.i(TAG, "firmware_version==>" + firmwareV);
                            // The firmware version is handed to the host through postUpDataDevice.
                            mVideoPlayCallback.postUpDataDevice(firmwareV);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
                if (mEventHandler != null) {
                    Message message = Message.obtain();
                    message.what = MESSAGE_MODE_INIT;
                    message.obj = sleepMode;
                    mEventHandler.sendMessage(message);
                }
            }

            @Override
            public void PPFailureError(String errorMsg) {
                // On failure both buttons are re-enabled, and an alarm config with enable 0 is
                // posted so the arm button shows disarmed.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                if (mEventHandler != null) {
                    mEventHandler.sendEmptyMessage(MESSAGE_MODE_INIT_FAILED);
                    mEventHandler.sendEmptyMessage(MESSAGE_ALARM_INIT_FAILED);
                    Message message = Message.obtain();
                    message.what = MESSAGE_MODE_INIT_FAILED;
                    message.obj = "off";
                    mEventHandler.sendMessage(message);
                    ArmingInfo alarm = new ArmingInfo();
                    alarm.cfg.enable = 0;
                    Message message2 = Message.obtain();
                    message2.what = MESSAGE_ALARM_INIT;
                    message2.obj = alarm;
                    mEventHandler.sendMessage(message2);
                }
            }
        });

        // Devices below protocol 2 also read the arming config through getdeviceparams(2);
        // whichever MESSAGE_ALARM_INIT is handled last sets the button.
        if (mCameraInfo.getProtocolVersion() < 2) {

            mVideoPlayCallback.getCameraPlayer().getdeviceparams(2, new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String responseMsg) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (mEventHandler == null) {
                        return;
                    }
                    if (responseMsg == null) {
                        return;
                    }
                    try {
                        BaseJSONObject obj = new BaseJSONObject(responseMsg);
                        ArmingInfo alarm = new ArmingInfo();
                        alarm.cfg.enable = obj.optInt("enable", -1);
                        alarm.cfg.alarmtype = obj.optInt("alarmtype", -1);
                        alarm.cfg.sensitivity = obj.optInt("sensitivity", -1);
                        Message message2 = Message.obtain();
                        message2.what = MESSAGE_ALARM_INIT;
                        message2.obj = alarm;
                        mEventHandler.sendMessage(message2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void PPFailureError(String errorMsg) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (mEventHandler == null) {
                        return;
                    }
                    // This failure path also replaces mAlarm directly, so setArming then works
                    // from sensitivity of this fresh config.
                    mAlarm = new ArmingInfo();
                    mAlarm.cfg.enable = 0;
                    Message message = Message.obtain();
                    message.what = MESSAGE_ALARM_INIT;
                    message.obj = mAlarm;
                    mEventHandler.sendMessage(message);
                }
            });
        }
    }

    // 码率采样，用于求平均值
    private long[] btss = new long[]{0, 0, 0, 0, 0};

    /**
     * Stops its own chain when the page is hidden or the activity finishing. Otherwise it reads
     * getBts(0), averages it through getAVG, divides by 1024 and drops the fraction, e.g. an
     * average of 51200 shows "50KB/s", then reposts itself every 2 s.
     */
    private Runnable getBitRateRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing() || !getUserVisibleHint()) {
                return;
            }
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            long bts = mVideoPlayCallback.getCameraPlayer().getBts(0);
            float bitRate = (long) (getAVG(bts) / 1024.0F);
            mBitRate = (int) bitRate + "KB/s";
            getBitRateHandler.sendEmptyMessage(0);
            getBitRateHandler.postDelayed(this, 2000);
            if (bitRate > 0 && !mIsSnopt) {
                mIsSnopt = true;
            }
        }
    };

    /**
     * Only message 0 is handled; it copies mBitRate into the label while the view exists.
     */
    private Handler getBitRateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mView != null) {
                    ((TextView) mView.findViewById(R.id.single_preview_bit_rate)).setText(mBitRate);
                }
            }
            return false;
        }
    });

    /**
     * Message 0 carries the signal percentage in obj and the network mode in arg1. A failure
     * message has no obj and leaves the text unchanged.
     */
    private Handler getWifiStrengthHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mView != null && msg.obj != null) {
                    ((TextView) mView.findViewById(R.id.tv_wifiStrength)).setText((int) msg.obj + "%");
                    // Mode 2 is labelled "4G:" and any other mode "WiFi:".
                    int cur_network = msg.arg1;
                    TextView wifi_content_tv = (TextView) mView.findViewById(R.id.wifi_content_tv);
                    if (cur_network == 2) {
                        wifi_content_tv.setText("4G:");
                    } else {
                        wifi_content_tv.setText("WiFi:");
                    }
                }
                getWifiStrengthHandler.removeCallbacks(getWifiStrengthRunnable);
                // Each message schedules the next fetch 10 s later, which is what keeps the poll
                // running after its first start.
                getWifiStrengthHandler.postDelayed(getWifiStrengthRunnable, 10000);
            }
            return false;
        }
    });

    /**
     * Ends the chain when the page is hidden; otherwise asks the device for its network info.
     */
    private Runnable getWifiStrengthRunnable = new Runnable() {
        @Override
        public void run() {
            if (!getUserVisibleHint()) {
                return;
            }
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("action", "GET");
            jsonObject.put("deviceurl", "http://127.0.0.1/devices/network");
            mVideoPlayCallback.getCameraPlayer().commondeviceparams2(jsonObject.toString(), new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String responseMsg) {
                    if (getWifiStrengthHandler == null || !getUserVisibleHint()) {
                        return;
                    }
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    try {
                        BaseJSONObject jsonObj = new BaseJSONObject(responseMsg);
                        // The mode defaults to 1 when absent. Mode 2 reads the "4G" block's signal
                        // and mode 1 the "wlan" block's; any other mode reports 100 if the reply
                        // mentions "eth". A block without "signal" leaves 0, and the raw text
                        // check guards each block lookup.
                        int cur_network_mode = 1;
                        if (responseMsg.contains("cur_network_mode")) {
                            cur_network_mode = jsonObj.optInt("cur_network_mode", 1);
                        }
                        int signal = 0;
                        if (cur_network_mode == 2) {
                            if (responseMsg.contains("4G")) {
                                BaseJSONObject wlan = jsonObj.optBaseJSONObject("4G");
                                if (wlan.has("signal")) {
                                    signal = wlan.optInt("signal");
                                }
                            }
                        } else if (cur_network_mode == 1) {
                            if (responseMsg.contains("wlan")) {
                                BaseJSONObject wlan = jsonObj.optBaseJSONObject("wlan");
                                if (wlan.has("signal")) {
                                    signal = wlan.optInt("signal");
                                }
                            }
                        } else {
                            if (responseMsg.contains("eth")) {
                                signal = 100;
                            }
                        }
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = signal;
                        message.arg1 = cur_network_mode;
                        getWifiStrengthHandler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void PPFailureError(String errorMsg) {
                    if (getWifiStrengthHandler == null || !getUserVisibleHint()) {
                        return;
                    }
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = 0;
                    getWifiStrengthHandler.sendMessage(message);
                }
            });
        }
    };

    /**
     * Devices below protocol 2 are skipped; otherwise the region settings are fetched and the raw
     * reply posted as MESSAGE_SETTING_REGIONS.
     */
    private void initRoi() {
        if (mCameraInfo.getProtocolVersion() < 2) {
            return;
        }

        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("action", "GET");
        jsonObject.put("deviceurl", "http://127.0.0.1/devices/roi");
        mVideoPlayCallback.getCameraPlayer().commondeviceparams2(jsonObject.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                if (mEventHandler != null) {
                    Message message = Message.obtain();
                    message.what = MESSAGE_SETTING_REGIONS;
                    message.obj = responseMsg;
                    mEventHandler.sendMessage(message);
                }
            }

            @Override
            public void PPFailureError(String errorMsg) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }

            }
        });
    }

    private void showRecordView() {
        mView_REC.setVisibility(View.VISIBLE);
        mView_REC.startAnimation(mAnimation);
    }

    /**
     * Pager pages that are not shown do nothing here; setUserVisibleHint runs the same start logic
     * when they become visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) return;
        mIsBackground = false;
        if ((mVideoPlayCallback != null && mVideoPlayCallback.getCameraPlayer() != null) || isChangeTabPlay()) {
            videoViewStatus(0);
            // Connect status -1 or -2 asks the host to reconnect, 1 starts playback, and other
            // values leave the loading view up.
            if (mVideoPlayCallback.getConnectStatus() == -1 || mVideoPlayCallback.getConnectStatus() == -2) {
                mVideoPlayCallback.onRefresh();
            } else if (mVideoPlayCallback.getConnectStatus() == 1) {
                playVideo(false);
            }
        } else if (mVideoPlayCallback.getCameraPlayer() == null) {
            videoViewStatus(0);
            // Without a player, the host is asked to refresh only when its current video type is
            // 0.
            if (mVideoPlayCallback.getCurVideoType() == 0) {
                mVideoPlayCallback.onRefresh();
            }
        }
    }

    /**
     * true hides the refresh button; false shows it only when the sleep text is hidden, so a
     * sleeping camera offers no refresh. The loading view is hidden either way.
     */
    public void setPlayViewSuccessViwe(boolean isSleepMode) {
        if (mView == null) {
            return;
        }
        mLoadingView.setVisibility(View.GONE);
        if (isSleepMode) {
            mFreshBtn.setVisibility(View.GONE);
        } else {
            View mSleepView = mView.findViewById(R.id.text_sleep);
            if (mSleepView.getVisibility() == View.GONE) {
                mFreshBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the folder and any missing parents when the path does not exist yet.
     */
    private void isExist(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * A negative date means now. The 14-digit yyyyMMddHHmmss stamp makes names sort by time, and
     * two captures in the same second get the same name.
     */
    private String getDateTime(long date) {
        if (date < 0) date = System.currentTimeMillis();
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(date));
    }

    /**
     * Ensures the per-account folder exists, then returns pp_<stamp>.jpg inside it.
     */
    private String pictureIsPath() {
        String path = Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(getActivity());
        isExist(path);
        return Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(getActivity()) + "/pp_" + getDateTime(-1) + ".jpg";
    }

    /**
     * The stream popup is dismissed because it is anchored to a selector of the old orientation.
     * Landscape shows the overlay tool bar and hides it again after 5 s; portrait hides it and the
     * back button.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mVideoTypePop != null && mVideoTypePop.isShowing()) {
            mVideoTypePop.dismiss();
        }
        initVideoViewSize(newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏 隐藏底部标题栏并放大视频画面
            mView.findViewById(R.id.ll_single_preview_bottom).setVisibility(View.GONE);
            mView.findViewById(R.id.rl_tool).setVisibility(View.GONE);
            mHorToolsBar.setVisibility(View.VISIBLE);
            autoHideHorToolsBar();
        } else {
            mHorToolsBar.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            mView.findViewById(R.id.ll_single_preview_bottom).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two-way talk start. Success sets isOpenVQE and posts MESSAGE_TALK_SUCCESS to start the
     * timer; failure posts MESSAGE_TALK_FAILED, which resets the talk buttons. The volume listener
     * does nothing.
     */
    private void startVoiceTalkForVQE() {
        mVideoPlayCallback.getCameraPlayer().startVoiceTalkForVQE(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {
                Log.i(TAG, "startVoiceTalkForVQE===>" + responseMsg);
                isOpenVQE = true;
                mEventHandler.sendEmptyMessage(MESSAGE_TALK_SUCCESS);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                Log.i(TAG, "startVoiceTalkForVQE===>" + errorMsg);
                isOpenVQE = false;
                mEventHandler.sendEmptyMessage(MESSAGE_TALK_FAILED);
            }
        }, new CameraPlayerRecordVolumeListener() {
            @Override
            public void onCameraPlayerRecordvolume(int volumn) {

            }

            @Override
            public void error(String message) {

            }
        });

    }

    /**
     * Hold-to-talk start: the pressed icons and speech dialog appear before the request.
     * Microphone volume readings feed the dialog through MESSAGE_SET_VOLUME, a listener error
     * posts MESSAGE_NO_FIND_MIC, and success is not posted once the fragment is detached.
     */
    public void onRecodeAudio() {
        setRecodeVoice(true);
        mVideoPlayCallback.getCameraPlayer().startvoicetalk(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {
                if (mEventHandler != null) {
                    if (!isDetached()) {
                        mEventHandler.sendEmptyMessage(MESSAGE_TALK_SUCCESS);
                    }
                }
            }

            @Override
            public void PPFailureError(String errorMsg) {
                mEventHandler.sendEmptyMessage(MESSAGE_TALK_FAILED);
            }
        }, new CameraPlayerRecordVolumeListener() {
            @Override
            public void onCameraPlayerRecordvolume(int volumn) {
                if (mSpeechDialog != null) {
                    try {
                        if (mEventHandler == null) {
                            return;
                        }
                        Message message = Message.obtain();
                        message.what = MESSAGE_SET_VOLUME;
                        message.obj = volumn;
                        mEventHandler.sendMessage(message);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void error(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(MESSAGE_NO_FIND_MIC);
            }
        });

    }

    /**
     * 对讲点击
     */
    private void onDoubleTalkClick() {
        // Toggles two-way talk on the talk button's tag. Starting sets the tags to true right
        // away, before the device answers, so a second tap stops the session.
        boolean tag = (Boolean) mRecordVoiceImg.getTag();
        if (!tag) {

            //权限
            if (!onCheckAudioPermissionClick()) {
                CommonUtils.showDialog(getActivity(), getString(R.string.audio_warning), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestAudioPermission();
                        dialog.dismiss();
                    }
                }, true);
                return;
            }
            mRecordVoiceImg.setImageResource(R.mipmap.ic_pronunciation_p);
            mRecordVoiceImg_L.setImageResource(R.mipmap.ic_pronunciation_p);
            ll_prepare.setVisibility(View.VISIBLE);
            if (gifAnimationDrawable != null) {
                gifAnimationDrawable.start();
            }
            startVoiceTalkForVQE();
            mRecordVoiceImg_L.setTag(true);
            mRecordVoiceImg.setTag(true);
        } else {

            //stopvoicetalk
            mVideoPlayCallback.getCameraPlayer().stopvoicetalk(new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String responseMsg) {
                    isOpenVQE = false;
                    mEventHandler.sendEmptyMessage(MESSAGE_TALK_CLOSE);
                }

                @Override
                public void PPFailureError(String errorMsg) {
                }
            });
            // The timer is cancelled so no more ticks arrive, and countTime is zeroed so the next
            // session counts from zero.
            countTime = 0;
            mRecordVoiceImg.setImageResource(R.mipmap.img_record_close);
            mRecordVoiceImg_L.setImageResource(R.mipmap.ic_pronunciation_w);
            mRecordVoiceImg.setTag(false);
            mRecordVoiceImg_L.setTag(false);
            if (talkCountTimer != null) {
                talkCountTimer.cancel();
                countTime = 0;//计时归零 弹窗显示0
            }
        }
    }

    // 事件点击
    @Override
    public void onClick(View v) {
        // Portrait buttons and their _L landscape twins lead to the same handlers.
        switch (v.getId()) {
            case R.id.btn_refresh:
                onFreshClick();
                break;
            // Devices without two-way talk use the long-press and touch listeners set in initView,
            // so a click does nothing for them.
            case R.id.single_preview_record:
                if (mCameraInfo.getVtk() == 4) {
                    onDoubleTalkClick();
                }
                break;
            case R.id.single_preview_camera:
                onSnapshot();
                break;
            case R.id.single_preview_video:
                onRecordVideoClick();
                break;
            case R.id.single_preview_voice:
                onVoiceStatusClick();
                break;
            // An active two-way talk is ended before the stream popup opens. The popup is built
            // once from the list and current type, and tapping the selector toggles it; the
            // landscape one is shown with a 50 dp offset, the portrait one with none.
            case R.id.tv_mode_land:
                boolean tag = (Boolean) mRecordVoiceImg.getTag();
                if (mCameraInfo.getVtk() == 4 && tag) {  //双向语音对讲开关
                    onDoubleTalkClick();
                }
                if (mVideoTypePop == null) {
                    mVideoTypePop = new VideoTypePop(getActivity(), mCameraInfo, this);
                    mVideoTypePop.init(mVideoTypeLists, mVideoType);
                }
                if (!mVideoTypePop.isShowing()) {
                    mVideoTypePop.showUp(tv_mode_land, DisplayUtil.dpToPx(getActivity(), 50));
                } else {
                    mVideoTypePop.dismiss();
                }
                break;
            case R.id.tv_mode:
                if (mVideoTypePop == null) {
                    mVideoTypePop = new VideoTypePop(getActivity(), mCameraInfo, this);
                    mVideoTypePop.init(mVideoTypeLists, mVideoType);
                }
                if (!mVideoTypePop.isShowing()) {
                    mVideoTypePop.showUp(tv_mode, DisplayUtil.dpToPx(getActivity(), 0));
                } else {
                    mVideoTypePop.dismiss();
                }
                boolean tag1 = (Boolean) mRecordVoiceImg.getTag();
                if (mCameraInfo.getVtk() == 4 && tag1) {  //双向语音对讲开关
                    onDoubleTalkClick();
                }
                break;
            case R.id.rl_tool:
                rl_tool.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                onBackClick();
                break;
            // Full-screen forces landscape and hides the portrait tool panel; the landscape button
            // forces portrait.
            case R.id.iv_full:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_tool.setVisibility(View.GONE);
                break;
            case R.id.iv_full_L:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.single_preview_record_L:
                if (mCameraInfo.getVtk() == 4) {
                    onDoubleTalkClick();
                }
                break;
            case R.id.single_preview_camera_L:
                onSnapshot();
                break;
            case R.id.single_preview_video_L:
                onRecordVideoClick();
                break;
            case R.id.single_preview_voice_L:
                onVoiceStatusClick();
                break;
            case R.id.btn_arm:
                onArmClick();
                break;
            case R.id.btn_sleep:
                onMirrorClick();
                break;
            case R.id.text_sleep:
                onSleepClick();
                break;
            // Only the owner account may open the share screen; other accounts get a toast.
            case R.id.btn_share:
                if (mCameraInfo.getUserAccount().equals(CommonUtils.getUserAccount(getActivity()))) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ShareDeviceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", mCameraInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast(R.string.pps_cant_noset);
                }
                break;
            case R.id.tv_playback:
                if (mVideoPlayCallback != null) {
                    mVideoPlayCallback.onPlaybackClick();
                }
                break;
        }
    }

    private void onBackClick() {
        getActivity().finish();
    }

    /**
     * Friend-shared cameras cannot change the sleep mode. The live player and camera are handed
     * over through CommonUtils.setSdkUtil so HomeModelActivity can use the same player object; its
     * result arrives as ACTIVITY_HOMEMODE.
     */
    private void onSleepClick() {
        if (mCameraInfo.isAsFriend()) {
            CommonUtils.showToast(R.string.pps_cant_noset);
            return;
        }
        Intent intent = new Intent();
        CommonUtils.setSdkUtil(mVideoPlayCallback.getCameraPlayer());
        CommonUtils.getSdkUtil().setCameraInfo(mCameraInfo);
        intent.setClass(getActivity(), HomeModelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", mCameraInfo);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivityForResult(intent, ActivityType.ACTIVITY_HOMEMODE);
    }

    /**
     * ACTIVITY_HOMEMODE takes the schedule and camera returned by the mode screen, clears the
     * sleep overlay, re-enables controls and shows the returned mode. Code 32 is the result of the
     * Wi-Fi screen opened by mGeographyPositive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ActivityType.ACTIVITY_HOMEMODE:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                CameraInfo cameraInfo = null;
                if (bundle != null) {
                    mTimeInfos = (ArrayList<HomeTimeInfo>) bundle.getSerializable("HomeTimeInfos");
                    cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
                }
                videoViewStatus(0);
                setSleepViewStatus(true);
                if (mView.findViewById(R.id.text_sleep) != null) {
                    mView.findViewById(R.id.text_sleep).setVisibility(View.GONE);
                }
                mView.findViewById(R.id.black_image).setVisibility(View.GONE);
                mVideoPlayCallback.setSleepMode(false);
                if (cameraInfo != null) {
                    mCameraInfo.setSleep(cameraInfo.getSleep());
                    SleepMethmodInfo sleepByMode = getSleepByMode(cameraInfo.getSleep());
                    setSleepView(sleepByMode);
                }
                break;
            case 32:
                if (data == null) {
                    return;
                }
                Bundle bundle1 = data.getExtras();
                if (bundle1 != null) {
                    mCameraInfo = (CameraInfo) bundle1.getSerializable("cameraInfo");
                    mVideoPlayCallback.setCameraInfo(mCameraInfo);
                    mCameraInfo = mVideoPlayCallback.getCameraInfo();
                }
                SleepMethmodInfo sleepByMode = getSleepByMode("geographic");
                if (sleepByMode != null) {
                    // The geographic mode is applied and posted only once the camera has both a
                    // Wi-Fi name and MAC, the same condition changeSleepType checks.
                    if (mCameraInfo.getWifiName() != null && !mCameraInfo.getWifiName().isEmpty() && mCameraInfo.getWifiMac() != null && !mCameraInfo.getWifiMac().isEmpty()) {
                        setSleepView(sleepByMode);
                        changeSleepType(sleepByMode);
                    }
                }
        }
    }

    /**
     * Without a network only a toast is shown; otherwise the loading view appears and the host
     * reconnects.
     */
    private void onFreshClick() {
        boolean checkNet = NetUtil.checkNet(getActivity());
        if (!checkNet) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        videoViewStatus(0);
        mVideoPlayCallback.onRefresh();
    }

    /**
     * Devices below protocol 2 cannot switch the sleep mode. The popup from initRecyclerView is
     * toggled.
     */
    private void onMirrorClick() {
        if (mCameraInfo.getProtocolVersion() < 2) {
            CommonUtils.showToast(getString(R.string.alert_device_version_low_msg));
            return;
        }
        if (popupWindow != null) {
            showSleepModeView(!popupWindow.isShowing());
        }
    }

    /**
     * The list omits the current mode, read from the sleep button's tag, and drops down below
     * sleep_rv. Hiding also adds CENTER_IN_PARENT to the sleep button's layout params, which takes
     * effect at its next layout.
     */
    private void showSleepModeView(boolean isShow) {
        View viewById = mView.findViewById(R.id.btn_sleep);
        SleepMethmodInfo tag = (SleepMethmodInfo) viewById.getTag();
        if (isShow) {
            mSleepAdapter.setDatas(getListByMode(tag));
            mSleepAdapter.notifyDataSetChanged();
            popupWindow.showAsDropDown(mView.findViewById(R.id.sleep_rv), 0, 0);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            popupWindow.dismiss();
        }
    }

    /**
     * Example: with "time" current, the result is "off", "on", "geographic", in mSleepModes order.
     */
    private ArrayList<SleepMethmodInfo> getListByMode(SleepMethmodInfo methmodInfo) {
        ArrayList<SleepMethmodInfo> sleepMethmodInfos = new ArrayList<>();
        for (SleepMethmodInfo info : mSleepModes) {
            if (info.getType().equals(methmodInfo.getType())) {
                continue;
            }
            sleepMethmodInfos.add(info);
        }
        return sleepMethmodInfos;
    }

    /**
     * The popup is a third of the screen width wide. Focusable plus outside-touchable with a
     * background drawable lets a tap outside dismiss it.
     */
    public void initRecyclerView() {
        mRecyclerView = new RecyclerView(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSleepAdapter = new PreviewSleepModeAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mSleepAdapter);
        mRecyclerView.setBackgroundResource(R.drawable.shape_big_common_white_n);
        popupWindow = new PopupWindow(mRecyclerView, Constant.width / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Flips the tag and image first, then sends the new state; the device's reply is not checked.
     */
    private void onArmClick() {
        RelativeLayout rl_arming = (RelativeLayout) mView.findViewById(R.id.btn_arm);
        boolean status = (boolean) rl_arming.getTag();
        rl_arming.setTag(!status);
        setArmView(!status);
        setArming(!status);
    }

    /**
     * false shows the grey "off" look, true the blue "on" look.
     */
    public void setArmView(boolean status) {
        ImageView iv = (ImageView) mView.findViewById(R.id.img_arm);
        TextView tv = (TextView) mView.findViewById(R.id.text_arm);
        if (!status) {
            iv.setImageResource(R.mipmap.ic_alarms_n);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            tv.setText(getString(R.string.off));
        } else {
            iv.setImageResource(R.mipmap.ic_alarms_p);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.com_blue));
            tv.setText(getString(R.string.on));
        }
    }

    public void setMirrorView(boolean status) {
        ImageView iv = (ImageView) mView.findViewById(R.id.img_mirror);
        TextView tv = (TextView) mView.findViewById(R.id.text_mirror);
        if (!status) {
            iv.setImageResource(R.mipmap.ic_mirror_n);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            tv.setText(getString(R.string.off));
        } else {
            iv.setImageResource(R.mipmap.ic_mirror_p);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.com_blue));
            tv.setText(getString(R.string.on));
        }
    }

    /**
     * Only enable differs between the two branches. A stored sensitivity of 0 is sent as 4; other
     * values, including -1 from a reply lacking the field, are sent as they are.
     */
    public void setArming(boolean status) {
        BaseJSONObject jsonObj = new BaseJSONObject();
        if (status) {
            jsonObj.put("enable", 1);
            jsonObj.put("alarmtype", 1);
            jsonObj.put("sensitivity", mAlarm.cfg.sensitivity == 0 ? 4 : mAlarm.cfg.sensitivity);
        } else {
            jsonObj.put("enable", 0);
            jsonObj.put("alarmtype", 1);
            jsonObj.put("sensitivity", mAlarm.cfg.sensitivity == 0 ? 4 : mAlarm.cfg.sensitivity);
        }
        mVideoPlayCallback.getCameraPlayer().setdeviceparams(1, jsonObj.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {

            }

            @Override
            public void PPFailureError(String errorMsg) {

            }
        });
    }

    private void onShareClick() {
        if (mCameraInfo.getUserAccount().equals(CommonUtils.getUserAccount(getActivity()))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ShareDeviceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", mCameraInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            CommonUtils.showToast(R.string.pps_cant_noset);
        }
    }

    // 录像
    private void onRecordVideoClick() {
        // The tag is true while recording. Stopping posts MESSAGE_RECORD_SAVE_SUCCESS, or
        // MESSAGE_RECORD_SAVE_FAILED when the failure carries a message. Starting names the file
        // pp_<stamp>.mp4 in the account folder, shows REC only after MESSAGE_RECORD_VIDEO_START,
        // and passes the error text on failure.
        boolean status = (boolean) mRecordVideoImg.getTag();
        mRecordVideoImg.setTag(!status);
        mRecordVideoImg_L.setTag(!status);
        if (status) {
            mRecordVideoImg.setImageResource(R.mipmap.ic_rec_video_n);
            mRecordVideoImg_L.setImageResource(R.mipmap.ic_rec_video_w);
            mVideoPlayCallback.getCameraPlayer().stopPlayrecordmp4(new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String responseMsg) {
                    // The activity checks run only from API 17, where isDestroyed exists; on older
                    // versions the success message is posted without them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (getActivity() == null || getActivity().isFinishing() ||
                                getActivity().isDestroyed()) {
                            return;
                        }
                        if (mEventHandler == null) {
                            return;
                        }
                    }
                    mEventHandler.sendEmptyMessage(MESSAGE_RECORD_SAVE_SUCCESS);
                }

                @Override
                public void PPFailureError(String errorMsg) {
                    if (mEventHandler == null) {
                        return;
                    }
                    if (errorMsg == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(MESSAGE_RECORD_SAVE_FAILED);
                }
            });
        } else {
            mRecordVideoImg.setImageResource(R.mipmap.ic_rec_video_p);
            mRecordVideoImg_L.setImageResource(R.mipmap.ic_rec_video_p);
            isExist(Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(getActivity()));
            mRecordPath = Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(getActivity()) + "/pp_" + getDateTime(System.currentTimeMillis()) + ".mp4";
            mVideoPlayCallback.getCameraPlayer().startPlayrecordmp4(mRecordPath, new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String responseMsg) {
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    if (mEventHandler == null) {
                        return;
                    }
                    if (mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(MESSAGE_RECORD_VIDEO_START);
                    }
                }

                @Override
                public void PPFailureError(String errorMsg) {
                    if (mEventHandler != null) {
                        Message message = Message.obtain();
                        message.what = MESSAGE_RECORD_FAILED;
                        message.obj = errorMsg;
                        mEventHandler.sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * A null path or error text drops the result; otherwise the saved path or error goes to
     * mEventHandler.
     */
    private void onSnapshot() {
        if (mVideoPlayCallback == null || mVideoPlayCallback.getCameraPlayer() == null) {
            return;
        }
        mVideoPlayCallback.getCameraPlayer().Playsnapshot(pictureIsPath(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String path) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                if (path == null) {
                    return;
                }
                Message message = Message.obtain();
                message.what = MESSAGE_SNAP_SUCCESS;
                message.obj = path;
                mEventHandler.sendMessage(message);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                if (errorMsg == null) {
                    return;
                }
                Message message = Message.obtain();
                message.what = MESSAGE_SNAP_FAILED;
                message.obj = errorMsg;
                mEventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Inverts the mute tag, updates the icons and the host, and applies the new value to channel
     * 0.
     */
    private void onVoiceStatusClick() {
        boolean tag = (boolean) mVoiceImg.getTag();
        setEnabledVoice(!tag);
        if (mVideoPlayCallback.getCameraPlayer() != null)
            mVideoPlayCallback.getCameraPlayer().enableMute(!tag, 0);
    }

    /**
     * 设置视频状态
     *
     * @param status
     */
    public void setRecodeVideoview(boolean status) {
        // false also stops and hides the blinking REC label.
        mRecordVideoImg.setTag(status);
        mRecordVideoImg_L.setTag(status);
        if (status) {
            mRecordVideoImg.setImageResource(R.mipmap.ic_rec_video_p);
            mRecordVideoImg_L.setImageResource(R.mipmap.ic_rec_video_p);
        } else {
            mRecordVideoImg.setImageResource(R.mipmap.ic_rec_video_n);
            mRecordVideoImg_L.setImageResource(R.mipmap.ic_rec_video_w);
            mView_REC.clearAnimation();
            mView_REC.setVisibility(View.GONE);
        }
    }

    /**
     * Queued on finger-up or cancel; clears isMoveCamera and stops the camera's movement. It
     * reports false from isMove, unlike moveMoveRunnable.
     */
    private MoveRunnable stopMoveRunnable = new MoveRunnable() {
        @Override
        public void run() {
            isMoveCamera = false;
            if (mVideoPlayCallback.getCameraPlayer() != null)
                mVideoPlayCallback.getCameraPlayer().stopptz(mStopCameraLister);
        }

        @Override
        public boolean isMove() {
            return false;
        }
    };

    /**
     * Replies to move and stop commands are ignored.
     */
    private CameraPlayerListener mStopCameraLister = new CameraPlayerListener() {
        @Override
        public void PPSuccessHandler(String responseMsg) {

        }

        @Override
        public void PPFailureError(String errorMsg) {

        }
    };


    private CameraPlayerListener mMoveCameraLister = new CameraPlayerListener() {
        @Override
        public void PPSuccessHandler(String responseMsg) {

        }

        @Override
        public void PPFailureError(String errorMsg) {

        }
    };

    // 结束移动摄像头 或者画面恢复
    private void stopCamera() {
        // Each release queues the stop, whether or not a move was started.
        moveHandler.addRunnable(stopMoveRunnable);
        Log.v(TAG, "停止");
    }

    /**
     * moveX and moveY are the finger's offset since the scroll began. The early return without a
     * player keeps isMoveCamera false.
     */
    private void moveCamera(float moveX, float moveY) {

        this.moveX = moveX;
        this.moveY = moveY;

        Log.v(TAG, moveX + ":" + moveY);

        if (mVideoPlayCallback.getCameraPlayer() == null) {
            return;
        }

        // Once either axis differs from downX or downY by more than SPEEP_MOVE (10), one move
        // runnable is queued; later scroll events return until stopMoveRunnable clears
        // isMoveCamera.
        if (Math.abs(moveY - downY) > SPEEP_MOVE || Math.abs(moveX - downX) > SPEEP_MOVE) {

            if (isMoveCamera) {//已在移动中
                return;
            }

            moveHandler.addRunnable(moveMoveRunnable);
            isMoveCamera = true;

        }
    }

    /**
     * Horizontal is checked before vertical: a pan needs more than 10 px sideways with under 30 px
     * vertical drift, a tilt the reverse. From the down point, (50, 12) sends startptz(80, 0, 0);
     * (-5, 40) sends startptz(0, -20, 0); (40, 40) matches no branch and sends nothing.
     */
    private MoveRunnable moveMoveRunnable = new MoveRunnable() {
        @Override
        public void run() {

            if (moveX - downX > SPEEP_MOVE && Math.abs(moveY - downY) < 30) {   //右
                mVideoPlayCallback.getCameraPlayer().startptz(80, 0, 0, mMoveCameraLister);
                System.err.printf("右");

            } else if (moveX - downX < -SPEEP_MOVE && Math.abs(moveY - downY) < 30) {   //左
                mVideoPlayCallback.getCameraPlayer().startptz(-80, 0, 0, mMoveCameraLister);
                System.err.printf("左");

            } else if (moveY - downY > SPEEP_MOVE && Math.abs(moveX - downX) < 30) {//上下滑动角度  小于30
                mVideoPlayCallback.getCameraPlayer().startptz(0, -20, 0, mMoveCameraLister);      //下
                System.err.printf("下");


            } else if (moveY - downY < -SPEEP_MOVE && Math.abs(moveX - downX) < 30) {
                mVideoPlayCallback.getCameraPlayer().startptz(0, 20, 0, mMoveCameraLister);       //上
                System.err.printf("上");

            }
        }

        @Override
        public boolean isMove() {
            return true;
        }
    };

    // 求平均值
    private long getAVG(long bts) {
        // Slot 0, the slot at index and any slot still 0 take the new sample, then the five are
        // averaged. Example: a first call of 1000 fills every slot, average 1000, index 1; a next
        // call of 2000 writes slots 0 and 1, giving (2000 + 2000 + 1000 × 3) / 5 = 1400.
        btss[0] = bts;
        long bc = 0;
        for (int i = 0; i < btss.length; i++) {
            if (btss[i] == 0 || index == i) {
                btss[i] = bts;
            }
            bc += btss[i];
        }
        index++;
        if (index == btss.length) {
            index = 0;
        }
        return bc / btss.length;
    }

    /**
     * Builds a preset per value in miror_action_value with the matching miror_action text; the
     * first preset is disabled and the rest enabled, all with alarm type 1. Both arrays must be
     * equally long.
     */
    private void initArmList() {
        String[] miror_action = this.getResources()
                .getStringArray(R.array.miror_action);
        int[] miror_action_value = this.getResources()
                .getIntArray(R.array.miror_action_value);

        mDevAlarmList = new ArrayList<>();

        for (int i = 0; i < miror_action_value.length; i++) {

            ArmingInfo mArmingInfo = new ArmingInfo();
            PpsdevAlarmCfg cfg = new PpsdevAlarmCfg();
            cfg.sensitivity = miror_action_value[i];
            if (i == 0) {
                cfg.enable = 0;
            } else {
                cfg.enable = 1;
            }
            cfg.alarmtype = 1;
            mArmingInfo.cfg = cfg;
            mArmingInfo.desc = miror_action[i];
            mDevAlarmList.add(mArmingInfo);

        }

    }

    private void setArmingSwiftImgStatus(PpsdevAlarmCfg cfg) {

        RelativeLayout rl_arming = (RelativeLayout) mView.findViewById(R.id.btn_arm);

        // Any enable other than 0, including -1, shows armed; the button is enabled either way.
        if (cfg.enable == 0) {
            setArmView(false);
            rl_arming.setTag(false);
        } else {
            setArmView(true);
            rl_arming.setTag(true);
        }

        rl_arming.setEnabled(true);
    }

    /**
     * Marks the fragment as backgrounded so no callback restarts playback.
     */
    @Override
    public void onStop() {
        super.onStop();
        mIsBackground = true;

        boolean tag = (boolean) mRecordVideoImg.getTag();
        // An active recording is stopped here unless the host reports it is finishing.
        if (tag && !mVideoPlayCallback.getFinshStatus()) {
            onRecordVideoClick();
        }

        // If a player exists and closeFragment has not run, the frame is covered and preview and
        // talk are stopped. The talk icons, tags and timer below are reset in every case, with the
        // two-way icon chosen by vtk.
        if (mVideoPlayCallback.getCameraPlayer() != null && !isFinished) {
            mView.findViewById(R.id.black_image).setVisibility(View.VISIBLE);
            mVideoPlayCallback.getCameraPlayer().stopPeview3(new CameraPlayerListener() {

                @Override
                public void PPSuccessHandler(String responseMsg) {

                }

                @Override
                public void PPFailureError(String errorMsg) {
                }
            });

            mVideoPlayCallback.getCameraPlayer().stopvoicetalk(new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String responseMsg) {
                    Log.i("pupu", "stopvoicetalk==>success");
                    isOpenVQE = false;
                    mEventHandler.sendEmptyMessage(MESSAGE_TALK_CLOSE);
                }

                @Override
                public void PPFailureError(String errorMsg) {
                    Log.i("pupu", "stopvoicetalk==>failed");
                }
            });
        }

        //stopvoicetalk
        countTime = 0;
        if (mCameraInfo.getVtk() == 4) {
            mRecordVoiceImg.setImageResource(R.mipmap.img_record_close);
            mRecordVoiceImg_L.setImageResource(R.mipmap.ic_pronunciation_w);
        } else {
            mRecordVoiceImg.setImageResource(R.mipmap.ic_pronunciation_n);
            mRecordVoiceImg_L.setImageResource(R.mipmap.ic_pronunciation_w);
        }

        mRecordVoiceImg.setTag(false);
        mRecordVoiceImg_L.setTag(false);
        if (talkCountTimer != null) {
            talkCountTimer.cancel();
            countTime = 0;//计时归零 弹窗显示0
        }
    }

    /**
     * Scroll distances go to move2 with x negated; down, tap and fling are reported as handled.
     */
    private class MoveGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Log.d("onShowPress", e.toString());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mVideoPlayCallback != null && mVideoPlayCallback.getCameraPlayer() != null) {
                mVideoPlayCallback.getCameraPlayer().move2(0.0f - distanceX, distanceY, 0);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("onLongPress", e.toString());
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }


    }

    /**
     * Returns once the activity is going away. false disables the capture controls and the video
     * surface while keeping the sleep button usable, hides the portrait tool panel and resets
     * record and talk; true enables them again.
     */
    public void setSleepViewStatus(boolean status) {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        mRecordVoiceImg.setEnabled(status);
        mRecordVoiceImg_L.setEnabled(status);

        ImageView imageView = (ImageView) mView.findViewById(R.id.single_preview_video);
        ImageView imageView_l = (ImageView) mView.findViewById(R.id.single_preview_video_L);
        ImageView imageView11 = (ImageView) mView.findViewById(R.id.single_preview_voice);
        ImageView imageView11_L = (ImageView) mView.findViewById(R.id.single_preview_voice_L);

        imageView.setEnabled(status);
        imageView_l.setEnabled(status);
        imageView11.setEnabled(status);
        imageView11_L.setEnabled(status);

        mView.findViewById(R.id.single_preview_camera).setEnabled(status);
        mView.findViewById(R.id.single_preview_camera_L).setEnabled(status);
        mView.findViewById(R.id.single_preview_camera_L).setEnabled(status);

        // Record and talk indicators are reset in both directions so neither survives a sleep
        // change.
        if (!status) {
            mView.findViewById(R.id.btn_sleep).setEnabled(true);
            rl_tool.setVisibility(View.GONE);
            setRecodeVideoview(false);
            setRecodeVoice(false);
            mVideoView.setEnabled(false);
        } else {
            setRecodeVoice(false);
            setRecodeVideoview(false);
            mVideoView.setEnabled(true);

        }
    }

    /**
     * Called by the sleep-mode list. The popup closes first, even when the change is then refused.
     */
    @Override
    public void changeSleepType(final SleepMethmodInfo sleepModes) {
        popupWindow.dismiss();
        if (mCameraInfo.getProtocolVersion() < 2) {
            CommonUtils.showToast(getString(R.string.alert_device_version_low_msg));
            return;
        }
        // "time" needs at least one saved slot, "geographic" the home Wi-Fi's name and MAC. Without
        // them, a dialog offers the schedule or Wi-Fi screen and nothing is sent. Each dialog is
        // built once and reused.
        if (sleepModes.getType().equals("time") && (mTimeInfos == null || mTimeInfos.size() == 0)) {
            if (mTimeDlg == null) {
                mTimeDlg = showDlg(getActivity(), getString(R.string.time_close), getString(R.string.alert_sleep_time_msg), getString(R.string.go_setting), mTimePositive, getString(R.string.cancel), negetiveClick, false);
            }
            mTimeDlg.show();
            return;
        } else if (sleepModes.getType().equals("geographic")) {
            if (mCameraInfo.getWifiName() == null || mCameraInfo.getWifiName().isEmpty() || mCameraInfo.getWifiMac() == null || mCameraInfo.getWifiMac().isEmpty()) {
                if (mGeographyDlg == null) {
                    mGeographyDlg = showDlg(getActivity(), getString(R.string.alway_geography), getString(R.string.alert_sleep_geography_msg), getString(R.string.go_setting), mGeographyPositive, getString(R.string.cancel), negetiveClick, false);
                }
                mGeographyDlg.show();
                return;
            }
        }
        if (mVideoPlayCallback.getCameraPlayer() != null) {
            // curInfo is read before setSleepView replaces the tag, so a failure can restore the
            // previous mode while the button already shows the new one.
            final SleepMethmodInfo curInfo = (SleepMethmodInfo) mView.findViewById(R.id.btn_sleep).getTag();
            setSleepView(sleepModes);
            BaseJSONObject json = new BaseJSONObject();
            json.put("action", "POST");
            json.put("sleep", sleepModes.getType());
            json.put("deviceurl", "http://127.0.0.1/devices/settings");
            mVideoPlayCallback.getCameraPlayer().commondeviceparams2(json.toString(), new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String responseMsg) {
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    if (mEventHandler == null) {
                        return;
                    }
                    // On success the mode is saved on the camera and shared with DeviceMangerUtils
                    // and GlobalPhoneReceiver.
                    mCameraInfo.setSleep(sleepModes.getType());
                    DeviceMangerUtils.getInstance().changeCameraInfo(mCameraInfo);
                    GlobalPhoneReceiver.getInstance().changeWifi(NetUtil.getConnectWifiInfo(getActivity()));
                }

                @Override
                public void PPFailureError(String errorMsg) {
                    if (mEventHandler != null) {
                        // 设置失败 恢复原来的模式
                        Message message = Message.obtain();
                        message.what = MESSAGE_SETTING_SLEEP_FAILED;
                        message.obj = curInfo;
                        mEventHandler.sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * The tag set here is the current mode that showSleepModeView and changeSleepType read; an
     * unknown type keeps the previous icon but still sets the text.
     */
    public void setSleepView(SleepMethmodInfo sleepModes) {
        View viewById = mView.findViewById(R.id.btn_sleep);
        viewById.setTag(sleepModes);
        ImageView iv = (ImageView) mView.findViewById(R.id.img_mirror);
        TextView tv = (TextView) mView.findViewById(R.id.text_mirror);
        if (sleepModes.getType().equals("off")) {
            iv.setImageResource(R.mipmap.ic_preview_camera_open_green);
        } else if (sleepModes.getType().equals("on")) {
            iv.setImageResource(R.mipmap.ic_preview_camera_close_green);
        } else if (sleepModes.getType().equals("time")) {
            iv.setImageResource(R.mipmap.ic_preview_time_green);
        } else if (sleepModes.getType().equals("geographic")) {
            iv.setImageResource(R.mipmap.ic_preview_location_green);
        }
        tv.setText(sleepModes.getName());
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.com_blue));
    }

    /**
     * Shows loading and switches the stream; the stream popup calls this.
     */
    @Override
    public void changeVideoType(VideoTypeInfo videoTypes) {
        if (mVideoPlayCallback == null || mVideoPlayCallback.getCameraPlayer() == null) {
            return;
        }
        videoViewStatus(0);
        mVideoPlayCallback.getCameraPlayer().changePreview3(mVideoView, Integer.parseInt(videoTypes.getStreamId()), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {
                mEventHandler.sendEmptyMessage(MESSAGE_CHANGE_PLAY_SUCCESS);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                mEventHandler.sendEmptyMessage(MESSAGE_CHANGE_PLAY_FAILED);
            }
        }, mStopListener);
        // The new id is saved per serial number and the selectors relabelled at once, without
        // waiting for the player's reply.
        mVideoType = videoTypes.getStreamId();
        mVideoTypePreferences.edit().putString(mCameraInfo.getSnNum(), mVideoType).apply();
        tv_mode.setText(videoTypes.getVideoTypeName());
        tv_mode_land.setText(videoTypes.getVideoTypeName());
        tv_mode.setTag(videoTypes);
        tv_mode_land.setTag(videoTypes);
    }

    /**
     * A null button text leaves that button out; if building fails, null is returned.
     */
    public CustomDialog showDlg(Context context, String title, String message, String okText, DialogInterface.OnClickListener okClick, String cancelText, DialogInterface.OnClickListener negetiveClick, boolean canCancel) {
        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (okText != null) {
                builder.setPositiveButton(okText, okClick);
            }
            if (cancelText != null) {
                builder.setNegativeButton(cancelText, negetiveClick);
            }
            CustomDialog lastdlg = builder.create();
            lastdlg.setCancelable(canCancel);
            lastdlg.setCanceledOnTouchOutside(canCancel);
            return lastdlg;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Opens the sleep-mode screen so a schedule can be set, closing the popup and the dialog.
     */
    public DialogInterface.OnClickListener mTimePositive = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            onSleepClick();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            dialog.dismiss();
        }
    };
    /**
     * Opens the Wi-Fi sleep screen with the live player handed over as in onSleepClick; its result
     * arrives with request code 32.
     */
    public DialogInterface.OnClickListener mGeographyPositive = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent mIntent = new Intent();
            mIntent.setClass(getActivity(), WiFiSleepActivity.class);
            CommonUtils.setSdkUtil(mVideoPlayCallback.getCameraPlayer());
            CommonUtils.getSdkUtil().setCameraInfo(mCameraInfo);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", mCameraInfo);
            bundle.putInt("type", 1);
            mIntent.putExtras(bundle);
            startActivityForResult(mIntent, 32);
            dialog.dismiss();
        }
    };

    /**
     * Each region becomes an object with "id", "type" "rectangle" and "data" holding left, top,
     * width and height; no regions give an empty array.
     */
    public BaseJSONArray getSaveRectangledata() {
        BaseJSONArray array = new BaseJSONArray();
        if (mRegions == null || mRegions.size() == 0) {
            return array;
        }
        for (RoiDataInfo region : mRegions) {
            BaseJSONObject json1 = new BaseJSONObject();
            json1.put("id", region.getId());
            json1.put("type", "rectangle");
            BaseJSONObject json2 = new BaseJSONObject();
            json2.put("left", region.getLeft());
            json2.put("top", region.getTop());
            json2.put("width", region.getWidth());
            json2.put("height", region.getHeight());
            json1.put("data", json2);
            array.put(json1);
        }
        return array;
    }

    /**
     * POSTs all regions with enable 1 or 0 and shows the overlay tool bar for 5 s. A failure posts
     * the opposite flag as MESSAGE_SETTING_REGIONS_FAILED; success is ignored.
     */
    public void setEnableRoi(final boolean enable) {
        BaseJSONArray array = getSaveRectangledata();
        BaseJSONObject jsonObj = new BaseJSONObject();
        jsonObj.put("action", "POST");
        jsonObj.put("deviceurl", "http://127.0.0.1/devices/roi");
        jsonObj.put("regions", array);
        jsonObj.put("enable", enable ? 1 : 0);
        mHorToolsBar.setVisibility(View.VISIBLE);
        if (mVideoPlayCallback != null && mVideoPlayCallback.isL2hPad()) {
            iv_back.setVisibility(View.VISIBLE);
        }
        autoHideHorToolsBar();
        mVideoPlayCallback.getCameraPlayer().commondeviceparams2(jsonObj.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String responseMsg) {
            }

            @Override
            public void PPFailureError(String errorMsg) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                if (mEventHandler != null) {
                    Message message = Message.obtain();
                    message.what = MESSAGE_SETTING_REGIONS_FAILED;
                    message.obj = !enable;
                    mEventHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Shows the refresh button once the network is lost, if the view exists.
     */
    @Override
    public void networkClose() {
        if (mView == null) {
            return;
        }
        videoViewStatus(1);
    }

    private GestureDetector mGestureDetector;
    /**
     * Whether the current gesture started with one finger; scrolls of gestures that started
     * otherwise neither pan nor turn the camera.
     */
    private boolean isSinglePointer;

    /**
     * mGestureDetector, not mMoveGestureDetector, receives the surface's events here.
     */
    private void initVideoViewDetector() {
        mGestureDetector = new GestureDetector(mVideoView.getContext(), mSimpleOnGestureListener);
        mVideoView.setOnTouchListener((v, event) -> {
            // Each touch asks the pager not to intercept, so horizontal drags control the camera
            // instead of switching pages. Releasing queues the camera stop.
            mVideoPlayCallback.getViewPage().requestDisallowInterceptTouchEvent(true);
            ViewParent viewParent = v.getParent();
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopCamera();
                    isSinglePointer = false;
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The pointer count is sampled only on the first touch, and the parent is told
                    // not to intercept as well.
                    isSinglePointer = event.getPointerCount() == 1;
                    viewParent.requestDisallowInterceptTouchEvent(true);
                    mVideoPlayCallback.getViewPage().requestDisallowInterceptTouchEvent(true);
                    break;
            }
            mScaleGestureDetector.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
            return true;
        });
    }

    /**
     * Any scroll hides the overlay tool bar.
     */
    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mHorToolsBar.setVisibility(View.GONE);
            if (!isSinglePointer) {
                return true;
            }
            int pointerCount = e2.getPointerCount();
            // At scale 1 with one finger the drag turns the camera through moveCamera; when zoomed
            // it pans the picture with move2, x negated.
            if (mScale == 1 && pointerCount == 1) {
                moveCamera(e2.getX() - e1.getX(), e2.getY() - e1.getY());
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            if (mVideoPlayCallback != null && mVideoPlayCallback.getCameraPlayer() != null) {
                mVideoPlayCallback.getCameraPlayer().move2(0 - distanceX, distanceY, 0);
            }
            return true;
        }

        // A tap toggles the landscape overlay bar (and the back button on pads) or, in portrait,
        // the tool panel; showing either starts a 5 s auto-hide.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                boolean isGone = mHorToolsBar.getVisibility() == View.VISIBLE;
                if (isGone) {
                    mHorToolsBar.setVisibility(View.GONE);
                    iv_back.setVisibility(View.GONE);
                } else {
                    mHorToolsBar.setVisibility(View.VISIBLE);
                    if (mVideoPlayCallback != null && mVideoPlayCallback.isL2hPad()) {
                        iv_back.setVisibility(View.VISIBLE);
                    }
                    autoHideHorToolsBar();
                }
            } else {
                boolean isGone = rl_tool.getVisibility() == View.VISIBLE;
                if (isGone) {
                    rl_tool.setVisibility(View.GONE);
                } else {
                    rl_tool.setVisibility(View.VISIBLE);
                    autoHideToolBar();
                }
            }
            return true;
        }
    };

    /**
     * Each call posts its own 5 s hide on a new Handler, and none cancels another. Nothing is
     * hidden while the stream popup is open or after detaching.
     */
    public void autoHideHorToolsBar() {
        new Handler().postDelayed(() -> {
            if (isDetached() || getActivity() == null || rl_tool == null) {
                return;
            }
            if (mVideoTypePop != null && mVideoTypePop.isShowing()) {
                return;
            }
            if (mHorToolsBar.getVisibility() == View.VISIBLE) {
                mHorToolsBar.setVisibility(View.GONE);
                iv_back.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Same rule for the portrait tool panel.
     */
    public void autoHideToolBar() {
        new Handler().postDelayed(() -> {
            if (isDetached() || getActivity() == null || rl_tool == null) {
                return;
            }
            if (mVideoTypePop != null && mVideoTypePop.isShowing()) {
                return;
            }
            if (rl_tool.getVisibility() == View.VISIBLE) {
                rl_tool.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Pager visibility drives playback. Becoming visible shows the surface, swaps the header views
     * and starts playing with the same rules as onResume. Becoming hidden clears pending work,
     * covers and hides the surface, stops a running recording and, unless closed, ends talk and
     * stops the preview.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mView == null) {
            return;
        }
        if (isVisibleToUser) {
            if (mVideoView != null) {
                mVideoView.setVisibility(View.VISIBLE);
            }
            if (mVideoPlayCallback.getRightImageView() != null) {
                mVideoPlayCallback.getRightImageView().setVisibility(View.GONE);
            }
            if (mVideoPlayCallback.getRightView() != null) {
                mVideoPlayCallback.getRightView().setVisibility(View.VISIBLE);
            }
            if (mVideoPlayCallback.getCameraPlayer() != null) {
                videoViewStatus(0);
                if (mVideoPlayCallback.getConnectStatus() == -1 || mVideoPlayCallback.getConnectStatus() == -2) {
                    mVideoPlayCallback.onRefresh();
                } else if (mVideoPlayCallback.getConnectStatus() == 1) {
                    playVideo(false);
                }
            } else if (mVideoPlayCallback.getCameraPlayer() == null) {
                videoViewStatus(0);
                if (mVideoPlayCallback.getCurVideoType() == 0) {
                    mVideoPlayCallback.onRefresh();
                }
            }
        } else {
            //取消所有消息
            if (moveHandler != null) {
                // Pending camera moves, handler messages and signal polls are dropped so none runs
                // for a hidden page.
                moveHandler.removeCallbacksAndMessages(null);
            }
            if (mEventHandler != null) {
                mEventHandler.removeCallbacksAndMessages(null);
            }

            // The bit-rate chain is not removed here; getBitRateRunnable ends itself when it sees
            // the page hidden.
            if (getWifiStrengthHandler != null) {
                getWifiStrengthHandler.removeCallbacksAndMessages(null);
            }

            mView.findViewById(R.id.black_image).setVisibility(View.VISIBLE);

            if (mVideoView != null) {
                mVideoView.setVisibility(View.INVISIBLE);
            }

            if (mVideoPlayCallback.getRightImageView() != null) {
                mVideoPlayCallback.getRightImageView().setVisibility(View.VISIBLE);
            }

            if (mVideoPlayCallback.getRightView() != null) {
                mVideoPlayCallback.getRightView().setVisibility(View.GONE);
            }

            // 0x20 为录像中标志
            if (mVideoPlayCallback.getCameraPlayer() != null && (mVideoPlayCallback.getCameraPlayer()
                    .getPlayStatus() & 0x20) == 0x20) {
                mView_REC.clearAnimation();
                mView_REC.setVisibility(View.GONE);
                mRecordVideoImg.setTag(false);
                mRecordVideoImg_L.setTag(false);
                mRecordVideoImg.setImageResource(R.mipmap.ic_rec_video_n);
                mRecordVideoImg_L.setImageResource(R.mipmap.ic_rec_video_w);
                mVideoPlayCallback.getCameraPlayer().stopPlayrecordmp4(new CameraPlayerListener() {
                    @Override
                    public void PPSuccessHandler(String responseMsg) {

                    }

                    @Override
                    public void PPFailureError(String errorMsg) {

                    }
                });
            }

            // Talk state is reset before the stop request, so the buttons show idle even if the
            // device answers late.
            if (mVideoPlayCallback.getCameraPlayer() != null && !isFinished) {

                //stopvoicetalk
                countTime = 0;
                mRecordVoiceImg.setImageResource(R.mipmap.img_record_close);
                mRecordVoiceImg_L.setImageResource(R.mipmap.ic_pronunciation_w);
                mRecordVoiceImg.setTag(false);
                mRecordVoiceImg_L.setTag(false);
                if (talkCountTimer != null) {
                    talkCountTimer.cancel();
                    countTime = 0;//计时归零 弹窗显示0
                }
                ll_talking.setVisibility(View.GONE);
                mVideoPlayCallback.getCameraPlayer().stopvoicetalk(new CameraPlayerListener() {
                    @Override
                    public void PPSuccessHandler(String responseMsg) {
                        Log.i(TAG, "stopvoicetalk==>" + responseMsg);
                        isOpenVQE = false;
                        mEventHandler.sendEmptyMessage(MESSAGE_TALK_CLOSE);
                    }

                    @Override
                    public void PPFailureError(String errorMsg) {
                        Log.i(TAG, "stopvoicetalk error==>" + errorMsg);
                    }
                });

                mVideoPlayCallback.getCameraPlayer().stopPeview3(new CameraPlayerListener() {

                    @Override
                    public void PPSuccessHandler(String responseMsg) {
                        if (mEventHandler == null) {
                            return;
                        }
                        mEventHandler.sendEmptyMessage(MESSAGE_STOP_SUCCESS);
                    }

                    @Override
                    public void PPFailureError(String errorMsg) {
                        if (mEventHandler == null) {
                            return;
                        }
                        mEventHandler.sendEmptyMessage(MESSAGE_STOP_SUCCESS);
                    }
                });
            }
        }
    }

    /**
     * Pending messages and runnables are removed before the fragment is torn down so none runs
     * against a destroyed view.
     */
    @Override
    public void onDestroy() {
        if (moveHandler != null) {
            moveHandler.removeCallbacksAndMessages(null);
        }
        if (mEventHandler != null) {
            mEventHandler.removeCallbacksAndMessages(null);
        }

        if (getWifiStrengthHandler != null) {
            getWifiStrengthHandler.removeCallbacksAndMessages(null);
            getWifiStrengthHandler.removeCallbacks(getWifiStrengthRunnable);
        }
        super.onDestroy();
    }
}
