/*
 * Finds the PIR switch and the recycler view in the activity's layout and stores them in the
 * activity's fields. On unbind it nulls those fields again before the base class unbinds its own
 * views.
 */
package com.dormelin.weeye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class PIRActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PIRActivity target;

  public PIRActivity_ViewBinding(PIRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PIRActivity_ViewBinding(PIRActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSwitch_pir = Utils.findRequiredViewAsType(source, R.id.switch_pir, "field 'mSwitch_pir'", SwitchButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pir_rl, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after this.target is set to
    // null.
    PIRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch_pir = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
