/*
 * Wires BellVolumeActivity's volume seek bar and its label to views found under the given root
 * (the window's decor view by default), after the base bindings, and nulls both on unbind before
 * the base class clears its own.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

public class BellVolumeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BellVolumeActivity target;

  public BellVolumeActivity_ViewBinding(BellVolumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BellVolumeActivity_ViewBinding(BellVolumeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sb_volume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sb_volume'", SeekBar.class);
    target.tv_volume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tv_volume'", TextView.class);
  }

  @Override
  public void unbind() {
    BellVolumeActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_volume = null;
    target.tv_volume = null;

    super.unbind();
  }
}
