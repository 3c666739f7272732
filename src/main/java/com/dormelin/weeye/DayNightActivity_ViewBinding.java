/*
 * ButterKnife view binding for DayNightActivity. Construction looks up recycler_day_night, from
 * the window's decor view when no source is given, and stores it in mRecyclerView; unbind clears
 * it and the base class's bindings.
 */
package com.dormelin.weeye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class DayNightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DayNightActivity target;

  public DayNightActivity_ViewBinding(DayNightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayNightActivity_ViewBinding(DayNightActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_day_night, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayNightActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
