/*
 * Loads one device's order list from the server with a single POST request and shows it in a
 * pull-to-refresh list. newInstance stores the CameraInfo in the arguments, onCreateView reads it
 * back and builds the adapter and views, and onActivityCreated shows the loading state and sends
 * the first request. The reply comes back through callback with request id 0, which ends the
 * refresh animation and then shows the error, fills the adapter with the parsed orders, or shows
 * the empty hint. Pulling down and tapping the empty view both go through onRefresh, which resets
 * the paging counters and sends the request again; pulling up does nothing.
 */
package com.dormelin.weeye.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.adapter.CloudOrderAdapter;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.ServerUrl;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.OrderInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshBase;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonDateUtils;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.NetUtil;

import java.util.ArrayList;

public class OrderFragment extends BaseRecyclerFragment<OrderInfo> implements HttpRequestCallback, ServerUrl, View.OnClickListener {

    /**
     * Paging counters; onRefresh puts them back to 0 and 1 before each new request.
     */
    protected int mOffset = 0;
    protected int mIndexPage = 1;
    /**
     * Set to true after an error reply and to false after a successful one.
     */
    protected boolean isPrepared = true;

    private PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    public View mFragmentView;
    public CloudOrderAdapter mAdapter;
    public CameraInfo mInfo;

    /**
     * netWorkRequest reads the device ID from the CameraInfo stored here, so the fragment needs
     * these arguments before onCreateView runs.
     */
    public static OrderFragment newInstance(CameraInfo cameraInfo){

        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        orderFragment.setArguments(bundle);

        return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mFragmentView = inflater.inflate(R.layout.fragment_common_list, null);
        mInfo = (CameraInfo) getArguments().getSerializable("cameraInfo");
        // getListAdapter hands this same adapter instance to the base class, and bindOrderList
        // writes the rows into its data list.
        mAdapter = new CloudOrderAdapter(getActivity(), this);
        initView(mFragmentView);

        return mFragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so mInfo and the list view are already set when the
        // request goes out.
        bindLoading();
        netWorkRequest();
    }

    public void initView(View view){

        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.listview_layout);
        mPullToRefreshRecyclerView.setLastUpdatedLabel(CommonDateUtils.getRefreshDate());
        // Only the pull-down gesture does anything; it takes the same path as onEmptyClick.
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
        bindLoading();
    }

    @Override
    public void onNextPage() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mOffset = 0;
        mIndexPage = 1;
        netWorkRequest();
    }

    @Override
    public void onEmptyClick(boolean isEmptyHint) {

        bindLoading();
        onRefresh();
    }

    @Override
    public void netWorkRequest() {

        // Without a network connection the error view is shown and no request is sent.
        if (!NetUtil.checkNet(getActivity())) {
            bindError(getString(R.string.network_unavailable));
            return;
        }
        OKHttpRequestParams requestParams = new OKHttpRequestParams();
        requestParams.put("deviceID", mInfo.getDeviceID());
        // The same path is passed to the header builder and the URL. The id 0 set here is the
        // value callback switches on to send the reply to the order list.
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/getOrderListInfos.action").
                headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/getOrderListInfos.action")))
                .params(requestParams.getParams()).id(0).tag(this);
        postRequest.execute(new StringCallback(this));
    }

    @Override
    protected RecyclerView getListView() {

        // Each call also gives the list a new vertical LinearLayoutManager.
        RecyclerView mListView = mPullToRefreshRecyclerView.getRefreshableView();
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mListView;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return mAdapter;
    }

    @Override
    protected Drawable getEmptyDrawable() {
        return getResources().getDrawable(R.mipmap.ic_error);
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.no_friends);
    }

    @Override
    public void onClick(View view) {

        super.onClick(view);
        view.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPullToRefreshRecyclerView = null;
        mListHelper = null;
    }

    @Override
    protected void setRefreshHint() {
        super.setRefreshHint();

        // The pull-to-refresh view is null before initView has run and after onDestroy, so the
        // hints are applied only while it exists.
        if (mPullToRefreshRecyclerView != null) {

            setRefreshHint(mPullToRefreshRecyclerView);
            setLoadHints(mPullToRefreshRecyclerView);
        }

    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // The progress dialog is stopped before the activity check, so it is dismissed even when
        // the reply is dropped.
        stopProgressDialog();

        // A reply that arrives after the activity has gone or is finishing is ignored, so nothing
        // touches its views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.callback(responseData, id);
        BaseJSONObject resultJSON;

        switch (id) {

            case 0:
                // The refresh animation ends on both success and error.
                mPullToRefreshRecyclerView.onRefreshComplete();
                if (responseData.isErrorCaught()) {
                    isPrepared = true;
                    bindError(responseData.getErrorMessage());
                }else{
                    isPrepared = false;
                    resultJSON = responseData.getJsonResult();
                    bindOrderList(resultJSON);
                }
                break;
        }
    }

    /**
     * 绑定订单列表数据
     * @param resultJSON
     */
    private void bindOrderList(BaseJSONObject resultJSON){

        // The data source is cleared first. A non-empty "orderList" replaces the adapter's data
        // and redraws the list, while a null or empty result shows the cloud-order empty hint.
        getDataSource().clear();
        ArrayList<OrderInfo> infos;
        infos = JsonUtil.getOrderInfos(resultJSON.optBaseJSONArray("orderList"));

        if (infos != null && infos.size()>0){

            mAdapter.getData().clear();
            mAdapter.getData().addAll(infos);
            mAdapter.notifyDataSetChanged();
        }else {

            bindEmpty(getString(R.string.cloud_order_empty));
        }
    }
}
