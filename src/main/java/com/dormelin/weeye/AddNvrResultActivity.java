/*
 * Each device the search reports is stored by serial number and its status is asked of the server.
 * Replies to callback are matched back by serial number through mFound, and only devices found in
 * the current search are listed. A new search clears both the found map and the list.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.common.CameraSearchListener;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.SearchInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.MangerCameraScanUtils;

import java.util.HashMap;

/**
 * The NVRs found on the phone's Wi-Fi, each with its cloud status; tapping one opens it on the
 * scanning result screen to add it. The right text searches again; done returns back_home 1.
 */
public class AddNvrResultActivity extends BaseActivity implements CameraSearchListener {
    private static final int NVR_TYPE = 1;

    private MangerCameraScanUtils mScan;
    private BaseQuickAdapter<CameraInfo, BaseViewHolder> mAdapter;
    private TextView mStateText;
    /**
     * Search results keyed by serial number, needed to fill the name, UUID and licenseId that the
     * server reply lacks.
     */
    private final HashMap<String, SearchInfo> mFound = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_nvr_result);
        mCenter.setText(R.string.add_nvr);
        mRightText.setText(R.string.redo);
        mStateText = findViewById(R.id.tv_nvr_state);
        mAdapter = new BaseQuickAdapter<CameraInfo, BaseViewHolder>(R.layout.item_nvr) {
            @Override
            protected void convert(BaseViewHolder helper, CameraInfo item) {
                ((TextView) helper.getConvertView().findViewById(R.id.tv_nvr_name)).setText(item.getDeviceName());
                ((TextView) helper.getConvertView().findViewById(R.id.tv_nvr_status)).setText(
                        item.getAddStatus() == 1 ? R.string.addad : item.getAddStatus() == 3 ? R.string.unAdd : R.string.unshare);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CameraInfo nvr = adapter.getItem(position);
            Intent intent = new Intent(this, ScanningResultActivity.class);
            intent.putExtra("result", nvr);
            intent.putExtra("tp", nvr.getTp());
            // The licenseId comes from the search result stored under the row's serial number.
            intent.putExtra("licenseId", mFound.get(nvr.getSnNum()).getLicenseId());
            startActivity(intent);
        });
        RecyclerView list = findViewById(R.id.rv_nvr_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mScan = new MangerCameraScanUtils(null, null, 0, this, true);
        onRefreshClick();
    }

    public void onRefreshClick() {
        mFound.clear();
        // A null list empties the adapter, so no rows from the last search remain.
        mAdapter.setNewData(null);
        mStateText.setText(R.string.add_nvr_searching);
        mStateText.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.GONE);
        mScan.startSearchDevice(false, -1, 35);
    }

    @Override
    public void onCameraSearchDetected(SearchInfo searchInfo) {
        mFound.put(searchInfo.getSn(), searchInfo);
        // The status request's reply comes back to callback, where it is matched to this entry.
        SearchCameraResultActivity.postDeviceStatus(this, searchInfo, NVR_TYPE);
    }

    @Override
    public void onCameraSearchFinished() {
        mRightText.setVisibility(View.VISIBLE);
        // The none text is set only when the search ended with no row listed; otherwise the text
        // stays hidden.
        if (mAdapter.getDataCount() == 0) {
            mStateText.setText(R.string.add_nvr_none);
        }
    }

    @Override
    public void onRefreshProgress(int remaining) {
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        // Each server item is kept only if its serial number is in mFound, so a reply for a device
        // that a new search cleared is dropped.
        for (CameraInfo nvr : JsonUtil.getCameraInfos(responseData.getJsonResult().optBaseJSONArray("result"))) {
            SearchInfo searchInfo = mFound.get(nvr.getSnNum());
            if (searchInfo != null) {
                // The UUID and name from the search replace those from the server, and the type is
                // forced to NVR.
                nvr.setDeviceUUID(searchInfo.getUuid());
                nvr.setDeviceName(searchInfo.getDeviceName());
                nvr.setDevTypeID(NVR_TYPE);
                mAdapter.getData().add(nvr);
                mAdapter.notifyDataSetChanged();
                mStateText.setVisibility(View.GONE);
            }
        }
    }

    public void goBackHome() {
        // The caller reads back_home 1 from the result data.
        setResult(RESULT_OK, new Intent().putExtra("back_home", 1));
        finish();
    }

    @Override
    protected void onDestroy() {
        mScan.finish();
        super.onDestroy();
    }
}
