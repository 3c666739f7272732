/*
 * Supplies a plain RecyclerView, built in code, as the refreshable child of PullToRefreshBase.
 */
package com.dormelin.weeye.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that refreshes when pulled down from its first item.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false once the list cannot move further up, so a pull may
        // start a refresh only when the list is at its top.
        return !getRefreshableView().canScrollVertically(-1);
    }
}
