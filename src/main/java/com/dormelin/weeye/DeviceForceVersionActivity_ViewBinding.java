/*
 * Connects the update_text view of a DeviceForceVersionActivity to its onUpdateClick method
 * through a debounced click listener, and removes that listener in unbind. The parent binding is
 * set up first and released last.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceForceVersionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceForceVersionActivity target;

  private View updateTextView;

  public DeviceForceVersionActivity_ViewBinding(DeviceForceVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceForceVersionActivity_ViewBinding(final DeviceForceVersionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update_text, "method 'onUpdateClick'");
    updateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    updateTextView.setOnClickListener(null);
    updateTextView = null;

    super.unbind();
  }
}
