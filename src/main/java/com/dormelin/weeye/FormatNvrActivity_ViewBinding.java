/*
 * Binds the activity's progress bar and format text view from a root view, and attaches a
 * debounced click listener on the text view that calls onFormatSdClick; unbind later clears the
 * fields and the listener before the base binding unbinds.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.RoundProgressBar;

public class FormatNvrActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FormatNvrActivity target;

  private View formatSdcardView;

  public FormatNvrActivity_ViewBinding(FormatNvrActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  public FormatNvrActivity_ViewBinding(final FormatNvrActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.format_pr, "field 'mProgressbar'", RoundProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.format_sdcard_tv, "field 'format_sdcard_tv' and method 'onFormatSdClick'");
    target.format_sdcard_tv = Utils.castView(view, R.id.format_sdcard_tv, "field 'format_sdcard_tv'", TextView.class);
    // Kept so unbind can detach the click listener.
    formatSdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFormatSdClick();
      }
    });
  }

  @Override
  public void unbind() {
    FormatNvrActivity target = this.target;
    // A second unbind call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressbar = null;
    target.format_sdcard_tv = null;

    formatSdcardView.setOnClickListener(null);
    formatSdcardView = null;

    super.unbind();
  }
}
