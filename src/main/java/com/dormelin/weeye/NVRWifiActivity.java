/*
 * Reads and sets the NVR's Wi-Fi through the SDK's generic command call, which takes a JSON body
 * with an action and a deviceurl. onCreate sends a GET and fills the name field from the reply's
 * wlan.ssid. onConnectClick sends a POST with the entered network and closes the screen on
 * success. Replies are handled on the main thread.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.BaseUtils;
import com.dormelin.weeye.utils.CommonUtils;

import org.json.JSONException;

/**
 * The Wi-Fi the NVR of the camera list joins (the camera SDK is connected to it there): the
 * current network is filled in from the NVR, and Connect sends it the network entered.
 */
public class NVRWifiActivity extends BaseActivity {
    /**
     * The GET and the POST both name this device URL; only the action and the body differ.
     */
    private static final String DEVICE_URL = "http://127.0.0.1/devices/network";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private EditText mNameEdit;
    private EditText mPwdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvr_wifi);
        mCenter.setText(R.string.nvr_wifi);
        mNameEdit = findViewById(R.id.nvr_wifi_name);
        mPwdEdit = findViewById(R.id.nvr_wifi_pwd);
        BaseJSONObject command = new BaseJSONObject().put("action", "GET").put("deviceurl", DEVICE_URL);
        CommonUtils.getSdkUtil().commondeviceparams2(command.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                mHandler.post(() -> {
                    try {
                        BaseJSONObject wlan = new BaseJSONObject(result).optBaseJSONObject("wlan");
                        // A reply without a wlan object clears the name field; a reply that is not
                        // JSON shows the connection error.
                        mNameEdit.setText(wlan == null ? "" : wlan.optString("ssid"));
                    } catch (JSONException e) {
                        CommonUtils.showToast(R.string.nvr_connect_fail);
                    }
                });
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.post(() -> CommonUtils.showToast(R.string.nvr_connect_fail));
            }
        });
    }

    public void onConnectClick() {
        String ssid = mNameEdit.getText().toString().trim();
        // Only the network name must be given; an empty password is sent as entered.
        if (ssid.isEmpty()) {
            showToast(getString(R.string.ssid_pwd_null));
            return;
        }
        startProgressDialog();
        // The name and the password each go as bytes through BaseUtils.encode; the name is trimmed
        // and the password is not.
        BaseJSONObject wifi = new BaseJSONObject()
                .put("ssid", BaseUtils.encode(ssid.getBytes()))
                .put("pwd", BaseUtils.encode(mPwdEdit.getText().toString().getBytes()));
        BaseJSONObject command = new BaseJSONObject().put("action", "POST").put("deviceurl", DEVICE_URL)
                .put("wifi_config", wifi);
        CommonUtils.getSdkUtil().commondeviceparams2(command.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                mHandler.post(() -> {
                    stopProgressDialog();
                    showToast(getString(R.string.nvr_wifi_set, ssid));
                    // The screen closes only on success. On failure it stays with the entered
                    // values, so Connect can be tried again.
                    finish();
                });
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.post(() -> {
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.nvr_wifi_fail);
                });
            }
        });
    }
}
