/*
 * Connects two tabs in a fragment's view to that fragment's `onAlarmClick` and `onSystemClick`
 * handlers, each through a debouncing click listener. The constructor finds both views under
 * `source` and attaches the listeners, and `unbind` detaches them and drops every reference.
 */
package com.dormelin.weeye.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MessageSquareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and `unbind`, so it also marks whether the bindings are
   * still active.
   */
  private MessageSquareFragment target;

  /**
   * Views are kept so that `unbind` can remove their listeners.
   */
  private View tabAlarmView;
  private View tabAlarmSysView;

  public MessageSquareFragment_ViewBinding(final MessageSquareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_alarm, "method 'onAlarmClick'");
    tabAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_alarm_sys, "method 'onSystemClick'");
    tabAlarmSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling `unbind` a second time throws, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tabAlarmView.setOnClickListener(null);
    tabAlarmView = null;
    tabAlarmSysView.setOnClickListener(null);
    tabAlarmSysView = null;
  }
}
