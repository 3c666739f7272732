/*
 * Binds the call screen's views. The constructor fills the target's view fields and wires
 * debounced clicks on answer, refuse and hang up to onViewClicked. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds BellCallActivity's views; answer, refuse and hang up go to onViewClicked. (Written by hand
 * in the form of the generated bindings.)
 */
public class BellCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BellCallActivity target;

  private View ivBellAnswerView;

  private View ivBellRefuseView;

  private View ivBellHangUpView;

  @UiThread
  public BellCallActivity_ViewBinding(BellCallActivity target) {
    // The window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellCallActivity_ViewBinding(final BellCallActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id; the description string names the field in
    // that error.
    target.tv_bellName = Utils.findRequiredViewAsType(source, R.id.tv_bellName, "field 'tv_bellName'", TextView.class);
    target.tv_callcall = Utils.findRequiredViewAsType(source, R.id.tv_callcall, "field 'tv_callcall'", TextView.class);
    target.layout_bell_video = Utils.findRequiredViewAsType(source, R.id.layout_bell_video, "field 'layout_bell_video'", FrameLayout.class);
    target.ll_bell_request = Utils.findRequiredView(source, R.id.ll_bell_request, "field 'll_bell_request'");
    target.ll_bell_calling = Utils.findRequiredView(source, R.id.ll_bell_calling, "field 'll_bell_calling'");
    view = Utils.findRequiredView(source, R.id.iv_bell_answer, "method 'onViewClicked'");
    ivBellAnswerView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bell_refuse, "method 'onViewClicked'");
    ivBellRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bell_hang_up, "method 'onViewClicked'");
    ivBellHangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BellCallActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bellName = null;
    target.tv_callcall = null;
    target.layout_bell_video = null;
    target.ll_bell_request = null;
    target.ll_bell_calling = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    ivBellAnswerView.setOnClickListener(null);
    ivBellAnswerView = null;
    ivBellRefuseView.setOnClickListener(null);
    ivBellRefuseView = null;
    ivBellHangUpView.setOnClickListener(null);
    ivBellHangUpView = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
