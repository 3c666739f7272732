/*
 * Two sources meet in showCameras: the user's device list from the server (request id 0) and the
 * serial numbers that the network search reports. Both are started in onCreate and each one
 * redraws the list when it arrives, so the order they finish in does not matter. Tapping a camera
 * posts the add (request id 1); the reply's serial number is marked as added, and the row stays
 * with its label changed.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.common.CameraSearchListener;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.NVRInfo;
import com.dormelin.weeye.objects.SearchInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshBase;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.MangerCameraScanUtils;
import com.dormelin.weeye.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The cameras to add to an NVR ("nvrInfo"): the user's own cameras that a search of the phone's
 * network finds and that the NVR doesn't have yet; tapping one adds it. The right text searches
 * again; finishing returns RESULT_OK, so the NVR's camera list is loaded again.
 */
public class AddNvrCameraActivity extends BaseActivity implements CameraSearchListener {
    private static final String DEVICE_LIST_PATH = "/ppstrongs/device/list";
    private static final String ADD_PATH = "/ppstrongs/nvr/camera/add";

    PullToRefreshRecyclerView mPullToRefreshListView;
    RoundProgressBar mProgressBar;
    TextView mDeviceText;

    private NVRInfo mNvrInfo;
    private MangerCameraScanUtils mScan;
    private BaseQuickAdapter<CameraInfo, BaseViewHolder> mAdapter;
    /**
     * Serial numbers found by the current search, kept in the order they were found and cleared on
     * each new search.
     */
    private final Set<String> mFound = new LinkedHashSet<>();
    /**
     * The user's own cameras from the device list, keyed by serial number; cameras shared as a
     * friend are left out.
     */
    private final HashMap<String, CameraInfo> mOwnCameras = new HashMap<>();
    /**
     * Serial numbers added during this screen's life; this set is not cleared by a new search.
     */
    private final Set<String> mAdded = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_nvr_camera);
        mCenter.setText(R.string.nvr_add_camera);
        mRightText.setText(R.string.redo);
        mNvrInfo = (NVRInfo) getIntent().getSerializableExtra("nvrInfo");
        mAdapter = new BaseQuickAdapter<CameraInfo, BaseViewHolder>(R.layout.item_device) {
            @Override
            protected void convert(BaseViewHolder helper, CameraInfo item) {
                ((TextView) helper.getConvertView().findViewById(R.id.device_name)).setText(item.getDeviceName());
                ((TextView) helper.getConvertView().findViewById(R.id.device_state)).setText(
                        mAdded.contains(item.getSnNum()) ? R.string.addad : R.string.unAdd);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> postAdd(adapter.getItem(position)));
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        RecyclerView list = mPullToRefreshListView.getRefreshableView();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mScan = new MangerCameraScanUtils(null, null, 0, this, false);
        // The device list is asked for once only, while the search can be run again from the right
        // text.
        postPath(DEVICE_LIST_PATH, new OKHttpRequestParams(), 0);
        onRefreshClick();
    }

    public void onRefreshClick() {
        mFound.clear();
        // Clearing mFound first empties the shown list before the new search starts.
        showCameras();
        mDeviceText.setVisibility(View.GONE);
        mRightText.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        mScan.startSearchDevice(false, -1, 35);
    }

    public void onFinishClick() {
        setResult(RESULT_OK);
        finish();
    }

    private void postAdd(CameraInfo camera) {
        // Tapping a camera that is already added sends nothing.
        if (mAdded.contains(camera.getSnNum())) {
            return;
        }
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("nvrID", mNvrInfo.getDeviceID());
        params.put("deviceID", camera.getDeviceID());
        postPath(ADD_PATH, params, 1);
    }

    /** The cameras found that are the user's own and not on this NVR yet. */
    private void showCameras() {
        List<CameraInfo> cameras = new ArrayList<>();
        for (String snNum : mFound) {
            CameraInfo camera = mOwnCameras.get(snNum);
            // The camera's nvrID is compared as text with this NVR's deviceID, so a camera with
            // nvrID 12 is hidden when the NVR's deviceID is "12", while a camera linked to another
            // NVR is still listed.
            if (camera != null && !String.valueOf(camera.getNvrID()).equals(mNvrInfo.getDeviceID())) {
                cameras.add(camera);
            }
        }
        mAdapter.setNewData(cameras);
    }

    @Override
    public void onCameraSearchDetected(SearchInfo searchInfo) {
        mFound.add(searchInfo.getSn());
        showCameras();
    }

    @Override
    public void onRefreshProgress(int remaining) {
        // The search reports what is left, so the bar shows what is done: 30 left gives 70.
        mProgressBar.setProgress(100 - remaining);
    }

    @Override
    public void onCameraSearchFinished() {
        mRightText.setVisibility(View.VISIBLE);
        // The empty text appears only once the search has ended with no camera listed.
        mDeviceText.setVisibility(mAdapter.getDataCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        // Id 0 is the device list; any other id is the reply to an add.
        if (id == 0) {
            for (CameraInfo device : JsonUtil.getCameraInfos(responseData.getJsonResult().optBaseJSONArray("result"))) {
                if (!device.isAsFriend()) {
                    mOwnCameras.put(device.getSnNum(), device);
                }
            }
            showCameras();
        } else {
            // The added camera is taken from the reply's snNum, not from the tapped row.
            mAdded.add(responseData.getJsonResult().optString("snNum"));
            mAdapter.notifyDataSetChanged();
            showToast(getString(R.string.nvr_camera_added));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the scanner when the screen goes away.
        mScan.finish();
        super.onDestroy();
    }
}
