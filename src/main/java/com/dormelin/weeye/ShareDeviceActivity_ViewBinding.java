/*
 * Attaches a debouncing click handler from the submit button to ShareDeviceActivity.onFriendClick,
 * so a rapid double tap opens only one friend screen. Unbind removes the handler and may be called
 * only once.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareDeviceActivity target;

  private View view2131297388;

  public ShareDeviceActivity_ViewBinding(ShareDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDeviceActivity_ViewBinding(final ShareDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submitRegisterBtn, "method 'onFriendClick'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFriendClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the binding's own reference is cleared, because this binding fills no fields on the
    // activity.
    target = null;

    view2131297388.setOnClickListener(null);
    view2131297388 = null;

    super.unbind();
  }
}
