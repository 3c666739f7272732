/*
 * Resets a forgotten password in two server calls that share one preparation step. The get-code
 * and submit buttons both check the network, open a progress dialog and go through
 * postServerUrlData, which settles Preference.BASE_URL_DEFAULT before postNext sends request 1
 * (the code) or request 0 (the new password). Replies reach callback by request id: id 1 starts
 * the resend countdown, and id 0 stores the returned login data and closes with RESULT_OK. The
 * code request changes the shared OkGo retry count and timeout, so restoreRetry runs after its
 * reply and again in onDestroy.
 */
package com.dormelin.weeye;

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
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.RegionInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.LoginFormatUtils;
import com.dormelin.weeye.utils.Md5;
import com.dormelin.weeye.utils.NetUtil;

import java.util.Locale;

/**
 * Resets a forgotten password: sends a verification code to the account, then sets the new
 * password with it. Extras: activityType, regionInfo, userAccount.
 */
public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Filled by ForgotPasswordActivity_ViewBinding; all three views must exist in
     * activity_forgot_password, since the binding uses required lookups.
     */
    @BindView(R.id.pwd_tv)
    EditText pwd_tv;
    @BindView(R.id.verification_et)
    EditText verification_et;
    @BindView(R.id.text_time_left)
    TextView mTimeLeftText;

    private RegionInfo mRegionInfo;
    private String mUserAccount;
    /**
     * Kept so that a new countdown or onDestroy can cancel the running one.
     */
    private CountDownTimer time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        initData();
        initView();
    }

    private void initData() {
        isPauseJpush = true;
        // Extras are required: regionInfo supplies the country and phone codes read on every
        // request, and userAccount is sent with each one.
        Bundle bundle = getIntent().getExtras();
        mRegionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
        mUserAccount = bundle.getString("userAccount");
    }

    private void initView() {
        mCenter.setText(R.string.password_title);
        ((TextView) findViewById(R.id.account_tv)).setText(mUserAccount);
        TextView tv_send_verification = (TextView) findViewById(R.id.tv_send_verification);
        // Accounts that isMobileNOs accepts get the phone wording of the hint; all others get the
        // email wording.
        if (LoginFormatUtils.isMobileNOs(mUserAccount)) {
            tv_send_verification.setText(getString(R.string.user_vercode_send_phone));
        } else {
            tv_send_verification.setText(getString(R.string.user_vercode_send_email));
        }
    }

    @OnClick(R.id.text_time_left)
    public void onGetVerificationClick() {
        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        startProgressDialog();
        // Cancelling the dialog cancels every OkGo request tagged with this activity, which
        // includes the redirect and code requests, both sent with tag(this).
        if (null != getProgressDialog()) {
            getProgressDialog().setOnCancelListener(dialog -> OkGo.getInstance().cancelTag(this));
        }
        // 1 makes postNext send the code request once the server is known.
        postServerUrlData(1);
    }

    @OnClick(R.id.submit_tv)
    public void onSubmitClick() {
        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        CommonUtils.hideKeyBoard(this);
        String pwd = pwd_tv.getText().toString().trim();
        String velificationcode = verification_et.getText().toString().trim();
        // Checks run in this order, and only the first problem is shown: missing code, then
        // missing password, then a length outside 6 to 20 characters (5 characters is refused, 20
        // is accepted).
        if (velificationcode.isEmpty()) {
            CommonUtils.showToast(R.string.velidateIsNull);
            return;
        }
        if (pwd.isEmpty()) {
            CommonUtils.showToast(R.string.passIsNull);
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            CommonUtils.showToast(getString(R.string.password_hint));
            return;
        }
        startProgressDialog();
        // 0 makes postNext send the new password once the server is known.
        postServerUrlData(0);
    }

    /**
     * Makes sure the account's server is known (stored for this country and account, the current
     * one, or asked for with the region redirect), then sends request 1 (code) or 0 (new password).
     */
    private void postServerUrlData(final int next) {
        // A stored URL for this country and account wins, and it also becomes the default for
        // later requests.
        String url = Preference.getPreference().getServerUrl(mRegionInfo.getCountryCode(), mUserAccount);
        if (url != null && !url.isEmpty()) {
            Preference.BASE_URL_DEFAULT = url;
            postNext(next);
            return;
        }
        // Otherwise any default that is already set is used as is; only an empty default leads to
        // the redirect request below.
        if (!Preference.BASE_URL_DEFAULT.isEmpty()) {
            postNext(next);
            return;
        }
        //地区映射
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("partnerId", CommonUtils.getIntMateData("SOUCEAPP", MeariApplication.getInstance()));
        // The same millisecond timestamp goes into the "t" parameter and into the signed text, so
        // the two match.
        String time = String.valueOf(System.currentTimeMillis());
        params.put("t", time);
        params.put("countryCode", mRegionInfo.getCountryCode());
        params.put("userAccount", mUserAccount);
        params.put("phoneCode", mRegionInfo.getPhoneCode());
        // The sign is the md5_32 digest of a resource format string filled with method, path,
        // timestamp and host, in that order.
        String baseSgin = getString(R.string.android_sign_format);
        String sgin = String.format(baseSgin, "GET", "/ppstrongs/redirect", time, "apis.vendor.example");
        sgin = Md5.getInstance().md5_32(sgin);
        params.put("sign", sgin);

        final String URL = "https://apis.vendor.example/ppstrongs/redirect";
        // Request id 3 is answered by the inline callback below, not by this activity's callback;
        // the tag lets the dialog's cancel listener stop it.
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo.get(URL)
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/redirect")))
                .params(params.getParams()).id(3).tag(this);
        getRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData response, int requestCode) {
                if (response.isErrorCaught()) {
                    stopProgressDialog();
                    // Result code 1048 carries gwCode and lastRegDate, and gwCode is used as the
                    // country of a Locale, so the toast names that country in the device language;
                    // for example, gwCode "DE" under English shows "Germany".
                    if (response.getResultCode() == 1048) {
                        BaseJSONObject main = response.getJsonResult().optBaseJSONObject("result");
                        String gwCode = main.optString("gwCode");
                        String date = main.optString("lastRegDate");
                        Locale locale = new Locale(Locale.getDefault().getLanguage(), gwCode);
                        showToast(String.format(getString(R.string.net_status_1048), date, locale.getDisplayCountry()));
                    } else {
                        showToast(response.getErrorMessage());
                    }
                } else if (!response.getJsonResult().has("result")) {
                    showToast(response.getErrorMessage());
                    stopProgressDialog();
                } else {
                    BaseJSONObject main = response.getJsonResult().optBaseJSONObject("result");
                    String apiServer = main.optString("apiServer");
                    String countryCode = main.optString("countryCode");
                    String userAccount = main.optString("userAccount");
                    // The server is stored under the requested country code and the reply's
                    // account before the country check, so it is kept even when the check below
                    // stops the flow.
                    Preference.addUserServerUrl(mRegionInfo.getCountryCode(), userAccount, apiServer);
                    // When the reply names another country, the dialog closes and no request
                    // follows, with no message shown.
                    if (!mRegionInfo.getCountryCode().equalsIgnoreCase(countryCode)) {
                        //地区不一致
                        stopProgressDialog();
                        return;
                    }
                    // Only a matching country makes this server the default and sends the pending
                    // request.
                    Preference.setBaseUrlDefault(apiServer);
                    postNext(next);
                }
            }

            @Override
            public void serverError(int requestCode) {
                // A transport failure of the redirect drops the pending request.
                stopProgressDialog();
                showToast(getString(R.string.network_servet_unavailable));
            }
        }));
    }

    private void postNext(int next) {
        if (next == 1) {
            postGetVerificationData();
        } else {
            postUpdatePasswordData();
        }
    }

    private void postGetVerificationData() {
        // Turns retries off and sets a 60-second connect timeout on the shared OkGo instance; this
        // holds for every OkGo request until restoreRetry runs.
        OkGo.getInstance().setRetryCount(0);
        OkGo.getInstance().setConnectTimeout(1000 * 60);

        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("userAccount", mUserAccount);
        params.put("countryCode", mRegionInfo.getCountryCode());
        params.put("phoneCode", mRegionInfo.getPhoneCode());

        // Built on BASE_URL_DEFAULT, which postServerUrlData has just set.
        final String URL = Preference.BASE_URL_DEFAULT + "/ppstrongs/getEmailVerifaction.action";
        GetRequest getRequest = OkGo.get(URL);
        // The retry count is set on the request too, besides the instance value above.
        getRequest.setRetryCount(0);
        ((GetRequest) ((GetRequest) getRequest
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/getEmailVerifaction.action")))
                .params(params.getParams()).id(1).tag(this))
                .execute(new StringCallback(this));
    }

    private void postUpdatePasswordData() {
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("userAccount", mUserAccount);
        params.put("verificationCode", verification_et.getText().toString().trim());
        try {
            // The password is sent as DesUtils.encode output; if encoding throws, the dialog
            // closes and nothing is sent.
            params.put("password", DesUtils.encode(pwd_tv.getText().toString().trim()));
            postPath("/ppstrongs/updatePassword2", params, 0);
        } catch (Exception e) {
            stopProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void callback(ResponseData mData, int id) {
        // The dialog is closed before the base class sees the reply.
        stopProgressDialog();
        super.callback(mData, id);
        if (id == 1) {
            // Retries and timeout return to normal as soon as the code reply arrives, whether it
            // failed or not.
            restoreRetry();
        }
        if (mData.isErrorCaught()) {
            showToast(mData.getErrorMessage());
            // Error 1004 on the code request still starts the countdown from the reply's JSON, so
            // the button waits for the time the server reports.
            if (id == 1 && mData.getResultCode() == 1004) {
                startTimeCount(mData.getJsonResult());
            }
            return;
        }

        switch (id) {
            case 1:
                startTimeCount(mData.getJsonResult());
                findViewById(R.id.tv_send_verification).setVisibility(View.VISIBLE);
                break;
            case 0:
                CommonUtils.showToast(getString(R.string.changepassword_suc));
                // The reply logs the user in, as a registration does: the login screen opens home.
                BaseJSONObject result = mData.getJsonResult().optBaseJSONObject("result");
                if (result != null) {
                    UserInfo userInfo = JsonUtil.getUserInfo(result);
                    // The server used for the reset is saved as the user's API server, and the
                    // reply's "t" (or "0" if absent) as the login time.
                    userInfo.setApiServer(Preference.BASE_URL_DEFAULT);
                    userInfo.setLoginTime(mData.getJsonResult().optString("t", "0"));
                    CommonUtils.saveMqttData(JsonUtil.getMqttInfo(result.optBaseJSONObject("mqtt")));
                    CommonUtils.saveAutoLoginData(userInfo, " ");
                }
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticks so they no longer set text on the views of a destroyed screen.
        if (time != null) {
            time.cancel();
        }
        // Also restored here for the case where the screen closes before the code reply arrives.
        restoreRetry();
        super.onDestroy();
    }

    /** The usual retries and timeout again (the code request runs with none and a minute). */
    private static void restoreRetry() {
        // Two retries and a connect timeout of 10 000 ms, which is 10 seconds.
        OkGo.getInstance().setRetryCount(2);
        OkGo.getInstance().setConnectTimeout(1000 * 10);
    }

    /** Counts down the seconds before another code may be asked for, on the get-code button. */
    private void startTimeCount(BaseJSONObject result) {
        // A reply without JSON leaves the button as it is.
        if (result == null) {
            return;
        }
        if (time != null) {
            time.cancel();
        }
        // getTimeLeft is read as whole seconds; for example, 60 gives a 60 000 ms timer that ticks
        // every 1000 ms, and each tick shows the whole seconds left.
        int timeLeft = JsonUtil.getTimeLeft(result);
        time = new CountDownTimer(timeLeft * 1000, 1000) {
            @Override
            public void onFinish() {
                // At the end the button gets its label back and can be clicked again.
                mTimeLeftText.setText(R.string.user_get);
                mTimeLeftText.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftText.setText(String.valueOf((int) (millisUntilFinished / 1000)));
            }
        }.start();
        // Disabled until onFinish, so no new code can be asked for during the countdown; the text
        // is set at once instead of waiting for the first tick.
        mTimeLeftText.setEnabled(false);
        mTimeLeftText.setText(String.valueOf(timeLeft));
    }
}
