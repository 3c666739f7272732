package com.dormelin.weeye;

import android.os.Bundle;
import android.widget.TextView;

import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.RoundProgressBar;

/**
 * Formats the disk of the NVR of the camera list (the camera SDK is connected to it there): after
 * a confirmation the NVR formats, and its progress is asked for every second and shown on the
 * ring.
 */
public class FormatNvrActivity extends BaseActivity {
    RoundProgressBar mProgressbar;
    TextView format_sdcard_tv;

    private final PercentPolling mPolling = new PercentPolling(this,
            listener -> CommonUtils.getSdkUtil().getSdcardFormatPercent(listener), this::showPercent, this::failed);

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
        CommonUtils.getSdkUtil().startSdcardFormat(mPolling.mStarted);
    }

    private void showPercent(int percent) {
        mProgressbar.setProgress(percent);
        if (percent >= 100) {
            CommonUtils.showToast(R.string.nvr_format_success);
            done();
        }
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
