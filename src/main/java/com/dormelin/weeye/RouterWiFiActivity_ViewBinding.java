/*
 * Binds RouterWiFiActivity's two text fields and three clickable views, and passes each click
 * through a debounced listener to an activity method. unbind undoes all of this and throws if it
 * is called twice. Only btn_connect passes the clicked view on; the other handlers take no
 * argument.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RouterWiFiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RouterWiFiActivity target;

  private View view16f7;

  private View view16f9;

  private View view16f6;

  public RouterWiFiActivity_ViewBinding(RouterWiFiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouterWiFiActivity_ViewBinding(final RouterWiFiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.wifi_name_et = Utils.findRequiredViewAsType(source, R.id.wifi_name_et, "field 'wifi_name_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    // tv_pwd_chk is both a field and a click source, so it is found once, cast to TextView for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pwd_chk, "field 'tv_pwd_chk' and method 'onPwdChk'");
    target.tv_pwd_chk = Utils.castView(view, R.id.tv_pwd_chk, "field 'tv_pwd_chk'", TextView.class);
    view16f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdChk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_wifi, "method 'onChangeWiFiClick'");
    view16f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWiFiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'btnNextClick'");
    view16f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so btnNextClick receives btn_connect itself.
        target.btnNextClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouterWiFiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifi_name_et = null;
    target.pwd_et = null;
    target.tv_pwd_chk = null;

    // Removing the listeners from the saved views stops the old layout from calling into the
    // activity after its fields are nulled.
    view16f7.setOnClickListener(null);
    view16f7 = null;
    view16f9.setOnClickListener(null);
    view16f9 = null;
    view16f6.setOnClickListener(null);
    view16f6 = null;

    super.unbind();
  }
}
