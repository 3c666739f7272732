/*
 * Copies four views from a MessageDeviceFragment's layout into its fields, casting the refresh
 * list and the select-all image to their types, and unbind nulls those fields again. No click
 * listeners are set, so the binding keeps no views of its own.
 */
package com.dormelin.weeye.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;

public class MessageDeviceFragment_ViewBinding implements Unbinder {
    private MessageDeviceFragment target;

    public MessageDeviceFragment_ViewBinding(MessageDeviceFragment target, View source) {
        this.target = target;

        // The typed lookup throws if the view is missing or is not a PullToRefreshRecyclerView.
        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshListView'",
                PullToRefreshRecyclerView.class);
        target.mMsgDelBtn = Utils.findRequiredView(source, R.id.btn_delete, "field 'mMsgDelBtn'");
        target.mSelectAllLayout = Utils.findRequiredView(source, R.id.select_all_layout, "field 'mSelectAllLayout'");
        target.mSelectAllImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'mSelectAllImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageDeviceFragment target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds its views after unbinding.
        target.mPullToRefreshListView = null;
        target.mMsgDelBtn = null;
        target.mSelectAllLayout = null;
        target.mSelectAllImg = null;
    }
}
