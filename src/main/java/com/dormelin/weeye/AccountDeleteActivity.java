/*
 * Lets a user ask for account deletion. The screen shows the time 14 days from now, and tapping
 * delete opens a confirmation dialog whose OK button calls deleteAccount. deleteAccount first
 * posts a recycle-mark request. Only when that returns code 1001 does it disconnect the MQTT
 * client, post a logout request, and, on a second 1001, call loginOut, which clears auto-login
 * data, opens LoginActivity and broadcasts an exit action. A progress dialog stays up from the
 * first request until a callback ends the chain.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.mqttUtils.MqttMangerUtils;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountDeleteActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The confirmation dialog is dismissed first, then the deletion requests start.
     */
    private DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
        dialog.dismiss();
        deleteAccount();
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_delete);
        initView();
    }

    public void initView(){
        TextView tvCancel=findViewById(R.id.tv_cancel);
        TextView tvTime=findViewById(R.id.tv_time);
        TextView tvDelete=findViewById(R.id.tv_delete);

        tvCancel.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        // The account is removed 14 days from now
        long currentTimes=System.currentTimeMillis();
        // 14 days is 1000*60*60*24*14 = 1,209,600,000 ms, computed in int arithmetic. That stays
        // below the int maximum of 2,147,483,647 before it is added to the long timestamp.
        long time=1000*60*60*24*14+currentTimes;
        // The date is formatted in the device's default time zone. Locale.CHINA affects only
        // locale-specific symbols, not the fixed pattern.
        String timeStr=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
        tvTime.setText(timeStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_delete:
                CommonUtils.showDlg(AccountDeleteActivity.this,getString(R.string.alert_recycle_account_title),getString(R.string.alert_recycle_account_des),
                        getString(R.string.ok), positiveListener, getString(R.string.cancel), (dialog, which) -> dialog.dismiss(), true);
                break;
        }
    }

    private void deleteAccount(){
        startProgressDialog();
        OKHttpRequestParams requestParams = new OKHttpRequestParams();
        ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/pps/user/recycle/mark")
                .headers(CommonUtils.getOKHttpHeader(this,"/pps/user/recycle/mark")))
                .params(requestParams.getParams()).id(2).tag(this))
                .execute(new StringCallback(new HttpRequestCallback() {
                    @Override
                    public void callback(ResponseData data, int requestID) {
                        // Code 1001 is the only result treated as success. Any other code shows
                        // the server's error message and ends the chain.
                        if (data.getResultCode() == 1001) {
                            // The MQTT client is disconnected before logout. A failure to
                            // disconnect is only printed and does not stop the logout request.
                            if (MqttMangerUtils.getInstance().getConnection() != null) {
                                if (MqttMangerUtils.getInstance().getConnection().isConnected()) {
                                    try {
                                        if (MqttMangerUtils.getInstance().getConnection() != null) {
                                            Logger.i("tag","断开MQTT连接");
                                            MqttMangerUtils.getInstance().getConnection().getClient().disconnect();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The logout request is sent from inside the first callback, so it
                            // runs only after the recycle mark succeeded.
                            OKHttpRequestParams requestParams = new OKHttpRequestParams();
                            ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/logOut.action")
                                    .params(requestParams.getParams()))
                                    .headers(CommonUtils.getOKHttpHeader(AccountDeleteActivity.this,
                                            "/ppstrongs/logOut.action"))
                                    .id(2).tag(this))
                                    .execute(new StringCallback(new HttpRequestCallback() {
                                        @Override
                                        public void callback(ResponseData data, int requestID) {
                                            // Every callback path stops the progress dialog
                                            // started in deleteAccount, whether the result is
                                            // success, an error code or a server failure.
                                            stopProgressDialog();
                                            if (data.getResultCode() == 1001) {
                                                loginOut();
                                            } else {
                                                showToast(data.getErrorMessage());
                                            }
                                        }

                                        @Override
                                        public void serverError(int requestID) {
                                            stopProgressDialog();
                                            showToast(getString(R.string.network_servet_unavailable));
                                        }
                                    }));
                        } else {
                            stopProgressDialog();
                            showToast(data.getErrorMessage());
                        }
                    }
                    @Override
                    public void serverError(int requestID) {
                        stopProgressDialog();
                        showToast(getString(R.string.network_servet_unavailable));
                    }
                }));
    }
    public void loginOut(){
        // The activity is finished and the saved auto-login data cleared before the login screen
        // starts, with token false and loginType 1 passed as extras.
        finish();
        CommonUtils.clearAutoLoginData();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("token", false);
        bundle.putInt("loginType",1);
        intent.putExtras(bundle);
        startActivity(intent);
        // Broadcasts the exit_app action with msgId 0 after the login screen has been started.
        Intent i = new Intent();
        i.putExtra("msgId",0);
        i.setAction("com.dormelin.weeye.exit_app");
        sendBroadcast(i);
        finish();
    }
}
