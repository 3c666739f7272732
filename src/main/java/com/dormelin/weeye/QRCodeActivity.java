/*
 * Shows a QR code holding the Wi-Fi name, password and a server token for a camera to scan, while
 * it searches locally for cameras and checks each one with the server. Creation reads the settings
 * from saved state or extras, then postTokenChange asks for a token. That reply (request id 6)
 * draws the code, starts a TimeCount that asks again when the token expires, and starts the local
 * search. Each newly seen camera goes through searchHandler to a status request (id 0), whose
 * reply is added to mList and, when the phone is on the named Wi-Fi, opens the next setup screen.
 * Replies are ignored while the screen is in the background, except the token reply, and finish()
 * hands mList back to the caller.
 */
package com.dormelin.weeye;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.common.CameraSearchListener;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.GetRequest;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.SearchInfo;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.MangerCameraScanUtils;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.view.CustomDialog;
import com.dormelin.weeye.zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QRCodeActivity extends BaseActivity implements CameraSearchListener {
    @BindView(R.id.qr_code_image)
    public ImageView mQrImage;
    @BindView(R.id.btn_refresh)
    public ImageView btn_refresh;

    private String mWifiName;       // 当前wifi名称
    private String mPwd;            // 当前wifi密码
    /**
     * Read from the extras or saved state, with 2 when absent, and passed on to the scanner and
     * the next screen.
     */
    private int mWifiMode = 2;
    private TimeCount mTimeCount;   //计时
    /**
     * Set only by the token reply and used in the QR content, the search and the next screen's
     * extras. It is not saved with the instance state, so a recreated screen fetches a new one.
     */
    private String mToken;
    /**
     * True between onResume and onPause; callback drops most replies while it is false.
     */
    private boolean isFront;
    private final int HANDLER_MSG_ADD = 100;
    /**
     * Keyed by the serial from the search, so a camera reported twice triggers only one status
     * request.
     */
    private HashMap<String, SearchInfo> mHasMap = new HashMap<>();  //存储搜寻到的设备信息
    public ArrayList<CameraInfo> mList = new ArrayList<>();  //添加的设备列表
    public boolean IsFinishByNext = false;  //是否是由于点击下一步finish返回
    public int mDeviceTypeID = 2;
    private int mSearchMode = 2;  //默认自动模式
    private int mSystemBrightness;  //系统当前亮度
    private MangerCameraScanUtils mMangerCameraScan;
    private Intent mResultData;  // the result a child screen handed back; finish() passes it on

    /**
     * QR image width in inches; initView multiplies it by the screen density to get pixels.
     */
    private double mPicSize = 1.5748031;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // Keeps the screen on while the code is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initData must run before initView, because initView reads mDeviceTypeID and sends the
        // token request.
        initData(savedInstanceState);
        initView();
        startProgressDialog();
        if (getProgressDialog() != null) {
            // Cancelling the progress dialog, for example with Back during the first token
            // request, closes the screen as well.
            getProgressDialog().setOnCancelListener(dialog -> {
                dialog.dismiss();
                finish();
            });
        }
        // These run after initView, so the label shown is device_operation and the action bar is
        // visible even for device types 4 and 5, for which initView hid it.
        mRightText.setText(R.string.device_operation);
        action_bar_rl.setVisibility(View.VISIBLE);
    }

    private void initView() {
        mCenter.setText(getString(R.string.my_qr));

        mRightText.setText(getString(R.string.wifi_distribution));
        if (mDeviceTypeID == 4 || mDeviceTypeID == 5) {
            action_bar_rl.setVisibility(View.GONE);
        }

        // Skipped when the density is 0 or less, which leaves the layout's own size. Example: at
        // 480 dpi the side is 480 × 1.5748031 ≈ 755.9, cast down to 755 pixels.
        if (Constant.densityDpi > 0) {
            double picSize = Constant.densityDpi * (mPicSize);   //dpi*二维码宽度(英寸)
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mQrImage.getLayoutParams();
            layoutParams.width = (int) picSize;
            layoutParams.height = (int) picSize;
            mQrImage.setLayoutParams(layoutParams);
        }

        // The token request is sent from here, so the QR code appears only after its reply
        // arrives.
        postTokenChange();
    }

    private void initData(Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so a recreated screen keeps the Wi-Fi
        // values it started with; missing keys fall back to "" and 2.
        if (savedInstanceState != null) {
            mWifiName = savedInstanceState.getString("wifi_name", "");
            mPwd = savedInstanceState.getString("wifi_pwd", "");
            mWifiMode = savedInstanceState.getInt("wifi_mode", 2);
            mDeviceTypeID = savedInstanceState.getInt("deviceTypeID", 2);
            mSearchMode = savedInstanceState.getInt("search_mode", 2);
        } else {
            // With no extras, mWifiName stays null, which getContentText treats like an empty
            // name.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mWifiName = bundle.getString("wifi_name", "");
                mPwd = bundle.getString("wifi_pwd", "");
                mWifiMode = bundle.getInt("wifi_mode", 2);
                mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
                mSearchMode = bundle.getInt("search_mode", 2);
            }
        }
        // Read once here; onPause restores this value after onResume raises the window to full
        // brightness.
        mSystemBrightness = getSystemBrightness();
    }

    private void CreateQrImage() {
        // Encodes the current content as a 284 × 284 bitmap; it is only called after a new token
        // is stored, so the code carries the latest token.
        Bitmap bitmap = CodeUtils.createImage(getContentText(), 284, 284, null);
        mQrImage.setImageBitmap(bitmap);
    }

    public String getContentText() {
        String qrUrl;
        // With no Wi-Fi name only the token is encoded, so a token "abc" gives g:"G",t:"abc".
        // Otherwise the string resource takes the name, password and token in that order.
        if (TextUtils.isEmpty(mWifiName)) {
            qrUrl = String.format("g:\"G\",t:\"%s\"", mToken);
        } else {
            qrUrl = String.format(getString(R.string.android_qr_scan_format), mWifiName, mPwd, mToken);
        }
        return qrUrl;
    }

    @OnClick(R.id.tv_next)
    public void onNextClick() {
        // Makes finish() return a result even when no camera has been added yet.
        IsFinishByNext = true;
        Bundle bundle = new Bundle();
        bundle.putString("wifi_name", mWifiName);
        bundle.putString("wifi_pwd", mPwd);
        // Unlike the path in callback, this passes wifi mode 0, search mode 0 and smartConfig
        // false, and no cameras list.
        bundle.putInt("wifi_mode", 0);
        bundle.putBoolean("smartConfig", false);
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putInt("search_mode", 0);
        bundle.putString("token", mToken);
        bundle.putInt("DistributionType", 1);
        // The next screen depends on the auto-add preference: SearchCameraResultActivity when it
        // is off and SmartWiFiActivity when it is on. Its result comes back through
        // onActivityResult.
        if (!Preference.getPreference().isAutoAdd)
            start2ActivityForResult(SearchCameraResultActivity.class, bundle, ActivityType.ACTIVITY_SEARCHCANERARESLUT);
        else
            start2ActivityForResult(SmartWiFiActivity.class, bundle, ActivityType.ACTIVITY_SEARCHCANERARESLUT);
    }

    private void postTokenChange() {
        // Each call shows the progress dialog again, and the reply handling in callback hides it.
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("type", String.valueOf(2));
        GetRequest request = OkGo.get(Preference.BASE_URL_DEFAULT + "/ppstrongs/getToken").params(params.getParams());
        // Id 6 routes the reply to the token branch of callback.
        request.headers(CommonUtils.getOKHttpHeader(QRCodeActivity.this, "/ppstrongs/getToken")).id(6).tag(this).execute(new StringCallback(this));
    }

    @Override
    public void callback(ResponseData responseData, int requestId) {
        try {
            // Replies that arrive while the screen is not in front are dropped, except a new
            // token.
            if (!isFront && requestId != 6) {
                return;
            }
            // Hidden before any branch runs, so an error reply also removes the dialog.
            stopProgressDialog();

            super.callback(responseData, requestId);
            if (responseData.isErrorCaught()) {
                //有异常等
                showToast(responseData.getErrorMessage());
                if (requestId == 6) {
                    // Only a failed token request shows the refresh button, because no code has
                    // been drawn without a token; onBtnRefresh hides it and retries.
                    btn_refresh.setVisibility(View.VISIBLE);
                }
                return;
            }
            switch (requestId) {
                case 0://搜索到相机 返回
                    //获取到相机列表
                    ArrayList<CameraInfo> cameraInfos = JsonUtil.getCameraInfos((responseData.getJsonResult().optBaseJSONArray("result")));
                    if (cameraInfos.size() > 0) {
                        CameraInfo cameraInfo = cameraInfos.get(0);
                        // The reply's snNum is matched against the serials stored from the search.
                        // A match supplies the UUID, the name and, when the reply has none, the tp
                        // value.
                        SearchInfo searchInfo = mHasMap.get(cameraInfo.getSnNum());
                        if (searchInfo != null) {
                            cameraInfo.setDeviceUUID(mHasMap.get(cameraInfo.getSnNum()).getUuid());
                            if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty())
                                cameraInfo.setTp(searchInfo.getTp());
                            cameraInfo.setDeviceName(searchInfo.getDeviceName());
                        }
                        // The newest camera goes first in the list that finish() and the next
                        // screen receive.
                        mList.add(0, cameraInfo);
                        // The toast shows only when the reply held exactly one camera.
                        if (cameraInfos.size() - 1 == 0) {
                            CommonUtils.showToast(String.format(getString(R.string.cloud_search_format), cameraInfo.getDeviceName()));
                        }

                        WifiInfo wifiInfo = NetUtil.getConnectWifiInfo(this);
                        if (wifiInfo != null) {
                            String wifi_connect_name = wifiInfo.getSSID();
                            // The quotes Android wraps SSIDs in are dropped before comparing.
                            wifi_connect_name = NetUtil.ssidName(wifi_connect_name);
                            // The next screen opens only when the phone is on the Wi-Fi named in
                            // the QR code, and it receives the whole list with smartConfig true.
                            // Otherwise, or with no Wi-Fi at all, a toast asks the user to connect
                            // to it.
                            if (wifi_connect_name.equals(mWifiName)) {
                                Intent intent = new Intent(this, SmartWiFiActivity.class);
                                if (!Preference.getPreference().isAutoAdd)
                                    intent = new Intent(this, SearchCameraResultActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("token", mToken);
                                bundle.putString("wifi_name", mWifiName);
                                bundle.putString("wifi_pwd", mPwd);
                                bundle.putInt("wifi_mode", mWifiMode);
                                bundle.putInt("deviceTypeID", mDeviceTypeID);
                                bundle.putSerializable("cameras", mList);
                                bundle.putBoolean("smartConfig", true);
                                bundle.putInt("DistributionType", 1);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, ActivityType.ACTIVITY_SEARCHCANERARESLUT);
                            } else {
                                CommonUtils.showToast(String.format(getString(R.string.please_connect_format), mWifiName));
                            }
                        } else {
                            CommonUtils.showToast(String.format(getString(R.string.please_connect_format), mWifiName));
                        }
                    }
                    break;
                case 6://令牌返回
                    // A missing token becomes an empty string, which is still encoded and passed
                    // on.
                    mToken = responseData.getJsonResult().optString("token", "");
                    // Restarts the countdown from the reply's expiry time, after which TimeCount
                    // asks for a new token.
                    startTimeCount(responseData.getJsonResult());
                    CreateQrImage();
                    // The scanner is created with the first token only; later tokens call
                    // startSearchDevice on the same object with the new token and expiry.
                    if (mMangerCameraScan == null)
                        mMangerCameraScan = new MangerCameraScanUtils(mWifiName, mPwd, mWifiMode, this, false);
                    mMangerCameraScan.startSearchDevice(false, mSearchMode, 100,
                            JsonUtil.getTimeExpire(responseData.getJsonResult()), mToken);
                    stopProgressDialog();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 开启计时器
     *
     * @param result 请求令牌返回参数
     */
    public void startTimeCount(BaseJSONObject result) {
        // A null reply leaves any running timer untouched.
        if (result == null) return;

        // Cancelling the old timer first keeps one countdown alive, so only one token refresh
        // fires.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        int timeExpire = JsonUtil.getTimeExpire(result);
        // The expiry is in seconds and is converted to milliseconds: 300 gives 300000 ms, with a
        // tick each second.
        mTimeCount = new TimeCount(timeExpire * 1000, 1000);
        mTimeCount.start();
    }

    @Override
    public void onRefreshProgress(int percent) {

    }

    @Override
    public void onCameraSearchDetected(SearchInfo searchInfo) {
        // Only the first report of a serial is handled; repeat reports from the ongoing search
        // return here.
        if (mHasMap != null && mHasMap.get(searchInfo.getSn()) != null) {
            return;
        }
        if (mHasMap == null) {
            mHasMap = new HashMap<>();
        }
        mHasMap.put(searchInfo.getSn(), searchInfo);

        //getDeviceStatus.action   类型  2
        Message msg = Message.obtain();
        msg.what = HANDLER_MSG_ADD;
        msg.obj = searchInfo;
        searchHandler.sendMessage(msg);
    }

    @Override
    public void onCameraSearchFinished() {

    }

    private String selectCamera(SearchInfo searchInfo) {

        // Builds a one-element JSON array holding the camera's snNum and tp, the deviceList form
        // that the status request sends.
        BaseJSONArray jsonArray = new BaseJSONArray();
        BaseJSONObject subJsonObj = new BaseJSONObject();
        subJsonObj.put("snNum", searchInfo.getSn());
        subJsonObj.put("tp", searchInfo.getTp());
        jsonArray.put(subJsonObj);
        return jsonArray.toString();
    }

    /**
     * Created with the looper of the thread that constructs the activity, the main thread, so
     * messages are handled there.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_ADD:
                    // A missing network only triggers a toast; the request is still sent, and its
                    // failure comes back through callback.
                    if (!NetUtil.checkNet(QRCodeActivity.this)) {
                        CommonUtils.showToast(getString(R.string.network_unavailable));
                    }
                    SearchInfo searchInfo = (SearchInfo) msg.obj;
                    OKHttpRequestParams queryParams = new OKHttpRequestParams();
                    // The device type sent is 2, independent of mDeviceTypeID.
                    queryParams.put("deviceTypeID", String.valueOf(2));
                    queryParams.put("deviceList", selectCamera(searchInfo));
                    PostRequest request = OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/getDeviceStatus.action").params(queryParams.getParams());
                    // Id 0 routes the reply to the camera branch of callback; the tag here is this
                    // Handler.Callback object, not the activity.
                    request.headers(CommonUtils.getOKHttpHeader(QRCodeActivity.this, "/ppstrongs/getDeviceStatus.action")).id(0).tag(this).execute(new StringCallback(QRCodeActivity.this));
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from requesting a token after the screen is gone; the scanner,
        // if it was created, is shut down too.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        if (mMangerCameraScan != null) mMangerCameraScan.finish();
    }

    /**
     * Static helper that builds and shows a CustomDialog. Each button is added only when its label
     * is non-null, and cancelable controls both Back and touches outside the dialog.
     */
    public static CustomDialog showDlg(Context context, String title, String msg, String okBtn, DialogInterface.OnClickListener listerOk, String cancelBtn, DialogInterface.OnClickListener listerCancel, boolean cancelable) {
        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title).setMessage(msg);
            if (okBtn != null)
                builder.setPositiveButton(okBtn, listerOk);

            if (cancelBtn != null) {
                builder.setNegativeButton(cancelBtn,
                        listerCancel);
            }
            CustomDialog dialog = builder.create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
            return dialog;
        } catch (Exception e) {
        }
        // Null is returned when building or showing the dialog throws, so callers must check for
        // it.
        return null;
    }

    @Override
    public void finish() {
        //直接返回上一页面 传给上一个界面，添加的设备列表
        Intent intent1;
        // When a camera was added or Next was used, the list goes up as "cameraInfos", added to the
        // data a child screen handed back; otherwise the result set before stands.
        if (mList.size() > 0 || IsFinishByNext) {
            // Reusing mResultData keeps the extras a child screen returned, such as back_home, and
            // adds cameraInfos beside them.
            intent1 = mResultData != null ? mResultData : new Intent();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("cameraInfos", mList);
            intent1.putExtras(bundle1);
            setResult(RESULT_OK, intent1);
        }

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three request codes are handled the same way by dealSearchCameraData.
        switch (requestCode) {
            case ActivityType.ACTIVITY_SEARCHCANERARESLUT:     //成功之后，跳转到搜索界面的 搜索成功
            case 17:     //配置相机信息返回结果
                dealSearchCameraData(resultCode, data);
                break;
            // ACTIIVTY_QR_HELP is the request code used by the scan-failure help screen.
            case ActivityType.ACTIIVTY_QR_HELP:  //返回界面 由于back_home默认为1，所以可以把 所有的失败界面 全部跳转回此处
                dealSearchCameraData(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void dealSearchCameraData(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A missing back_home counts as 1. Any value except 2 closes this screen and
                // passes the data up, which finish() keeps.
                int current = bundle.getInt("back_home", 1);
                if (current != 2) {
                    // Stored before finish() because finish() calls setResult again, and a new
                    // Intent built there would drop this data.
                    mResultData = data;
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys match the ones initData reads back; the token is not saved, so a recreated screen
        // asks for a new one.
        outState.putString("wifi_name", mWifiName);
        outState.putString("wifi_pwd", mPwd);
        outState.putInt("wifi_mode", mWifiMode);
        outState.putInt("deviceTypeID", mDeviceTypeID);
        outState.putInt("search_mode", mSearchMode);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取系统当前亮度
     *
     * @return 系统亮度，获取失败时为0
     */
    private int getSystemBrightness() {
        // Stays 0 when the setting cannot be read, which setBrightness treats as following the
        // system.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 设置亮度
     *
     * @param activity   页面
     * @param brightness 亮度 0-255，小于等于0时跟随系统
     */
    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0 or less maps to -1, the window value for using the system brightness. Otherwise 0-255
        // is scaled to 0-1, so 255 gives 1.0 and 128 about 0.50.
        lp.screenBrightness = (brightness <= 0 ? -1 : (float) brightness / 255f);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns reply handling back on in callback and raises the window to full brightness while
        // the code is shown.
        isFront = true;
        setBrightness(this, 255);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With isFront false, callback drops every reply except the token's.
        isFront = false;
        setBrightness(this, mSystemBrightness);  //恢复默认亮度
    }

    /**
     * 刷新 token
     */
    @OnClick(R.id.btn_refresh)
    public void onBtnRefresh() {
        // Stays hidden until another token request fails.
        btn_refresh.setVisibility(View.GONE);
        postTokenChange();
    }

    /**
     * 设备操作
     */
    @OnClick(R.id.right_text)
    public void onRightClick() {
        Bundle bundle = new Bundle();
        // The device type travels under the key "cameraInfo".
        bundle.putInt("cameraInfo", mDeviceTypeID);
        start2Activity(DeviceOperationActivity.class, bundle);
    }

    /**
     * 扫描失败帮助界面
     */
    @OnClick(R.id.tv_help)
    public void onHelpActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        // Its result returns under ACTIIVTY_QR_HELP, which onActivityResult passes to
        // dealSearchCameraData.
        start2ActivityForResult(ScanQRFailedActivity.class, bundle, ActivityType.ACTIIVTY_QR_HELP);
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * Counts down millisInFuture ms and ticks every countDownInterval ms; startTimeCount
         * passes the token's expiry and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Sends a new token request, whose reply redraws the code and starts a fresh timer.
            postTokenChange();
        }
    }
}
