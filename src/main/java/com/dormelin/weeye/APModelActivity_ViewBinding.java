/*
 * Connects an APModelActivity to its layout through ButterKnife helpers. The constructor looks up
 * three fields by id and wires three clickable views to the activity's handler methods, failing if
 * any required view is absent. Each clicked view is kept in a field so that unbind can detach its
 * listener later. unbind then clears the target's fields and hands off to the base binding.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class APModelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private APModelActivity target;

  private View view7f090581;

  private View view7f0903a8;

  private View view7f0901a4;

  public APModelActivity_ViewBinding(APModelActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public APModelActivity_ViewBinding(final APModelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.wifi_content = Utils.findRequiredViewAsType(source, R.id.wifi_content, "field 'wifi_content'", TextView.class);
    // This id comes from the com.maxsmart.msvideoplus R class, not from this package's R.
    target.chb_wifi_status = Utils.findRequiredViewAsType(source, com.maxsmart.msvideoplus.R.id.chb_wifi_status, "field 'chb_wifi_status'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wifi_add_btn, "field 'wifi_add_btn' and method 'onWifiClick'");
    target.wifi_add_btn = Utils.castView(view, R.id.wifi_add_btn, "field 'wifi_add_btn'", TextView.class);
    view7f090581 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap calls onWifiClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onRightClick'");
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_text, "method 'onHelpClick'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    APModelActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifi_content = null;
    target.chb_wifi_status = null;
    target.wifi_add_btn = null;

    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;

    super.unbind();
  }
}
