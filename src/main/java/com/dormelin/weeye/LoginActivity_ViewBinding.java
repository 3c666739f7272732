/*
 * Binds a LoginActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handler methods; unbind reverses all of that. Each view that gets a listener is also
 * kept in a private View field here, so unbind can detach its listener after the activity's own
 * fields are cleared. The constructor must run before unbind, and unbind may run only once: a
 * second call finds target null and throws.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private LoginActivity target;

  /**
   * Holds the login button so unbind can remove its listener; the four View fields below do the
   * same for the register text, password text, arrow image and region row.
   */
  private View view7f0902bc;

  private View view7f09039f;

  private View view7f090338;

  private View view7f090055;

  private View view7f09039b;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // This form binds against the window's decor view, so the activity's whole view tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The parent binds the views shared by all BaseActivity screens before the ones below.
    super(target, source);

    this.target = target;

    View view;
    target.account_edit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'account_edit'", EditText.class);
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    // A required lookup throws when the id is not in the layout instead of returning null, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onLoginBtnClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
    view7f0902bc = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a fast double tap does not
    // call onLoginBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text, "field 'register_text' and method 'onRegisterBtnClick'");
    target.register_text = Utils.castView(view, R.id.register_text, "field 'register_text'", TextView.class);
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_text, "field 'mPasswordText' and method 'onGetPasswordBtnClick'");
    target.mPasswordText = Utils.castView(view, R.id.password_text, "field 'mPasswordText'", TextView.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetPasswordBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_arrow, "field 'mArrowImage' and method 'onArrowClick'");
    target.mArrowImage = Utils.castView(view, R.id.account_arrow, "field 'mArrowImage'", ImageView.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler is passed the clicked view; the others take no arguments.
        target.onArrowClick(p0);
      }
    });
    target.region_code_tv = Utils.findRequiredViewAsType(source, R.id.region_code_tv, "field 'region_code_tv'", TextView.class);
    target.region_tv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'region_tv'", TextView.class);
    // The region row is looked up only to receive a click; it is not stored on the activity, only
    // in view7f09039b for unbind.
    view = Utils.findRequiredView(source, R.id.region_rl, "method 'onRegionClick'");
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegionClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view hierarchy no
    // longer hangs off the activity.
    target.account_edit = null;
    target.password_edit = null;
    target.login_btn = null;
    target.register_text = null;
    target.mPasswordText = null;
    target.mArrowImage = null;
    target.region_code_tv = null;
    target.region_tv = null;

    // The anonymous listeners capture target, so removing them from the views breaks the path from
    // the views back to the activity.
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;

    // The parent is unbound last, after this class has cleared its own views and listeners.
    super.unbind();
  }
}
