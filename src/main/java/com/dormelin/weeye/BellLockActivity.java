/*
 * Shows the lock state cached in the intent's camera first, then onBellLoaded replaces it with the
 * camera's or shadow's value. A switch change is sent with saveBell, and onBellSaved either
 * confirms it or restores the last confirmed state.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.view.SwitchButton;

import butterknife.BindView;

/**
 * A doorbell's battery lock (the camera's bell.battery_lock 1/0), shown by the switch, the lock
 * picture and its text; the switch or a tap on the picture changes it.
 */
public class BellLockActivity extends BellBaseActivity {
    @BindView(R.id.switch_lock)
    SwitchButton switch_lock;
    @BindView(R.id.iv_bellLock)
    ImageView iv_bellLock;
    @BindView(R.id.tv_bellLock)
    TextView tv_bellLock;

    /**
     * The last confirmed lock state, used to restore the switch when a save is refused.
     */
    private boolean mLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_lock);
        mCenter.setText(R.string.setting_battery_lock);
        initBell();
        // The cached value is shown before loading, so the screen is filled while the camera is
        // queried.
        showLock(mCameraInfo.isBatteryLock());
        switch_lock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // showLock disables the switch around its own setChecked, so only user changes trigger
            // a save.
            if (buttonView.isEnabled()) {
                saveBell("battery_lock", isChecked ? 1 : 0);
            }
        });
        loadBell();
    }

    public void onViewClicked(View view) {
        // A tap on the picture toggles the switch, which goes through the same listener and save.
        switch_lock.toggle();
    }

    @Override
    protected void onBellLoaded(BaseJSONObject bell) {
        // A missing battery_lock reads as 0, that is, unlocked.
        showLock(bell.optInt("battery_lock") == 1);
    }

    private void showLock(boolean locked) {
        mLocked = locked;
        mCameraInfo.setBatteryLock(locked);
        switch_lock.setEnabled(false);
        switch_lock.setChecked(locked);
        switch_lock.setEnabled(true);
        iv_bellLock.setImageResource(locked ? R.mipmap.img_bell_lock : R.mipmap.img_bell_unlock);
        tv_bellLock.setText(locked ? R.string.bell_lock_on : R.string.bell_lock_off);
    }

    @Override
    protected void onBellSaved(boolean saved) {
        super.onBellSaved(saved);
        // On failure the switch returns to mLocked; on success its current position becomes the
        // confirmed state.
        showLock(saved ? switch_lock.isChecked() : mLocked);
    }
}
