/*
 * Binds the power screen's views to fields of a BellPowerActivity and later releases them. The
 * constructor lets the base binding run first, then looks up six views by id under a root view,
 * checks their types and stores each in the activity; unbind nulls the same fields and then calls
 * the base unbind, so base fields are bound first and cleared last.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class BellPowerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BellPowerActivity target;

    public BellPowerActivity_ViewBinding(BellPowerActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public BellPowerActivity_ViewBinding(BellPowerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.switch_lowPowerMode = Utils.findRequiredViewAsType(source, R.id.switch_lowPowerMode, "field 'switch_lowPowerMode'", SwitchButton.class);
        target.tv_powerFrom = Utils.findRequiredViewAsType(source, R.id.tv_powerFrom, "field 'tv_powerFrom'", TextView.class);
        target.tv_powerOverpluse = Utils.findRequiredViewAsType(source, R.id.tv_powerOverpluse, "field 'tv_powerOverpluse'", TextView.class);
        target.tv_dayOverplus = Utils.findRequiredViewAsType(source, R.id.tv_dayOverplus, "field 'tv_dayOverplus'", TextView.class);
        target.ll_forBell = Utils.findRequiredView(source, R.id.ll_forBell, "field 'll_forBell'");
        target.ll_power_info = Utils.findRequiredView(source, R.id.ll_power_info, "field 'll_power_info'");
    }

    @Override
    public void unbind() {
        BellPowerActivity target = this.target;
        // Because this.target is cleared next, any second unbind call fails here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_lowPowerMode = null;
        target.tv_powerFrom = null;
        target.tv_powerOverpluse = null;
        target.tv_dayOverplus = null;
        target.ll_forBell = null;
        target.ll_power_info = null;

        super.unbind();
    }
}
