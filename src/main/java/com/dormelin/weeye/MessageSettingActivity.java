/*
 * Lets the user pick two device shadow values, wait_time and msg_time_limit, from bottom pickers,
 * and posts each choice as desired state to the iothub shadow endpoint. Starting values come from
 * the desired and reported JSON passed in the launch extras, together with a version number. Each
 * request carries the next version, and each response's data replaces the stored version and,
 * where present, the desired and reported JSON. Request id 0 marks a wait-time update and id 1 a
 * message-time update; callback turns them into Handler messages that refresh the text and close
 * the dialog. On finish the current shadow state is returned to the caller.
 */
package com.dormelin.weeye;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.MqttInfo;
import com.dormelin.weeye.pop.TimeSetPop;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class MessageSettingActivity extends BaseActivity implements HttpRequestCallback {

    /**
     * Filled in by ButterKnife.bind in onCreate; these are null before that call.
     */
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;

    private CameraInfo mCameraInfo;
    private MqttInfo mqttInfo;

    private TimeSetPop timeSetPop;
    /**
     * When the launch extras say false, no JSON is parsed, so both texts stay at their layout
     * values and finish returns an empty bundle.
     */
    private boolean isIothub;
    private BaseJSONObject mDesiredJson;
    private BaseJSONObject mReportedJson;
    /**
     * The shadow version. It is pre-incremented for each request and overwritten from each
     * response, so the sequence starts from the version passed in by the caller.
     */
    private int mIothubVersion;
    private TimeSetPop pop_wait_time;
    private TimeSetPop pop_msg_time;

    /**
     * Values are held with a trailing "s", such as "30s", the same form the picker items use, so
     * the two can be compared with equals.
     */
    private String waitTime;
    private String maxMsgTime;
    private String reported;
    private String desired;

    /**
     * Message codes posted from callback so the matching text view is refreshed with the value
     * just sent.
     */
    private final int MSG_SET_WAIT_TIME_SUCCESS = 1000;
    private final int MSG_SET_MAX_MSG_TIME_SUCCESS = 1001;

    /**
     * Built with the current thread's looper while the activity is being constructed, so
     * handleMessage and its view updates run on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_SET_WAIT_TIME_SUCCESS:
                    stopProgressDialog();
                    tvWaitTime.setText(waitTime);
                    CommonUtils.showToast(R.string.toast_set_success);
                    break;
                case MSG_SET_MAX_MSG_TIME_SUCCESS:
                    stopProgressDialog();
                    tvMessageTime.setText(maxMsgTime);
                    CommonUtils.showToast(R.string.toast_set_success);
                    break;
                default:
                    break;
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        // Binding must come before initView, because initView writes to tvWaitTime and
        // tvMessageTime.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mCenter.setText(R.string.setting_message_setting);

        Bundle extras = getIntent().getExtras();
        mCameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        mqttInfo = CommonUtils.getMqttInfo(this);
        isIothub = extras.getBoolean("iothub");
        if (isIothub) {
            try {
                // If parsing fails, the objects parsed before the failing one stay set and the
                // later ones stay null.
                mDesiredJson = new BaseJSONObject(extras.getString("desired"));
                mReportedJson = new BaseJSONObject(extras.getString("reported"));
                mIothubVersion = extras.getInt("version");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // A desired value wins over a reported one: with desired {"wait_time":40} and reported
        // {"wait_time":20}, the text shows "40s". If neither has the key, waitTime stays null.
        if (mDesiredJson != null && mDesiredJson.has("wait_time")) {
            waitTime = mDesiredJson.optInt("wait_time") + "s";
            tvWaitTime.setText(waitTime);
        } else {
            if (mReportedJson != null && mReportedJson.has("wait_time")) {
                waitTime = mReportedJson.optInt("wait_time") + "s";
                tvWaitTime.setText(waitTime);
            }
        }


        // Same precedence for the message time limit: desired first, then reported.
        if (mDesiredJson != null && mDesiredJson.has("msg_time_limit")) {
            maxMsgTime = mDesiredJson.optInt("msg_time_limit") + "s";
            tvMessageTime.setText(maxMsgTime);
        } else {
            if (mReportedJson != null && mReportedJson.has("msg_time_limit")) {
                maxMsgTime = mReportedJson.optInt("msg_time_limit") + "s";
                tvMessageTime.setText(maxMsgTime);
            }
        }

        // Builds "20s" to "60s" in steps of ten. For i = 0, the label is (0+2) followed by "0s",
        // giving "20s"; for i = 4 it is "60s".
        final ArrayList list_wait_time = new ArrayList();
        for (int i = 0; i < 5; i++) {
            list_wait_time.add((i + 2) + "0s");
        }

        final ArrayList list_msg_time = new ArrayList();
        for (int i = 0; i < 5; i++) {
            list_msg_time.add((i + 2) + "0s");
        }

        pop_wait_time = new TimeSetPop(this);
        pop_wait_time.setPicker(list_wait_time);
        // Preselects the entry equal to the current value, otherwise index 0: "40s" selects index
        // 2, while null or "45s" leaves 0.
        for (int i = 0; i < list_wait_time.size(); i++) {
            if (((String) list_wait_time.get(i)).equals(waitTime)) {
                pop_wait_time.setSelectOptions(i);
                break;
            } else {
                pop_wait_time.setSelectOptions(0);
            }
        }
        pop_wait_time.setOnoptionsSelectListener(new TimeSetPop.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2) {
                // options1 is the chosen index; the label is stored before sending, so the Handler
                // can show it once the request returns.
                waitTime = (String) list_wait_time.get(options1);
                setWaitTime(waitTime);
            }
        });

        pop_msg_time = new TimeSetPop(this);
        pop_msg_time.setPicker(list_wait_time);
        for (int i = 0; i < list_msg_time.size(); i++) {
            if (((String) list_msg_time.get(i)).equals(maxMsgTime)) {
                pop_msg_time.setSelectOptions(i);
                break;
            } else {
                pop_msg_time.setSelectOptions(0);
            }
        }
        pop_msg_time.setOnoptionsSelectListener(new TimeSetPop.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2) {
                maxMsgTime = (String) list_msg_time.get(options1);
                setMaxMsgTime(maxMsgTime);
            }
        });
    }

    @Override
    public void callback(ResponseData responseData, int callbackIndex) {
        // The base class handles the response first; this class then routes by the request id
        // given in setWaitTime or setMaxMsgTime.
        super.callback(responseData, callbackIndex);
        switch (callbackIndex) {
            case 0:
                mHandler.sendEmptyMessage(MSG_SET_WAIT_TIME_SUCCESS);
                updateIotInfo(responseData);
                break;
            case 1:
                mHandler.sendEmptyMessage(MSG_SET_MAX_MSG_TIME_SUCCESS);
                updateIotInfo(responseData);
                break;
        }
    }

    /**
     * Overwrites only what the response carries. Without data, nothing changes; with data but no
     * state, only the version is updated; desired and reported are each replaced only if present.
     */
    private void updateIotInfo(ResponseData responseData) {
        if (responseData.getJsonResult() != null && responseData.getJsonResult().has("data")) {
            BaseJSONObject dataJson = responseData.getJsonResult().optBaseJSONObject("data");
            if (dataJson != null) {
                mIothubVersion = dataJson.optInt("version");
                if (dataJson != null && dataJson.has("state")) {
                    BaseJSONObject stateJson = dataJson.optBaseJSONObject("state");
                    if (stateJson != null && stateJson.has("desired")) {
                        mDesiredJson = stateJson.optBaseJSONObject("desired");
                    }
                    if (stateJson != null && stateJson.has("reported")) {
                        mReportedJson = stateJson.optBaseJSONObject("reported");
                    }
                }
            }
        }
    }

    /**
     * Sends {"state":{"desired":{"wait_time":30}},"version":N+1} for "30s"; removing "s" leaves
     * the digits for Integer.valueOf.
     */
    private void setWaitTime(String waitTime) {
        startProgressDialog();
        BaseJSONObject body = new BaseJSONObject();
        BaseJSONObject state = new BaseJSONObject();
        BaseJSONObject desired = new BaseJSONObject();
        desired.put("wait_time", Integer.valueOf(waitTime.replace("s", "")));
        state.put("desired", desired);
        body.put("state", state);
        // The stored version is raised here, before the response, and the response's version then
        // replaces it.
        body.put("version", ++mIothubVersion);
        ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + String.format("/iothub/device/shadow/desired/%s/%s", mCameraInfo.getTp(), mCameraInfo.getSnNum())).
                headers(CommonUtils.getIothubHeads(mqttInfo.getProductKey(), mqttInfo.getDeviceName(), mqttInfo.getIotSecret())).
                id(0).
                upJson(body).
                tag(this)).execute(new StringCallback(this));
    }

    /**
     * Same request shape as setWaitTime but with msg_time_limit and id 1, so callback refreshes
     * the message-time text.
     */
    private void setMaxMsgTime(String maxMsgTime) {
        startProgressDialog();
        BaseJSONObject body = new BaseJSONObject();
        BaseJSONObject state = new BaseJSONObject();
        BaseJSONObject desired = new BaseJSONObject();
        desired.put("msg_time_limit", Integer.valueOf(maxMsgTime.replace("s", "")));
        state.put("desired", desired);
        body.put("state", state);
        body.put("version", ++mIothubVersion);
        ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + String.format("/iothub/device/shadow/desired/%s/%s", mCameraInfo.getTp(), mCameraInfo.getSnNum())).
                headers(CommonUtils.getIothubHeads(mqttInfo.getProductKey(), mqttInfo.getDeviceName(), mqttInfo.getIotSecret())).
                id(1).
                upJson(body).
                tag(this)).execute(new StringCallback(this));
    }

    /**
     * Both rows share this handler; the isShowing checks stop a repeated tap from showing a picker
     * that is already open.
     */
    @OnClick({R.id.layout_wait_time, R.id.layout_message_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_wait_time:
                if (pop_wait_time.isShowing()) {
                    return;
                }
                pop_wait_time.showAtLocation(tvWaitTime, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.layout_message_time:
                if (pop_msg_time.isShowing()) {
                    return;
                }
                pop_msg_time.showAtLocation(tvMessageTime, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Overriding finish covers every way the screen closes, including back. The result is always
     * RESULT_OK; the shadow state and version are added only in iothub mode.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (isIothub) {
            bundle.putString("reported", mReportedJson.toString());
            bundle.putString("desired", mDesiredJson.toString());
            bundle.putInt("version", mIothubVersion);
        }
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
