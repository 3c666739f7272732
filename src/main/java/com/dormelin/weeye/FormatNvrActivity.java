package com.dormelin.weeye;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.RoundProgressBar;

import org.json.JSONException;

/**
 * Formats the disk of the NVR of the camera list (the camera SDK is connected to it there): after
 * a confirmation the NVR formats, and its progress is asked for every second and shown on the
 * ring.
 */
public class FormatNvrActivity extends BaseActivity {
    RoundProgressBar mProgressbar;
    TextView format_sdcard_tv;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final CameraPlayerListener mPercentListener = new CameraPlayerListener() {
        @Override
        public void PPSuccessHandler(String result) {
            mHandler.post(() -> {
                try {
                    showPercent(new BaseJSONObject(result).optInt("percent"));
                } catch (JSONException e) {
                    failed();
                }
            });
        }

        @Override
        public void PPFailureError(String error) {
            mHandler.post(FormatNvrActivity.this::failed);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_format_nvr);
        mCenter.setText(R.string.nvr_format);
    }

    public void onFormatSdClick() {
        CommonUtils.showDlg(this, getString(R.string.nvr_format), getString(R.string.nvr_format_alert),
                getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    format();
                }, getString(R.string.cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    private void format() {
        format_sdcard_tv.setEnabled(false);
        format_sdcard_tv.setText(R.string.sd_formatting);
        mProgressbar.setProgress(0);
        CommonUtils.getSdkUtil().startSdcardFormat(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                mHandler.post(() -> showPercent(0));
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.post(FormatNvrActivity.this::failed);
            }
        });
    }

    /** Shows the format's progress and asks again a second later, until it is done. */
    private void showPercent(int percent) {
        if (isFinishing()) {
            return;
        }
        mProgressbar.setProgress(percent);
        if (percent < 100) {
            mHandler.postDelayed(() -> CommonUtils.getSdkUtil().getSdcardFormatPercent(mPercentListener), 1000);
            return;
        }
        CommonUtils.showToast(R.string.nvr_format_success);
        done();
    }

    private void failed() {
        CommonUtils.showToast(R.string.nvr_format_fail);
        done();
    }

    private void done() {
        format_sdcard_tv.setEnabled(true);
        format_sdcard_tv.setText(R.string.sd_format);
    }
}
