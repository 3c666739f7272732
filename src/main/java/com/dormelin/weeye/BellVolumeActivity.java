/*
 * Shows and saves a doorbell's speaker volume through the BellBaseActivity load and save calls.
 * The bar stays disabled until onBellLoaded fills it, each release of the bar saves one value, and
 * onBellSaved either accepts the new value or moves the bar back. mVolume always holds the last
 * value the bell confirmed, which is what finish reports.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dormelin.weeye.utils.BaseJSONObject;

import butterknife.BindView;

/**
 * A doorbell's speaker volume (0–10): the camera's bell.volume, or ring_speaker_volume in the
 * shadow. Letting go of the bar saves it; finish() always returns it as "volume".
 */
public class BellVolumeActivity extends BellBaseActivity {
    @BindView(R.id.sb_volume)
    SeekBar sb_volume;
    @BindView(R.id.tv_volume)
    TextView tv_volume;

    private int mVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_volume);
        mCenter.setText(R.string.setting_speak_volume);
        initBell();
        // Disabled until the loaded value arrives, so a release cannot save the bar's default of 0
        // over the bell's real volume.
        sb_volume.setEnabled(false);
        sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_volume.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveBell(isIothub ? "ring_speaker_volume" : "volume", seekBar.getProgress());
            }
        });
        loadBell();
    }

    @Override
    protected void onBellLoaded(BaseJSONObject bell) {
        mVolume = bell.optInt(isIothub ? "ring_speaker_volume" : "volume");
        sb_volume.setProgress(mVolume);
        tv_volume.setText(String.valueOf(mVolume));
        sb_volume.setEnabled(true);
    }

    @Override
    protected void onBellSaved(boolean saved) {
        super.onBellSaved(saved);
        if (saved) {
            mVolume = sb_volume.getProgress();
        } else {
            // Moving the bar back also fires onProgressChanged, so the label follows: loaded 4,
            // dragged to 8, save fails, and bar and label return to 4 while finish reports 4.
            sb_volume.setProgress(mVolume);
        }
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, resultIntent().putExtra("volume", mVolume));
        super.finish();
    }
}
