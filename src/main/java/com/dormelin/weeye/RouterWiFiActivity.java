/*
 * Lets the user confirm the Wi-Fi network name and password that a camera device will be given,
 * then starts the pairing screen picked by the launch extras. onCreate reads the extras, asks for
 * location permission, turns Wi-Fi on and scans, and fills the form from the current connection.
 * It does this with any password saved for that name, then registers receivers for app exit and
 * connectivity changes. The Next button goes to a QR, AP or smart-config flow. Each flow checks
 * the name and 2.4 GHz band, saves the credentials, fetches a token if none is stored, and starts
 * a child activity with a Bundle of extras. An OK result from a child activity is passed back to
 * the caller and this screen closes.
 */
package com.dormelin.weeye;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.common.UtilsSharedPreference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.permission_utils.Func;
import com.dormelin.weeye.permission_utils.PermissionUtil;
import com.dormelin.weeye.receiver.ExitAppReceiver;
import com.dormelin.weeye.receiver.WifiReceiver;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.utils.WifiConnectHelper;

import java.util.List;

public class RouterWiFiActivity extends BaseActivity implements WifiReceiver.WifiChangeListener {
    /**
     * Permission strings passed to PermissionUtil; the fine one is only requested on API 29 and
     * above.
     */
    public static final String LOCATION_FINE = "android.permission.ACCESS_FINE_LOCATION";
    public static final String LOCATION_COARSE = "android.permission.ACCESS_COARSE_LOCATION";

    /**
     * Gates auto-saving in pwdChangedListener: initView sets it false, and it turns true only once
     * a stored password has been filled in for the chosen network, so typing on a network with no
     * stored password is not saved.
     */
    private boolean isCheck = true;
    /**
     * Location prompt dialog, built once by openGPSSettings and shown again on each later call.
     */
    private Dialog mDialog;
    /**
     * Tap counter on the title; onCenterClick keeps it in 0..4.
     */
    private int mCount;
    /**
     * Request code handed to PermissionUtil.ask and echoed back through
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 121;
    /**
     * Pending permission request that onRequestPermissionsResult forwards results to; stays null
     * when the permission was already held.
     */
    private PermissionUtil.PermissionRequestObject mLocationPermissionRequest;
    /**
     * Read from the "ApMode" extra; only consulted in goScanQrActivity.
     */
    private boolean mIsApMode = false;
    @BindView(R.id.wifi_name_et)
    public EditText wifi_name_et;

    @BindView(R.id.tv_pwd_chk)
    public TextView tv_pwd_chk;

    @BindView(R.id.pwd_et)
    public EditText pwd_et;

    /**
     * Taken from mWifiHelper in initView, so it is null until initView has run.
     */
    private WifiManager mWifiManager;
    private WifiConnectHelper mWifiHelper;
    /**
     * Created in initView; holds saved passwords keyed by network name, read by the form-filling
     * methods and written by saveSSIDPassword.
     */
    private UtilsSharedPreference sp;
    // 设备类型ID
    private int mDeviceTypeID;
    /**
     * Security code for WPA-PSK, also the default mode when no configured network matches.
     */
    private final int SECURITY_PSK = 2;
    /**
     * Chooses the Next flow: 1 is QR, 2 is AP and also the default when the extra is missing, any
     * other value is smart config.
     */
    private int mDistributionType;
    /**
     * Security code of the current network from getWifiMode, passed as "wifi_mode" in the QR and
     * smart-config flows.
     */
    private int mWifiMode = 0;
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy.
     */
    private ExitAppReceiver quitReceiver;
    private WifiReceiver mReceiver;


    /**
     * The steps run in a set order: mWifiHelper must exist before initView reads its WifiManager,
     * and initView creates sp before the connectivity receiver can call changeWifi, which reads
     * sp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);
        getTopTitleView();
        Bundle bundle = getIntent().getExtras();
        // Without extras the defaults stand: not AP mode, and mDistributionType keeps 0, so Next
        // takes the smart-config path.
        if (bundle != null) {
            mIsApMode = bundle.getBoolean("ApMode", false);
            mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
            mDistributionType = bundle.getInt("DistributionType", 2);
        }
        mCenter.setText(R.string.routerWifi);
        mCenter.setOnClickListener(this::onCenterViewClick);
        mWifiHelper = new WifiConnectHelper(this);
        onCheckLocationPermissionClick();

        mWifiHelper.openWifi();
        mWifiHelper.startScan();

        initView();
        registerQuitChangeReceiver();
        registerWiFiChangeReceiver();
        // A token is fetched up front when none is stored; callback keeps the result, and the Next
        // flows fetch again if it is still empty.
        if (Preference.getPreference().getToken() == null) {
            postDistributionTokenData();
        }
        // Location must be on to read the connected network; otherwise openGPSSettings offers the
        // settings screen or closes.
        if(!isLocationEnabled()){
            openGPSSettings();
        }
    }

    private void onCenterViewClick(View v) {
        onCenterClick();
    }

    /**
     * OK opens the system location settings with request code 32, handled in onActivityResult;
     * Cancel finishes this activity.
     */
    private void openGPSSettings() {
        if(mDialog==null) {
            mDialog = CommonUtils.showDlg(this, getString(R.string.tips), getString(R.string.locatzion_warning), getString(R.string.ok), mPositiveListener, getString(R.string.cancel), mNegativeListener, false);
        }
        mDialog.show();
    }

    /**
     * Five taps toggle the auto-add preference: counts run 1, 2, 3, 4, then 5 % 5 = 0 toggles and
     * shows a toast, and the count starts over.
     */
    private void onCenterClick() {
        mCount++;
        mCount = mCount % 5;
        if (mCount == 0) {
            Preference.getPreference().setIsAutoAdd();
            // isAutoAdd picks SmartWiFiActivity when true and SearchCameraResultActivity when
            // false in goSmartWifiActivity.
            if (Preference.getPreference().isAutoAdd) {
                CommonUtils.showToast("自动添加开启");
            } else {
                CommonUtils.showToast("手动添加开启");
            }
        }
    }

    DialogInterface.OnClickListener mPositiveListener = (dialog, which) -> {
        dialog.dismiss();
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 32);
    };
    DialogInterface.OnClickListener mNegativeListener = (dialog, which) -> {
        dialog.dismiss();
        finish();
    };


    /**
     * Results come back through callback() with id 6 because StringCallback is given this
     * activity.
     */
    private void postDistributionTokenData() {
        OkGo.<ResponseData>get(Preference.BASE_URL_DEFAULT + "/ppstrongs/getToken")
                .params(new OKHttpRequestParams().getParams()).headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/getToken"))
                .id(6).tag(this).execute(new StringCallback(this));
    }

    /**
     * Handles responses sent to this activity; only id 6, the token request, is acted on, and
     * errors or a finishing activity store nothing.
     */
    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        if (!responseData.isErrorCaught()) {
            if (isFinishing()) return;
            switch (id) {
                case 6:
                    // A response without a "token" field stores an empty string, which the Next
                    // flows treat as no token and fetch again.
                    String token = responseData.getJsonResult().optString("token", "");
                    Preference.getPreference().setToken(token);
                    break;
            }
        }
    }

    /**
     * Asks for fine plus coarse location on API 29 and above, and only coarse below; nothing is
     * requested when the permission it checks is already held.
     */
    public void onCheckLocationPermissionClick() {
        boolean fineLocation = Build.VERSION.SDK_INT >= 29;
        String[] request;
        if (fineLocation) {
            request = new String[]{LOCATION_FINE, LOCATION_COARSE};
        } else {
            request = new String[]{LOCATION_COARSE};
        }

        boolean deny = !PermissionUtil.with(this).has(fineLocation ? LOCATION_FINE : LOCATION_COARSE);
        if (deny) {
            mLocationPermissionRequest = PermissionUtil.with(this).request(request).onAllGranted(new Func() {
                @Override
                protected void call() {
                }
            }).onAnyDenied(new Func() {
                @Override
                protected void call() {
                }
            }).ask(REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    /**
     * Results go to the pending PermissionUtil request first so its granted or denied handlers
     * run, then to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (mLocationPermissionRequest != null) {
            mLocationPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fills the form from the connected network when Wi-Fi is up; an empty BSSID is treated as
     * missing location access, and the dialog's OK closes the screen.
     */
    private void setWifi() {
        if (isWifiConnected(this)) {
            WifiInfo wifiInfo = mWifiHelper.getWifiManager().getConnectionInfo();
            if (wifiInfo.getBSSID() != null) {
                if (wifiInfo.getBSSID().length() == 0) {
                    CommonUtils.showDialog(this, getString(R.string.location_waring), positiveListener, false);
                    return;
                }
            }
            String currentWifiSSId = mWifiManager.getConnectionInfo().getSSID();
            // Drops the double quotes around the connected SSID: "\"Home\"" becomes Home.
            String ssid = NetUtil.ssidName(currentWifiSSId);
            String pwd = sp.getWifipwd(ssid);
            //如果和上一次记录数据相同，不设置
            if (wifi_name_et.getText().toString().equals(ssid)) {
                return;
            }
            setEditSSIDText(ssid);
            // With no stored password the field is cleared and isCheck is left as it was, so new
            // typing is saved only if isCheck was already true.
            if (pwd == null || pwd.isEmpty()) {
                pwd_et.setText("");
            } else {
                pwd_et.setText(pwd);
                isCheck = true;
            }
            // Only this path and changeWifi refresh mWifiMode; picking from the list in
            // setWifiByScanResult leaves the previous value.
            mWifiMode = getWifiMode(mWifiManager.getConnectionInfo());
        }
    }

    /**
     * Used by the empty-BSSID dialog in setWifi: confirming closes this screen.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    };


    //初始化控件，添加监听器
    private void initView() {
        mWifiManager = mWifiHelper.getWifiManager();
        // The listener is added before isCheck is set false, but no text is set until setWifi, so
        // nothing is saved during setup.
        pwd_et.addTextChangedListener(pwdChangedListener);
        isCheck = false;
        sp = new UtilsSharedPreference(this);
        // Sets the tag that onPwdChk reads back as a boolean, so it has to run before the toggle
        // can be tapped.
        showPwd(false);
        setWifi();
    }

    /**
     * The visibility state lives in the view's tag; after each input-type change the cursor is put
     * back at the end of the text.
     */
    private void showPwd(boolean isShow) {
        tv_pwd_chk.setTag(isShow);
        if (!isShow) {
            tv_pwd_chk.setText(R.string.device_show_pwd);
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etable = pwd_et.getText();
            Selection.setSelection(etable, etable.length());
        } else {
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etable = pwd_et.getText();
            Selection.setSelection(etable, etable.length());
            tv_pwd_chk.setText(R.string.device_hide_pwd);
        }
    }

    @OnClick(R.id.tv_pwd_chk)
    public void onPwdChk() {
        // Casting the tag assumes showPwd has already set it, which initView does.
        boolean isShow = (boolean) tv_pwd_chk.getTag();
        showPwd(!isShow);
    }

    //更换Wifi
    @OnClick(R.id.tv_change_wifi)
    public void onChangeWiFiClick() {
        // Opens the system Wi-Fi settings; a network change made there reaches the form through
        // the connectivity receiver and changeWifi.
        Intent it = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(it);
    }

    @OnClick(R.id.btn_next)
    public void btnNextClick(View view) {
        // Example: launched with DistributionType 1 goes to QRCodeActivity, 2 to
        // ApConnectActivity, and 0 or 3 to smart config.
        switch (mDistributionType) {
            case 1:
                goScanQrActivity();
                break;
            case 2:
                goApActivity();
                break;
            default:
                goSmartWifiActivity();
                break;
        }
    }

    /**
     * Saves whatever is in the fields before any check, so an empty name can still be written to
     * sp here.
     */
    private void goSmartWifiActivity() {
        saveSSIDPassword(wifi_name_et.getText().toString(), pwd_et.getText().toString());
        String wifi_name = String.valueOf(wifi_name_et.getText());
        String wifi_pwd = String.valueOf(pwd_et.getText());
        Bundle bundle = new Bundle();
        if (wifi_name == null || wifi_name.isEmpty()) {
            CommonUtils.showToast(getResources().getString(R.string.ssid_pwd_null));
            return;
        } else {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            // Blocks only when the current link is not 2.4 GHz and no scan result shows this name
            // at 2.4 GHz. Example: connected to "Home" at 5180 MHz while a scan shows "Home" at
            // 2437 MHz lets the flow go on.
            if (Build.VERSION.SDK_INT >= 21 && !is24GHz(wifiInfo.getFrequency()) && !isAvailableWifi(wifi_name)) {
                CommonUtils.showToast(getResources().getString(R.string.wifi_tip));
                return;
            }
        }
        // Without a stored token the flow waits for one under a progress dialog; cancelling that
        // dialog closes this screen.
        if (TextUtils.isEmpty(Preference.getPreference().getToken())) {
            startProgressDialog();
            getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            OkGo.<ResponseData>get(Preference.BASE_URL_DEFAULT + "/ppstrongs/getToken")
                    .params(new OKHttpRequestParams().getParams()).headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/getToken"))
                    .id(6).tag(this).execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(ResponseData responseData, int id) {
                    if (isFinishing()) return;
                    if (responseData.isErrorCaught()) {
                        stopProgressDialog();
                        showToast(responseData.getErrorMessage());
                    } else {
                        stopProgressDialog();
                        // Wi-Fi can drop while the request is pending, so the connection is
                        // checked again before moving on.
                        if (!NetUtil.isWifiConnect(RouterWiFiActivity.this)) {
                            CommonUtils.showToast(R.string.message_connect_wifi);
                            return;
                        }
                        String token = responseData.getJsonResult().optString("token", "");
                        Preference.getPreference().setToken(token);
                        Intent intent = new Intent(RouterWiFiActivity.this, SmartWiFiActivity.class);
                        if (!Preference.getPreference().isAutoAdd) {
                            intent = new Intent(RouterWiFiActivity.this, SearchCameraResultActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        // The fields are read again at response time because the connectivity
                        // receiver may have changed them while the request ran.
                        String wifi_name = String.valueOf(wifi_name_et.getText());
                        String wifi_pwd = String.valueOf(pwd_et.getText());
                        if (wifi_name == null || wifi_name.isEmpty()) {
                            CommonUtils.showToast(getResources().getString(R.string.ssid_pwd_null));
                            return;
                        }
                        bundle.putString("wifi_name", wifi_name);
                        bundle.putString("wifi_pwd", wifi_pwd);
                        bundle.putInt("wifi_mode", mWifiMode);
                        bundle.putInt("deviceTypeID", mDeviceTypeID);
                        bundle.putInt("DistributionType", mDistributionType);
                        bundle.putString("token", token);
                        intent.putExtras(bundle);
                        // Both target activities use the same request code, and an OK result is
                        // passed back up in onActivityResult.
                        startActivityForResult(intent, ActivityType.ACTIVITY_SEARCHCANERARESLUT);
                    }
                }

                @Override
                public void serverError(int id) {
                    stopProgressDialog();
                    showToast(getString(R.string.network_servet_unavailable));
                }
            }));
        } else {
            // With a token stored the next screen starts at once, with the values read before the
            // checks.
            Intent smartConfigIntent = new Intent(RouterWiFiActivity.this, SmartWiFiActivity.class);
            if (!Preference.getPreference().isAutoAdd) {
                smartConfigIntent = new Intent(RouterWiFiActivity.this, SearchCameraResultActivity.class);
            }
            bundle.putString("wifi_name", wifi_name);
            bundle.putString("wifi_pwd", wifi_pwd);
            bundle.putInt("wifi_mode", mWifiMode);
            bundle.putInt("deviceTypeID", mDeviceTypeID);
            bundle.putInt("DistributionType", mDistributionType);
            bundle.putString("token", Preference.getPreference().getToken());
            smartConfigIntent.putExtras(bundle);
            startActivityForResult(smartConfigIntent, ActivityType.ACTIVITY_SEARCHCANERARESLUT);
        }
    }

    /**
     * Starts a scan, checks the name and band, saves the credentials and opens QRCodeActivity;
     * this flow needs no token.
     */
    private void goScanQrActivity() {
        mWifiHelper.startScan();
        Bundle bundle = new Bundle();
        String wifi_name = String.valueOf(wifi_name_et.getText());
        String wifi_pwd = String.valueOf(pwd_et.getText());
        if (wifi_name == null || wifi_name.isEmpty()) {
            CommonUtils.showToast(getResources().getString(R.string.ssid_pwd_null));
            return;
        } else {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (Build.VERSION.SDK_INT >= 21 && !is24GHz(wifiInfo.getFrequency()) && !isAvailableWifi(wifi_name)) {
                CommonUtils.showToast(getResources().getString(R.string.wifi_tip));
                return;
            }

            if (!mIsApMode) {
                saveSSIDPassword(wifi_name, wifi_pwd);
            } else {
                saveSSIDPassword(wifi_name, wifi_pwd);
            }
        }
        bundle.putString("wifi_name", wifi_name);
        bundle.putString("wifi_pwd", wifi_pwd);
        bundle.putInt("wifi_mode", mWifiMode);
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putInt("DistributionType", mDistributionType);
        // start2ActivityForResult is a BaseActivity helper; the result arrives under
        // ACTIVITY_QR_CODE.
        start2ActivityForResult(QRCodeActivity.class, bundle, ActivityType.ACTIVITY_QR_CODE);
    }

    /**
     * Same checks and token handling as smart config, but it opens ApConnectActivity with request
     * code 0, a fixed wifi_mode of 0 and smartConfig set to true.
     */
    private void goApActivity() {
        mWifiHelper.startScan();
        Intent intent;
        Bundle bundle = new Bundle();
        String wifi_name = String.valueOf(wifi_name_et.getText());
        String wifi_pwd = String.valueOf(pwd_et.getText());
        if (wifi_name == null || wifi_name.isEmpty()) {
            CommonUtils.showToast(getResources().getString(R.string.ssid_pwd_null));
            return;
        } else {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (Build.VERSION.SDK_INT >= 21 && !is24GHz(wifiInfo.getFrequency()) && !isAvailableWifi(wifi_name)) {
                CommonUtils.showToast(getResources().getString(R.string.wifi_tip));
                return;
            }

            saveSSIDPassword(wifi_name_et.getText().toString(), pwd_et.getText().toString());
            if (TextUtils.isEmpty(Preference.getPreference().getToken())) {
                startProgressDialog();
                getProgressDialog().setOnCancelListener(dialog -> finish());
                OkGo.<ResponseData>get(Preference.BASE_URL_DEFAULT + "/ppstrongs/getToken")
                        .params(new OKHttpRequestParams().getParams()).headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/getToken"))
                        .id(6).tag(this).execute(new StringCallback(new HttpRequestCallback() {
                    @Override
                    public void callback(ResponseData responseData, int id) {
                        if (isFinishing()) return;
                        if (responseData.isErrorCaught()) {
                            stopProgressDialog();
                            showToast(responseData.getErrorMessage());
                        } else {
                            stopProgressDialog();
                            if (!NetUtil.isWifiConnect(RouterWiFiActivity.this)) {
                                CommonUtils.showToast(R.string.message_connect_wifi);
                                return;
                            }
                            String token = responseData.getJsonResult().optString("token", "");
                            Preference.getPreference().setToken(token);
                            Intent intent = new Intent(RouterWiFiActivity.this, ApConnectActivity.class);
                            Bundle bundle = new Bundle();
                            String current_name = String.valueOf(wifi_name_et.getText());
                            String current_pwd = String.valueOf(pwd_et.getText());
                            if (current_name == null || current_name.isEmpty()) {
                                CommonUtils.showToast(getResources().getString(R.string.ssid_pwd_null));
                                return;
                            }
                            bundle.putString("wifi_name", current_name);
                            bundle.putString("wifi_pwd", current_pwd);
                            bundle.putInt("wifi_mode", 0);
                            bundle.putBoolean("smartConfig", true);
                            bundle.putInt("deviceTypeID", mDeviceTypeID);
                            // The saved system entry for the connected network is attached when
                            // getWifiConfiguration finds one; otherwise the extra is left out.
                            WifiConfiguration configuration = getWifiConfiguration();
                            if (configuration != null) {
                                bundle.putParcelable("WifiConfiguration", configuration);
                            }
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);
                        }
                    }

                    @Override
                    public void serverError(int id) {
                        stopProgressDialog();
                        showToast(getString(R.string.network_servet_unavailable));
                    }
                }));
            } else {
                intent = new Intent(RouterWiFiActivity.this, ApConnectActivity.class);
                bundle.putString("wifi_name", wifi_name);
                bundle.putString("wifi_pwd", wifi_pwd);
                bundle.putInt("wifi_mode", 0);
                bundle.putBoolean("smartConfig", true);
                bundle.putInt("deviceTypeID", mDeviceTypeID);
                WifiConfiguration configuration = getWifiConfiguration();
                if (configuration != null) {
                    bundle.putParcelable("WifiConfiguration", configuration);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * True only when a non-null scan result has exactly this name and a 2.4 GHz frequency; an
     * empty scan list gives false.
     */
    public boolean isAvailableWifi(String SSID) {
        mWifiHelper.startScan();
        List<ScanResult> scanResultList = mWifiHelper.getWifiList();
        for (ScanResult scanRet : scanResultList) {
            if (scanRet != null) {
                // ScanResult.SSID is compared as is, with no quote stripping, so the name must
                // match the field text exactly.
                if (scanRet.SSID.equals(SSID)) {
                    if (is24GHz(scanRet.frequency)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void saveSSIDPassword(String SSID, String Password) {
        sp.savaWifiInfo(SSID, Password);
    }

    public void pwdClearClick(View v) {
        pwd_et.setText("");
    }

    public void wifiListClick(View v) {
        startActivityForResult(new Intent(this, WlanActivity.class), ActivityType.ACTIVITY_WIFILIST);
    }

    /**
     * Stores an empty password under the current name before clearing the field, so the old
     * password is not filled in again for that network.
     */
    public void ssidClearClick(View v) {
        saveSSIDPassword(wifi_name_et.getText().toString().trim(), "");
        wifi_name_et.setText("");
    }

    //判断网络是否已连接
    public boolean isWifiConnected(Context context) {
        //判断WIFI网络是否可用
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reads the legacy Wi-Fi NetworkInfo from ConnectivityManager and reports whether it is
        // connected.
        NetworkInfo wifiInfo = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo.isConnected()) return true;
        else return false;
    }

    //自动填充WIFI名称
    private void setEditSSIDText(String temp_name) {
        wifi_name_et.setText(temp_name);
    }

    /**
     * Saves name and password as the user types; empty text is never saved, and nothing is saved
     * while isCheck is false.
     */
    TextWatcher pwdChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                if (isCheck == false) return;
                saveSSIDPassword(wifi_name_et.getText().toString(), pwd_et.getText().toString());
            }
        }
    };

    //注销广播接收者
    public void unRegisterReceiver() {
        // Unregisters both receivers from onCreate; it runs from onDestroy, after the base class
        // teardown.
        unregisterReceiver(quitReceiver);
        unregisterReceiver(mReceiver);
    }

    //注册广播接收者,用于退出程序
    public void registerQuitChangeReceiver() {
        // Finishes this screen when the app-wide exit broadcast is sent.
        quitReceiver = new ExitAppReceiver();
        IntentFilter filter = new IntentFilter("com.dormelin.weeye.exit_app");
        registerReceiver(quitReceiver, filter);
    }

    /**
     * Called by WifiReceiver when the connected network changes; it fills the form the same way as
     * setWifi, and null info is ignored.
     */
    @Override
    public void changeWifi(WifiInfo info) {
        if (info == null) {
            return;
        }

        String currentWifiSSId = info.getSSID();
        // Same quote stripping as in setWifi: "\"Lab\"" gives Lab.
        String ssid = NetUtil.ssidName(currentWifiSSId);
        String pwd = sp.getWifipwd(ssid);
        //如果和上一次记录数据相同，不设置
        if (wifi_name_et.getText().toString().equals(ssid)) {
            return;
        }
        setEditSSIDText(ssid);
        if (pwd == null || pwd.isEmpty()) {
            pwd_et.setText("");
        } else {
            pwd_et.setText(pwd);
            isCheck = true;
        }
        mWifiMode = getWifiMode(info);
    }

    /**
     * Clears both fields only when Wi-Fi really is gone, because the broadcast can come while
     * another Wi-Fi link is already up.
     */
    @Override
    public void disConnected() {
        if (!NetUtil.isWifiConnect(this)) {
            pwd_et.setText("");
            wifi_name_et.setText("");
        }
    }

    /**
     * Same check as disConnected, for the case where the active link is not Wi-Fi.
     */
    @Override
    public void connectTraffic() {
        if (!NetUtil.isWifiConnect(this)) {
            pwd_et.setText("");
            wifi_name_et.setText("");
        }
    }

    //注册广播接收者,用于监听Wifi网络的变化
    public void registerWiFiChangeReceiver() {
        // Listens for connectivity broadcasts so the form follows network changes while this
        // screen is open.
        mReceiver = new WifiReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: ACTIVITY_SEARCHCANERARESLUT is smart config or search, ACTIVITY_QR_CODE is
        // QR, 0 is AP, 32 is location settings, and ACTIVITY_WIFILIST is a picked scan result. An
        // OK result from a pairing flow is passed up and this screen closes.
        switch (requestCode) {
            case ActivityType.ACTIVITY_SEARCHCANERARESLUT:
                if(resultCode==RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case ActivityType.ACTIVITY_WIFILIST:
                if(resultCode==RESULT_OK){
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // WlanActivity returns the picked network as a ScanResult under the
                        // "ScanResult" key.
                        ScanResult info = bundle.getParcelable("ScanResult");
                        setWifiByScanResult(info);
                    }
                }
                break;
            case 32:
                // Coming back from location settings: if location is still off the prompt shows
                // again, otherwise the form is refilled from the connection.
                if(!isLocationEnabled()){
                    openGPSSettings();
                }else{
                    setWifi();
                }
                break;
            case ActivityType.ACTIVITY_QR_CODE:
                if(resultCode==RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case 0:
                if(resultCode==RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if(resultCode==RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Fills the form from a network picked in WlanActivity; the name is used as is because
     * scan-result names carry no quotes, and mWifiMode is not changed.
     */
    public void setWifiByScanResult(ScanResult info) {
        if (info == null) {
            return;
        }

        String ssid = info.SSID;
        String pwd = sp.getWifipwd(ssid);
        //如果和上一次记录数据相同，不设置
        if (wifi_name_et.getText().toString().equals(ssid)) {
            return;
        }
        setEditSSIDText(ssid);
        if (pwd == null || pwd.isEmpty()) {
            pwd_et.setText("");
        } else {
            pwd_et.setText(pwd);
            isCheck = true;
        }
    }

    /**
     * Maps key management to a code: WPA-PSK gives 2, WPA-EAP or IEEE 802.1X gives 3, otherwise 1
     * when a first WEP key is set and 0 when none is.
     */
    private int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }

        return (config.wepKeys[0] != null) ? 1 : 0;
    }

    /**
     * Finds the saved entry whose unquoted SSID and network id both match the connection, and
     * returns its security code. A null list or no match gives SECURITY_PSK.
     */
    public int getWifiMode(WifiInfo mWifiInfo) {
        int wifiMode = SECURITY_PSK;
        List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return SECURITY_PSK;
        }
        for (WifiConfiguration config : configuredNetworks) {
            // Saved entries and WifiInfo wrap names in quotes, so quotes are removed on both
            // sides: "\"Home\"" and "Home" both compare as Home.
            String ssid = config.SSID.replace("\"", "");

            if (mWifiInfo.getSSID().replace("\"", "").equals(ssid)
                    && mWifiInfo.getNetworkId() == config.networkId) {
                wifiMode = getSecurity(config);
                break;
            }
        }
        return wifiMode;
    }

    /**
     * Uses the same SSID-and-network-id match as getWifiMode, but returns the whole entry, or null
     * when the list is null or nothing matches.
     */
    public WifiConfiguration getWifiConfiguration() {
        WifiInfo mWifiInfo = mWifiHelper.getWifiManager().getConnectionInfo();
        List<WifiConfiguration> configuredNetworks = mWifiHelper.getWifiManager().getConfiguredNetworks();
        if (configuredNetworks == null) {
            return null;
        }
        for (WifiConfiguration config : configuredNetworks) {
            String ssid = config.SSID.replace("\"", "");
            if (mWifiInfo.getSSID().replace("\"", "").equals(ssid)
                    && mWifiInfo.getNetworkId() == config.networkId) {
                return config;
            }
        }
        return null;
    }

    /**
     * 检查手机定位功能是否已经开启
     */
    public boolean isLocationEnabled() {
        // On KitKat and above, location is on for any mode other than off, and a missing setting
        // counts as off; on older versions, any allowed provider counts as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    //判断2.4G信道
    public boolean is24GHz(int frequency) {
        // Frequencies are in MHz, so the 2000 to 3000 range covers the 2.4 GHz band: 2412 gives
        // true and 5180 gives false.
        return (frequency >= 2000 && frequency <= 3000);
    }
}
