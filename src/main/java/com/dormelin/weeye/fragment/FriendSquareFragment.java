/*
 * The Friends tab: it loads the friend list from the server and shows it in a pull-to-refresh
 * list. Both the list request (id 0) and the delete request (id 1) reply into callback. A delete
 * triggers a fresh list request rather than a local row removal. A friend added through
 * FriendActivity also reloads the list when it comes back with RESULT_OK. A delete mode flag,
 * toggled by the delete button, switches the rows' delete buttons on and makes row taps do
 * nothing.
 */
package com.dormelin.weeye.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.FriendActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.ShareFriendDeviceActvitity;
import com.dormelin.weeye.adapter.FriendAdapter;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.FriendInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshBase;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.utils.JsonUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The Friends tab of the home screen: the friend list (pull down to refresh); a friend's row opens
 * the devices shared with them. Add opens FriendActivity; Delete switches the rows' delete buttons
 * on and off.
 */
public class FriendSquareFragment extends BaseFragment {
    // No friend paths are named in the app's code: these are the project's own.
    private static final String LIST_PATH = "/ppstrongs/friend/list";
    /**
     * Sent with the friend's account; id 1 marks its reply.
     */
    private static final String DELETE_PATH = "/ppstrongs/friend/delete";
    /**
     * Request code for FriendActivity; only a RESULT_OK with this code reloads the list.
     */
    private static final int REQUEST_ADD = 1;

    View mFriendDelBtn;
    PullToRefreshRecyclerView mPullToRefreshListView;

    /**
     * Set to null in onDestroyView, so callback can tell whether the view still exists.
     */
    private View mFragmentView;
    private Unbinder mUnbinder;
    private FriendAdapter mAdapter;
    /**
     * While true, the rows show delete buttons and tapping a row opens nothing.
     */
    private boolean mDeleteMode;

    public static FriendSquareFragment newInstance() {
        return new FriendSquareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_friend_square, container, false);
        mUnbinder = ButterKnife.bind(this, mFragmentView);
        // Hides two buttons in the host activity's title bar while this tab builds its view.
        getActivity().findViewById(R.id.submitRegisterBtn).setVisibility(View.GONE);
        getActivity().findViewById(R.id.right_text).setVisibility(View.GONE);

        // Each row's delete button calls postDeleteFriend with that row's friend; the label starts
        // as the delete text.
        mAdapter = new FriendAdapter(R.string.friend_delete, friend -> postDeleteFriend(friend));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In delete mode a row tap does nothing, so tapping near a delete button doesn't open
            // the friend's devices.
            if (!mDeleteMode) {
                Intent intent = new Intent(getActivity(), ShareFriendDeviceActvitity.class);
                intent.putExtra("friendInfo", mAdapter.getItem(position));
                startActivity(intent);
            }
        });
        showList(mPullToRefreshListView.getRefreshableView(), mAdapter);
        // Only pull-down refresh is enabled; the list loads in one request.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                postFriendList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        mFriendDelBtn.setOnClickListener(v -> {
            // The same button toggles the mode and swaps its label between delete and done.
            mDeleteMode = !mDeleteMode;
            ((TextView) mFriendDelBtn).setText(mDeleteMode ? R.string.friend_done : R.string.friend_delete);
            mAdapter.setDeleteShown(mDeleteMode);
        });
        // The first load starts as soon as the view is built.
        postFriendList();
        return mFragmentView;
    }

    public void onFriendAddClick() {
        startActivityForResult(new Intent(getActivity(), FriendActivity.class), REQUEST_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            postFriendList();
        }
    }

    private void postFriendList() {
        // Id 0 marks the list reply.
        postPath(LIST_PATH, new OKHttpRequestParams(), 0);
    }

    private void postDeleteFriend(FriendInfo friend) {
        // The dialog stays up until callback or serverError closes it.
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("friendAccount", friend.getUserAccount());
        postPath(DELETE_PATH, params, 1);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // Replies that arrive after the view is destroyed are dropped.
        if (mFragmentView == null) {
            return;
        }
        stopProgressDialog();
        // Ends the refresh spinner for both kinds of reply, including a delete that wasn't started
        // by a pull.
        mPullToRefreshListView.onRefreshComplete();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        // A successful delete reloads the whole list, so the rows match the server.
        if (id == 1) {
            postFriendList();
            return;
        }
        // The "result" array replaces all rows; the empty notice shows only when it has no
        // friends.
        mAdapter.setNewData(JsonUtil.getFriendInfos(responseData.getJsonResult().optBaseJSONArray("result")));
        mFragmentView.findViewById(R.id.friend_empty).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void serverError(int id) {
        super.serverError(id);
        // A failed request also ends the pull spinner, after the base class closes the dialog.
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views before clearing mFragmentView.
        mUnbinder.unbind();
        mFragmentView = null;
        super.onDestroyView();
    }
}
