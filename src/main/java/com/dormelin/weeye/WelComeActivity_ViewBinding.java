/*
 * Binds WelComeActivity's viewPager and startButton fields to the viewpage and left_progress
 * views, throwing if either is missing, and clears them in unbind. No click listeners are set
 * here, because the activity registers its own.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

public class WelComeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelComeActivity target;

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.left_progress, "field 'startButton'", TextView.class);
  }

  @Override
  public void unbind() {
    WelComeActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.startButton = null;

    super.unbind();
  }
}
