package com.dormelin.weeye;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.RoundProgressBar;

import org.json.JSONException;

/**
 * Formats the SD card of the camera opened from settings ("cameraInfo"): after a confirmation the
 * camera formats, and its progress is asked for every second and shown on the ring.
 */
public class FormatSDActivity extends BaseActivity {
    private static final int MSG_PERCENT = 1;
    private static final int MSG_FAILED = 2;

    TextView mFormatBtn;
    RoundProgressBar mProgressBar;

    private final Handler mHandler = new Handler(msg -> {
        if (isFinishing()) {
            return true;
        }
        if (msg.what == MSG_PERCENT) {
            mProgressBar.setProgress(msg.arg1);
            if (msg.arg1 < 100) {
                mProgressBar.postDelayed(this::askPercent, 1000);
                return true;
            }
            CommonUtils.showToast(R.string.sd_format_success);
        } else {
            CommonUtils.showToast(R.string.sd_format_fail);
        }
        mFormatBtn.setEnabled(true);
        mFormatBtn.setText(R.string.sd_format);
        return true;
    });

    private final CameraPlayerListener mPercentListener = new CameraPlayerListener() {
        @Override
        public void PPSuccessHandler(String result) {
            try {
                int percent = result == null ? 0 : new BaseJSONObject(result).optInt("percent");
                mHandler.obtainMessage(MSG_PERCENT, percent, 0).sendToTarget();
            } catch (JSONException e) {
                mHandler.sendEmptyMessage(MSG_FAILED);
            }
        }

        @Override
        public void PPFailureError(String error) {
            mHandler.sendEmptyMessage(MSG_FAILED);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_format_sd);
        mCenter.setText(R.string.setting_sd_card);
    }

    public void onFormatSdClick() {
        CommonUtils.showDlg(this, getString(R.string.sd_format), getString(R.string.alert_format_sd),
                getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    format();
                }, getString(R.string.cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    private void format() {
        mFormatBtn.setEnabled(false);
        mFormatBtn.setText(R.string.sd_formatting);
        mProgressBar.setProgress(0);
        CommonUtils.getSdkUtil().startSdcardFormat(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                mHandler.obtainMessage(MSG_PERCENT, 0, 0).sendToTarget();
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.sendEmptyMessage(MSG_FAILED);
            }
        });
    }

    private void askPercent() {
        CommonUtils.getSdkUtil().getSdcardFormatPercent(mPercentListener);
    }
}
