/*
 * Wires a FriendSquareFragment to its inflated layout. The constructor copies the delete button
 * and the refresh list into the fragment's fields and attaches a click handler to the add view.
 * unbind reverses each step, so the fragment stops holding the views.
 */
package com.dormelin.weeye.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;

public class FriendSquareFragment_ViewBinding implements Unbinder {

  private FriendSquareFragment target;

  private View friendAddView;

  public FriendSquareFragment_ViewBinding(final FriendSquareFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if source has no view with this id.
    target.mFriendDelBtn = Utils.findRequiredView(source, R.id.deleteFriend, "field 'mFriendDelBtn'");
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.friendListView,
        "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.friend_add, "method 'onFriendAddClick'");
    friendAddView = view;
    // The debouncing listener filters out rapid repeat taps before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFriendAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    FriendSquareFragment target = this.target;
    // Because target is cleared below, a second unbind call fails here.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendDelBtn = null;
    target.mPullToRefreshListView = null;

    friendAddView.setOnClickListener(null);
    friendAddView = null;
  }
}
