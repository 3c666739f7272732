/*
 * Lets the signed-in user set a new password after entering a verification code. Tapping the timer
 * text sends a GET for a code with request id 1. Submitting checks the fields and posts the
 * DES-encoded password with id 0. Both replies reach callback, which branches on the id. A code
 * reply starts a countdown on the timer text, and a password reply closes the screen. The code
 * request changes the shared OkGo client's retries and timeout, and callback and onDestroy set
 * them back to 2 and 10000.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.GetRequest;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.LoginFormatUtils;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.view.ClearEditText;

public class PasswordActivity extends BaseActivity {

    @BindView(R.id.pwd_tv)
    ClearEditText pwd_tv;
    @BindView(R.id.verification_et)
    EditText verification_et;
    @BindView(R.id.submit_tv)
    TextView mSubmitBtn;
    @BindView(R.id.text_time_left)
    TextView mTimeLeftText;
    /**
     * The running countdown, or null before any code reply. It is replaced in startTimeCount and
     * cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
    }

    private void initView(){
        getTopTitleView();
        UserInfo user = CommonUtils.getUserInfo(this);
        mCenter.setText(R.string.password_title);
        TextView account_tv = (TextView)findViewById(R.id.account_tv);
        account_tv.setText(user.getUserAccount());

        TextView tv_send_verification = (TextView)findViewById(R.id.tv_send_verification);
        // Shows the phone-send hint when LoginFormatUtils.isMobileNOs accepts the account, and the
        // email-send hint otherwise.
        if (LoginFormatUtils.isMobileNOs(user.getUserAccount())){
            tv_send_verification.setText(getString(R.string.user_vercode_send_phone));
        } else {
            tv_send_verification.setText(getString(R.string.user_vercode_send_email));
        }
    }



    @OnClick(R.id.submit_tv)
    public void onSubmitRegisterClick() {
        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        CommonUtils.hideKeyBoard(this);
        String pwd = pwd_tv.getText().toString().trim();
        String velificationcode = verification_et.getText().toString().trim();
        // Checks run in order: code, then password, then length. The first failure shows its toast
        // and stops the submit.
        if (velificationcode == null ||
                velificationcode.isEmpty()) {
            CommonUtils.showToast(R.string.velidateIsNull);
            return;
        }
        if (pwd == null ||
                pwd.isEmpty()) {
            CommonUtils.showToast(R.string.passIsNull);
            return;
        }
        // Under 6 characters hits this branch, and over 20 hits the next one, so only lengths 6 to
        // 20 are sent.
        if (pwd.length() < 6) {
            CommonUtils.showToast(R.string.password_hint);
            return;
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            CommonUtils.showToast(getString(R.string.password_hint));
            return;
        }

        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("userAccount", CommonUtils.getUserAccount(this));
        params.put("nickName", CommonUtils.getUserInfo(this).getNickName());
        params.put("verificationCode", velificationcode);
        // The password is DES-encoded before it goes into the params. An exception from encoding
        // or building the request is only printed.
        try {
            params.put("password", DesUtils.encode(pwd));
            PostRequest postRequest = OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/updatePassword2")
                    .headers(CommonUtils.getOKHttpHeader(PasswordActivity.this, "/ppstrongs/updatePassword2"));
            // callback uses id 0 to recognise the password-update reply.
            postRequest.params(params.getParams())
                    .id(0)
                    .tag(this)
                    .execute(new StringCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.text_time_left)
    public void onGetVerificationClick() {
        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        startProgressDialog();

        OKHttpRequestParams params = new OKHttpRequestParams();
        // Sets the shared client to 0 retries and a 60000 ms connect timeout for this request.
        // Later requests keep these values until callback or onDestroy restores them.
        OkGo.getInstance().setRetryCount(0);
        OkGo.getInstance().setConnectTimeout(60000);
        GetRequest getRequest;
        //邮箱请求验证码
        params.put("userAccount", CommonUtils.getUserAccount(this));
        getRequest = OkGo.get(Preference.BASE_URL_DEFAULT + "/ppstrongs/getEmailVerifaction.action");
        getRequest.setRetryCount(0);
        getRequest.headers(CommonUtils.getOKHttpHeader(PasswordActivity.this, "/ppstrongs/getEmailVerifaction.action"))
                .params(params.getParams())
                .id(1)
                .tag(this)
                .execute(new StringCallback(this));
    }

    @Override
    public void callback(ResponseData mData, int id) {
        // Closes the dialog first, so it closes on every reply, whether it is an error or not.
        stopProgressDialog();
        super.callback(mData, id);
        // On an error for a code request, the client defaults are still restored. Result code 1004
        // still starts the countdown from the returned JSON.
        if (mData.isErrorCaught()) {
            showToast(mData.getErrorMessage());
            if (id == 1) {
                OkGo.getInstance().setRetryCount(2);
                OkGo.getInstance().setConnectTimeout(10000);
                if (mData.getResultCode() == 1004) {
                    startTimeCount(mData.getJsonResult());
                }
            }
            return;
        }

        switch (id) {
            case 1:
                OkGo.getInstance().setRetryCount(2);
                OkGo.getInstance().setConnectTimeout(10000);
                startTimeCount(mData.getJsonResult());
                break;
            case 0:

                CommonUtils.showToast(getString(R.string.changepassword_suc));
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick from writing to views after the screen is gone. Restoring the
        // defaults here also covers the case where no reply ever arrived.
        if (time != null) {
            time.cancel();
        }
        OkGo.getInstance().setRetryCount(2);
        OkGo.getInstance().setConnectTimeout(10000);
        super.onDestroy();
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the text so the user can ask for a new code.
            mTimeLeftText.setVisibility(View.VISIBLE);
            mTimeLeftText.setText(getString(R.string.user_get));
            mTimeLeftText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 4999 ms shows as 4.
            int second = (int) (millisUntilFinished / 1000);
            mTimeLeftText.setText(String.valueOf(second));
        }
    }

    private void startTimeCount(BaseJSONObject result) {
        // A null result does nothing. Any running timer is cancelled first, so only one countdown
        // writes the text. timeLeft is in seconds: 60 gives a 60000 ms timer that ticks every 1000
        // ms. The text is disabled and shows 60 straight away.
        if (result == null) return;
        if (time != null) time.cancel();
        int timeLeft = JsonUtil.getTimeLeft(result);
        time = new TimeCount(timeLeft * 1000, 1000);// 构造CountDownTimer对象
        time.start();
        mTimeLeftText.setEnabled(false);
        mTimeLeftText.setText(String.valueOf(timeLeft));
        findViewById(R.id.text_time_layout).setVisibility(View.VISIBLE);
    }

}
