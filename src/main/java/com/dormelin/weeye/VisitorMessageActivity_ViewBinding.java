/*
 * Finds the activity's RecyclerView and empty-state TextView in the given root and assigns them to
 * its fields, after the base binding has done its own. unbind clears these fields before calling
 * the base unbind, and a second call throws.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

/**
 * Binds VisitorMessageActivity's list and its empty text. (Written by hand in the form of the
 * generated bindings.)
 */
public class VisitorMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitorMessageActivity target;

  @UiThread
  public VisitorMessageActivity_ViewBinding(VisitorMessageActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorMessageActivity_ViewBinding(VisitorMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or its view has another type, so a layout
    // change surfaces here.
    target.rv_visitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rv_visitor'", RecyclerView.class);
    target.tv_visitor_empty = Utils.findRequiredViewAsType(source, R.id.tv_visitor_empty, "field 'tv_visitor_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_visitor = null;
    target.tv_visitor_empty = null;

    super.unbind();
  }
}
