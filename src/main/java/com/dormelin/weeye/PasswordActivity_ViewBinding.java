/*
 * Binds views from PasswordActivity's layout into its fields and routes clicks on the submit and
 * countdown views to its handlers; unbind reverses this. The constructor needs the layout already
 * set, since every lookup is required, and unbind may run only once.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.ClearEditText;

public class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit view.
   */
  private View mSubmitView;

  private View mTimeLeftView;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a ClearEditText, and names the field in the message.
    target.pwd_tv = Utils.findRequiredViewAsType(source, R.id.pwd_tv, "field 'pwd_tv'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitBtn' and method 'onSubmitRegisterClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_tv, "field 'mSubmitBtn'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitRegisterClick();
      }
    });
    target.verification_et = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verification_et'", EditText.class);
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
    PasswordActivity target = this.target;
    // A second call fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd_tv = null;
    target.mSubmitBtn = null;
    target.verification_et = null;
    target.mTimeLeftText = null;

    // Listeners are removed so the views no longer call back into the released activity.
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mTimeLeftView.setOnClickListener(null);
    mTimeLeftView = null;

    super.unbind();
  }
}
