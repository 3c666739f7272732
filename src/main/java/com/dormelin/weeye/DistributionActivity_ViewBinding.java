/*
 * Fills every view field of DistributionActivity from its layout and attaches debounced listeners
 * that call onScanQrClick, onApClick and onSmartWifiClick. The three clickable views are also kept
 * in private fields, so unbind can detach their listeners after it nulls the activity's fields.
 * The parent binding is created first and released last.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class DistributionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DistributionActivity target;

  /**
   * Holds the same view as target.scan_add_btn. It is kept here so unbind can still reach the view
   * after that field is nulled.
   */
  private View scanAddBtnView;

  private View tvDistributionApView;

  /**
   * tv_smart_wifi has no field in the activity, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View tvSmartWifiView;

  public DistributionActivity_ViewBinding(DistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributionActivity_ViewBinding(final DistributionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails immediately if the id is absent from the layout. Typed lookups also fail
    // if the view has the wrong class.
    target.ll_smartWifi = Utils.findRequiredView(source, R.id.ll_smartWifi, "field 'll_smartWifi'");
    target.ll_scan_qr = Utils.findRequiredView(source, R.id.ll_scan_qr, "field 'll_scan_qr'");
    target.ll_ap = Utils.findRequiredView(source, R.id.ll_ap, "field 'll_ap'");
    target.scan_add_img = Utils.findRequiredViewAsType(source, R.id.scan_add_img, "field 'scan_add_img'", SimpleDraweeView.class);
    // This id comes from a different R class than the other ids, so it must still name a view in
    // this layout.
    view = Utils.findRequiredView(source, com.maxsmart.msvideoplus.R.id.scan_add_btn, "field 'scan_add_btn' and method 'onScanQrClick'");
    target.scan_add_btn = view;
    scanAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQrClick();
      }
    });
    target.iv_ap = Utils.findRequiredViewAsType(source, R.id.iv_ap, "field 'iv_ap'", SimpleDraweeView.class);
    target.tv_ap_desc = Utils.findRequiredViewAsType(source, R.id.tv_ap_desc, "field 'tv_ap_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distribution_ap, "field 'tv_distribution_ap' and method 'onApClick'");
    // The view is found as a plain View so the listener can be attached, then cast to TextView for
    // the field. Both references point at the same view.
    target.tv_distribution_ap = Utils.castView(view, R.id.tv_distribution_ap, "field 'tv_distribution_ap'", TextView.class);
    tvDistributionApView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApClick();
      }
    });
    target.iv_smart_wifi = Utils.findRequiredViewAsType(source, R.id.iv_smart_wifi, "field 'iv_smart_wifi'", SimpleDraweeView.class);
    target.ll_scan_qr_4g = Utils.findRequiredView(source, R.id.ll_scan_qr_4g, "field 'll_scan_qr_4g'");
    view = Utils.findRequiredView(source, R.id.tv_smart_wifi, "method 'onSmartWifiClick'");
    tvSmartWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartWifiClick();
      }
    });
  }

  @Override
  public void unbind() {
    DistributionActivity target = this.target;
    // target is nulled before anything is cleared, so a second unbind throws instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_smartWifi = null;
    target.ll_scan_qr = null;
    target.ll_ap = null;
    target.scan_add_img = null;
    target.scan_add_btn = null;
    target.iv_ap = null;
    target.tv_ap_desc = null;
    target.tv_distribution_ap = null;
    target.iv_smart_wifi = null;
    target.ll_scan_qr_4g = null;

    scanAddBtnView.setOnClickListener(null);
    scanAddBtnView = null;
    tvDistributionApView.setOnClickListener(null);
    tvDistributionApView = null;
    tvSmartWifiView.setOnClickListener(null);
    tvSmartWifiView = null;

    super.unbind();
  }
}
