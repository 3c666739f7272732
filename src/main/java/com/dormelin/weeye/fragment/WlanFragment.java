/*
 * A list screen that scans for Wi-Fi networks and hands the one the user taps back to the calling
 * activity. onCreateView inflates the layout, binds the pull-to-refresh list and builds the
 * adapter and scan helper; onActivityCreated then shows the loading state and calls onRefresh.
 * Each refresh resets the paging counters and starts a background ScanWifiAsyncTask. The task
 * filters the scan results through getAvailableWifiList and, back on the UI thread, either fills
 * the adapter or shows the empty view. Tapping a row puts that ScanResult into the activity result
 * and finishes the activity.
 */
package com.dormelin.weeye.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelin.weeye.R;
import com.dormelin.weeye.adapter.WifiAdapter;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.ServerUrl;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshBase;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.CommonDateUtils;
import com.dormelin.weeye.utils.WifiConnectHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state: the adapter and scan helper are created in onCreateView, and onDestroy nulls the
 * list view field.
 */
public class WlanFragment extends BaseRecyclerFragment<ScanResult> implements HttpRequestCallback, ServerUrl {

    @BindView(R.id.rv_wlan)
    public PullToRefreshRecyclerView mPullToRefreshListView;

    public WifiAdapter mAdapter;
    public UserInfo mUserInfo;
    public View mFragmentView;
    protected int mOffset = 0;
    protected int pageNum = 0;
    private WifiConnectHelper mWifiAdmin;


    public static WlanFragment newInstance() {
        WlanFragment mFragment = new WlanFragment();
        return mFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mFragmentView = inflater.inflate(R.layout.fragment_wlan, null);
        ButterKnife.bind(this, mFragmentView);
        mAdapter = new WifiAdapter(this.getContext());
        // The caller receives the tapped network under the extra key "ScanResult" with RESULT_OK,
        // and the host activity is closed right away.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ScanResult>() {
            @Override
            public void onItemClick(BaseQuickAdapter<ScanResult, ? extends BaseViewHolder> adapter, View view, int position) {
                ScanResult item = adapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ScanResult", item);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        mWifiAdmin=new WifiConnectHelper(getContext());
        initView();
        return mFragmentView;
    }


    /**
     * An inner class, so it reads mWifiAdmin, mAdapter and the fragment's views directly.
     */
    public class  ScanWifiAsyncTask extends AsyncTask<Void, Void, List<ScanResult>> {
        @Override
        protected List<ScanResult> doInBackground(Void... params) {
            mWifiAdmin.startScan();
            // Poll the scan results up to three times until a non-empty list is found
            int outTime = 3;
            // Trace: outTime goes 3→2→1→0 over three passes, and only after the third pass does
            // the outTime check return null. An empty search therefore waits about 3 × 1700 ms =
            // 5.1 s. If the sleep is interrupted, the results are still read on that pass.
            for (;;) {
                outTime--;
                try {
                    Thread.sleep(1700);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                List<ScanResult> results = mWifiAdmin.getWifiManager().getScanResults();
                // Results that are empty after filtering count as a miss, so the loop tries again.
                results = getAvailableWifiList(results);
                if (results != null && results.size() != 0) {
                    return results;
                }
                if (outTime <= 0) {
                    return null;
                }
            }
        }

        @Override
        protected void onPostExecute(List<ScanResult> results) {
            super.onPostExecute(results);
            // Stops UI updates if the fragment was detached or the task cancelled while the scan
            // ran.
            if (!isAdded() || this.isCancelled()) return;
            if (results == null || results.size() == 0) {
                bindEmpty(getString(R.string.no_found_wifi));
            } else {
                mPullToRefreshListView.onRefreshComplete();
                mAdapter.setNewData(results);
            }
        }

    }

    public void initView() {
        mPullToRefreshListView.getRefreshableView().
        setLayoutManager(new LinearLayoutManager(getContext()));
        // Only pull-down is enabled, so onPullUpToRefresh is never expected to do anything.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        String label = CommonDateUtils.getRefreshDate();
        mPullToRefreshListView.setLastUpdatedLabel(label);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onRefresh();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the list view and adapter already exist when the first scan
        // starts.
        bindLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mOffset = 0;
        pageNum = 0;
        // Each call creates a new task, because an AsyncTask instance can be executed only once.
        new ScanWifiAsyncTask().execute();
    }

    @Override
    public void onEmptyClick(boolean retry) {
        bindLoading();
        onRefresh();
    }

    @Override
    public void onNextPage() {
        super.onNextPage();
        // Each page moves the offset forward by 10: page 0 → 0, page 1 → 10, page 2 → 20.
        mOffset += 10;
        pageNum++;
        netWorkRequest();
    }


    @Override
    protected RecyclerView getListView() {
        // The layout manager is replaced on every call, in addition to the one set in initView.
        RecyclerView rv=mPullToRefreshListView.getRefreshableView();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rv;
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
        return getString(R.string.no_message);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, mPullToRefreshListView is null, which is why setRefreshHint checks it before
        // use.
        mPullToRefreshListView.removeAllViews();
        mPullToRefreshListView = null;
        mListHelper = null;
    }


    @Override
    protected void setRefreshHint() {
        super.setRefreshHint();
        if (mPullToRefreshListView != null) {
            setRefreshHint(mPullToRefreshListView);
            setLoadHints(mPullToRefreshListView);
        }
    }

    /**
     * Keeps the first result for each non-empty SSID and drops later duplicates, for example a
     * second access point with the same name. Returns null only for null input, otherwise a new
     * list, possibly empty.
     */
    public List<ScanResult> getAvailableWifiList(List<ScanResult> wifiList) {
        if (wifiList == null) return null;
        List<ScanResult> result = new ArrayList<>();
        next:
        for (ScanResult scn : wifiList) {
            // The duplicate check runs only for a non-empty SSID. Empty-SSID entries fall through
            // to the filter below, which rejects them.
            for (ScanResult temp : result) {
                if (!TextUtils.isEmpty(scn.SSID)) {
                    if (temp.SSID.equals(scn.SSID)) continue next;
                }
            }
            // Keep only networks with a non-empty SSID on the 2.4 GHz band
            if (!TextUtils.isEmpty(scn.SSID) && is24GHz(scn.frequency)) {
                // Only results not already listed reach this point, so the output keeps scan
                // order.
                result.add(scn);
            }
        }
        return result;
    }

    /**
     * Both bounds are strict: 2412 → true, 2400 and 2500 → false, and a 5 GHz channel such as 5180
     * → false.
     */
    public boolean is24GHz(int freq) {
        return 2400 < freq && freq < 2500;
    }
}
