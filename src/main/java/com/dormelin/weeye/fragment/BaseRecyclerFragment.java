package com.dormelin.weeye.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.utils.CommonDateUtils;

import java.util.List;

/**
 * A fragment showing one list (getListView, filled by getListAdapter). While the list loads or
 * stays empty, a line of text takes its place (bindLoading, bindEmpty); tapping the empty line
 * calls onEmptyClick. The list comes back by itself once the adapter has rows.
 */
public abstract class BaseRecyclerFragment<T> extends BaseFragment {
    protected ListHelper mListHelper;

    protected abstract RecyclerView getListView();

    protected abstract BaseQuickAdapter getListAdapter();

    protected abstract Drawable getEmptyDrawable();

    protected abstract String getEmptyText();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView list = getListView();
        list.setAdapter(getListAdapter());
        mListHelper = new ListHelper(list, getListAdapter());
    }

    public void onRefresh() {
        setRefreshHint();
    }

    public void onNextPage() {
    }

    /**
     * The user tapped the empty line; retry asks for the list again.
     */
    public void onEmptyClick(boolean retry) {
    }

    /**
     * Asks the server for the list; a list that loads in another way does nothing here.
     */
    public void netWorkRequest() {
    }

    public void bindLoading() {
        if (mListHelper != null) {
            mListHelper.show(getString(R.string.loading), null, false);
        }
    }

    /**
     * The empty line with this text (or getEmptyText()) under getEmptyDrawable().
     */
    public void bindEmpty(String text) {
        if (mListHelper != null) {
            mListHelper.show(text != null ? text : getEmptyText(), getEmptyDrawable(), true);
        }
    }

    /**
     * The error line with this text under getEmptyDrawable(); tapping it retries.
     */
    public void bindError(String text) {
        if (mListHelper != null) {
            mListHelper.show(text, getEmptyDrawable(), true);
        }
    }

    /**
     * The rows of the list's adapter.
     */
    @SuppressWarnings("unchecked")
    public List<T> getDataSource() {
        return getListAdapter().getData();
    }

    protected void setRefreshHint() {
    }

    protected void setRefreshHint(PullToRefreshRecyclerView view) {
        view.setLastUpdatedLabel(CommonDateUtils.getRefreshDate());
    }

    /**
     * Hints of pulling up for more: the lists here load in one go, so there are none.
     */
    protected void setLoadHints(PullToRefreshRecyclerView view) {
    }

    /**
     * The text line shown in place of the list.
     */
    protected class ListHelper {
        private final RecyclerView mList;
        private final TextView mStatus;

        ListHelper(RecyclerView list, BaseQuickAdapter adapter) {
            mList = list;
            mStatus = new TextView(list.getContext());
            mStatus.setGravity(Gravity.CENTER);
            mStatus.setVisibility(ViewGroup.GONE);
            ViewGroup parent = (ViewGroup) list.getParent();
            parent.addView(mStatus, parent.indexOfChild(list) + 1, parent instanceof LinearLayout
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (adapter.getItemCount() > 0) {
                        mStatus.setVisibility(ViewGroup.GONE);
                        mList.setVisibility(ViewGroup.VISIBLE);
                    }
                }
            });
        }

        void show(String text, Drawable drawable, boolean clickable) {
            mStatus.setText(text);
            mStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mStatus.setOnClickListener(clickable ? v -> onEmptyClick(true) : null);
            mStatus.setVisibility(ViewGroup.VISIBLE);
            mList.setVisibility(ViewGroup.GONE);
        }
    }
}
