/*
 * Formats the camera's SD card through the shared camera SDK object and shows the progress on a
 * ring. After the dialog's OK, format disables the button, resets the ring and starts the format
 * with mPolling.mStarted as its listener. PercentPolling is built with the percent query and two
 * handlers: showPercent receives each percent and failed receives a failure. A percent of 100 or
 * more, or a failure, ends in done, which re-enables the button.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.widget.TextView;

import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.RoundProgressBar;

/**
 * Formats the SD card of the camera opened from settings ("cameraInfo"): after a confirmation the
 * camera formats, and its progress is asked for every second and shown on the ring.
 */
public class FormatSDActivity extends BaseActivity {
    TextView mFormatBtn;
    RoundProgressBar mProgressBar;

    private final PercentPolling mPolling = new PercentPolling(this,
            listener -> CommonUtils.getSdkUtil().getSdcardFormatPercent(listener), this::showPercent, this::failed);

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
        CommonUtils.getSdkUtil().startSdcardFormat(mPolling.mStarted);
    }

    private void showPercent(int percent) {
        mProgressBar.setProgress(percent);
        if (percent >= 100) {
            CommonUtils.showToast(R.string.sd_format_success);
            done();
        }
    }

    private void failed() {
        // A failure reported after the screen starts finishing shows no toast and leaves the views
        // alone.
        if (!isFinishing()) {
            CommonUtils.showToast(R.string.sd_format_fail);
            done();
        }
    }

    private void done() {
        mFormatBtn.setEnabled(true);
        mFormatBtn.setText(R.string.sd_format);
    }
}
