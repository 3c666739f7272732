/*
 * Binds a SleepModeMethodActivity's views on top of the base bindings by filling its recycler view
 * field and sending debounced clicks on the right text view to onRightClick. unbind undoes both
 * and may run only once.
 */
package com.dormelin.weeye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SleepModeMethodActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepModeMethodActivity target;

  private View rightTextView;

  public SleepModeMethodActivity_ViewBinding(SleepModeMethodActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SleepModeMethodActivity_ViewBinding(final SleepModeMethodActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sleep_mode_recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onRightClick'");
    // Kept so unbind can detach the click listener later.
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    SleepModeMethodActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
