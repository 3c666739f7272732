/*
 * Lists one device's alarm messages, each with a picture and a time, in a pull-to-refresh list.
 * The device comes from the "msgInfo" argument, so the fragment must be created through
 * newInstance. Row taps and check boxes toggle selection through the shared message-list base. The
 * select-all row and delete button call the base's handlers. Each reply ends the pull spinner
 * before the base handles it.
 */
package com.dormelin.weeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.MsgInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshBase;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.ButterKnife;

/**
 * The alarm messages of one device, newest as the cloud lists them: pull down to refresh, tap a
 * message (or its box) to select it, select all, delete the selected ones.
 */
public class MessageDeviceFragment extends MessageListFragment {
    /**
     * Lists the messages of the device given by its deviceID parameter.
     */
    private static final String LIST_PATH = "/ppstrongs/msg/alarm/list";

    PullToRefreshRecyclerView mPullToRefreshListView;
    View mMsgDelBtn;
    View mSelectAllLayout;

    /**
     * Read from the arguments in onCreateView, and later used for the deviceID of every list
     * request.
     */
    private MsgInfo mMsgInfo;

    public MessageDeviceFragment() {
        // Sets up the shared base with message-level field names: rows are keyed by msgID.
        super("msgID", "msgIDList", R.id.message_empty);
    }

    /**
     * Both objects go into the arguments, which survive the fragment being recreated; only
     * "msgInfo" is read here.
     */
    public static MessageDeviceFragment newInstance(MsgInfo msgInfo, UserInfo userInfo) {
        MessageDeviceFragment fragment = new MessageDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable("msgInfo", msgInfo);
        args.putSerializable("userInfo", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_message_device, container, false);
        mUnbinder = ButterKnife.bind(this, mFragmentView);
        // Without the arguments from newInstance, getArguments() is null and this line throws.
        mMsgInfo = (MsgInfo) getArguments().getSerializable("msgInfo");
        mAdapter = new BaseQuickAdapter<BaseJSONObject, BaseViewHolder>(R.layout.item_message_alarm) {
            @Override
            protected void convert(BaseViewHolder helper, BaseJSONObject item) {
                View row = helper.getConvertView();
                ((SimpleDraweeView) row.findViewById(R.id.sdv_alarm)).setImageURI(item.optString("imgUrl"));
                ((TextView) row.findViewById(R.id.tv_message_time)).setText(item.optString("time"));
                bindCheck(row.findViewById(R.id.msg_check), item);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String msgID = mAdapter.getItem(position).optString("msgID");
            // Flips this message's selection: a message that isn't selected becomes selected, and
            // a selected one is cleared.
            select(msgID, !mSelected.contains(msgID));
            // Redraws only this row, so its box shows the new state.
            mAdapter.notifyItemChanged(position);
        });
        showList(mPullToRefreshListView.getRefreshableView(), mAdapter);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull reloads the whole list from the server.
                postList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        mSelectAllLayout.setOnClickListener(v -> onSelectAllClick());
        mMsgDelBtn.setOnClickListener(v -> onMessageDeviceDelclick());
        // The first load starts as soon as the view is built.
        postList();
        return mFragmentView;
    }

    @Override
    void postList() {
        OKHttpRequestParams params = new OKHttpRequestParams();
        // The device id is sent as a decimal string.
        params.put("deviceID", String.valueOf(mMsgInfo.getDeviceID()));
        postPath(LIST_PATH, params, ID_LIST);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // Ends the spinner only while the view exists, then lets the base handle the reply as
        // usual.
        if (mFragmentView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
        super.callback(responseData, id);
    }

    @Override
    public void serverError(int id) {
        super.serverError(id);
        // A failed request also ends the pull spinner, after the base class handles the error.
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }
}
