/*
 * Binds ForgotPasswordActivity's views and clicks. The two text fields and the countdown TextView
 * are looked up in the given root view and written into the activity's fields. The submit and
 * get-code views get DebouncingOnClickListener handlers that call onSubmitClick and
 * onGetVerificationClick, and the one-argument constructor uses the window's decor view as the
 * root. The clicked views are kept so unbind can drop their listeners; unbind also nulls the
 * activity's fields, and a second call throws IllegalStateException.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  private View mSubmitView;

  private View mTimeLeftView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pwd_tv = Utils.findRequiredViewAsType(source, R.id.pwd_tv, "field 'pwd_tv'", EditText.class);
    target.verification_et = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verification_et'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onSubmitClick'");
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // One view serves as both the mTimeLeftText field and the get-code click target.
    view = Utils.findRequiredView(source, R.id.text_time_left, "field 'mTimeLeftText' and method 'onGetVerificationClick'");
    target.mTimeLeftText = Utils.castView(view, R.id.text_time_left, "field 'mTimeLeftText'", TextView.class);
    mTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerificationClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd_tv = null;
    target.verification_et = null;
    target.mTimeLeftText = null;

    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mTimeLeftView.setOnClickListener(null);
    mTimeLeftView = null;

    super.unbind();
  }
}
