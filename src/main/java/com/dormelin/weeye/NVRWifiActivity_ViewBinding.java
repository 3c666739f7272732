/*
 * Binds NVRWifiActivity so that debounced clicks on the connect button call its onConnectClick,
 * after the base binding is set up. Unbind detaches that listener once and then unbinds the base.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NVRWifiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NVRWifiActivity target;

  private View view7f0900af;

  public NVRWifiActivity_ViewBinding(NVRWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NVRWifiActivity_ViewBinding(final NVRWifiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onConnectClick'");
    // Stored only so unbind can clear the listener.
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900af.setOnClickListener(null);
    view7f0900af = null;

    super.unbind();
  }
}
