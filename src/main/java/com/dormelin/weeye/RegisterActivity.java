/*
 * Registers a new account: the screen shows the account passed in the launching intent, collects a
 * nickname, a password and, for phone numbers, a verification code, then posts them to a regional
 * server. Before either the register request or the code request, a server base address is looked
 * up per country and account through Preference. If none is stored, a signed redirect GET asks for
 * one, stores it, and then continues the same action. Replies to the register request (id 0) and
 * the code request (id 1) come back through callback. On success, callback either saves the login
 * and the remembered-account list and returns a result to the caller, or starts a countdown before
 * another code may be asked for.
 */
package com.dormelin.weeye;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.GetRequest;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.RegionInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.LoginFormatUtils;
import com.dormelin.weeye.utils.Md5;
import com.dormelin.weeye.utils.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;

public class RegisterActivity extends BaseActivity {

    /**
     * The view fields below are assigned by RegisterActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.pwd_tv)
    EditText pwd_tv;

    @BindView(R.id.submit_tv)
    TextView submit_tv;

    @BindView(R.id.et_nickname)
    public EditText nickname_et;

    @BindView(R.id.verification_et)
    EditText verification_et;

    @BindView(R.id.text_time_left)
    TextView mTimeLeftText;

    /**
     * Region read from the "regionInfo" intent extra; its country code keys the server lookup and
     * goes into every request body here.
     */
    private RegionInfo mRegionInfo;
    private String mUserAccount;
    private HashMap<String, String> mRegionCodeHashMap;
    private SharedPreferences mAccountPreferences;
    /**
     * Remembered accounts loaded from the "account" preference; saveAccountData keeps the latest
     * one first.
     */
    private ArrayList<UserInfo> mAccountLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // initData must run first: initView reads mUserAccount, and initAccountList needs
        // mAccountPreferences and mAccountLists, all set there.
        initData();
        initView();
        initAccountList();
    }


    private void initData() {
        isPauseJpush = true;
        String body = CommonUtils.getStringDataByResourceId(this, R.raw.country);
        try {
            mRegionCodeHashMap = JsonUtil.getPhoneCode(new BaseJSONArray(body));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The activity must be started with extras holding "regionInfo" and "userAccount"; without
        // any extras getExtras() returns null and this line throws.
        mRegionInfo = (RegionInfo)getIntent().getExtras().getSerializable("regionInfo");
        mUserAccount = getIntent().getExtras().getString("userAccount");
        mAccountLists = new ArrayList<>();
        mAccountPreferences = getSharedPreferences("pps_account", Context.MODE_MULTI_PROCESS);
    }

    private void initAccountList() {
        String accountLists = getAccountPreferences().getString("account", "");
        for (String userStr : accountLists.split(";")) {
            if (!userStr.isEmpty()) {
                UserInfo userInfo = new UserInfo();
                String[] userInfoStr = userStr.split(":");
                // Entries without exactly three parts are dropped; split also drops trailing
                // empties, so "x:US:" has two parts and is skipped.
                if (null != userInfoStr && userInfoStr.length == 3) {
                    userInfo.setUserAccount(userInfoStr[0]);
                    userInfo.setCountryCode(userInfoStr[1]);
                    userInfo.setPhoneCode(userInfoStr[2]);
                    mAccountLists.add(userInfo);
                }
            }
        }
    }

    public SharedPreferences getAccountPreferences() {
        return mAccountPreferences;
    }

    private void initView() {
        mCenter.setText(R.string.register);
        ((TextView)findViewById(R.id.account_tv)).setText(mUserAccount);
        // Only phone accounts show the countdown area and the phone-send text; email accounts also
        // hide the send label and the account text.
        if (LoginFormatUtils.isMobileNOs(mUserAccount)) {
            findViewById(R.id.text_time_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.text_time_layout).setVisibility(View.GONE);
        }
        TextView tv_send_verification = (TextView) findViewById(R.id.tv_send_verification);
        if (LoginFormatUtils.isMobileNOs(mUserAccount)) {
            tv_send_verification.setText(getString(R.string.user_vercode_send_phone));
        } else {
            tv_send_verification.setText(getString(R.string.user_vercode_send_email));
            tv_send_verification.setVisibility(View.GONE);
            findViewById(R.id.account_tv).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.login_btn)
    public void onLoginClick() {
        Intent intent = new Intent();
        // Result type 0 here, against type 1 after a successful registration, lets the caller tell
        // the two exits apart.
        intent.putExtra("type", 0);
        setResult( RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.submit_tv)
    public void onSubmitRegisterClick() {

        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        CommonUtils.hideKeyBoard(this);
        String verUuid = verification_et.getText().toString().trim();
        // A code is required only for phone accounts; for email the possibly empty text is still
        // sent as verificationCode.
        if (LoginFormatUtils.isMobileNOs(mUserAccount)) {
            if (verUuid == null || verUuid.isEmpty()) {
                CommonUtils.showToast(R.string.velidateIsNull);
                return;
            }
        }
        String nickname = nickname_et.getText().toString().trim();
        if (nickname == null || nickname.isEmpty()) {
            showToast(getString(R.string.nicknameIsNull));
            return;
        }
        String password = pwd_tv.getText().toString().trim();
        if (password == null || password.isEmpty()) {
            CommonUtils.showToast(R.string.passIsNull);
            return;
        }
        // The trimmed password must be 6 to 20 characters, e.g. 5 characters fails this check and
        // 21 fails the next, both with the same hint.
        if (password.length() < 6) {
            CommonUtils.showToast(R.string.password_hint);
            return;
        }
        if (password.length() >= 6 && password.length() <= 20) {

        } else {
            CommonUtils.showToast(getString(R.string.password_hint));
            return;
        }

        // The dialog stays up until a reply arrives, so each exit of the lookup below must stop
        // it.
        startProgressDialog();


        // An empty stored address means the redirect lookup must run before registering.
        String url = Preference.getPreference().getServerUrl(mRegionInfo.getCountryCode(), mUserAccount);
        if (url == null || url.isEmpty()) {
            //地区映射
            OKHttpRequestParams params = new OKHttpRequestParams();
            params.put("partnerId", CommonUtils.getIntMateData("SOUCEAPP", MeariApplication.getInstance()));
            // The same millisecond time goes into the "t" parameter and into the signed string, so
            // the two must match.
            String time = String.valueOf(System.currentTimeMillis());
            params.put("t",time);
            params.put("countryCode", mRegionInfo.getCountryCode());
            params.put("userAccount", mUserAccount);
            params.put("phoneCode", mRegionInfo.getPhoneCode());
            // The sign is Md5.md5_32 of the format resource filled with method, path, time and
            // host; the path must match the one requested below.
            String baseSgin = getString(R.string.android_sign_format);
            String sgin = String.format(baseSgin, "GET","/ppstrongs/redirect", time, "apis.vendor.example");
            sgin = Md5.getInstance().md5_32(sgin);
            params.put("sign", sgin);

            final String URL = "https://apis.vendor.example/ppstrongs/redirect";
            // tag(this) lets the progress-dialog cancel listener drop this request; the reply goes
            // to the inner callback, not to the activity's.
            GetRequest postRequest = (GetRequest) ((GetRequest) OkGo.get(URL)
                    .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/redirect")))
                    .params(params.getParams()).id(3).tag(this);
            postRequest.execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(ResponseData response, int requestCode) {
                    if (response.isErrorCaught()) {
                        stopProgressDialog();
                        // Code 1048 reads result.countryCode and lastRegDate for the message, e.g.
                        // language "en" with country "DE" displays "Germany".
                        if (response.getResultCode() == 1048) {
                            BaseJSONObject object = response.getJsonResult();
                            BaseJSONObject main = object.optBaseJSONObject("result");
                            String countryCode = main.optString("countryCode");
                            String date = main.optString("lastRegDate");
                            Locale locale = new Locale(Locale.getDefault().getLanguage(), countryCode);

                            String msgLogin = String.format(getString(R.string.net_status_1048), date,locale.getDisplayCountry());
                            showToast(msgLogin);
                        } else {
                            showToast(response.getErrorMessage());
                        }
                    } else {
                        // A reply with no error but no "result" object is treated as failure.
                        if (!response.getJsonResult().has("result")) {
                            showToast(response.getErrorMessage());
                            stopProgressDialog();
                        } else {
                            BaseJSONObject object = response.getJsonResult();
                            BaseJSONObject main = object.optBaseJSONObject("result");
                            String apiServer = main.optString("apiServer");
                            String countryCode = main.optString("countryCode");
                            String userAccount = main.optString("userAccount");
                            // The returned server is stored under the selected country code, using
                            // the account the server sent back.
                            Preference.addUserServerUrl(mRegionInfo.getCountryCode(), userAccount, apiServer);
                            // If the server maps the account to another country, the flow stops
                            // with no message and nothing is registered.
                            if (!mRegionInfo.getCountryCode().equalsIgnoreCase(countryCode)) {
                                //地区不一致
                                stopProgressDialog();
                                return;
                            }
                            Preference.setBaseUrlDefault(apiServer);
                            // Re-entering the handler re-validates the fields, starts the dialog
                            // again and repeats the address lookup, now after addUserServerUrl has
                            // stored a server.
                            onSubmitRegisterClick();
                        }
                    }
                }

                @Override
                public void serverError(int requestCode) {
                    showToast(getString(R.string.network_servet_unavailable));
                    stopProgressDialog();
                }
            }));
        } else {
            // The stored address becomes the base that postRegisterData prefixes to its path.
            Preference.BASE_URL_DEFAULT = url;
            postRegisterData(mUserAccount, nickname, password, verUuid, mRegionInfo);
        }
    }

    /**
     * Sends the registration as a POST with id 0, so callback handles its reply as case 0.
     */
    public void postRegisterData(String userAccount, String nickName, String password, String verificationCode, RegionInfo regionInfo) {

        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("userAccount", userAccount);
        params.put("nickName", nickName);
        params.put("verificationCode", verificationCode);
        params.put("countryCode", regionInfo.getCountryCode());
        params.put("phoneCode", regionInfo.getPhoneCode());
        try{
            // The password is sent only after DesUtils.encode; if encoding or building the request
            // throws, the exception is printed and no request is sent.
            params.put("password", DesUtils.encode(password));
            final String URL = Preference.BASE_URL_DEFAULT + "/ppstrongs/register2.action";
            PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(URL).headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/register2.action")))
                    .params(params.getParams()).id(0).tag(this);
            postRequest.execute(new StringCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick(R.id.text_time_left)
    public void onGetVerificationClick(){

        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        startProgressDialog();
        // Cancelling the dialog drops every request tagged with this activity, including the
        // redirect and the code request.
        if (null != getProgressDialog()) {
            getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    OkGo.getInstance().cancelTag(RegisterActivity.this);
                }
            });
        }
        // Same server lookup as onSubmitRegisterClick, but success continues straight to
        // postGetVerificationData.
        String url = Preference.getPreference().getServerUrl(mRegionInfo.getCountryCode(), mUserAccount);
        if (url == null || url.isEmpty()) {
            //地区映射
            OKHttpRequestParams params = new OKHttpRequestParams();
            params.put("partnerId", CommonUtils.getIntMateData("SOUCEAPP", MeariApplication.getInstance()));

            String time = String.valueOf(System.currentTimeMillis());
            params.put("t",time);
            params.put("countryCode", mRegionInfo.getCountryCode());
            params.put("userAccount",  mUserAccount);
            params.put("phoneCode", mRegionInfo.getPhoneCode());
            String baseSgin = getString(R.string.android_sign_format);
            String sgin = String.format(baseSgin, "GET","/ppstrongs/redirect", time,  "apis.vendor.example");
            sgin =  Md5.getInstance().md5_32(sgin);
            params.put("sign", sgin);

            final String URL = "https://apis.vendor.example/ppstrongs/redirect";
            GetRequest postRequest = (GetRequest) ((GetRequest) OkGo.get(URL).headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/redirect")))
                    .params(params.getParams()).tag(this).id(3);
            postRequest.execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(ResponseData response, int requestCode) {
                    if (response.isErrorCaught()) {
                        stopProgressDialog();
                        if (response.getResultCode() == 1048) {
                            BaseJSONObject object = response.getJsonResult();
                            BaseJSONObject main = object.optBaseJSONObject("result");
                            String countryCode = main.optString("countryCode");
                            String date = main.optString("lastRegDate");
                            Locale locale = new Locale(Locale.getDefault().getLanguage(), countryCode);

                            String msgLogin = String.format(getString(R.string.net_status_1048), date,locale.getDisplayCountry());
                            showToast(msgLogin);
                        } else {
                            showToast(response.getErrorMessage());
                        }
                    } else {
                        if (!response.getJsonResult().has("result")) {
                            showToast(response.getErrorMessage());
                            stopProgressDialog();

                        } else {
                            BaseJSONObject object = response.getJsonResult();
                            BaseJSONObject main = object.optBaseJSONObject("result");
                            String apiServer = main.optString("apiServer");
                            String countryCode = main.optString("countryCode");
                            String userAccount = main.optString("userAccount");
                            Preference.addUserServerUrl(mRegionInfo.getCountryCode(), userAccount, apiServer);
                            if (!mRegionInfo.getCountryCode().equalsIgnoreCase(countryCode)) {
                                //地区不一致
                                stopProgressDialog();
                                return;
                            }

                            Preference.setBaseUrlDefault(apiServer);
                            postGetVerificationData(mUserAccount);
                        }
                    }
                }

                @Override
                public void serverError(int requestCode) {
                    stopProgressDialog();
                    showToast(getString(R.string.network_servet_unavailable));
                }
            }));
        } else {
            Preference.BASE_URL_DEFAULT = url;
            postGetVerificationData( mUserAccount);
        }
    }

    /**
     * Sends the code request with id 1, so callback handles its reply as case 1.
     */
    public void postGetVerificationData(String userAccount) {
        // These change the shared OkGo instance for every request; callback restores 2 retries and
        // a 10 s timeout for id 1, and onDestroy restores them too.
        OkGo.getInstance().setRetryCount(0);
        OkGo.getInstance().setConnectTimeout(1000 * 60);

        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("userAccount", userAccount);
        params.put("countryCode", mRegionInfo.getCountryCode());
        params.put("phoneCode", mRegionInfo.getPhoneCode());

        final String URL = Preference.BASE_URL_DEFAULT + "/ppstrongs/getEmailVerifaction.action";
        GetRequest getRequest = OkGo.get(URL);
        // Retries are also turned off on this single request.
        getRequest.setRetryCount(0);
        ((GetRequest) ((GetRequest) getRequest
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/getEmailVerifaction.action")))
                .params(params.getParams()).id(1).tag(this))
                .execute(new StringCallback(this));
    }

    @Override
    public void callback(ResponseData response, int requestCode) {
        // The dialog is stopped for every reply routed here, before the base class handles it.
        stopProgressDialog();
        super.callback(response, requestCode);

        if (response.isErrorCaught()) {
            // Unlike the redirect branch, this 1048 case reads a top-level "dcCode" and formats
            // only the country name.
            if (response.getResultCode() == 1048) {
                BaseJSONObject jsonObject = response.getJsonResult();
                String dcCode = jsonObject.optString("dcCode");
                Locale locale = new Locale(Locale.getDefault().getLanguage(), dcCode);
                int msgId = R.string.error_1048_format;
                showToast(String.format(getString(msgId), locale.getDisplayCountry()));
            } else {
                showToast(response.getErrorMessage());
            }
            // A failed code request still restores the network settings; error 1004 carries the
            // remaining wait, so the countdown starts anyway.
            if (requestCode == 1) {
                OkGo.getInstance().setRetryCount(2);
                OkGo.getInstance().setConnectTimeout(1000 * 10);
                BaseJSONObject jsonTimeLeft = response.getJsonResult();
                //error 1004
                if (response.getResultCode() == 1004) {
                    startTimeCount(jsonTimeLeft);
                }
            }


        } else {
            switch (requestCode) {
                case 0: {
                    // Builds the saved login from the server result plus the local account,
                    // trimmed password, current base address and the reply's "t" time, defaulting
                    // to "0".
                    if (response.getJsonResult().has("result")) {
                        //保存数据
                        BaseJSONObject dataJson = response.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(dataJson);
                        userInfo.setUserAccount(mUserAccount);
                        userInfo.setPassWord(pwd_tv.getText().toString().trim());
                        userInfo.setApiServer(Preference.BASE_URL_DEFAULT);
                        userInfo.setLoginTime(response.getJsonResult().optString("t", "0"));
                        if (dataJson.has("mqtt")) {
                            CommonUtils.saveMqttData(JsonUtil.getMqttInfo(dataJson.optBaseJSONObject("mqtt")));
                        }
                        // If the auto-login data can't be saved, break leaves the screen open and
                        // the account list unchanged.
                        if (!CommonUtils.saveAutoLoginData(userInfo, " ")) {
                            break;
                        }
                        saveAccountData(userInfo);
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        setResult( RESULT_OK, intent);
                        finish();
                    }
                }
                break;
                case 1: {
                    OkGo.getInstance().setRetryCount(2);
                    OkGo.getInstance().setConnectTimeout(1000 * 10);
                    BaseJSONObject jsonTimeLeft = response.getJsonResult();
                    // A successful code request starts the countdown from the wait time in the
                    // reply.
                    startTimeCount(jsonTimeLeft);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Moves the account to the front of the list and rewrites the whole preference, e.g. list [A,
     * B] saving B becomes [B, A] and the string "B;A" in the resource's entry format.
     */
    public void saveAccountData(UserInfo userInfo) {
        for (int i = 0; i < mAccountLists.size(); i++) {
            if (mAccountLists.get(i).getUserAccount().equals(userInfo.getUserAccount())) {
                mAccountLists.remove(i);
            }
        }
        mAccountLists.add(0, userInfo);
        StringBuilder accountSb = new StringBuilder();
        // The entries built from this format must split on ':' into three parts, or
        // initAccountList drops them.
        String result = getString(R.string.android_save_account_format);
        for (int i = 0; i < mAccountLists.size(); i++) {
            if (i == 0) {
                accountSb.append(String.format(result, mAccountLists.get(i).getUserAccount(), mAccountLists.get(i).getCountryCode(), mAccountLists.get(i).getPhoneCode()));
            } else {
                accountSb.append(";");
                accountSb.append(String.format(result, mAccountLists.get(i).getUserAccount(), mAccountLists.get(i).getCountryCode(), mAccountLists.get(i).getPhoneCode()));
            }
        }
        SharedPreferences.Editor editor = mAccountPreferences.edit();
        editor.putString("account", accountSb.toString());
        // commit writes synchronously, so the list is saved before callback finishes the activity.
        editor.commit();
    }

    @Override
    public void onDestroy() {
        // Stopping the countdown keeps onTick and onFinish from touching views after the activity
        // is gone.
        if (time != null) {
            time.cancel();
        }
        // Restores the shared defaults in case a code request was still pending when the screen
        // closed.
        OkGo.getInstance().setRetryCount(2);
        OkGo.getInstance().setConnectTimeout(1000 * 10);
        mRegionCodeHashMap.clear();
        super.onDestroy();
    }

    /**
     * Shows the whole seconds left on the code button while it is disabled, and re-enables it with
     * its normal text at the end.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTimeLeftText.setText(R.string.user_get);
            mTimeLeftText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59,500 ms shows "59".
            int second = (int)(millisUntilFinished / 1000);
            mTimeLeftText.setText(String.valueOf(second));
        }
    }

    private TimeCount time;

    /**
     * A null reply does nothing; otherwise any running countdown is replaced so only one timer
     * updates the button.
     */
    public void startTimeCount(BaseJSONObject jsonObject){
        if (jsonObject == null){
            return;
        }
        if (time != null){
            time.cancel();
        }
        int secondLeft = JsonUtil.getTimeLeft(jsonObject);
        // The wait is given in seconds and converted to milliseconds, e.g. 60 becomes a 60,000 ms
        // timer that ticks each second.
        time = new TimeCount(secondLeft * 1000,1000);
        time.start();
        mTimeLeftText.setEnabled(false);
        mTimeLeftText.setText(String.valueOf(secondLeft));
        // The countdown area is shown here even for email accounts, where initView hid it.
        findViewById(R.id.text_time_layout).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
