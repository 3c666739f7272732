/*
 * Links the remove button in the activity's layout to the activity's postDelData handler, and
 * clears that link on unbind before the base binding unbinds. The one-argument constructor binds
 * against the window's decor view.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NvrRemoveCameraActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NvrRemoveCameraActivity target;

  private View btnRemove;

  public NvrRemoveCameraActivity_ViewBinding(NvrRemoveCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NvrRemoveCameraActivity_ViewBinding(final NvrRemoveCameraActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'postDelData'");
    btnRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postDelData();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnRemove.setOnClickListener(null);
    btnRemove = null;

    super.unbind();
  }
}
