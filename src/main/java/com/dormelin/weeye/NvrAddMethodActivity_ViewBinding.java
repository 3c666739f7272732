/*
 * Connects a click on the Wi-Fi add row to NvrAddMethodActivity.onWifiAdd through a debouncing
 * listener. The one-argument constructor searches the window's decor view. unbind removes the
 * listener and clears the target before the base class unbinds, and a second unbind throws.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NvrAddMethodActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NvrAddMethodActivity target;

  /**
   * Holds the Wi-Fi add row so that unbind can detach its listener.
   */
  private View view7f090582;

  public NvrAddMethodActivity_ViewBinding(NvrAddMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NvrAddMethodActivity_ViewBinding(final NvrAddMethodActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wifi_add_layout, "method 'onWifiAdd'");
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiAdd();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090582.setOnClickListener(null);
    view7f090582 = null;

    super.unbind();
  }
}
