/*
 * Asks the cloud once, when the view is created, for the devices shared with the friend passed in
 * the arguments, sending that friend's account. It reuses the share-list layout with its own empty
 * text, and shows each device's name and serial number. The single reply fills the adapter and
 * toggles the empty view; an error shows a toast instead.
 */
package com.dormelin.weeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.FriendInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.JsonUtil;

/**
 * The user's devices that are shared with one friend.
 */
public class ShareFriendDeviceFragment extends BaseFragment {
    // No share paths are named in the app's code: this one is the project's own.
    private static final String PATH = "/ppstrongs/share/devices";

    private View mFragmentView;
    private BaseQuickAdapter<CameraInfo, BaseViewHolder> mAdapter;

    public static ShareFriendDeviceFragment newInstance(FriendInfo friendInfo) {
        ShareFriendDeviceFragment fragment = new ShareFriendDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable("friendInfo", friendInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_share_list, container, false);
        // Requires the arguments set by newInstance; the friend is used only for its account in
        // the request.
        FriendInfo friend = (FriendInfo) getArguments().getSerializable("friendInfo");
        ((TextView) mFragmentView.findViewById(R.id.share_empty)).setText(R.string.share_friend_empty);
        mAdapter = new BaseQuickAdapter<CameraInfo, BaseViewHolder>(R.layout.item_device) {
            @Override
            protected void convert(BaseViewHolder helper, CameraInfo item) {
                ((TextView) helper.getConvertView().findViewById(R.id.device_name)).setText(item.getDeviceName());
                ((TextView) helper.getConvertView().findViewById(R.id.device_state)).setText(item.getSnNum());
            }
        };
        showList(mFragmentView.findViewById(R.id.share_list), mAdapter);

        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("friendAccount", friend.getUserAccount());
        // Id 0 is not checked in callback, since this is the only request sent from here.
        postPath(PATH, params, 0);
        return mFragmentView;
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // A reply that arrives after the view is destroyed is dropped.
        if (mFragmentView == null) {
            return;
        }
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        mAdapter.setNewData(JsonUtil.getCameraInfos(responseData.getJsonResult().optBaseJSONArray("result")));
        // The empty view shows when the parsed list has no items.
        mFragmentView.findViewById(R.id.share_empty).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // A null view marks the view as gone for the request still in flight.
        mFragmentView = null;
        super.onDestroyView();
    }
}
