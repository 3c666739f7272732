/*
 * Binds ScanningResultActivity's name, type and container views and its add button, and sends
 * debounced button clicks to onAddClick. unbind nulls all four fields, detaches the listener and
 * throws if it runs twice.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanningResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanningResultActivity target;

  private View view100a;

  public ScanningResultActivity_ViewBinding(ScanningResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanningResultActivity_ViewBinding(final ScanningResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtViewCameraName = Utils.findRequiredViewAsType(source, R.id.scan_camera_name, "field 'txtViewCameraName'", TextView.class);
    target.txtViewCameraType = Utils.findRequiredViewAsType(source, R.id.scan_camera_type, "field 'txtViewCameraType'", TextView.class);
    // add_cameraclick serves both the btn_add field and the click handler, so the view is found
    // once and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.add_cameraclick, "field 'btn_add' and method 'onAddClick'");
    target.btn_add = Utils.castView(view, R.id.add_cameraclick, "field 'btn_add'", TextView.class);
    view100a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // cameraView is bound as a plain View, so no type check applies.
    target.cameraView = Utils.findRequiredView(source, R.id.camera_layout, "field 'cameraView'");
  }

  @Override
  public void unbind() {
    ScanningResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewCameraName = null;
    target.txtViewCameraType = null;
    target.btn_add = null;
    target.cameraView = null;

    // Detaching the listener stops a click on the old layout from reaching an unbound activity
    // whose fields are now null.
    view100a.setOnClickListener(null);
    view100a = null;

    super.unbind();
  }
}
