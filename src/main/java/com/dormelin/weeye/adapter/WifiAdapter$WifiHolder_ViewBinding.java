/*
 * Wires the four view fields of a WifiHolder to the views with matching ids in its row, and clears
 * them again on unbind.
 */
package com.dormelin.weeye.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class WifiAdapter$WifiHolder_ViewBinding implements Unbinder {
  private WifiAdapter.WifiHolder target;

  public WifiAdapter$WifiHolder_ViewBinding(WifiAdapter.WifiHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each view by id and checks its type. The description string
    // names the field when a lookup fails.
    target.wifi_name_tv = Utils.findRequiredViewAsType(source, R.id.wifi_name_tv, "field 'wifi_name_tv'", TextView.class);
    target.wifi_connect_tv = Utils.findRequiredViewAsType(source, R.id.wifi_connect_tv, "field 'wifi_connect_tv'", TextView.class);
    target.tv_wifi_type = Utils.findRequiredViewAsType(source, R.id.tv_wifi_type, "field 'tv_wifi_type'", TextView.class);
    target.iv_wifi_status = Utils.findRequiredViewAsType(source, R.id.iv_wifi_status, "field 'iv_wifi_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    WifiAdapter.WifiHolder target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are nulled.
    this.target = null;

    target.wifi_name_tv = null;
    target.wifi_connect_tv = null;
    target.tv_wifi_type = null;
    target.iv_wifi_status = null;
  }
}
