package com.dormelin.weeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.objects.MsgInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshBase;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The alarm messages of one device, newest as the cloud lists them: pull down to refresh, tap a
 * message (or its box) to select it, select all, delete the selected ones.
 */
public class MessageDeviceFragment extends BaseFragment {
    private static final String LIST_PATH = "/ppstrongs/msg/alarm/list";
    private static final String DELETE_PATH = "/ppstrongs/msg/delete";
    private static final int ID_LIST = 0;
    private static final int ID_DELETE = 1;

    PullToRefreshRecyclerView mPullToRefreshListView;
    View mMsgDelBtn;
    View mSelectAllLayout;
    ImageView mSelectAllImg;

    private View mFragmentView;
    private Unbinder mUnbinder;
    private MsgInfo mMsgInfo;
    private BaseQuickAdapter<BaseJSONObject, BaseViewHolder> mAdapter;
    private final Set<String> mSelected = new LinkedHashSet<>();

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
        mMsgInfo = (MsgInfo) getArguments().getSerializable("msgInfo");
        mAdapter = new BaseQuickAdapter<BaseJSONObject, BaseViewHolder>(R.layout.item_message_alarm) {
            @Override
            protected void convert(BaseViewHolder helper, BaseJSONObject item) {
                View row = helper.getConvertView();
                String msgID = item.optString("msgID");
                ((SimpleDraweeView) row.findViewById(R.id.sdv_alarm)).setImageURI(item.optString("imgUrl"));
                ((TextView) row.findViewById(R.id.tv_message_time)).setText(item.optString("time"));
                CheckBox check = row.findViewById(R.id.msg_check);
                check.setOnCheckedChangeListener(null);
                check.setChecked(mSelected.contains(msgID));
                check.setOnCheckedChangeListener((button, checked) -> select(msgID, checked));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String msgID = mAdapter.getItem(position).optString("msgID");
            select(msgID, !mSelected.contains(msgID));
            mAdapter.notifyItemChanged(position);
        });
        RecyclerView list = mPullToRefreshListView.getRefreshableView();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                postMessageList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        mSelectAllLayout.setOnClickListener(v -> selectAll());
        mMsgDelBtn.setOnClickListener(v -> deleteSelected());
        postMessageList();
        return mFragmentView;
    }

    private void postMessageList() {
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mMsgInfo.getDeviceID()));
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + LIST_PATH)
                .headers(CommonUtils.getOKHttpHeader(getActivity(), LIST_PATH))
                .params(params.getParams())
                .id(ID_LIST).tag(this)
                .execute(new StringCallback(this));
    }

    private void select(String msgID, boolean selected) {
        if (selected) {
            mSelected.add(msgID);
        } else {
            mSelected.remove(msgID);
        }
        showSelectAll();
    }

    private void selectAll() {
        boolean selectAll = !isAllSelected();
        mSelected.clear();
        if (selectAll) {
            for (BaseJSONObject item : mAdapter.getData()) {
                mSelected.add(item.optString("msgID"));
            }
        }
        mAdapter.notifyDataSetChanged();
        showSelectAll();
    }

    private void deleteSelected() {
        if (mSelected.isEmpty()) {
            showToast(getString(R.string.nothing_select));
            return;
        }
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("msgIDList", String.join("-", mSelected));
        startProgressDialog();
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + DELETE_PATH)
                .headers(CommonUtils.getOKHttpHeader(getActivity(), DELETE_PATH))
                .params(params.getParams())
                .id(ID_DELETE).tag(this)
                .execute(new StringCallback(this));
    }

    private boolean isAllSelected() {
        return !mAdapter.getData().isEmpty() && mSelected.size() == mAdapter.getData().size();
    }

    private void showSelectAll() {
        mSelectAllImg.setImageResource(isAllSelected() ? R.mipmap.icon_select_p : R.mipmap.ic_select_n);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        if (mFragmentView == null) {
            return;
        }
        mPullToRefreshListView.onRefreshComplete();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        if (id == ID_DELETE) {
            mSelected.clear();
            postMessageList();
            return;
        }
        ArrayList<BaseJSONObject> messages = new ArrayList<>();
        Set<String> ids = new LinkedHashSet<>();
        BaseJSONArray result = responseData.getJsonResult().optBaseJSONArray("result");
        for (int i = 0; result != null && i < result.length(); i++) {
            messages.add(result.optBaseJSONObject(i));
            ids.add(result.optBaseJSONObject(i).optString("msgID"));
        }
        mSelected.retainAll(ids);
        mAdapter.setNewData(messages);
        showSelectAll();
        mFragmentView.findViewById(R.id.message_empty).setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void serverError(int id) {
        super.serverError(id);
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        mFragmentView = null;
        super.onDestroyView();
    }
}
