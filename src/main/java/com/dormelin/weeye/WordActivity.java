/*
 * Records a greeting from the microphone as 8 kHz 16-bit mono PCM, saves it with a WAV header in
 * the cache and uploads it Base64-encoded. Pressing iv_center calls startRecord, which starts a
 * reader thread filling mPcm and a one-second countdown on mHandler; releasing it, or reaching
 * MAX_SECONDS, calls stopRecord, which joins the thread and writes mFile. mRecording is the flag
 * the reader thread polls to stop. play, deleteRecord and upload then work on mFile, and callback
 * returns the uploaded URL.
 */
package com.dormelin.weeye;

import android.Manifest;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.permission_utils.PermissionUtil;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.DragDelView;
import com.dormelin.weeye.view.RoundProgressBar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import butterknife.BindView;

/**
 * A doorbell's greeting (extra "cameraInfo"): hold the microphone to record it, at most
 * MAX_SECONDS (counted down on the ring); play it back; drag it away to delete it; OK uploads it
 * and returns its address as "wordURL".
 */
public class WordActivity extends BaseActivity {
    /**
     * Also caps the bytes kept: RATE × 2 bytes × 10 s = 160000 bytes of PCM.
     */
    private static final int MAX_SECONDS = 10;
    /**
     * Samples per second; at 16-bit mono each second is RATE × 2 = 16000 bytes.
     */
    private static final int RATE = 8000;
    private static final int REQUEST_AUDIO = 1;
    static final String UPLOAD_PATH = "/ppstrongs/doorbell/greeting/upload";

    @BindView(R.id.ddv)
    DragDelView ddv;
    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.rpb_countdown)
    RoundProgressBar rpb_countdown;
    @BindView(R.id.iv_ok)
    ImageView iv_ok;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.gif_playrecord)
    SimpleDraweeView gif_playrecord;

    private CameraInfo mCameraInfo;
    private File mFile;
    private int mSeconds;
    /**
     * volatile because the reader thread polls it while the main thread clears it.
     */
    private volatile boolean mRecording;
    private Thread mRecorder;
    /**
     * Written by the reader thread while recording and read on the main thread only after join, so
     * the two never use it at once.
     */
    private final ByteArrayOutputStream mPcm = new ByteArrayOutputStream();
    private MediaPlayer mPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second on the main thread; the tick that brings mSeconds to 10 stops recording,
     * so a held button cannot exceed MAX_SECONDS.
     */
    private final Runnable mCountdown = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            showCountdown();
            if (mSeconds >= MAX_SECONDS) {
                stopRecord();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        mCenter.setText(R.string.setting_host_message);
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        // Any greeting left in the cache is removed, so upload's exists check means one recorded
        // on this screen.
        mFile = new File(getCacheDir(), "greeting.wav");
        mFile.delete();
        gif_playrecord.setController(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.gif_word_play)).build());
        // Down starts and up or cancel stops; returning true keeps later touch events coming to
        // this view.
        iv_center.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startRecord();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                stopRecord();
            }
            return true;
        });
        ddv.setOnDelListener(this::deleteRecord);
        showRecorded(false);
    }

    private void showCountdown() {
        // After 3 seconds the ring is at 30 and shows 7.
        rpb_countdown.setProgress(mSeconds * 100 / MAX_SECONDS);
        rpb_countdown.setContent(String.valueOf(MAX_SECONDS - mSeconds));
    }

    private void showRecorded(boolean recorded) {
        ddv.setVisibility(recorded ? View.VISIBLE : View.GONE);
        iv_play.setVisibility(recorded ? View.VISIBLE : View.GONE);
        iv_center.setVisibility(recorded ? View.GONE : View.VISIBLE);
        gif_playrecord.setVisibility(View.GONE);
        // Keeps the recorded length for the label; returning to the record state resets it to 0.
        mSeconds = recorded ? mSeconds : 0;
        showCountdown();
        ((TextView) findViewById(R.id.tv_word_length)).setText(getString(R.string.word_length, mSeconds));
    }

    private void startRecord() {
        if (mRecording) {
            return;
        }
        // Without the permission only the request is made; the user must press again after
        // granting it.
        if (!PermissionUtil.with(this).has(Manifest.permission.RECORD_AUDIO)) {
            PermissionUtil.with(this).request(Manifest.permission.RECORD_AUDIO).ask(REQUEST_AUDIO);
            return;
        }
        // At least RATE / 5 = 1600 bytes, a tenth of a second at 16000 bytes per second, or the
        // device minimum if that is larger.
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), RATE / 5);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
        } catch (IllegalStateException | SecurityException e) {
            CommonUtils.showToast(R.string.word_record_failed);
            return;
        }
        // Each take starts from empty bytes and zero seconds.
        mPcm.reset();
        mSeconds = 0;
        mRecording = true;
        mRecorder = new Thread(() -> {
            byte[] buffer = new byte[size];
            // Ends on the flag, at the 160000-byte cap, or on a read error; each read asks for no
            // more than the bytes left under the cap, so mPcm never exceeds it.
            while (mRecording && mPcm.size() < RATE * 2 * MAX_SECONDS) {
                int read = record.read(buffer, 0, Math.min(buffer.length, RATE * 2 * MAX_SECONDS - mPcm.size()));
                if (read < 0) {
                    break;
                }
                mPcm.write(buffer, 0, read);
            }
            // Stopped and released on this thread, so stopRecord's join also waits for the
            // release.
            record.stop();
            record.release();
        }, "WordRecorder");
        mRecorder.start();
        showCountdown();
        // First tick after one second; showCountdown above shows the full 10 at once.
        mHandler.postDelayed(mCountdown, 1000);
    }

    private void stopRecord() {
        if (!mRecording) {
            return;
        }
        // Cleared before join so the reader loop ends after its current read.
        mRecording = false;
        mHandler.removeCallbacks(mCountdown);
        try {
            mRecorder.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // mSeconds counts whole ticks, so a release before the first tick is dropped without
        // writing the file.
        if (mSeconds < 1) {
            CommonUtils.showToast(R.string.word_too_short);
            showRecorded(false);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(mFile)) {
            // Header sizes come from the bytes actually read, which can differ slightly from
            // mSeconds × 16000.
            out.write(wavHeader(mPcm.size()));
            mPcm.writeTo(out);
        } catch (IOException e) {
            CommonUtils.showToast(R.string.word_record_failed);
            showRecorded(false);
            return;
        }
        showRecorded(true);
    }

    private static byte[] wavHeader(int length) {
        // 44-byte little-endian WAV header: RIFF size 36 + data length, then PCM format 1, one
        // channel, RATE, byte rate RATE × 2, block align 2, 16 bits, then the data length. For 3
        // seconds, 48000 bytes give a RIFF size of 48036.
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes()).putInt(36 + length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(length).array();
    }

    /**
     * Playback stops before the file it reads is deleted; the view then returns to the record
     * state.
     */
    private void deleteRecord() {
        stopPlay();
        mFile.delete();
        showRecorded(false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ok:
                upload();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_play:
                play();
                break;
        }
    }

    private void play() {
        // Any earlier player is released first; prepare here runs synchronously on the local file.
        stopPlay();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFile.getAbsolutePath());
            mPlayer.setOnCompletionListener(mp -> stopPlay());
            mPlayer.prepare();
            mPlayer.start();
            gif_playrecord.setVisibility(View.VISIBLE);
        } catch (IOException | RuntimeException e) {
            stopPlay();
            CommonUtils.showToast(R.string.word_play_failed);
        }
    }

    private void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        gif_playrecord.setVisibility(View.GONE);
    }

    private void upload() {
        // The file exists only between a successful stopRecord and deleteRecord.
        if (mRecording || !mFile.exists()) {
            CommonUtils.showToast(R.string.word_record_first);
            return;
        }
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", mCameraInfo.getDeviceID());
        try {
            // The whole WAV, header included, goes as one Base64 string without line breaks.
            params.put("voice", Base64.encodeToString(Files.readAllBytes(mFile.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            CommonUtils.showToast(R.string.word_record_failed);
            return;
        }
        startProgressDialog();
        postPath(UPLOAD_PATH, params, 0);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        super.callback(responseData, id);
        stopProgressDialog();
        // A missing JSON body or result object is treated like an error.
        BaseJSONObject result = responseData.getJsonResult() == null ? null : responseData.getJsonResult().optBaseJSONObject("result");
        if (responseData.isErrorCaught() || result == null) {
            CommonUtils.showToast(R.string.word_upload_failed);
            return;
        }
        // Only a successful upload sets a result; cancel and back close without one.
        setResult(RESULT_OK, new Intent().putExtra("wordURL", result.optString("url")));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the reader loop and the countdown; the reader thread is not joined here and
        // releases its recorder once its current read returns.
        mRecording = false;
        mHandler.removeCallbacksAndMessages(null);
        stopPlay();
        super.onDestroy();
    }
}
