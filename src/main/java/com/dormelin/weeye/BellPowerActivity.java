/*
 * Keeps the battery rows hidden and the switch disabled until onBellLoaded fills in the power
 * source, battery details and low-power mode. A switch change is saved through saveBell and
 * flipped back if refused. Every exit returns the result intent, which carries the shadow in
 * shadow mode.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.view.SwitchButton;

import butterknife.BindView;

/**
 * A battery device's power: where it is powered from (bell.power "battery", "both" or mains), the
 * battery's charge and days left (bell.battery percent, remain), and for a doorbell the low-power
 * mode switch (bell.pwm 1/0), from the camera or the shadow.
 */
public class BellPowerActivity extends BellBaseActivity {
    @BindView(R.id.switch_lowPowerMode)
    SwitchButton switch_lowPowerMode;
    @BindView(R.id.tv_powerFrom)
    TextView tv_powerFrom;
    @BindView(R.id.tv_powerOverpluse)
    TextView tv_powerOverpluse;
    @BindView(R.id.tv_dayOverplus)
    TextView tv_dayOverplus;
    @BindView(R.id.ll_forBell)
    View ll_forBell;
    @BindView(R.id.ll_power_info)
    View ll_power_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_power);
        mCenter.setText(R.string.setting_power);
        initBell();
        // devTypeID 4 and 6 are doorbells; a battery camera (5) has no low-power mode
        int devType = mCameraInfo.getDevTypeID();
        ll_forBell.setVisibility(devType == 4 || devType == 6 ? View.VISIBLE : View.GONE);
        // Hidden until the loaded data says the device runs on battery.
        ll_power_info.setVisibility(View.GONE);
        // Disabled until loading finishes; setLowPower enables it again.
        switch_lowPowerMode.setEnabled(false);
        switch_lowPowerMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                saveBell("pwm", isChecked ? 1 : 0);
            }
        });
        loadBell();
    }

    @Override
    protected void onBellLoaded(BaseJSONObject bell) {
        String power = bell.optString("power");
        // "battery" and "both" count as battery power. Any other value, including a missing one
        // (""), shows the wired text and hides the battery rows.
        boolean battery = power.equals("battery") || power.equals("both");
        tv_powerFrom.setText(power.equals("battery") ? R.string.bell_power_battery
                : power.equals("both") ? R.string.bell_power_both : R.string.bell_power_wire);
        ll_power_info.setVisibility(battery ? View.VISIBLE : View.GONE);
        BaseJSONObject box = bell.optBaseJSONObject("battery");
        if (box != null) {
            // A missing percent shows 0. The days value is printed as a double, so 3 shows as
            // "3.0". Without a "battery" object both texts keep their layout defaults.
            tv_powerOverpluse.setText(getString(R.string.bell_battery_percent, box.optInt("percent")));
            tv_dayOverplus.setText(getString(R.string.bell_battery_days, String.valueOf(box.optDouble("remain"))));
        }
        // A missing pwm reads as 0. The switch is enabled here even when its row is hidden.
        setLowPower(bell.optInt("pwm") == 1);
    }

    private void setLowPower(boolean on) {
        switch_lowPowerMode.setEnabled(false);
        switch_lowPowerMode.setChecked(on);
        switch_lowPowerMode.setEnabled(true);
    }

    @Override
    protected void onBellSaved(boolean saved) {
        super.onBellSaved(saved);
        if (!saved) {
            // The switch already shows the refused value, so inverting it restores the previous
            // one.
            setLowPower(!switch_lowPowerMode.isChecked());
        }
    }

    @Override
    public void finish() {
        // The result is RESULT_OK however the screen closes.
        setResult(RESULT_OK, resultIntent());
        super.finish();
    }
}
