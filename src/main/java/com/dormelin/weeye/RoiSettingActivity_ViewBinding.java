/*
 * Wires the ROI-setting screen's views and click handlers into a RoiSettingActivity, and undoes
 * that wiring on unbind. The constructor finds each required view in the source hierarchy and
 * assigns it to an activity field. For each of the five buttons it installs a debounced listener
 * that calls an activity method, and it keeps that button view so unbind can detach the listener.
 * unbind works only once: it clears the target, then the activity fields, then the listeners, and
 * finally the base class bindings.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class RoiSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoiSettingActivity target;

  /**
   * Each of these five view fields holds a clicked view so unbind can detach its listener,
   * including buttons the activity keeps no field for.
   */
  private View view1154;

  private View view1156;

  private View view1148;

  private View view1145;

  private View view1139;

  public RoiSettingActivity_ViewBinding(RoiSettingActivity target) {
    // Binds against the window's decor view, so every id below must be present in the activity's
    // content once its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public RoiSettingActivity_ViewBinding(final RoiSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent, and the AsType variant also throws if the
    // view has the wrong class; the quoted text names the field or method in that error.
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.layout_crop, "field 'mCropView'", FrameLayout.class);
    target.mRegionBtn = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'mRegionBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'mSwitchBtn' and method 'onSwitchClick'");
    target.mSwitchBtn = Utils.castView(view, R.id.btn_switch, "field 'mSwitchBtn'", TextView.class);
    view1154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchClick();
      }
    });
    target.mRoiImg = Utils.findRequiredViewAsType(source, R.id.img_roi, "field 'mRoiImg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_roi_back, "method 'onRoiBackClick'");
    view1156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoiBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
    view1148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDelete'");
    view1145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddClick'");
    view1139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoiSettingActivity target = this.target;
    // Because target is cleared on the first call, a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropView = null;
    target.mRegionBtn = null;
    target.mSwitchBtn = null;
    target.mRoiImg = null;

    view1154.setOnClickListener(null);
    view1154 = null;
    view1156.setOnClickListener(null);
    view1156 = null;
    view1148.setOnClickListener(null);
    view1148 = null;
    view1145.setOnClickListener(null);
    view1145 = null;
    view1139.setOnClickListener(null);
    view1139 = null;

    super.unbind();
  }
}
