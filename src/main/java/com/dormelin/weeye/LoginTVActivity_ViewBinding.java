/*
 * Routes clicks on the TV login button to loginTV through a debounced listener, and detaches that
 * listener in unbind. The button view is held here only so unbind can reach it; a second unbind
 * throws because target is already null.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginTVActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginTVActivity target;

  private View view7f0900b6;

  public LoginTVActivity_ViewBinding(LoginTVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginTVActivity_ViewBinding(final LoginTVActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if btn_login is not in the layout; the button is not stored on the activity, only
    // here.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'loginTV'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginTV();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;

    super.unbind();
  }
}
