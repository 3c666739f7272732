/*
 * Binds the screen's three step checkboxes and round progress bar from the layout to
 * SmartWiFiActivity's fields, failing fast if a view is missing. unbind clears them again.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.dormelin.weeye.view.RoundProgressBar;

public class SmartWiFiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmartWiFiActivity target;

  public SmartWiFiActivity_ViewBinding(SmartWiFiActivity target) {
    // Looks the views up in the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SmartWiFiActivity_ViewBinding(SmartWiFiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_find_device = Utils.findRequiredViewAsType(source, R.id.tv_find_device, "field 'tv_find_device'", CheckBox.class);
    target.tv_register_cloud = Utils.findRequiredViewAsType(source, R.id.tv_register_cloud, "field 'tv_register_cloud'", CheckBox.class);
    target.tv_init_device = Utils.findRequiredViewAsType(source, R.id.tv_init_device, "field 'tv_init_device'", CheckBox.class);
    target.rpb_search_bar = Utils.findRequiredViewAsType(source, R.id.rpb_search_bar, "field 'rpb_search_bar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    SmartWiFiActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the base class unbinds its own views.
    target.tv_find_device = null;
    target.tv_register_cloud = null;
    target.tv_init_device = null;
    target.rpb_search_bar = null;

    super.unbind();
  }
}
