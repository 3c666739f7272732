/*
 * Attaches LocalServerActivity's bound fields and its single onViewClicked handler to views under
 * a root, the window's decor view by default. Each clickable view, both switches and the password
 * row, is found, cast to its field type, stored on the activity and given a debouncing listener
 * that passes the clicked view on. onViewClicked then tells them apart by id. unbind may run once:
 * it nulls the five fields, detaches the three listeners, then defers to the superclass.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class LocalServerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocalServerActivity target;

  /**
   * These three views are kept only so unbind can detach their listeners.
   */
  private View switchOnvifView;

  private View switchRtspView;

  private View layoutDevicePwdView;

  public LocalServerActivity_ViewBinding(LocalServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalServerActivity_ViewBinding(final LocalServerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_onvif, "field 'switch_onvif' and method 'onViewClicked'");
    target.switch_onvif = Utils.castView(view, R.id.switch_onvif, "field 'switch_onvif'", SwitchButton.class);
    switchOnvifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so one method can serve all three views.
        target.onViewClicked(p0);
      }
    });
    // The loading images have no click method, so they are found and stored directly.
    target.iv_onvif_loading = Utils.findRequiredViewAsType(source, R.id.iv_onvif_loading, "field 'iv_onvif_loading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_rtsp, "field 'switch_rtsp' and method 'onViewClicked'");
    target.switch_rtsp = Utils.castView(view, R.id.switch_rtsp, "field 'switch_rtsp'", SwitchButton.class);
    switchRtspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_rtsp_loading = Utils.findRequiredViewAsType(source, R.id.iv_rtsp_loading, "field 'iv_rtsp_loading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_device_pwd, "field 'layout_device_pwd' and method 'onViewClicked'");
    target.layout_device_pwd = Utils.castView(view, R.id.layout_device_pwd, "field 'layout_device_pwd'", RelativeLayout.class);
    layoutDevicePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalServerActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_onvif = null;
    target.iv_onvif_loading = null;
    target.switch_rtsp = null;
    target.iv_rtsp_loading = null;
    target.layout_device_pwd = null;

    // Listeners are detached before references are dropped, so no click reaches the activity
    // afterwards.
    switchOnvifView.setOnClickListener(null);
    switchOnvifView = null;
    switchRtspView.setOnClickListener(null);
    switchRtspView = null;
    layoutDevicePwdView.setOnClickListener(null);
    layoutDevicePwdView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
