/*
 * Lock-screen screen for an incoming doorbell call. onCreate parses the bell, closes if that
 * fails, and starts ringing: a looping sound, repeating vibration and a missed-call timer.
 * Answering stops the ring and chains connect, preview and voice talk through Listener; each step
 * starts the next only on success, and then a talk timer counts up. The static instance lets other
 * code pass bell messages to the showing call. onDestroy undoes the ring, timers and connection
 * however the screen closes.
 */
package com.dormelin.weeye;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.CameraPlayerRecordVolumeListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.mw.audio.api.MwAudioSdk;

import org.json.JSONException;

import butterknife.BindView;

/**
 * The incoming doorbell call, opened with "bellInfo" (the bell as JSON): rings until it is answered,
 * refused or missed (RING_TIMEOUT). Answering connects to the bell, shows its video and talks to
 * the visitor; hanging up ends it.
 */
public class BellCallActivity extends BaseActivity {
    /**
     * 60,000 ms; when it passes without an answer, mMissed closes the screen.
     */
    private static final long RING_TIMEOUT = 60 * 1000;
    /**
     * Vibration pattern: no delay, vibrate 800 ms, pause 1200 ms; it repeats from index 0 until
     * cancelled.
     */
    private static final long[] VIBRATION = {0, 800, 1200};
    /**
     * The most recently created call screen; onDestroy clears it only while it still points to
     * that screen.
     */
    private static BellCallActivity mInstance;

    @BindView(R.id.tv_bellName)
    TextView tv_bellName;
    @BindView(R.id.tv_callcall)
    TextView tv_callcall;
    @BindView(R.id.layout_bell_video)
    FrameLayout layout_bell_video;
    @BindView(R.id.ll_bell_request)
    View ll_bell_request;
    @BindView(R.id.ll_bell_calling)
    View ll_bell_calling;

    private CameraInfo mBellInfo;
    CameraPlayer mCameraPlayer;
    private SoundPool mSoundPool;
    private int mStreamID;
    /**
     * Once set, a late sound load does not start ringing, and bell messages no longer close the
     * screen.
     */
    private boolean mAnswered;
    private int mTalkSeconds;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mMissed = this::finish;
    /**
     * Runs every second on the main looper. It shows the elapsed time, then increments it, so the
     * first label is 00:00; at 75 seconds it shows "01:15".
     */
    private final Runnable mTalkTimer = new Runnable() {
        @Override
        public void run() {
            tv_callcall.setText(String.format("%02d:%02d", mTalkSeconds / 60, mTalkSeconds % 60));
            mTalkSeconds++;
            mHandler.postDelayed(this, 1000);
        }
    };

    public static BellCallActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        // Showing over the lock screen and turning the screen on is done only on API 27 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        setContentView(R.layout.activity_bell_call);
        try {
            // A missing extra (NullPointerException) or invalid JSON (JSONException) closes the
            // screen before any ringing starts.
            mBellInfo = JsonUtil.getCameraInfo(new BaseJSONObject(getIntent().getStringExtra("bellInfo")));
        } catch (JSONException | NullPointerException e) {
            finish();
            return;
        }
        tv_bellName.setText(mBellInfo.getDeviceName());
        tv_callcall.setText(R.string.bell_calling);
        ring();
    }

    public CameraInfo getBellInfo() {
        return mBellInfo;
    }

    /**
     * Another message of a bell (MQTT "meari.bell.callcall"): one without a hostKey means the call
     * is no longer this phone's to take, so this bell's screen stops ringing and closes.
     */
    public void onBellMessage(CameraInfo bell) {
        // Only a message for this same bell, without a hostKey, and arriving before answering,
        // closes the screen.
        if (!mAnswered && mBellInfo != null && mBellInfo.getDeviceID().equals(bell.getDeviceID())
                && TextUtils.isEmpty(bell.getHostKey())) {
            finish();
        }
    }

    private void ring() {
        mSoundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()).build();
        // The sound plays only after loading completes and loops without end (-1). If the call was
        // answered or is closing by then, it never starts.
        mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (!mAnswered && !isFinishing()) {
                mStreamID = soundPool.play(sampleId, 1f, 1f, 1, -1, 1f);
            }
        });
        mSoundPool.load(this, R.raw.dingdong, 1);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Repeat index 0 loops the pattern until stopRing cancels it.
            vibrator.vibrate(VIBRATION, 0);
        }
        mHandler.postDelayed(mMissed, RING_TIMEOUT);
    }

    private void stopRing() {
        // Removing the missed-call timer keeps an answered call from closing after 60 seconds.
        mHandler.removeCallbacks(mMissed);
        if (mSoundPool != null) {
            mSoundPool.stop(mStreamID);
            // The pool is released and nulled, so the second stopRing (from onDestroy after
            // answer) skips the sound part.
            mSoundPool.release();
            mSoundPool = null;
        }
        CommonUtils.virateCancel(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bell_answer:
                answer();
                break;
            case R.id.iv_bell_refuse:
                // Refusing only finishes; onDestroy does the cleanup.
                finish();
                break;
            case R.id.iv_bell_hang_up:
                hangUp();
                break;
        }
    }

    private void answer() {
        mAnswered = true;
        stopRing();
        ll_bell_request.setVisibility(View.GONE);
        ll_bell_calling.setVisibility(View.VISIBLE);
        tv_callcall.setText(R.string.bell_connecting);
        // The call uses its own CameraPlayer, not the shared one from CommonUtils, set to stream
        // type 1.
        mCameraPlayer = new CameraPlayer();
        mCameraPlayer.setStreamType(1);
        mCameraPlayer.connectIPC2(CommonUtils.getCameraString(mBellInfo), new Listener() {
            @Override
            void onSuccess() {
                startPreview();
            }
        });
    }

    private void startPreview() {
        // The view is sized to 16:9 from Constant.width; for example, 1080 gives a height of 1080
        // * 9 / 16 = 607 in integer math.
        PPSGLSurfaceView videoView = new PPSGLSurfaceView(this, Constant.width, Constant.width * 9 / 16);
        layout_bell_video.addView(videoView);
        // Talk starts only after the preview succeeds; preview status updates are ignored.
        mCameraPlayer.startPreview3(videoView, 1, new Listener() {
            @Override
            void onSuccess() {
                startTalk();
            }
        }, status -> {
        });
    }

    private void startTalk() {
        mCameraPlayer.startvoicetalk(new Listener() {
            @Override
            void onSuccess() {
                // Sound goes to the loudspeaker; endCall switches it off again.
                MwAudioSdk.setSpeakerOn(BellCallActivity.this, true);
                // The timer starts only once talk succeeds, and it replaces the "connecting"
                // label.
                mHandler.post(mTalkTimer);
            }
        }, new CameraPlayerRecordVolumeListener() {
            @Override
            public void onCameraPlayerRecordvolume(int volume) {
            }

            @Override
            public void error(String error) {
            }
        });
    }

    private void hangUp() {
        // The talk timer stops before the connection is torn down.
        mHandler.removeCallbacks(mTalkTimer);
        endCall();
        finish();
    }

    /**
     * Stops talk and video and disconnects; hanging up and leaving the screen (back) both end the
     * call this way.
     */
    private void endCall() {
        if (mCameraPlayer != null) {
            // These results are ignored. A failure posted by Listener is dropped because the
            // screen is already finishing when it runs.
            CameraPlayerListener ignored = new Listener() {
                @Override
                void onSuccess() {
                }
            };
            // Talk stops first, then the preview, then the connection.
            mCameraPlayer.stopvoicetalk(ignored);
            mCameraPlayer.stopPeview3(ignored);
            mCameraPlayer.disconnectIPC(ignored);
            MwAudioSdk.setSpeakerOn(this, false);
        }
    }

    @Override
    protected void onDestroy() {
        stopRing();
        // Clears every task still pending on the handler: the missed timer, the talk timer and any
        // posted Listener results.
        mHandler.removeCallbacksAndMessages(null);
        endCall();
        // A newer call screen may already have replaced the instance, so only this screen's own
        // reference is cleared.
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }

    /**
     * SDK results come back on the main thread; a failure at any step ends the attempt with a
     * toast, leaving hang up.
     */
    private abstract class Listener implements CameraPlayerListener {
        /**
         * Runs on the main thread, and only while the screen is not finishing.
         */
        abstract void onSuccess();

        @Override
        public void PPSuccessHandler(String result) {
            mHandler.post(() -> {
                if (!isFinishing()) {
                    onSuccess();
                }
            });
        }

        @Override
        public void PPFailureError(String error) {
            mHandler.post(() -> {
                if (!isFinishing()) {
                    tv_callcall.setText(R.string.bell_connect_failed);
                    CommonUtils.showToast(R.string.bell_connect_failed);
                }
            });
        }
    }
}
