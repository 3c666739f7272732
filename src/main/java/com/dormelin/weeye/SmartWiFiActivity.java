/*
 * Runs the device Wi-Fi setup screen: it starts a camera scan with the stored SSID, password and
 * mode, and for each device the scan reports asks the server for that device's status. Scan
 * results are kept in mHasMap so the status replies, which arrive in callback with method 0, can
 * be joined back to them. Devices reported with status 3 are registered one at a time through
 * addDevice, and later ones wait in mSeekQueue. The round progress bar follows the scan's
 * countdown and then RefreshAsyncTask, whose completion opens SearchDeviceActivity and finishes
 * this screen.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckBox;

import butterknife.BindView;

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
import com.dormelin.weeye.pop.SearchDevicePop;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.MangerCameraScanUtils;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;

public class SmartWiFiActivity extends BaseActivity implements CameraSearchListener{

    @BindView(R.id.tv_find_device)
    public CheckBox tv_find_device;
    @BindView(R.id.tv_register_cloud)
    public CheckBox tv_register_cloud;
    @BindView(R.id.tv_init_device)
    public CheckBox tv_init_device;
    @BindView(R.id.rpb_search_bar)
    public RoundProgressBar rpb_search_bar;

    private String mSsid;
    private String mPwd;
    private int mModel;
    private int mDeviceTypeID;
    private boolean mIsMonitor;
    /**
     * Zero makes both startSearchDevice calls in initView pass true as their first argument; any
     * other value passes false.
     */
    private int mDistributionType;
    private int mSearchMode;
    /**
     * Threshold the progress bar must pass before RefreshAsyncTask may start; set once in
     * onCreate.
     */
    private int mProgress;
    private String mTimeZone;
    private String mToken;

    /**
     * True while an addDevice request is in flight. It is cleared only on failure or on an empty
     * deviceID, so after a successful add, later cameras stay queued.
     */
    public boolean isAdding;
    /**
     * Set in finish() and checked by the callbacks so that late scan or network results do nothing
     * once the screen is closing.
     */
    private boolean isFinish;
    /**
     * At most one task exists: the shown code never sets this back to null, so later triggers only
     * redirect the running task.
     */
    private RefreshAsyncTask mRefreshAsyncTask;

    private MangerCameraScanUtils mMangerCameraScan;

    private SearchDevicePop mSearchDevicePop;

    /**
     * Kept ordered with status-1 cameras first; getMyDeviceCount gives the insertion point after
     * them.
     */
    private ArrayList<CameraInfo> mCameras;

    private final int HANDLER_MSG_ADD = 100;//发现设备
    private final int HANDLER_MSG_FINISH = 101;//搜索完成
    /**
     * Keyed by the scan's sn, and by its license id where it has one (the snNum it is queried and
     * answered by); status responses are matched on their snNum, and unmatched entries are ignored.
     */
    private HashMap<String, SearchInfo> mHasMap = new HashMap<>();
    /**
     * Holds cameras waiting to be added while another add is in flight; each add that fails or
     * returns no deviceID polls the next one.
     */
    private Queue<CameraInfo> mSeekQueue = new LinkedBlockingQueue<CameraInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_wifi);
        // After a restore the keys written in onSaveInstanceState are read back, including
        // DistributionType and token.
        if (savedInstanceState != null) {
            initData(savedInstanceState);
        } else {
            initData(getIntent().getExtras());
        }
        // nextInt(10) yields 0 to 9, so the threshold falls between 35 and 44.
        mProgress = new Random().nextInt(10) + 35;
        initView();
    }

    /**
     * Reads the values from intent extras or saved state. A missing deviceTypeID defaults to 2 and
     * a missing token to an empty string. The scanner is built here, so initView must run after
     * this.
     */
    private void initData(Bundle bundle) {
        mSsid = bundle.getString("wifi_name");
        mPwd = bundle.getString("wifi_pwd");
        mModel = bundle.getInt("wifi_mode");
        mIsMonitor = bundle.getBoolean("smartConfig");
        mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
        mDistributionType = bundle.getInt("DistributionType");
        mToken = bundle.getString("token", "");
        mSearchMode = 2;
        mCameras = new ArrayList<>();
        mMangerCameraScan = new MangerCameraScanUtils(mSsid, mPwd, mModel, this, false);
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        // Worked example: a +5:30 zone gives 19800 seconds, hour 5 and minute 30. A -3:30 zone
        // gives -12600 seconds, hour -3, and sec / 60 % 60 = -30, which abs turns into 30, so the
        // sign is carried only by the hour.
        int sec = rawOffset / 1000;
        int hour = sec / 3600;
        int min = Math.abs(sec / 60 % 60);
        mTimeZone = String.format(getString(R.string.android_utc_format), hour, min);
    }

    private void initView() {
        mCenter.setText(R.string.device_network);
        // Four startSearchDevice variants: the distribution type picks the boolean, and a
        // non-empty token selects the overload that also takes 100 and the token.
        if (mDistributionType == 0) {
            if (TextUtils.isEmpty(mToken)) {
                mMangerCameraScan.startSearchDevice(true, mSearchMode, 35);
            } else {
                mMangerCameraScan.startSearchDevice(true, mSearchMode, 100, 35, mToken);
            }
        } else {
            if (TextUtils.isEmpty(mToken)) {
                mMangerCameraScan.startSearchDevice(false, mSearchMode, 35);
            } else {
                mMangerCameraScan.startSearchDevice(false, mSearchMode, 100, 35, mToken);
            }
        }

    }

    /**
     * Builds a one-element JSON array [{snNum, tp}]. snNum is the license id when present,
     * otherwise the sn, which is why mHasMap also stores entries under license ids.
     */
    private String selectCamera(SearchInfo r) {
        BaseJSONArray arr = new BaseJSONArray();
        BaseJSONObject obj = new BaseJSONObject();
        if (r.getLicenseId() != null && r.getLicenseId().length() > 0) {
            obj.put("snNum", r.getLicenseId());
        } else {
            obj.put("snNum", r.getSn());
        }
        obj.put("tp", r.getTp());
        arr.put(obj);
        return arr.toString();
    }

    /**
     * Matches on snNum. On a match it also copies the new add status onto the stored entry, so a
     * duplicate updates the list instead of being inserted.
     */
    private boolean isExists(CameraInfo cam) {
        for (int i = 0; i < mCameras.size(); i++) {
            if (cam.getSnNum().equals(mCameras.get(i).getSnNum())) {
                mCameras.get(i).setAddStatus(cam.getAddStatus());
                return true;
            }
        }
        return false;
    }

    @Override
    public void callback(ResponseData data, int method) {
        // The finishing check is repeated after stopProgressDialog, and isFinish also covers the
        // time after finish() has been called but before isFinishing becomes true.
        if (isFinishing()) return;
        stopProgressDialog();
        if (isFinishing() || isFinish) return;
        super.callback(data, method);
        if (data.isErrorCaught()) {
            // Errors from status polling (method 0) are silent, since one request goes out per
            // scanned device; errors from other methods show a toast.
            if (method != 0) {
                CommonUtils.showToast(data.getErrorMessage());
            }
        } else {
            switch (method) {
                // Status reply: only the first camera that matches a scanned entry is handled, and
                // the method returns right after it.
                case 0: {
                    ArrayList<CameraInfo> cameraInfos = JsonUtil.getCameraInfos(data.getJsonResult().optBaseJSONArray("result"));

                    for (int i = 0; i < cameraInfos.size(); i++) {
                        CameraInfo cam = cameraInfos.get(i);
                        SearchInfo mySearchInfo = mHasMap.get(cam.getSnNum());
                        if (mySearchInfo != null) {
                            // The reply has no UUID or name, so these come from the scan entry;
                            // the reply's tp is kept unless it is empty.
                            cam.setDeviceUUID(mHasMap.get(cam.getSnNum()).getUuid());
                            if (cam.getTp() == null || cam.getTp().isEmpty())
                                cam.setTp(mySearchInfo.getTp());
                            cam.setDeviceName(mySearchInfo.getDeviceName());
                            if (!isExists(cam)) {
                                // Status 3 starts registration. Status 1 goes to the head of the
                                // list and may start the refresh task. Any other status is
                                // inserted just after the status-1 entries.
                                if (cam.getAddStatus() == 3) {
                                    if (!tv_find_device.isChecked())
                                        tv_find_device.setChecked(true);
                                    postAddCameraDate(cam);
                                } else if (cam.getAddStatus() == 1) {
                                    mCameras.add(0, cam);
                                    if (rpb_search_bar.getProgress() > mProgress && mRefreshAsyncTask == null) {
                                        mRefreshAsyncTask = new RefreshAsyncTask(cam, false);
                                        mRefreshAsyncTask.execute();
                                    }
                                } else {
                                    mCameras.add(getMyDeviceCount(), cam);
                                }
                            }
                            return;
                        }
                    }
                    break;
                }
                // Fills UUID, tp and name from the scan map in the same way, but the parsed list
                // is not kept.
                case 3: {
                    ArrayList<CameraInfo> cameraInfos = JsonUtil.getCameraInfos(data.getJsonResult().optBaseJSONArray("result"));
                    for (int i = 0; i < cameraInfos.size(); i++) {
                        CameraInfo cam = cameraInfos.get(i);
                        SearchInfo mySearchInfo = mHasMap.get(cam.getSnNum());
                        if (mySearchInfo != null) {
                            cam.setDeviceUUID(mHasMap.get(cam.getSnNum()).getUuid());
                            if (cam.getTp() == null || cam.getTp().isEmpty())
                                cam.setTp(mySearchInfo.getTp());
                            cam.setDeviceName(mySearchInfo.getDeviceName());
                        }
                    }
                    break;
                }
            }

        }

    }

    /**
     * Counts status-1 entries. With the list [A(1), B(1), C(2)] it returns 2, so a new non-1
     * camera is placed at index 2, before C.
     */
    public int getMyDeviceCount() {
        int myCount = 0;
        for (CameraInfo cameraInfo : mCameras) {
            if (cameraInfo.getAddStatus() == 1)
                myCount++;
        }
        return myCount;
    }

    /**
     * Completes the progress bar, stops scanning and hands the chosen camera (possibly null) and
     * the full list to SearchDeviceActivity. FLAG_ACTIVITY_FORWARD_RESULT passes that activity's
     * result on to this screen's caller, and this screen then finishes.
     */
    public void goAddActivity(CameraInfo cameraInfo) {
        if (isFinish || isFinishing()) return;
        rpb_search_bar.setProgress(100);
        tv_find_device.setChecked(true);
        if (mMangerCameraScan != null) mMangerCameraScan.finish();
        Intent addDeviceIntent = new Intent(SmartWiFiActivity.this, SearchDeviceActivity.class);
        Bundle addDeviceBundle = new Bundle();
        addDeviceBundle.putString("wifi_name", mSsid);
        addDeviceBundle.putString("wifi_pwd", mPwd);
        addDeviceBundle.putInt("wifi_mode", mModel);
        addDeviceBundle.putInt("deviceTypeID", mDeviceTypeID);
        addDeviceBundle.putSerializable("cameraInfo", cameraInfo);
        if (mCameras != null && mCameras.size() > 0) {
            addDeviceBundle.putSerializable("cameraList", mCameras);
        }
        addDeviceBundle.putBoolean("smartConfig", true);
        addDeviceIntent.putExtras(addDeviceBundle);
        if (mMangerCameraScan != null) mMangerCameraScan.stopDevieceSearch();
        startActivity(addDeviceIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

    /**
     * Registers one camera with the server. It needs the camera's scan entry in mHasMap for the
     * license id, version, MAC and other fields.
     */
    public void addDevice(CameraInfo cameraInfo) {
        if (!NetUtil.checkNet(this)) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        // Recomputes the UTC offset in the same way as initData and also sends the zone ID as
        // region.
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        String region = timeZone.getID();
        int sec = rawOffset / 1000;
        int hour = sec / 3600;
        int min = Math.abs(sec / 60 % 60);
        mTimeZone = String.format(getString(R.string.android_utc_format), hour, min);
        SearchInfo mySearchInfo = mHasMap.get(cameraInfo.getSnNum());
        OKHttpRequestParams addDeviceParams = new OKHttpRequestParams();
        // With a license id, that id is sent as snNum and the scanned sn as deviceName. Without
        // one, the camera's own snNum is used.
        if (mySearchInfo.getLicenseId().isEmpty()) {
            addDeviceParams.put("snNum", cameraInfo.getSnNum());
        } else {
            addDeviceParams.put("snNum", mySearchInfo.getLicenseId());
            addDeviceParams.put("deviceName", mySearchInfo.getSn());
        }
        addDeviceParams.put("deviceUUID", cameraInfo.getDeviceUUID());
        addDeviceParams.put("deviceTypeID", String.valueOf(mDeviceTypeID));
        addDeviceParams.put("deviceVersionID", "TL_0");
        addDeviceParams.put("deviceVersion", mySearchInfo.getVersion());
        addDeviceParams.put("timeZone", mTimeZone);
        addDeviceParams.put("deviceName", mySearchInfo.getDeviceName());
        addDeviceParams.put("hostKey", cameraInfo.getHostKey());
        addDeviceParams.put("region", region);
        addDeviceParams.put("mac", mySearchInfo.getMac());
        addDeviceParams.put("produceAuth", mySearchInfo.getProduceAuth());
        addDeviceParams.put("region", region);
        if (!TextUtils.isEmpty(mySearchInfo.getCapability())) {
            addDeviceParams.put("capability", mySearchInfo.getCapability());
        }
        // The tp from the status reply is preferred, and the scan's tp is the fallback.
        if (cameraInfo.getTp() != null && cameraInfo.getTp().isEmpty() == false) {
            addDeviceParams.put("tp", cameraInfo.getTp());
        } else {
            addDeviceParams.put("tp", mySearchInfo.getTp());
        }
        isAdding = true;
        GetRequest request = (GetRequest) ((GetRequest) OkGo.<String>get(Preference.BASE_URL_DEFAULT + "/ppstrongs/addDeviceByUserID.action").headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/addDeviceByUserID.action"))).params(addDeviceParams.getParams()).id(1).tag(this);
        request.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int method) {
                if (isFinishing()) return;
                // Result code 1059 does not put the camera in the list. Other errors add it with
                // status 6. Either way the next queued camera is tried.
                if (data.isErrorCaught()) {
                    isAdding = false;
                    if (data.getResultCode() != 1059) {
                        cameraInfo.setAddStatus(6);
                        mCameras.add(cameraInfo);
                    }
                    CameraInfo orgCamera = mSeekQueue.poll();
                    if (orgCamera != null) postAddCameraDate(orgCamera);
                } else {
                    String deviceID = data.getJsonResult().optString("deviceID", "");
                    if (!TextUtils.isEmpty(deviceID)) {
                        cameraInfo.setDeviceID(deviceID);
                        cameraInfo.setAddStatus(1);
                        // On success the camera becomes status 1. A running refresh task is
                        // redirected to open this camera and tick the register and init boxes when
                        // it ends.
                        if (mRefreshAsyncTask == null) {
                            mRefreshAsyncTask = new RefreshAsyncTask(cameraInfo, true);
                            mRefreshAsyncTask.execute();
                        } else {
                            mRefreshAsyncTask.isAdd = true;
                            mRefreshAsyncTask.mCameraInfo = cameraInfo;
                        }
                    } else {
                        isAdding = false;
                        CameraInfo orgCamera = mSeekQueue.poll();
                        if (orgCamera != null) postAddCameraDate(orgCamera);
                    }
                }

            }

            @Override
            public void serverError(int method) {
                if (isFinishing()) return;
                isAdding = false;
                CameraInfo orgCamera = mSeekQueue.poll();
                if (orgCamera != null) postAddCameraDate(orgCamera);
            }
        }));
    }

    /**
     * Brings scan events onto the thread that created the activity, where the network request and
     * popup are started.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) return false;
            switch (msg.what) {
                case HANDLER_MSG_ADD:
                    // Without a network connection only a toast is shown; the status request is
                    // still sent.
                    if (!NetUtil.checkNet(SmartWiFiActivity.this))
                        CommonUtils.showToast(getString(R.string.network_unavailable));
                    SearchInfo searchInfo = (SearchInfo) msg.obj;
                    OKHttpRequestParams getStatusParams = new OKHttpRequestParams();
                    getStatusParams.put("deviceTypeID", String.valueOf(mDeviceTypeID));
                    getStatusParams.put("deviceList", selectCamera(searchInfo));
                    PostRequest request = (PostRequest) ((PostRequest) OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/getDeviceStatus.action")
                            .headers(CommonUtils.getOKHttpHeader(SmartWiFiActivity.this, "/ppstrongs/getDeviceStatus.action")))
                            .params(getStatusParams.getParams())
                            .id(0).tag(this);
                    request.execute(new StringCallback(SmartWiFiActivity.this));
                    break;
                case HANDLER_MSG_FINISH:
                    if (isFinishing() || isDestroyed()) return false;
                    // The popup is created once and is not shown again while it is already
                    // showing.
                    if (mSearchDevicePop == null) {
                        mSearchDevicePop = new SearchDevicePop(SmartWiFiActivity.this, mDeviceTypeID);
                    }
                    if (mSearchDevicePop.isShowing() == false) {
                        mSearchDevicePop.showAtLocation((android.view.View) findViewById(R.id.top_title_view), Gravity.BOTTOM, 0, 0);
                    }
                    break;

            }
            return false;
        }
    });

    @Override
    public void onCameraSearchDetected(SearchInfo searchInfo) {
        if (isFinishing()) return;
        // Stored under both keys before the status request is posted, so the reply, which is keyed
        // by license id or sn, can be matched.
        mHasMap.put(searchInfo.getSn(), searchInfo);
        if (!searchInfo.getLicenseId().isEmpty()) mHasMap.put(searchInfo.getLicenseId(), searchInfo);
        Message msg = Message.obtain();
        msg.what = HANDLER_MSG_ADD;
        msg.obj = searchInfo;
        if (searchHandler != null) {
            searchHandler.sendMessage(msg);
        }

    }

    @Override
    public void onCameraSearchFinished() {
        if (searchHandler != null) {
            searchHandler.sendEmptyMessage(HANDLER_MSG_FINISH);
        }
    }

    @Override
    public void onRefreshProgress(int time) {
        if (isFinishing() || isFinish) return;
        rpb_search_bar.setProgress(100 - time);
        if ((100 - time) > mProgress && mCameras.size() > 0 && mRefreshAsyncTask == null) {
            mRefreshAsyncTask = new RefreshAsyncTask(null, false);
            mRefreshAsyncTask.execute();
        }
    }

    /**
     * Moves the bar from its current value to 100 in random steps, then opens the add screen for
     * mCameraInfo. The fields are public so that addDevice can change the target while the task
     * runs.
     */
    public class RefreshAsyncTask extends AsyncTask<Void, Integer, Void> {
        public CameraInfo mCameraInfo;
        public boolean isAdd;

        public RefreshAsyncTask(CameraInfo cameraInfo, boolean isAdd) {
            this.mCameraInfo = cameraInfo;
            this.isAdd = isAdd;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Starting at 40, steps of 3 to 12 every 100 ms reach 100 after at most 20 steps.
            int p = rpb_search_bar.getProgress();
            while (true) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                p = p + getAddProgress();
                if (p >= 100) {
                    publishProgress(100);
                    break;
                }
                publishProgress(p);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... times) {
            super.onProgressUpdate(times);
            if (isCancelled()) return;
            // Negative values are ignored and values above 100 are clamped.
            if ((times[0] <= 100 && times[0] >= 0)) {
                rpb_search_bar.setProgress(times[0]);
            } else if (times[0] > 100) {
                rpb_search_bar.setProgress(100);
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (isCancelled()) return;
            // When the task was started from onRefreshProgress, mCameraInfo is null unless an add
            // later set it.
            goAddActivity(mCameraInfo);
            if (isAdd) {
                tv_init_device.setChecked(true);
                tv_register_cloud.setChecked(true);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("wifi_name", mSsid);
        outState.putString("wifi_pwd", mPwd);
        outState.putInt("wifi_mode", mModel);
        outState.putBoolean("smartConfig", mIsMonitor);
        outState.putInt("deviceTypeID", mDeviceTypeID);
        outState.putInt("DistributionType", mDistributionType);
        outState.putString("token", mToken);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        super.finish();
        isFinish = true;
        if (mMangerCameraScan != null) mMangerCameraScan.finish();
        if(mSeekQueue!=null){
            mSeekQueue.clear();
        }
        try{
            if(mRefreshAsyncTask!=null) mRefreshAsyncTask.cancel(true);
        }catch (Exception e){

        }

    }

    /**
     * Resets the bar and checkboxes and scans again, using mIsMonitor instead of the distribution
     * type and without the token.
     */
    public void onRefreshClick() {
        rpb_search_bar.setProgress(0);
        tv_find_device.setChecked(false);
        tv_init_device.setChecked(false);
        tv_register_cloud.setChecked(false);
        mMangerCameraScan.startSearchDevice(mIsMonitor, mSearchMode, 35);
    }

    /**
     * Switches to DistributionActivity with DistributionType 1 and reports RESULT_OK to the caller
     * before closing.
     */
    public void goAddCameraMethodActivity() {
        if (isFinish || isFinishing()) return;

        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putInt("DistributionType", 1);
        bundle.putBoolean("show_other", true);
        start2Activity(DistributionActivity.class, bundle);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns a step of 3 to 12 for each 100 ms tick of the refresh task.
     */
    public int getAddProgress() {
        return new Random().nextInt(10) + 3;
    }

    /**
     * Keeps only one add request in flight; while isAdding is true, the camera waits in
     * mSeekQueue.
     */
    private void postAddCameraDate(CameraInfo orgCamera) {
        if (!NetUtil.checkNet(this)) {
            CommonUtils.showToast(R.string.network_servet_unavailable);
            return;
        }
        if (!isAdding) {
            addDevice(orgCamera);
        } else {
            mSeekQueue.add(orgCamera);
        }
    }
}
