/*
 * Keeps a set of chosen row keys for a list from the cloud and sends them, joined by hyphens, to
 * the delete path. A subclass supplies postList, the adapter, the view and the select-all image.
 * Every reply lands in callback. A delete reply clears the choice and asks for the list again. A
 * list reply rebuilds the rows, drops chosen keys that are no longer present, and refreshes the
 * select-all icon and the empty view. The set and the adapter's data must stay in step, because
 * isAllSelected compares their sizes.
 */
package com.dormelin.weeye.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import butterknife.Unbinder;

/**
 * What the alarm tab's devices and a device's messages share: a list from the cloud whose rows are
 * chosen by their key (with their boxes or select all) and deleted, after which the list is asked
 * for again.
 */
abstract class MessageListFragment extends BaseFragment {
    /**
     * Any reply id other than ID_DELETE that reaches callback is handled as a list reply.
     */
    static final int ID_LIST = 0;
    private static final int ID_DELETE = 1;
    private static final String DELETE_PATH = "/ppstrongs/msg/delete";

    ImageView mSelectAllImg;

    View mFragmentView;
    Unbinder mUnbinder;
    BaseQuickAdapter<BaseJSONObject, BaseViewHolder> mAdapter;
    /**
     * Keys of the chosen rows, in the order they were chosen. Being a set, a key chosen twice
     * counts once toward the select-all size check.
     */
    final Set<String> mSelected = new LinkedHashSet<>();
    private final String mKey;
    private final String mDeleteParam;
    private final int mEmptyId;

    /**
     * key is the item field read as each row's key, deleteParam is the request parameter that
     * carries the joined keys, and emptyId is the view shown when the list has no rows.
     */
    MessageListFragment(String key, String deleteParam, int emptyId) {
        mKey = key;
        mDeleteParam = deleteParam;
        mEmptyId = emptyId;
    }

    /**
     * Asks for the list (request ID_LIST).
     */
    abstract void postList();

    /**
     * The items of a list reply's "result".
     */
    static ArrayList<BaseJSONObject> results(ResponseData responseData) {
        ArrayList<BaseJSONObject> items = new ArrayList<>();
        // A reply with no "result" array gives an empty list rather than null, because the loop
        // condition checks result before reading its length.
        BaseJSONArray result = responseData.getJsonResult().optBaseJSONArray("result");
        for (int i = 0; result != null && i < result.length(); i++) {
            items.add(result.optBaseJSONObject(i));
        }
        return items;
    }

    /**
     * Shows on a row's box whether its item is chosen, and chooses it with the box.
     */
    void bindCheck(CheckBox check, BaseJSONObject item) {
        String id = item.optString(mKey);
        // The old listener is removed before setChecked, so rebinding a recycled row does not call
        // select with the new item's key and the previous item's box state.
        check.setOnCheckedChangeListener(null);
        check.setChecked(mSelected.contains(id));
        check.setOnCheckedChangeListener((button, checked) -> select(id, checked));
    }

    void select(String id, boolean selected) {
        if (selected) {
            mSelected.add(id);
        } else {
            mSelected.remove(id);
        }
        showSelectAll();
    }

    public void onSelectAllClick() {
        // Works as a toggle. If every row is already chosen, all are cleared; otherwise every row
        // is chosen. For example, 3 rows with 1 chosen become 3 chosen.
        boolean selectAll = !isAllSelected();
        mSelected.clear();
        if (selectAll) {
            for (BaseJSONObject item : mAdapter.getData()) {
                mSelected.add(item.optString(mKey));
            }
        }
        // Rebinds every row so that each box takes the new state through bindCheck.
        mAdapter.notifyDataSetChanged();
        showSelectAll();
    }

    public void onMessageDeviceDelclick() {
        if (mSelected.isEmpty()) {
            showToast(getString(R.string.nothing_select));
            return;
        }
        OKHttpRequestParams params = new OKHttpRequestParams();
        // Keys "a" then "b" are sent as "a-b", in the order they were chosen.
        params.put(mDeleteParam, String.join("-", mSelected));
        startProgressDialog();
        postPath(DELETE_PATH, params, ID_DELETE);
    }

    private boolean isAllSelected() {
        // An empty list never counts as all selected, so on an empty list the icon stays
        // unselected.
        return !mAdapter.getData().isEmpty() && mSelected.size() == mAdapter.getData().size();
    }

    private void showSelectAll() {
        mSelectAllImg.setImageResource(isAllSelected() ? R.mipmap.icon_select_p : R.mipmap.ic_select_n);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        // The view was destroyed while the request was in flight; the progress dialog has already
        // been stopped above.
        if (mFragmentView == null) {
            return;
        }
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        if (id == ID_DELETE) {
            // Cleared before the list is asked for again, so deleted keys are not kept or sent a
            // second time.
            mSelected.clear();
            postList();
            return;
        }
        ArrayList<BaseJSONObject> items = results(responseData);
        Set<String> ids = new LinkedHashSet<>();
        for (BaseJSONObject item : items) {
            ids.add(item.optString(mKey));
        }
        // Keeps only the keys still present. For example, chosen {a,b} with new rows {b,c} leaves
        // {b}, so the size comparison in isAllSelected stays true to the rows.
        mSelected.retainAll(ids);
        mAdapter.setNewData(items);
        showSelectAll();
        mFragmentView.findViewById(mEmptyId).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        // A null view tells replies that arrive late to return without touching views.
        mFragmentView = null;
        super.onDestroyView();
    }
}
