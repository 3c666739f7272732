/*
 * Binds SearchDeviceActivity the same way as the camera search screen, but with three tap targets:
 * back, refresh and help. It wires no add-button handler. The constructor fills the activity's
 * fields and unbind clears them. Unbind may be called at most once, after construction.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.view.RoundProgressBar;

public class SearchDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchDeviceActivity target;

  private View view2131296499;

  private View view2131296872;

  private View view2131296988;

  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    // Searching the decor view means setContentView must have run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'mProgressBar'", RoundProgressBar.class);
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pps_back_home, "method 'goBackHome'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onRefreshClick'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClick();
      }
    });
    // Lookups run in order, so a missing view throws at that point and the handlers after it are
    // never attached.
    view = Utils.findRequiredView(source, R.id.ap_desc, "method 'onHelpClick'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mPullToRefreshListView = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity, so the activity can be collected after unbind.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;

    super.unbind();
  }
}
