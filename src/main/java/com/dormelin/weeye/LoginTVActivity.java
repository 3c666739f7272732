/*
 * Confirms a login on a TV from the phone. It reads tmpToken, clientID and topic from the launch
 * extras; when the login button is tapped, it sends them as parameters of a GET to the login QR
 * endpoint, then either closes on success or shows the error message.
 */
package com.dormelin.weeye;

import android.os.Bundle;

import butterknife.OnClick;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.GetRequest;
import com.dormelin.weeye.utils.CommonUtils;

/**
 * 电视端登录
 */

public class LoginTVActivity extends BaseActivity {

    /**
     * These stay null if the activity was started without extras, and are sent as they are.
     */
    private String tmpToken;
    private String clientID;
    private String topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tv);
        initData();
        initView();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // A missing key yields the empty string rather than null.
            tmpToken = extras.getString("tmpToken", "");
            clientID = extras.getString("clientID", "");
            topic = extras.getString("topic", "");
        }
    }

    private void initView() {
        mCenter.setText(getString(R.string.login_scan_titile));
    }

    @OnClick(R.id.btn_login)
    public void loginTV() {
        // The progress dialog opened here is closed in callback. The request is sent with id 0 and
        // tagged with this activity, and StringCallback passes its result to callback.
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("tmpToken", tmpToken);
        params.put("clientID", clientID);
        params.put("topic", topic);
        ((GetRequest) ((GetRequest) OkGo.get(Preference.BASE_URL_DEFAULT + "/ppstrongs/login/qr")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/login/qr")))
                .params(params.getParams())
                .id(0)
                .tag(this))
                .execute(new StringCallback(this));
    }

    @Override
    public void callback(ResponseData responseData, int callbackIndex) {
        // The dialog is closed before either branch, so it does not stay open after an error.
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
        } else {
            CommonUtils.showToast(getString(R.string.string_login_success));
            finish();
        }
    }
}
