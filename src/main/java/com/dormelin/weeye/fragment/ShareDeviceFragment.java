/*
 * Lists, adds and removes the friends one camera is shared with. All three requests go through
 * post. It always sends deviceID; for an add or remove it also sends the friend's account,
 * remembers that friend and shows a progress dialog. A reply with id 0 fills the FriendAdapter and
 * the empty view. Ids 1 and 2 show a toast with the remembered friend's name and then ask for the
 * list again, so the list on screen follows every change.
 */
package com.dormelin.weeye.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.adapter.FriendAdapter;
import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.FriendInfo;
import com.dormelin.weeye.utils.JsonUtil;

/**
 * The friends a camera is shared with, each with a button to stop sharing. The friend that
 * FriendActivity returns (request ACTIVITY_FRIEND, started by ShareDeviceActivity's add button)
 * is shared with.
 */
public class ShareDeviceFragment extends BaseFragment {
    // No share paths are named in the app's code: these are the project's own.
    private static final String LIST_PATH = "/ppstrongs/share/friends";
    private static final String ADD_PATH = "/ppstrongs/share/add";
    private static final String DELETE_PATH = "/ppstrongs/share/delete";

    private View mFragmentView;
    private CameraInfo mCameraInfo;
    private FriendAdapter mAdapter;
    /**
     * The friend of the last add or remove, read by callback for its toast. A second add or remove
     * before the first reply overwrites it.
     */
    private FriendInfo mFriend;

    public static ShareDeviceFragment newInstance(CameraInfo cameraInfo) {
        ShareDeviceFragment fragment = new ShareDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable("cameraInfo", cameraInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_share_list, container, false);
        mCameraInfo = (CameraInfo) getArguments().getSerializable("cameraInfo");
        ((TextView) mFragmentView.findViewById(R.id.share_empty)).setText(R.string.share_empty);
        // The adapter's remove button for a friend posts DELETE_PATH with id 2.
        mAdapter = new FriendAdapter(R.string.share_remove, friend -> post(DELETE_PATH, friend, 2));
        mAdapter.setDeleteShown(true);
        RecyclerView list = mFragmentView.findViewById(R.id.share_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        // The list request sends only deviceID and shows no progress dialog, because its friend is
        // null.
        post(LIST_PATH, null, 0);
        return mFragmentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data does nothing. The cast expects a FriendInfo under the
        // "friendInfo" extra.
        if (requestCode == ActivityType.ACTIVITY_FRIEND && resultCode == Activity.RESULT_OK && data != null) {
            post(ADD_PATH, (FriendInfo) data.getSerializableExtra("friendInfo"), 1);
        }
    }

    /** id 0 lists the friends, 1 shares with friend, 2 stops sharing with friend. */
    private void post(String path, FriendInfo friend, int id) {
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", mCameraInfo.getDeviceID());
        if (friend != null) {
            mFriend = friend;
            params.put("friendAccount", friend.getUserAccount());
            startProgressDialog();
        }
        postPath(path, params, id);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        if (mFragmentView == null) {
            return;
        }
        // Called for every reply, including list replies, which never started a dialog.
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        if (id == 0) {
            mAdapter.setNewData(JsonUtil.getFriendInfos(responseData.getJsonResult().optBaseJSONArray("result")));
            // The empty view follows the adapter's item count after the new data is set.
            mFragmentView.findViewById(R.id.share_empty).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        // Id 1 uses share_success and id 2 uses share_removed, each formatted with the friend's
        // name. The list is then fetched again.
        showToast(getString(id == 1 ? R.string.share_success : R.string.share_removed, mFriend.getName()));
        post(LIST_PATH, null, 0);
    }

    @Override
    public void onDestroyView() {
        // A null view makes callback drop replies that arrive after the view is gone.
        mFragmentView = null;
        super.onDestroyView();
    }
}
