/*
 * Attaches WifiSettingActivity's recycler_wifi from a root view, on top of the base activity
 * bindings. unbind clears this class's field before the base class clears its own.
 */
package com.dormelin.weeye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class WifiSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WifiSettingActivity target;

  public WifiSettingActivity_ViewBinding(WifiSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiSettingActivity_ViewBinding(WifiSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_wifi = Utils.findRequiredViewAsType(source, R.id.recycler_wifi, "field 'recycler_wifi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiSettingActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_wifi = null;

    super.unbind();
  }
}
