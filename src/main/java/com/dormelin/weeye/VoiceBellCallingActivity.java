/*
 * Shows an incoming voice-bell call screen for the camera described by the "bellInfo" JSON extra,
 * ringing with a looping sound until the user accepts or refuses. Accepting runs connectIPC. Its
 * success callback calls startVoiceTalk, and that call's success starts the per-second call timer.
 * SDK callbacks reach the UI only as messages sent to the shared handler. initView and onResume
 * switch audio to in-communication mode on the speaker at full voice-call volume, and onPause
 * restores normal mode and the saved volume. finish stops the ring, and onDestroy cancels the
 * timer, releases the SoundPool and disconnects the camera.
 */
package com.dormelin.weeye;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mw.audio.api.MwAudioSdk;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.CameraPlayerRecordVolumeListener;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.Logger;

import org.json.JSONException;

public class VoiceBellCallingActivity extends BaseActivity {
    @BindView(R.id.tv_bell_name)
    TextView tvBellName;
    @BindView(R.id.iv_refuse)
    ImageView ivRefuse;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    @BindView(R.id.ll_voice_bell_request)
    LinearLayout llVoiceBellRequest;
    @BindView(R.id.ll_voice_bell_calling)
    LinearLayout llVoiceBellCalling;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.gif_calling)
    SimpleDraweeView gifCalling;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_hang_up)
    ImageView ivHangUp;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    private CameraInfo cameraInfo;
    private String bellInfo;
    private SoundPool soundPool;
    private int soundID;
    /**
     * Message codes handled by handler. A failed talk start reuses the connect-failure code, so
     * both paths hide the dialog and show the same toast.
     */
    private final int MSG_CONNECT_SUCCESS = 1000;
    private final int MSG_CONNECT_FAILED = 1001;
    private final int MSG_TALK_SUCCESS = 1002;

    /**
     * Voice-call volume read in initView before it is raised to the maximum, and written back in
     * onPause.
     */
    private int currVolume;
    private boolean isConnected = false;
    /**
     * Elapsed call time shown by callTimer, counting from zero once the talk succeeds.
     */
    private int callSeconds;
    /**
     * Renders callSeconds as mm:ss, then counts up and reposts itself every second until onDestroy
     * removes it; for example, 75 shows as 01:15.
     */
    private final Runnable callTimer = new Runnable() {
        @Override
        public void run() {
            tvCallTime.setText(String.format("%02d:%02d", callSeconds / 60, callSeconds % 60));
            callSeconds++;
            handler.postDelayed(this, 1000);
        }
    };
    CameraPlayer cameraPlayer;
    /**
     * Built on the thread that creates the activity, so messages sent from SDK callbacks are
     * handled there and may touch views. Returning false lets Handler.handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONNECT_SUCCESS:
                    isConnected = true;
                    break;
                case MSG_CONNECT_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast("设备连接失败");
                    isConnected = false;
                    break;
                case MSG_TALK_SUCCESS:
                    stopProgressDialog();
                    // A talk success that arrives while the screen is closing would otherwise
                    // start a timer that keeps reposting itself.
                    if (!isFinishing()) {
                        handler.post(callTimer);
                    }
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_bell_calling);
        cameraPlayer = new CameraPlayer();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // If the JSON fails to parse, the exception is only printed and cameraInfo stays null for
        // the lines below.
        bellInfo = getIntent().getExtras().getString("bellInfo");
        try {
            cameraInfo = JsonUtil.getCameraInfo(new BaseJSONObject(bellInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        llVoiceBellRequest.setVisibility(View.VISIBLE);
        llVoiceBellCalling.setVisibility(View.GONE);
        // Boolean tags hold the on/off state that switchVoice and switchMic read. They must be set
        // before the first click, or the cast there fails.
        ivVoice.setTag(true);
        ivMic.setTag(true);
        tvBellName.setText(cameraInfo.getDeviceName());
        initSoundPool();
        // Resource URI of the animated image that Fresco plays in the calling view.
        final Uri uri = Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.gif_2);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)    // 自动播放
                .setUri(uri)
                .build();
        ((SimpleDraweeView) findViewById(R.id.gif_calling)).setController(controller);
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            MwAudioSdk.setSpeakerOn(this, true);
            // Saved before the volume is forced to the maximum, so onPause can restore the user's
            // level.
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the speaker route that onPause turns off, whenever the screen comes back.
        openSpeaker();
    }

    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Only when the speaker is off does this switch it on and raise the voice-call volume
            // again.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void connectIPC() {
        startProgressDialog();
        // Registers this player so that startVoiceTalk, which reaches the SDK through
        // CommonUtils.getSdkUtil, uses the same connection.
        CommonUtils.setSdkUtil(cameraPlayer);
        cameraPlayer.setStreamType(0);
        // The progress dialog opened above stays up until a talk success or a failure message
        // hides it.
        cameraPlayer.connectIPC2(CommonUtils.getCameraString(cameraInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                // Ignores callbacks that land after the screen has started closing.
                if (isFinishing()) {
                    return;
                }
                handler.sendEmptyMessage(MSG_CONNECT_SUCCESS);
                startVoiceTalk();
            }

            @Override
            public void PPFailureError(String s) {
                if (isFinishing()) {
                    return;
                }
                handler.sendEmptyMessage(MSG_CONNECT_FAILED);
            }
        });
    }

    @OnClick({R.id.iv_hang_up, R.id.iv_refuse, R.id.iv_accept, R.id.iv_voice, R.id.iv_mic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hang_up:
                finish();
                break;
            case R.id.iv_refuse:
                finish();
                break;
            case R.id.iv_accept:
                // Starts the connection, swaps the ringing layout for the in-call layout, stops
                // the ring stream and calls CommonUtils.virateCancel.
                connectIPC();
                llVoiceBellRequest.setVisibility(View.GONE);
                llVoiceBellCalling.setVisibility(View.VISIBLE);
                soundPool.stop(soundID);
                CommonUtils.virateCancel(this);
                break;
            case R.id.iv_voice:
                switchVoice();
                break;
            case R.id.iv_mic:
                switchMic();
                break;
        }
    }

    /**
     * Flips the tag and shows the matching icon; this method changes only the tag and the image.
     */
    private void switchVoice() {
        boolean isOpen = (boolean) ivVoice.getTag();
        ivVoice.setTag(!isOpen);
        if ((boolean) ivVoice.getTag()) {
            ivVoice.setImageResource(R.mipmap.img_bell_voice_on);
        } else {
            ivVoice.setImageResource(R.mipmap.img_bell_voice_off);
        }
    }

    /**
     * Same toggle as switchVoice, applied to the mic tag and icon.
     */
    private void switchMic() {
        boolean isOpen = (boolean) ivMic.getTag();
        ivMic.setTag(!isOpen);
        if ((boolean) ivMic.getTag()) {
            ivMic.setImageResource(R.mipmap.img_bell_mic_on);
        } else {
            ivMic.setImageResource(R.mipmap.img_bell_mic_off);
        }
    }

    private void startVoiceTalk() {
        // Success posts MSG_TALK_SUCCESS, which closes the dialog and starts the call timer.
        // Failure is reported as a connect failure.
        CommonUtils.getSdkUtil().startVoiceTalkForVoiceBell(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                handler.sendEmptyMessage(MSG_TALK_SUCCESS);
            }

            @Override
            public void PPFailureError(String s) {
                if (isFinishing()) {
                    return;
                }
                handler.sendEmptyMessage(MSG_CONNECT_FAILED);
            }
        }, new CameraPlayerRecordVolumeListener() {
            @Override
            public void onCameraPlayerRecordvolume(int i) {

            }

            @Override
            public void error(String s) {

            }
        });
    }

    private void initSoundPool() {
        // From API 21, a builder sets two streams on the music stream type. Older versions use the
        // constructor with ten streams on the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(2);  //传入音频数量
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); //设置音频流的合适属性
            builder.setAudioAttributes(attrBuilder.build());  //加载一个AudioAttributes
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        }
        soundID = 1;  //指定播放哪个声音
        // load returns a sample ID, and the sound can't play until the load-complete callback
        // below fires.
        soundID = soundPool.load(this, R.raw.dingdong, 1);
        Logger.i("tag", "load soundID:" + soundID);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.i("tag", "load success");
                // Plays at half volume with loop 7, which means eight plays in all. soundID is
                // replaced with the returned stream ID, which is the ID that stop in onViewClicked
                // and finish expects.
                soundID = soundPool.play(soundID, 0.5f, 0.5f, 0, 7, 1.0f);
                Log.i("tag", "play soundID===>" + soundID);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the ring on every close path, including hang-up and refuse.
        if (soundPool != null) {
            soundPool.stop(soundID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps callTimer from reposting into a destroyed activity.
        handler.removeCallbacks(callTimer);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Disconnects only when the player holds camera info; the result callbacks are ignored.
        if (cameraPlayer != null && cameraPlayer.getCameraInfo() != null) {
            cameraPlayer.disconnectIPC(new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String s) {

                }

                @Override
                public void PPFailureError(String s) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            // Returns audio to normal mode, turns the speaker off and restores the volume saved in
            // initView.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
