/*
 * Binds a FormatSDActivity's format button and round progress bar from a source view, sends
 * debounced button clicks to onFormatSdClick, and on unbind clears those fields and the listener
 * before handing off to the base binding.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.RoundProgressBar;

public class FormatSDActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FormatSDActivity target;

  private View view7f09055b;

  public FormatSDActivity_ViewBinding(FormatSDActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FormatSDActivity_ViewBinding(final FormatSDActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.update_text, "field 'mFormatBtn' and method 'onFormatSdClick'");
    target.mFormatBtn = Utils.castView(view, R.id.update_text, "field 'mFormatBtn'", TextView.class);
    // Kept so unbind can detach the click listener.
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormatSdClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'mProgressBar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    FormatSDActivity target = this.target;
    // A second unbind call fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFormatBtn = null;
    target.mProgressBar = null;

    view7f09055b.setOnClickListener(null);
    view7f09055b = null;

    super.unbind();
  }
}
