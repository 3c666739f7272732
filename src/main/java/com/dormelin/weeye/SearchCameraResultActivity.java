/*
 * Searches the local network for cameras after Wi-Fi setup and lets the user add them to the
 * account. The Wi-Fi settings and distribution type come in the intent extras, along with an
 * optional list of cameras already shown. mScan reports each detected device to
 * onCameraSearchDetected. Each new serial number is recorded in mFound and its cloud status is
 * requested with id 0. The shared callback merges those replies into the adapter, and it also
 * handles the add (id 1) and share-request (id 2) replies started from dealDevice. Renaming uses
 * its own callback. The screen closes with a back_home extra, or passes on the result of the
 * access point setup it can start.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormelin.weeye.adapter.SearchResultAdapter;
import com.dormelin.weeye.common.CameraSearchListener;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.SearchInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshBase;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.EmojiFilter;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.MangerCameraScanUtils;
import com.dormelin.weeye.view.CustomEditDialog;
import com.dormelin.weeye.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * The devices found after network setup, for the user to add by hand: each found device is listed
 * with its cloud status; its button adds it to the account or asks its owner to share it, and the
 * pencil of an added one renames it. Done returns back_home 1, back 2.
 */
public class SearchCameraResultActivity extends BaseActivity implements CameraSearchListener,
        SearchResultAdapter.DealImpl {
    /**
     * Request code for the access point setup screen; its OK result is handed straight to this
     * screen's caller.
     */
    private static final int REQUEST_AP = 37;

    public RoundProgressBar mProgressBar;
    public PullToRefreshRecyclerView mPullToRefreshListView;

    private String mSsid;
    private String mPwd;
    private int mWifiMode;
    private int mDeviceTypeID;
    private int mDistributionType;
    private String mToken;
    /**
     * True from startSearch until onCameraSearchFinished; while set, the redo button is hidden and
     * onRefreshClick does nothing.
     */
    private boolean mSearching;
    private MangerCameraScanUtils mScan;
    private SearchResultAdapter mAdapter;
    private CustomEditDialog mEditDialog;
    /** Found devices by serial number. */
    private final HashMap<String, SearchInfo> mFound = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device);
        Bundle bundle = getIntent().getExtras();
        mSsid = bundle.getString("wifi_name");
        mPwd = bundle.getString("wifi_pwd");
        mWifiMode = bundle.getInt("wifi_mode");
        // The device type defaults to 2 and the token to an empty string, which picks the search
        // form without a token.
        mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
        mDistributionType = bundle.getInt("DistributionType");
        mToken = bundle.getString("token", "");

        mCenter.setText(R.string.choice_camera);
        mRightText.setText(R.string.redo);
        mAdapter = new SearchResultAdapter(this, this);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullToRefreshListView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        mPullToRefreshListView.getRefreshableView().setAdapter(mAdapter);
        ArrayList<CameraInfo> cameras = (ArrayList<CameraInfo>) bundle.getSerializable("cameras");
        if (cameras != null) {
            // The adapter gets its own copy of the passed-in list.
            mAdapter.setNewData(new ArrayList<>(cameras));
        }
        mScan = new MangerCameraScanUtils(mSsid, mPwd, mWifiMode, this, false);
        startSearch();
    }

    private void startSearch() {
        mSearching = true;
        // The bar counts from 0; onRefreshProgress moves it forward as the search runs.
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.GONE);
        // Smart Wi-Fi (0) sends the Wi-Fi to the devices first.
        if (TextUtils.isEmpty(mToken)) {
            mScan.startSearchDevice(mDistributionType == 0, 2, 35);
        } else {
            mScan.startSearchDevice(mDistributionType == 0, 2, 100, 35, mToken);
        }
    }

    @Override
    public void onCameraSearchDetected(SearchInfo searchInfo) {
        // The scanner can report the same device more than once; only the first report triggers a
        // status request.
        if (mFound.containsKey(searchInfo.getSn())) {
            return;
        }
        mFound.put(searchInfo.getSn(), searchInfo);
        postDeviceStatus(this, searchInfo, mDeviceTypeID);
    }

    /**
     * Asks the cloud for a found device's status (request 0), answered as a list of one device.
     */
    static void postDeviceStatus(BaseActivity activity, SearchInfo searchInfo, int deviceTypeID) {
        BaseJSONObject device = new BaseJSONObject();
        device.put("snNum", searchInfo.getSn());
        device.put("tp", searchInfo.getTp());
        BaseJSONArray deviceList = new BaseJSONArray();
        deviceList.put(device);
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceTypeID", String.valueOf(deviceTypeID));
        params.put("deviceList", deviceList.toString());
        activity.postPath("/ppstrongs/getDeviceStatus.action", params, 0);
    }

    @Override
    public void onCameraSearchFinished() {
        mSearching = false;
        mProgressBar.setVisibility(View.GONE);
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshProgress(int remaining) {
        // The scanner reports what is left, so 30 remaining shows as 70.
        mProgressBar.setProgress(100 - remaining);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // The dialog is stopped before the finishing check, so it does not stay up while the
        // screen closes.
        stopProgressDialog();
        if (isFinishing()) {
            return;
        }
        BaseJSONObject result = responseData.getJsonResult();
        // Error replies may carry no JSON; the serial number is then empty and no row matches it.
        String sn = result == null ? "" : result.optString("snNum");
        if (responseData.isErrorCaught()) {
            if (id == 1 && responseData.getResultCode() == 1059) {
                // already the user's
                mAdapter.setStatus(sn, 1, result.optString("deviceID", ""));
            } else {
                if (id == 1) {
                    // A failed add marks the row 6, which dealDevice treats as addable again, so
                    // the user can retry.
                    mAdapter.setStatus(sn, 6);
                }
                CommonUtils.showToast(responseData.getErrorMessage());
            }
            return;
        }
        switch (id) {
            case 0:
                // The status reply lists devices; any whose serial number was not found by this
                // search is skipped.
                for (CameraInfo cameraInfo : JsonUtil.getCameraInfos(result.optBaseJSONArray("result"))) {
                    SearchInfo searchInfo = mFound.get(cameraInfo.getSnNum());
                    if (searchInfo == null) {
                        continue;
                    }
                    // The UUID and name come from the local search, and tp from it too when the
                    // cloud left tp empty.
                    cameraInfo.setDeviceUUID(searchInfo.getUuid());
                    if (TextUtils.isEmpty(cameraInfo.getTp())) {
                        cameraInfo.setTp(searchInfo.getTp());
                    }
                    cameraInfo.setDeviceName(searchInfo.getDeviceName());
                    if (isListed(cameraInfo.getSnNum())) {
                        mAdapter.setStatus(cameraInfo.getSnNum(), cameraInfo.getAddStatus());
                    } else {
                        // Devices with status 1 go to the top; others go right after them. With
                        // two devices already listed as the user's, a new one is inserted at index
                        // 2.
                        mAdapter.addCameraData(cameraInfo.getAddStatus() == 1 ? 0 : mAdapter.getMyDeviceCount(), cameraInfo);
                    }
                }
                break;
            case 1:
                CommonUtils.showToast(getString(R.string.add_suc));
                mAdapter.setStatus(sn, 1, result.optString("deviceID", ""));
                break;
            case 2:
                CommonUtils.showToast(getString(R.string.waiting_deal_share));
                // Status 5 marks the row as waiting for the owner to accept the share.
                mAdapter.setStatusBySn(sn, 5);
                break;
            default:
                break;
        }
    }

    private boolean isListed(String sn) {
        // Linear scan of the adapter rows by serial number.
        for (CameraInfo cameraInfo : mAdapter.getData()) {
            if (cameraInfo.getSnNum().equals(sn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The row button: adds a free device (3, or 6 after a failed add), asks the owner of someone
     * else's (2) to share it.
     */
    @Override
    public void dealDevice(CameraInfo cameraInfo) {
        OKHttpRequestParams params = new OKHttpRequestParams();
        if (cameraInfo.getAddStatus() == 3 || cameraInfo.getAddStatus() == 6) {
            SearchInfo searchInfo = mFound.get(cameraInfo.getSnNum());
            TimeZone timeZone = TimeZone.getDefault();
            // getRawOffset excludes daylight saving time, so the offset sent is the zone's
            // standard offset.
            int offsetSeconds = timeZone.getRawOffset() / 1000;
            params.put("snNum", cameraInfo.getSnNum());
            params.put("deviceUUID", cameraInfo.getDeviceUUID());
            params.put("deviceTypeID", String.valueOf(mDeviceTypeID));
            params.put("deviceVersionID", "TL_0");
            params.put("deviceVersion", searchInfo == null ? "" : searchInfo.getVersion());
            // Integer division truncates toward zero: an offset of -19800 s gives hours -5 and
            // minutes abs(-330 % 60) = 30.
            params.put("timeZone", String.format(getString(R.string.android_utc_format),
                    offsetSeconds / 3600, Math.abs(offsetSeconds / 60 % 60)));
            params.put("deviceName", cameraInfo.getDeviceName());
            params.put("hostKey", cameraInfo.getHostKey());
            params.put("region", timeZone.getID());
            // A device missing from mFound sends empty version and mac values.
            params.put("mac", searchInfo == null ? "" : searchInfo.getMac());
            params.put("tp", cameraInfo.getTp());
            startProgressDialog();
            // The add goes out as a GET with id 1, and StringCallback(this) routes the reply into
            // callback above.
            OkGo.<String>get(Preference.BASE_URL_DEFAULT + "/ppstrongs/addDeviceByUserID.action")
                    .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/addDeviceByUserID.action"))
                    .params(params.getParams()).id(1).tag(this).execute(new StringCallback(this));
        } else if (cameraInfo.getAddStatus() == 2) {
            params.put("snNum", cameraInfo.getSnNum());
            startProgressDialog();
            // Other statuses, such as 1 or 5, fall through both branches and the tap does nothing.
            postPath("/ppstrongs/friendshareDeviceBySN.action", params, 2);
        }
    }

    @Override
    public void onEditDeviceClick(CameraInfo cameraInfo) {
        // One dialog is built once and reused; the tag carries the camera being renamed, and its
        // field starts with the current name.
        if (mEditDialog == null) {
            mEditDialog = new CustomEditDialog.Builder(this)
                    .setTitle(getString(R.string.device_edit_deivce_name))
                    .setPositiveButton(getString(R.string.ok), mRenameListener)
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .create();
        }
        mEditDialog.setTag(cameraInfo);
        mEditDialog.setMessage(cameraInfo.getDeviceName());
        mEditDialog.show();
    }

    /**
     * Empty or emoji names return before dismissing the dialog, so the user can correct the text.
     */
    private final DialogInterface.OnClickListener mRenameListener = (dialog, which) -> {
        CameraInfo cameraInfo = (CameraInfo) mEditDialog.getTag();
        String name = mEditDialog.getMessage();
        if (name.isEmpty()) {
            CommonUtils.showToast(getString(R.string.deviceisnull));
            return;
        }
        if (EmojiFilter.containsEmoji(name)) {
            CommonUtils.showToast(getString(R.string.name_format_error));
            return;
        }
        dialog.dismiss();
        startProgressDialog(getString(R.string.waite));
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceName", name);
        params.put("deviceID", cameraInfo.getDeviceID());
        // Uses its own callback, so the reply does not go through the activity's id switch; on
        // success both the local object and its row show the new name.
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/updateDeviceNameByDeviceID.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/updateDeviceNameByDeviceID.action"))
                .params(params.getParams()).id(7).tag(this).execute(new StringCallback(new HttpRequestCallback() {
                    @Override
                    public void callback(ResponseData responseData, int id) {
                        stopProgressDialog();
                        if (responseData.isErrorCaught()) {
                            CommonUtils.showToast(responseData.getErrorMessage());
                        } else {
                            cameraInfo.setDeviceName(name);
                            mAdapter.changeDeviceName(cameraInfo);
                        }
                    }

                    @Override
                    public void serverError(int id) {
                        SearchCameraResultActivity.this.serverError(id);
                    }
                }));
    };

    public void goBackHome() {
        // back_home 1 is the "done" result; 2 is sent for every back action.
        finishWith(1);
    }

    @Override
    public void onBackClick(View view) {
        finishWith(2);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed here so the screen always closes through finishWith and carries a
        // back_home value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWith(2);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void finishWith(int backHome) {
        setResult(RESULT_OK, new Intent().putExtra("back_home", backHome));
        finish();
    }

    public void onRefreshClick() {
        if (!mSearching) {
            startSearch();
        }
    }

    public void onApClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putBoolean("ApMode", true);
        // Starts the access point path with DistributionType 2 for the same device type.
        bundle.putInt("DistributionType", 2);
        start2ActivityForResult(APModelActivity.class, bundle, REQUEST_AP);
    }

    public void onHelpClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        start2Activity(DeviceStatusHelpActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AP && resultCode == RESULT_OK) {
            // The access point screen's own result data goes back unchanged to this screen's
            // caller.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the scanner so it does not report to a destroyed screen.
        mScan.finish();
        super.onDestroy();
    }
}
