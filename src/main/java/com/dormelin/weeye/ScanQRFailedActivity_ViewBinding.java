/*
 * Binds ScanQRFailedActivity's tv_other_mode view and sends its debounced clicks to
 * onOtherModeClick. unbind clears the field and the listener and throws if it has already run.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanQRFailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanQRFailedActivity target;

  private View view1257;

  public ScanQRFailedActivity_ViewBinding(ScanQRFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQRFailedActivity_ViewBinding(final ScanQRFailedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_other_mode, "field 'tv_other_mode' and method 'onOtherModeClick'");
    // The field is typed View, so it needs no castView step.
    target.tv_other_mode = view;
    view1257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherModeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanQRFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.tv_other_mode = null;

    view1257.setOnClickListener(null);
    view1257 = null;

    super.unbind();
  }
}
