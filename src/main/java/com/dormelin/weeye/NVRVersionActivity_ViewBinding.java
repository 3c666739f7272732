/*
 * Attaches NVRVersionActivity to views found under a source view. It fills the progress bar and
 * text fields, and sends debounced clicks on the update view to onUpdateClick. The base binding
 * runs first, and unbind undoes this work and may be called only once.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.RoundProgressBar;

public class NVRVersionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NVRVersionActivity target;

  private View view7f09055b;

  public NVRVersionActivity_ViewBinding(NVRVersionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NVRVersionActivity_ViewBinding(final NVRVersionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'mProgressBar'", RoundProgressBar.class);
    target.mDeviceText = Utils.findRequiredViewAsType(source, R.id.device_text, "field 'mDeviceText'", TextView.class);
    target.mSerText = Utils.findRequiredViewAsType(source, R.id.ser_version_text, "field 'mSerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_text, "field 'mUpdateBtn' and method 'onUpdateClick'");
    target.mUpdateBtn = Utils.castView(view, R.id.update_text, "field 'mUpdateBtn'", TextView.class);
    // Kept so unbind can detach the click listener later.
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  public void unbind() {
    NVRVersionActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mDeviceText = null;
    target.mSerText = null;
    target.mUpdateBtn = null;

    // Removes the listener so the view no longer calls into the cleared activity.
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;

    super.unbind();
  }
}
