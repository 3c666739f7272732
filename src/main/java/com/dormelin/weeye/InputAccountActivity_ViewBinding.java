/*
 * Connects InputAccountActivity's bound fields and click methods to views under a root view, the
 * window's decor view by default. The constructor looks up each view by id and throws when one is
 * missing or of the wrong type. It wraps btn_next, tv_user_policy and region_rl clicks in
 * debouncing listeners that call onNextClick, onGoUserPolicy and onRegionClick. unbind undoes this
 * once: it nulls the fields, detaches the three listeners and then lets the superclass clear its
 * own bindings.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InputAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputAccountActivity target;

  /**
   * These three views are kept only so unbind can detach their listeners.
   */
  private View btnNextView;

  private View tvUserPolicyView;

  private View regionRlView;

  public InputAccountActivity_ViewBinding(InputAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputAccountActivity_ViewBinding(final InputAccountActivity target, View source) {
    // Superclass binding runs first against the same root.
    super(target, source);

    this.target = target;

    target.account_edit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'account_edit'", EditText.class);
    target.region_code_tv = Utils.findRequiredViewAsType(source, R.id.region_code_tv, "field 'region_code_tv'", TextView.class);
    View view;
    // btn_next has both a field and a click method, so it is found as a plain View, then cast for
    // the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.region_tv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'region_tv'", TextView.class);
    target.ll_user_policy = Utils.findRequiredView(source, R.id.ll_user_policy, "field 'll_user_policy'");
    target.chb_user_policy = Utils.findRequiredViewAsType(source, R.id.chb_user_policy, "field 'chb_user_policy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "field 'tv_user_policy' and method 'onGoUserPolicy'");
    target.tv_user_policy = Utils.castView(view, R.id.tv_user_policy, "field 'tv_user_policy'", TextView.class);
    tvUserPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoUserPolicy();
      }
    });
    // region_rl has a click method but no field, so it is found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.region_rl, "method 'onRegionClick'");
    regionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegionClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputAccountActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_edit = null;
    target.region_code_tv = null;
    target.btn_next = null;
    target.region_tv = null;
    target.ll_user_policy = null;
    target.chb_user_policy = null;
    target.tv_user_policy = null;

    // Listeners are removed before the references are dropped, so no click can reach the activity
    // after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvUserPolicyView.setOnClickListener(null);
    tvUserPolicyView = null;
    regionRlView.setOnClickListener(null);
    regionRlView = null;

    super.unbind();
  }
}
