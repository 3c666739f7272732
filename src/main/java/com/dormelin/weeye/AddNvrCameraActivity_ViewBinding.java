/*
 * Binds AddNvrCameraActivity's views and clicks: the constructor finds three required views,
 * assigns them to the activity's fields, and hooks the connect button and right text to
 * onFinishClick and onRefreshClick. unbind reverses this and then calls the superclass, and it may
 * run only once.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.view.RoundProgressBar;

public class AddNvrCameraActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddNvrCameraActivity target;

  private View btnConnectView;
  private View rightTextView;

  public AddNvrCameraActivity_ViewBinding(AddNvrCameraActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddNvrCameraActivity_ViewBinding(final AddNvrCameraActivity target, View source) {
    // The base class binds its own views before this class binds its fields.
    super(target, source);

    this.target = target;

    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview_layout, "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'mProgressBar'", RoundProgressBar.class);
    target.mDeviceText = Utils.findRequiredViewAsType(source, R.id.text_none_device, "field 'mDeviceText'", TextView.class);
    // The quoted string only names the handler in the error thrown if the view is missing.
    btnConnectView = Utils.findRequiredView(source, R.id.btn_connect, "method 'onFinishClick'");
    // Debouncing drops clicks that arrive in quick succession, so the handler runs once per burst.
    btnConnectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFinishClick();
      }
    });
    rightTextView = Utils.findRequiredView(source, R.id.right_text, "method 'onRefreshClick'");
    rightTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddNvrCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.mPullToRefreshListView = null;
    target.mProgressBar = null;
    target.mDeviceText = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    btnConnectView.setOnClickListener(null);
    btnConnectView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;

    super.unbind();
  }
}
