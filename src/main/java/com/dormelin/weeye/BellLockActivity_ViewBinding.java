/*
 * Binds a BellLockActivity's lock switch, bell-lock image and label on top of the base title-bar
 * bindings, and sends debounced taps on the image to onViewClicked. All three are looked up as
 * required views, unlike the base lookups, which are optional. unbind clears these fields and the
 * image's listener, then delegates to the base unbind, which clears the title-bar bindings.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class BellLockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BellLockActivity target;

  private View ivBellLockView;

  public BellLockActivity_ViewBinding(BellLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BellLockActivity_ViewBinding(final BellLockActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.switch_lock = Utils.findRequiredViewAsType(source, R.id.switch_lock, "field 'switch_lock'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_bellLock, "field 'iv_bellLock' and method 'onViewClicked'");
    target.iv_bellLock = Utils.castView(view, R.id.iv_bellLock, "field 'iv_bellLock'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    this.ivBellLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_bellLock = Utils.findRequiredViewAsType(source, R.id.tv_bellLock, "field 'tv_bellLock'", TextView.class);
  }

  @Override
  public void unbind() {
    BellLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each level holds its own target, so this class and the base each reject a second unbind on
    // their own.
    this.target = null;

    target.switch_lock = null;
    target.iv_bellLock = null;
    target.tv_bellLock = null;

    ivBellLockView.setOnClickListener(null);
    ivBellLockView = null;

    super.unbind();
  }
}
