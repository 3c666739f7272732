/*
 * Shows the cameras found by a local network scan and lets the user add them, send a share request
 * for them, or rename them through the server. initData starts MangerCameraScanUtils with the
 * Wi-Fi name, password and mode from the intent. Each new device it reports is stored in mHasMap
 * and posted to searchHandler, which asks getDeviceStatus.action for its status. callback merges
 * the scan data into each returned CameraInfo and places it in SearchResultAdapter, or passes
 * status-3 devices to autoAddDevice. Row taps come back through dealDevice and onEditDeviceClick,
 * and server replies are routed by request id (0 status, 1 add, 2 share).
 */
package com.dormelin.weeye;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.adapter.SearchResultAdapter;
import com.dormelin.weeye.common.CameraSearchListener;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.GetRequest;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.SearchInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshBase;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.recyclerview.animation.FadeInDownAnimator;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonDateUtils;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.EmojiFilter;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.MangerCameraScanUtils;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.view.CustomDialog;
import com.dormelin.weeye.view.CustomEditDialog;
import com.dormelin.weeye.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as the scanner's listener, receiving detections, progress and the finish signal, and as the
 * adapter's DealImpl, receiving add/share and rename taps on rows.
 */
public class SearchDeviceActivity extends BaseActivity implements  CameraSearchListener,
        SearchResultAdapter.DealImpl {

    /**
     * Read from the intent with a default of 2. It is sent with every status and add request, and
     * the value 4 changes the help text setup in initView.
     */
    private int mDeviceTypeID;

    private String mTimeZone;//时区

    /**
     * Taken from the intent's "smartConfig" flag and passed as the first argument when the user
     * restarts the scan from the title bar.
     */
    private boolean mIsMonitor;

    private String mSid;
    private String mPwd;
    /**
     * Created in initData and used until finish() stops it. checkDev, onRefreshClick and the
     * finish message all assume it is non-null.
     */
    private MangerCameraScanUtils mMangerCameraScan;
    private SearchResultAdapter mSearchResultAdapter;

    /**
     * WIFI模式
     */
    private int mModel;

    /**
     * True while a scan is running. checkDev and onRefreshClick use it so a running scan is not
     * restarted, and the share reply only jumps home once it is false.
     */
    private boolean mBSearch;

    @BindView(R.id.rv_device_list)
    public PullToRefreshRecyclerView mPullToRefreshListView;
    @BindView(R.id.search_progress)
    public RoundProgressBar mProgressBar;

    /**
     * what codes for searchHandler: ADD carries a SearchInfo to query, and FINISH ends the
     * searching state.
     */
    private final int HANDLER_MSG_ADD = 100;
    private final int HANDLER_MSG_FINISH = 101;

    /**
     * Scan results keyed by getSn(), and by the license id where there is one (sent and answered
     * as snNum). The status, add and rename paths read the scan data back from here by snNum.
     */
    private HashMap<String, SearchInfo> mHasMap = new HashMap<>();
    /**
     * Cameras handed to autoAddDevice, keyed by snNum. Its response handler reads the entry back
     * by the snNum the server returns, to mark it added.
     */
    private HashMap<String, CameraInfo> mAddHasMap = new HashMap<>();

    /**
     * Cameras passed in through the intent, either the whole "cameraList" or the single
     * "cameraInfo". They are shown in the list before any scan result arrives.
     */
    private ArrayList<CameraInfo> mQrCameras = new ArrayList<>();

    /**
     * Footer with an auto-playing loading animation. setSearchView shows it only while a scan
     * runs.
     */
    private View mBottomView;

    /**
     * initData must run first because initView reads mQrCameras, mIsMonitor and mDeviceTypeID.
     * setSearchView must come after initView, which inflates mBottomView; calling it earlier would
     * dereference a null footer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device);

        initData();
        initView();
        setSearchView(true);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Reads the Wi-Fi name, password and mode, the cameras to preload, and the device type,
        // then starts the scan at once. Detection callbacks can therefore arrive before initView
        // has finished.
        Bundle bundle = getIntent().getExtras();
        mSid = bundle.getString("wifi_name");
        mPwd = bundle.getString("wifi_pwd");
        mModel = bundle.getInt("wifi_mode");

        CameraInfo cameraInfo = (CameraInfo)bundle.getSerializable("cameraInfo");
        // "cameraList" takes precedence, and a "cameraInfo" extra is then ignored. If neither is
        // present, the list starts empty.
        if(bundle.containsKey("cameraList")){
            ArrayList<CameraInfo> cameraInfos = (ArrayList<CameraInfo>)bundle.getSerializable("cameraList");
            if (mQrCameras != null) {
                mQrCameras.addAll(cameraInfos);
            }
        }else{
            if(cameraInfo != null){
                mQrCameras.add(cameraInfo);
            }
        }

        mIsMonitor = bundle.getBoolean("smartConfig");
        mDeviceTypeID = bundle.getInt("deviceTypeID",2);

        mMangerCameraScan = new MangerCameraScanUtils(mSid, mPwd, mModel, this,false);
        mMangerCameraScan.startSearchDevice(false, -1, 35);
    }


    /**
     * Switches between the searching state (progress ring and footer shown, title bar hidden) and
     * the idle state (the reverse), and records that state in mBSearch.
     */
    private void setSearchView(boolean isSearch) {
        mBSearch = isSearch;
        if (isSearch) {
            action_bar_rl.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.VISIBLE);

        } else {
            action_bar_rl.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {

        // Builds the title bar, progress ring and list. The pull-to-refresh mode is DISABLED and
        // both refresh callbacks are empty, so the list is refreshed only by scan results and
        // replies.
        getTopTitleView();
        mCenter.setText(R.string.choice_camera);

        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);

        mRightText.setText(R.string.redo);

        mSearchResultAdapter = new SearchResultAdapter(this, this);
        addHeadView();

        mPullToRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullToRefreshListView.setLastUpdatedLabel(CommonDateUtils.getRefreshDate());
        mPullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<RecyclerView> refreshView) {
                    }
                });

        mPullToRefreshListView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        mPullToRefreshListView.setShowDividers(0);

        mPullToRefreshListView.getRefreshableView().setItemAnimator(new FadeInDownAnimator());
        mPullToRefreshListView.getRefreshableView().getItemAnimator().setAddDuration(500);
        mPullToRefreshListView.getRefreshableView().getItemAnimator().setRemoveDuration(500);

        //设置时区
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        int offsetSeconds = rawOffset / 1000;
        mTimeZone = String.format(getString(R.string.android_utc_format), offsetSeconds / 3600, Math.abs(offsetSeconds / 60 % 60));


        mBottomView = LayoutInflater.from(this).inflate(R.layout.layout_add_bottom,null);
        SimpleDraweeView bgLoading = (SimpleDraweeView) mBottomView.findViewById(R.id.bg_loading);
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/2131624072")).build();
        bgLoading.setController(draweeController);
        mSearchResultAdapter.addFooterView(mBottomView);

        if(mIsMonitor) {
            findViewById(R.id.ap_add_btn).setVisibility(View.GONE);
        }else{
            findViewById(R.id.ap_add_btn).setVisibility(View.GONE);
        }

        mPullToRefreshListView.getRefreshableView().setAdapter(mSearchResultAdapter);

        // Preloaded cameras are shown as a whole list before scanning. Scan results are then
        // merged in, and IsExists keeps a preloaded snNum from being added twice.
        if(mQrCameras != null && mQrCameras.size() > 0) {
            mSearchResultAdapter.setNewData(mQrCameras);
        }

        TextView desc = (TextView) findViewById(R.id.ap_desc);

        if(mDeviceTypeID == 4){
            findViewById(R.id.ap_add_btn).setVisibility(View.GONE);
            desc.setTextColor(ContextCompat.getColor(this,R.color.com_blue));
        }else{
            desc.setTextColor(ContextCompat.getColor(this,R.color.com_blue));
        }
    }

    /**
     * Adds an ImageView header to the adapter and sets it to GONE, so it takes no space in the
     * list.
     */
    public void addHeadView(){
        ImageView iv = new ImageView(this);
        mSearchResultAdapter.addHeaderView(iv);
        iv.setVisibility(View.GONE);
    }

    /**
     * 判断扫到的新设备是否存在
     */
    private boolean IsExists(CameraInfo cameraInfo) {
        // Linear search of the adapter rows by snNum. On a match it also copies the new addStatus
        // into the existing row, so callers that only call setStatus or notify afterwards already
        // see the status change.
        List<CameraInfo> list = mSearchResultAdapter.getData();

        for (int i = 0; i < list.size(); i++) {
            if (cameraInfo.getSnNum().equals(list.get(i).getSnNum())) {
                list.get(i).setAddStatus(cameraInfo.getAddStatus());
                return true;
            }
        }
        return false;
    }


    /**
     * Returns back_home = 2 to the caller and closes the screen. finish() also stops the scanner.
     */
    @Override
    public void onBackClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();

        bundle.putInt("back_home",2);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * 跳转到主页面
     */
    @OnClick(R.id.pps_back_home)
    public void goBackHome(){
        // Returns back_home = 1, opens MainActivity and closes this screen. It is also called
        // automatically after a share request when only one device is listed and the scan has
        // ended.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();

        bundle.putInt("back_home", 1);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        startActivity(new Intent(this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
        finish();

    }

    /**
     * 重新检测设备
     */
    public void checkDev() {
        // Restarts the scan only when none is running. Unlike onRefreshClick, it always passes
        // false as the first scan argument and does not read mIsMonitor.
        if (!mBSearch) {
            if(mMangerCameraScan!=null){
                mMangerCameraScan.startSearchDevice(false, -1, 35);
                setSearchView(true);
                mRightBtn.setVisibility(View.GONE);

                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void callback(ResponseData responseData, int stringID) {
        // The progress dialog is closed before the isFinishing check, so it is dismissed even when
        // the reply arrives while the screen is closing.
        stopProgressDialog();

        if(isFinishing()){
            return;
        }

        super.callback(responseData, stringID);
        if (responseData.isErrorCaught()) {
            // Error branch: status (0) errors are ignored. Add (1) errors with result code 1059
            // still mark the row as status 1 with the returned deviceID. Other add errors set
            // status 6, which dealDevice lets the user retry.
            switch (stringID) {
                case 0://批量获取设备状态
                    break;
                case 1://添加设备
                    String sn = responseData.getJsonResult().optString("snNum");
                    if(responseData.getResultCode() == 1059) {
                        String deviceID = responseData.getJsonResult().optString("deviceID", "");
                        mSearchResultAdapter.setStatus(sn, 1, deviceID);
                    }else{
                        mSearchResultAdapter.setStatus(sn, 6);
                        CommonUtils.showToast(responseData.getErrorMessage());
                    }
                    break;
                default:
                    CommonUtils.showToast(responseData.getErrorMessage());
                    break;
            }
        } else {
            switch (stringID) {
                case 0://设备list的状态
                    mPullToRefreshListView.onRefreshComplete();
                    // Status reply: each returned camera is matched to its scan record by snNum. A
                    // camera with no record in mHasMap is dropped. A matched camera takes its UUID
                    // and name from the scan, and its tp too when the server gave none.
                    ArrayList<CameraInfo> list = JsonUtil.getCameraInfos(responseData.getJsonResult().optBaseJSONArray("result"));
                    for (int i = 0; i < list.size(); i++) {
                        CameraInfo cameraInfo = list.get(i);
                        SearchInfo searchInfo = mHasMap.get(cameraInfo.getSnNum());
                        if(searchInfo != null) {
                            cameraInfo.setDeviceUUID(mHasMap.get(cameraInfo.getSnNum()).getUuid());
                            if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
                                cameraInfo.setTp(searchInfo.getTp());
                            }
                            cameraInfo.setDeviceName(searchInfo.getDeviceName());
                            // New rows are placed by status. Status 3 goes to autoAddDevice and is
                            // not shown until that request answers, status 1 goes to the top, and
                            // any other status is inserted at getMyDeviceCount().
                            if (!IsExists(cameraInfo)) {
                                if (cameraInfo.getAddStatus() == 3) {
                                    autoAddDevice(cameraInfo);
                                    mAddHasMap.put(cameraInfo.getSnNum(), cameraInfo);
                                }else if(cameraInfo.getAddStatus() == 1){
                                    mSearchResultAdapter.addCameraData(0, cameraInfo);
                                } else{
                                    mSearchResultAdapter.addCameraData(mSearchResultAdapter.getMyDeviceCount(),cameraInfo);
                                }

                            } else {
                                // The row already exists, and IsExists has already copied the new
                                // status into it. setStatus applies the same status through the
                                // adapter's snNum lookup.
                                mSearchResultAdapter.setStatus(cameraInfo.getSnNum(), cameraInfo.getAddStatus());
                                mSearchResultAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    mSearchResultAdapter.notifyDataSetChanged();
                    break;
                // Add succeeded: the row identified by the echoed snNum becomes status 1 and keeps
                // the returned deviceID, which the rename request later needs.
                case 1://添加设备
                    CommonUtils.showToast(getString(R.string.add_suc));
                    String sn = responseData.getJsonResult().optString("snNum");
                    String deviceID = responseData.getJsonResult().optString("deviceID", "");
                    mSearchResultAdapter.setStatus(sn, 1, deviceID);
                    mSearchResultAdapter.notifyDataSetChanged();
                    break;
                // Share request sent: the row becomes status 5. If it is the only row and the scan
                // has finished, the user is taken to the home screen.
                case 2:
                    CommonUtils.showToast(getString(R.string.waiting_deal_share));//已发送
                    String sn2 = responseData.getJsonResult().optString("snNum");
                    mSearchResultAdapter.setStatusBySn(sn2, 5);
                    if(mSearchResultAdapter.getDataCount() == 1 && !mBSearch) {
                        //自动跳转到主页
                        goBackHome();
                    }
                    break;
                case 3:
                    mPullToRefreshListView.onRefreshComplete();
                    ArrayList<CameraInfo> list3 = JsonUtil.getCameraInfos(responseData.getJsonResult().optBaseJSONArray("result"));
                    for (int i = 0; i < list3.size(); i++) {
                        CameraInfo cameraInfo = list3.get(i);
                        SearchInfo searchInfo = mHasMap.get(cameraInfo.getSnNum());
                        if (searchInfo != null) {
                            cameraInfo.setDeviceUUID(mHasMap.get(cameraInfo.getSnNum()).getUuid());
                            if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
                                cameraInfo.setTp(searchInfo.getTp());
                            }
                            cameraInfo.setDeviceName(searchInfo.getDeviceName());
                        }
                        mSearchResultAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 重新搜索设备
     */
    @OnClick(R.id.right_text)
    public void onRefreshClick() {
        // Restarts the scan from the title-bar button only when none is running, passing
        // mIsMonitor, then resets the progress ring to 0 and hides the right button.
        mPullToRefreshListView.onRefreshComplete();
        if (!mBSearch) {
            if(mMangerCameraScan != null) {
                mMangerCameraScan.startSearchDevice(mIsMonitor, -1, 35);
                setSearchView(true);
                mRightBtn.setVisibility(View.GONE);

                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds the same JSON array as selectCamera but for several cameras, with one {snNum, tp}
     * object each, in list order. Returns null for a null or empty list.
     */
    private String selectCameraRefresh(ArrayList<CameraInfo> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        BaseJSONArray jsonArray = new BaseJSONArray();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                BaseJSONObject jsonObject = new BaseJSONObject();
                CameraInfo cameraInfo = list.get(j);
                jsonObject.put("snNum", cameraInfo.getSnNum());
                jsonObject.put("tp", cameraInfo.getTp());
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray.toString();
    }

    /**
     * 选择设备列表
     */
    private String selectCamera(SearchInfo searchInfo) {
        BaseJSONArray jsonArray = new BaseJSONArray();
        BaseJSONObject jsonObject = new BaseJSONObject();
        if (searchInfo.getLicenseId() != null && searchInfo.getLicenseId().length() > 0) {
            jsonObject.put("snNum", searchInfo.getLicenseId());
        } else {
            jsonObject.put("snNum", searchInfo.getSn());
        }

        jsonObject.put("tp", searchInfo.getTp());
        jsonArray.put(jsonObject);
        return jsonArray.toString();
    }

    @Override
    public void dealDevice(CameraInfo cameraInfo) {

        // Taps do nothing while offline. Status 3 and 6 start an add (6 is the status set after a
        // failed add). Status 2 sends a share request with request id 2. Any other status is
        // ignored.
        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }

        OKHttpRequestParams okHttpRequestParams = new OKHttpRequestParams();
        if (cameraInfo.getAddStatus() == 3 || cameraInfo.getAddStatus() == 6) {
            startProgressDialog();
            addDevice(cameraInfo);
        } else if (cameraInfo.getAddStatus() == 2) {
            okHttpRequestParams.put("snNum", cameraInfo.getSnNum());
            ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/friendshareDeviceBySN.action")
                    .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/friendshareDeviceBySN.action")))
                    .params(okHttpRequestParams.getParams()).id(2).tag(this)).execute(new StringCallback(this));
            startProgressDialog();
        }
    }

    /**
     * A single edit dialog, created on first use and reused. Each tap stores the tapped camera as
     * its tag and resets the message text to that camera's name.
     */
    private CustomEditDialog mCustomEditDialog;

    @Override
    public void onEditDeviceClick(CameraInfo cameraInfo) {
        if (mCustomEditDialog == null) {
            mCustomEditDialog = showEditDlg(this, getString(R.string.device_edit_deivce_name), cameraInfo.getDeviceName(), getString(R.string.ok), mPositiveEditListener, getString(R.string.cancel), mNegativeEditListener, false);
        }

        mCustomEditDialog.setTag(cameraInfo);
        mCustomEditDialog.setMessage(cameraInfo.getDeviceName());
        mCustomEditDialog.show();
    }

    /**
     * An empty name shows a toast and leaves the dialog open. A name with emoji is rejected the
     * same way. Otherwise the dialog closes and the rename is posted with the camera's deviceID.
     */
    public DialogInterface.OnClickListener mPositiveEditListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            final CameraInfo tag = (CameraInfo) mCustomEditDialog.getTag();
            final String deviceName = mCustomEditDialog.getMessage();
            if (deviceName == null || deviceName.length() == 0) {
                CommonUtils.showToast(getString(R.string.deviceisnull));
            } else {
                if (EmojiFilter.containsEmoji(deviceName)) {
                    CommonUtils.showToast(getString(R.string.name_format_error));
                    return;
                }
                dialog.dismiss();
                startProgressDialog(getString(R.string.waite));
                OKHttpRequestParams okHttpRequestParams = new OKHttpRequestParams();
                okHttpRequestParams.put("deviceName", deviceName);
                okHttpRequestParams.put("deviceID", String.valueOf(tag.getDeviceID()));
                ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/updateDeviceNameByDeviceID.action")
                        .headers(CommonUtils.getOKHttpHeader(SearchDeviceActivity.this, "/ppstrongs/updateDeviceNameByDeviceID.action")))
                        .params(okHttpRequestParams.getParams()).id(7).tag(this))
                        .execute(new StringCallback(new HttpRequestCallback() {
                    @Override
                    public void callback(ResponseData responseData, int stringID) {
                        // The rename reply is handled here rather than in the activity callback.
                        // On success the tag camera gets the new name and the adapter redraws it;
                        // on error only a toast is shown.
                        if(isFinishing()){
                            return;
                        }

                        stopProgressDialog();
                        if (responseData.isErrorCaught()) {
                            CommonUtils.showToast(responseData.getErrorMessage());
                        } else {

                            tag.setDeviceName(deviceName);
                            mSearchResultAdapter.changeDeviceName(tag);
                        }
                    }

                    @Override
                    public void serverError(int errorID) {
                        if(isFinishing()){
                            return;
                        }
                        stopProgressDialog();
                        CommonUtils.showToast(getString(R.string.network_servet_unavailable));
                    }
                }));
            }
        }
    };

    public DialogInterface.OnClickListener mNegativeEditListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // 点击“取消”则关闭对话框
            dialog.dismiss();
        }
    };


    /**
     * Builds a CustomEditDialog, adding buttons only for non-null labels. canOutside controls both
     * back-key and outside-touch cancelling. Any exception during building returns null.
     */
    public CustomEditDialog showEditDlg(Context a, String title, String msg, String
            okStr, DialogInterface.OnClickListener okListener, String cancelStr, DialogInterface.OnClickListener cancelListener, boolean
                                                canOutside) {
        try {
            CustomEditDialog.Builder builder = new CustomEditDialog.Builder(a);
            builder.setTitle(title).setMessage(msg);
            if (okStr != null) {
                builder.setPositiveButton(okStr, okListener);
            }
            if (cancelStr != null) {
                builder.setNegativeButton(cancelStr, cancelListener);
            }

            CustomEditDialog dlg = builder.create();
            dlg.setCancelable(canOutside);
            dlg.setCanceledOnTouchOutside(canOutside);
            return dlg;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 添加设备
     */
    public void addDevice(CameraInfo cameraInfo) {
        // Manual add. It needs the scan record for cameraInfo's snNum in mHasMap, which holds for
        // rows built from status replies because those are matched there. The reply goes to
        // callback with id 1.
        if (!NetUtil.checkNet(this)) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }

        //设置时区
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        String TimeZoneID = timeZone.getID();
        int offsetSeconds = rawOffset / 1000;
        mTimeZone = String.format(getString(R.string.android_utc_format), offsetSeconds / 3600, Math.abs(offsetSeconds / 60 % 60));

        SearchInfo searchInfo = mHasMap.get(cameraInfo.getSnNum());


        OKHttpRequestParams okHttpRequestParams = new OKHttpRequestParams();
        // Devices with a license id are added under that id, with the scanned sn also sent as
        // deviceName. Devices without one are added under their snNum.
        if (searchInfo.getLicenseId().isEmpty()) {
            okHttpRequestParams.put("snNum", cameraInfo.getSnNum());
        } else {
            okHttpRequestParams.put("snNum", searchInfo.getLicenseId());
            okHttpRequestParams.put("deviceName", searchInfo.getSn());//添加deviceName字段
        }
        okHttpRequestParams.put("deviceUUID", cameraInfo.getDeviceUUID());
        okHttpRequestParams.put("deviceTypeID", String.valueOf(mDeviceTypeID));
        okHttpRequestParams.put("deviceVersionID", "TL_0");
        okHttpRequestParams.put("deviceVersion", searchInfo.getVersion());
        okHttpRequestParams.put("timeZone", mTimeZone);
        okHttpRequestParams.put("deviceName", searchInfo.getDeviceName());
        okHttpRequestParams.put("hostKey", cameraInfo.getHostKey());
        okHttpRequestParams.put("region", TimeZoneID);
        okHttpRequestParams.put("mac", searchInfo.getMac());
        okHttpRequestParams.put("produceAuth", searchInfo.getProduceAuth());
        okHttpRequestParams.put("region", TimeZoneID);
        if (!TextUtils.isEmpty(searchInfo.getCapability())) {
            okHttpRequestParams.put("capability", searchInfo.getCapability());
        }

        // The tp from the status reply is preferred; the scan's tp is used only when the reply's
        // is null or empty.
        if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
            okHttpRequestParams.put("tp", searchInfo.getTp());
        } else {
            okHttpRequestParams.put("tp", cameraInfo.getTp());
        }

        ((GetRequest) ((GetRequest) OkGo.get(Preference.BASE_URL_DEFAULT + "/ppstrongs/addDeviceByUserID.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/addDeviceByUserID.action")))
                .params(okHttpRequestParams.getParams()).id(1).tag(this)).execute(new StringCallback(this));
        startProgressDialog();
    }


    /**
     * 自动添加设备
     */
    public void autoAddDevice(final CameraInfo cameraInfo) {
        if (!NetUtil.checkNet(this)) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }

        //设置时区
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        String TimeZoneID = timeZone.getID();
        int offsetSeconds = rawOffset / 1000;
        mTimeZone = String.format(getString(R.string.android_utc_format), offsetSeconds / 3600, Math.abs(offsetSeconds / 60 % 60));

        SearchInfo searchInfo = mHasMap.get(cameraInfo.getSnNum());

        OKHttpRequestParams okHttpRequestParams = new OKHttpRequestParams();
        if (searchInfo.getLicenseId().isEmpty()) {
            okHttpRequestParams.put("snNum", cameraInfo.getSnNum());
        } else {
            okHttpRequestParams.put("snNum", searchInfo.getLicenseId());
            okHttpRequestParams.put("deviceName", searchInfo.getSn());//添加deviceName字段
        }
        okHttpRequestParams.put("deviceUUID", cameraInfo.getDeviceUUID());
        okHttpRequestParams.put("deviceTypeID", String.valueOf(mDeviceTypeID));
        okHttpRequestParams.put("deviceVersionID", "TL_0");
        okHttpRequestParams.put("deviceVersion", searchInfo.getVersion());
        okHttpRequestParams.put("timeZone", mTimeZone);
        okHttpRequestParams.put("deviceName", searchInfo.getDeviceName());
        okHttpRequestParams.put("hostKey", cameraInfo.getHostKey());
        okHttpRequestParams.put("region", TimeZoneID);
        okHttpRequestParams.put("mac", searchInfo.getMac());
        okHttpRequestParams.put("produceAuth", searchInfo.getProduceAuth());
        okHttpRequestParams.put("region", TimeZoneID);
        if (!TextUtils.isEmpty(searchInfo.getCapability())) {
            okHttpRequestParams.put("capability", searchInfo.getCapability());
        }

        if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
            okHttpRequestParams.put("tp", searchInfo.getTp());
        } else {
            okHttpRequestParams.put("tp", cameraInfo.getTp());
        }
        ((GetRequest) ((GetRequest) OkGo.get(Preference.BASE_URL_DEFAULT + "/ppstrongs/addDeviceByUserID.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/addDeviceByUserID.action")))
                .params(okHttpRequestParams.getParams()).id(1).tag(this)).execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int stringID) {

                if(isFinishing()){
                    return;
                }

                // Result codes 1001 and 1059 both count as success, but only when a deviceID is
                // returned. The camera is then read back from mAddHasMap by the echoed snNum, set
                // to status 1 and shown at the top, or updated in place.
                if (responseData.getResultCode() == 1001 || responseData.getResultCode() == 1059) {//添加成功
                    String deviceID = responseData.getJsonResult().optString("deviceID", "");
                    if (!TextUtils.isEmpty(deviceID)) {
                        String snNum = responseData.getJsonResult().optString("snNum");
                        CameraInfo newCameraInfo = mAddHasMap.get(snNum);
                        newCameraInfo.setAddStatus(1);
                        newCameraInfo.setDeviceID(deviceID);
                        if (!IsExists(cameraInfo)) {
                            mSearchResultAdapter.addCameraData(0, newCameraInfo);
                        } else {
                            mSearchResultAdapter.setStatus(snNum, 1, deviceID);
                            mSearchResultAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // On failure the camera is marked status 6 so that a tap retries it through
                    // dealDevice. It is inserted after getMyDeviceCount() when not yet listed.
                    if (cameraInfo != null) {
                        CommonUtils.showToast(responseData.getErrorMessage());
                        cameraInfo.setAddStatus(6);
                        if (!IsExists(cameraInfo)) {
                            mSearchResultAdapter.addCameraData(mSearchResultAdapter.getMyDeviceCount(), cameraInfo);
                            mSearchResultAdapter.notifyDataSetChanged();
                        } else {
                            mSearchResultAdapter.setStatus(cameraInfo.getSnNum(), 6);
                            mSearchResultAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void serverError(int errorID) {

                if(isFinishing()){
                    return;
                }

                // On a server error the camera is inserted after the user's devices with its
                // status unchanged (3).
                mSearchResultAdapter.addCameraData(mSearchResultAdapter.getMyDeviceCount(), cameraInfo);
            }
        }));
    }

    /**
     * Stops the scanner after the activity finishes, so the back button, the home jump and the
     * back key all end the scan.
     */
    @Override
    public void finish() {
        super.finish();
        mMangerCameraScan.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onCameraSearchDetected(final SearchInfo searchInfo) {
        // Each sn is handled once per screen. Repeat detections are dropped before reaching the
        // handler, and this also holds across rescans because mHasMap is never cleared.
        if (mHasMap.get(searchInfo.getSn()) != null) {
            return;
        }

        mHasMap.put(searchInfo.getSn(), searchInfo);
        if (!searchInfo.getLicenseId().isEmpty()) {
            mHasMap.put(searchInfo.getLicenseId(), searchInfo);
        }

        // The detection is passed through searchHandler so that the request and the adapter
        // updates run on the thread that created the activity, whatever thread the scanner calls
        // from.
        Message msg = Message.obtain();
        msg.what = HANDLER_MSG_ADD;
        msg.obj = searchInfo;
        searchHandler.sendMessage(msg);
    }

    @Override
    public void onCameraSearchFinished() {
        Message msg = Message.obtain();
        msg.what = HANDLER_MSG_FINISH;
        searchHandler.sendMessage(msg);
    }

    /**
     * Progress counts down. The ring shows 100 − progress, so progress 40 fills it to 60. When
     * progress reaches 0, the ring is hidden and the title bar is shown. The final setContent runs
     * in every case, so the text always ends as the progress value.
     */
    @Override
    public void onRefreshProgress(int progress) {

        if(isFinishing()){
            return;
        }

        mProgressBar.setProgress(100 - progress);
        if (progress == 0) {
            if (mProgressBar != null && action_bar_rl != null) {
                mProgressBar.setVisibility(View.GONE);
                mProgressBar.setProgress(0);
                mProgressBar.setContent(String.valueOf(90));
                action_bar_rl.setVisibility(View.VISIBLE);
            }
        }
        mProgressBar.setContent(String.valueOf(progress));
    }

    /**
     * Created when the activity is constructed, so it runs on the main looper. Messages that
     * arrive after the activity starts finishing or is destroyed are dropped.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if(isFinishing() || isDestroyed()){
                return false;
            }

            switch (msg.what) {
                case HANDLER_MSG_ADD:
                    // This network check only shows a toast; it does not stop the status request
                    // that follows.
                    if(!NetUtil.checkNet(SearchDeviceActivity.this)){
                        CommonUtils.showToast(getString(R.string.network_unavailable));
                    }
                    SearchInfo searchInfo = (SearchInfo) msg.obj;

                    OKHttpRequestParams params = new OKHttpRequestParams();
                    params.put("deviceTypeID", String.valueOf(mDeviceTypeID));
                    params.put("deviceList", selectCamera(searchInfo));
                    ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/getDeviceStatus.action")
                            .headers(CommonUtils.getOKHttpHeader(SearchDeviceActivity.this, "/ppstrongs/getDeviceStatus.action")))
                            .params(params.getParams()).id(0).tag(this))
                            .execute(new StringCallback(SearchDeviceActivity.this));
                    break;
                // The scanner's finish signal returns the screen to its idle state and stops
                // scanning. After that, a rescan is possible and the one-row auto-home rule
                // applies.
                case HANDLER_MSG_FINISH:
                    setSearchView(false);
                    mMangerCameraScan.stopDevieceSearch();
                    if(mDeviceTypeID == 4){
                        return false;
                    }
                    break;
            }
            return false;
        }
    });

    private void onRefresh() {
    }

    /**
     * Same builder pattern as showEditDlg, with a tips line whose click opens the device status
     * help. Returns null if building throws.
     */
    public CustomDialog showDlg(Context a, String title, String msg, String okStr, DialogInterface.OnClickListener okListener, String
            cancelStr, DialogInterface.OnClickListener cancelListener,

                                boolean canOutside) {
        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(a);
            builder.setTitle(title).setMessage(msg);
            if (okStr != null) {
                builder.setPositiveButton(okStr, okListener);
            }
            if (cancelStr != null) {
                builder.setNegativeButton(cancelStr, cancelListener);
            }
            CustomDialog dlg = builder.create();
            dlg.setCancelable(canOutside);
            dlg.setCanceledOnTouchOutside(canOutside);
            builder.setMessageTips(getString(R.string.found_tips));
            builder.setMessageClick(messageClick);//点击事件
            return dlg;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * The hardware back key goes through onBackClick, so the caller always receives back_home = 2
     * instead of the default result.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackClick(null);
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Opens the device status help for the current device type. messageClick in the dialog does
     * the same.
     */
    @OnClick(R.id.ap_desc)
    public void onHelpClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        start2Activity(DeviceStatusHelpActivity.class, bundle);
    }

    private View.OnClickListener messageClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("deviceTypeID", mDeviceTypeID);
            start2Activity(DeviceStatusHelpActivity.class, bundle);
        }
    };


    /**
     * 根据SN查询设备状态
     */
    public void postDeviceStatus(String sn) {

        SearchInfo searchInfo = mHasMap.get(sn);
        if (searchInfo != null) {

            OKHttpRequestParams params = new OKHttpRequestParams();

            params.put("deviceTypeID", String.valueOf(mDeviceTypeID));
            params.put("deviceList", selectCamera(searchInfo));
            ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/getDeviceStatus.action")
                    .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/getDeviceStatus.action")))
                    .params(params.getParams()).id(0).tag(this)).execute(
                    new StringCallback(new HttpRequestCallback() {
                        @Override
                        public void callback(ResponseData responseData, int stringID) {
                            if(isFinishing()){
                                return;
                            }

                            if (!responseData.isErrorCaught()) {
                                //设备list的状态
                                ArrayList<CameraInfo> list = JsonUtil.getCameraInfos(responseData.getJsonResult().optBaseJSONArray("result"));
                                for (int i = 0; i < list.size(); i++) {
                                    CameraInfo cameraInfo = list.get(i);
                                    SearchInfo searchInfo = mHasMap.get(cameraInfo.getSnNum());
                                    if (searchInfo != null) {
                                        cameraInfo.setDeviceUUID(mHasMap.get(cameraInfo.getSnNum()).getUuid());
                                        if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
                                            cameraInfo.setTp(searchInfo.getTp());
                                        }
                                        cameraInfo.setDeviceName(searchInfo.getDeviceName());
                                        if (!IsExists(cameraInfo)) {
                                            // New rows go to the top when already added (status
                                            // 1); otherwise they are inserted after
                                            // getMyDeviceCount().
                                            if(cameraInfo.getAddStatus() == 1){
                                                mSearchResultAdapter.addCameraData(0,cameraInfo);
                                            }else{
                                                mSearchResultAdapter.addCameraData(mSearchResultAdapter.getMyDeviceCount(),cameraInfo);
                                            }
                                        } else {
                                            mSearchResultAdapter.setStatus(searchInfo.getDeviceName(), cameraInfo.getAddStatus());
                                        }
                                    }
                                }
                                mSearchResultAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void serverError(int errorID) {}
                    }));
        }
    }

}
