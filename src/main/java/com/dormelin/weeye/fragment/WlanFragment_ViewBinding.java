/*
 * Binds the view with id rv_wlan to WlanFragment.mPullToRefreshListView and clears it on unbind.
 * Binding fails if that view is missing or is not a PullToRefreshRecyclerView.
 */
package com.dormelin.weeye.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;

public class WlanFragment_ViewBinding implements Unbinder {
  private WlanFragment target;

  public WlanFragment_ViewBinding(WlanFragment target, View source) {
    this.target = target;

    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.rv_wlan, "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    WlanFragment target = this.target;
    // Because target is nulled below, a second unbind throws here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshListView = null;
  }
}
