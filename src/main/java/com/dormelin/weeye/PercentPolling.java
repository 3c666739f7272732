package com.dormelin.weeye;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;

import org.json.JSONException;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * A camera job with a progress (SD card format, firmware upgrade): once started, its percent is
 * asked for every second until it reaches 100. Each percent and a failure reach the screen on the
 * main thread; a screen that is finishing is not told the percent, and no longer asks.
 */
class PercentPolling {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final Consumer<CameraPlayerListener> mAskPercent;
    private final IntConsumer mOnPercent;
    private final Runnable mOnFailed;

    private final CameraPlayerListener mPercentListener = new CameraPlayerListener() {
        @Override
        public void PPSuccessHandler(String result) {
            mHandler.post(() -> {
                try {
                    showPercent(result == null ? 0 : new BaseJSONObject(result).optInt("percent"));
                } catch (JSONException e) {
                    mOnFailed.run();
                }
            });
        }

        @Override
        public void PPFailureError(String error) {
            mHandler.post(mOnFailed);
        }
    };

    /**
     * The listener to start the job with: its success starts the asking at 0 percent.
     */
    final CameraPlayerListener mStarted = new CameraPlayerListener() {
        @Override
        public void PPSuccessHandler(String result) {
            mHandler.post(() -> showPercent(0));
        }

        @Override
        public void PPFailureError(String error) {
            mHandler.post(mOnFailed);
        }
    };

    PercentPolling(Activity activity, Consumer<CameraPlayerListener> askPercent, IntConsumer onPercent, Runnable onFailed) {
        mActivity = activity;
        mAskPercent = askPercent;
        mOnPercent = onPercent;
        mOnFailed = onFailed;
    }

    private void showPercent(int percent) {
        if (mActivity.isFinishing()) {
            return;
        }
        mOnPercent.accept(percent);
        if (percent < 100) {
            mHandler.postDelayed(() -> mAskPercent.accept(mPercentListener), 1000);
        }
    }
}
