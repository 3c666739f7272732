/*
 * Finds the iv_operation ImageView in the activity's layout and stores it in the activity's public
 * field, then clears that field in unbind. If the id is missing or the view is not an ImageView,
 * construction fails at once instead of failing later.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

public class DeviceOperationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceOperationActivity target;

  public DeviceOperationActivity_ViewBinding(DeviceOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceOperationActivity_ViewBinding(DeviceOperationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_operation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'iv_operation'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_operation = null;

    super.unbind();
  }
}
