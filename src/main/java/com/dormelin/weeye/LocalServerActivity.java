/*
 * Shows and toggles the ONVIF and RTSP server switches of a camera reached through the shared
 * CameraPlayer. onCreate binds views, hides both switches and calls connectDevice, which queries
 * settings at once when the player is logged in, or connects first. Player callbacks post messages
 * to handler, which moves on from connect to status query, then reveals the switches and sets
 * their checked states, or stops the progress dialog and shows a toast on failure. Tapping a
 * switch posts its state through setServer, and only a failure reports back.
 */
package com.dormelin.weeye;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.SwitchButton;

import org.json.JSONException;

public class LocalServerActivity extends BaseActivity {

    @BindView(R.id.switch_onvif)
    SwitchButton switch_onvif;
    @BindView(R.id.iv_onvif_loading)
    ImageView iv_onvif_loading;
    @BindView(R.id.switch_rtsp)
    SwitchButton switch_rtsp;
    @BindView(R.id.iv_rtsp_loading)
    ImageView iv_rtsp_loading;
    @BindView(R.id.layout_device_pwd)
    RelativeLayout layout_device_pwd;

    /**
     * handler's message codes; the MSG_INIT_* codes never go through handler and only select the
     * row stopAnimation reveals.
     */
    private final int MSG_CONNECT_DEVICE_SUCCESS = 1000;
    private final int MSG_CONNECT_DEVICE_FAILED = 1001;
    private final int MSG_GET_DEVICE_STATUS_SUCCESS = 1003;
    private final int MSG_GET_DEVICE_STATUS_FAILED = 1004;
    private final int MSG_INIT_ONVIF_SUCCESS = 1005;
    private final int MSG_INIT_RTSP_SUCCESS = 1006;

    /**
     * Built while the activity is created, so player callbacks posted here reach the views on the
     * main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONNECT_DEVICE_SUCCESS:
                    getDeviceStatus();
                    break;
                case MSG_CONNECT_DEVICE_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast(getString(R.string.connect_camera_failed));
                    break;
                case MSG_GET_DEVICE_STATUS_SUCCESS:
                    // Both switches are revealed before showServers sets their checked states from
                    // the reply.
                    stopProgressDialog();
                    initOnvif();
                    initRtsp();
                    showServers((String) msg.obj);
                    break;
                case MSG_GET_DEVICE_STATUS_FAILED:
                    stopProgressDialog();
                    CommonUtils.showToast(getString(R.string.fail));
                    break;
            }
            return false;
        }
    });

    private CameraPlayer cameraPlayer;
    private CameraInfo cameraInfo;

    /**
     * Null until startAnimation runs; stopAnimation checks for that.
     */
    private AnimationDrawable onvifAnimationDrawable;
    private AnimationDrawable rtspAnimationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_server);
        // Binding must follow setContentView so the views exist, and precede initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
        connectDevice();
    }

    private void initView() {
        switch_onvif.setVisibility(View.GONE);
        switch_rtsp.setVisibility(View.GONE);
        mCenter.setText(getString(R.string.device_local_server));

        // Needs extras holding "cameraInfo"; connectDevice builds the camera string from it.
        cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
    }

    @OnClick({R.id.switch_onvif, R.id.switch_rtsp, R.id.layout_device_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_onvif:
                // Sends the switch's checked state as the server's enable flag.
                setServer("onvif", switch_onvif.isChecked());
                break;
            case R.id.switch_rtsp:
                setServer("rtsp", switch_rtsp.isChecked());
                break;
            // A tap on the password row does nothing here.
            case R.id.layout_device_pwd:
                break;
        }
    }

    private void startAnimation(){
        // The cast throws unless both loading images hold an AnimationDrawable.
        onvifAnimationDrawable = (AnimationDrawable) iv_onvif_loading.getDrawable();
        rtspAnimationDrawable = (AnimationDrawable) iv_rtsp_loading.getDrawable();
        onvifAnimationDrawable.start();
        rtspAnimationDrawable.start();

    }

    /**
     * Shows one row's switch, hides its loading image and stops its animation; any other code does
     * nothing.
     */
    private void stopAnimation(int msgType){
        switch (msgType){
            case MSG_INIT_ONVIF_SUCCESS:
                switch_onvif.setVisibility(View.VISIBLE);
                iv_onvif_loading.setVisibility(View.GONE);
                if(onvifAnimationDrawable != null){
                    onvifAnimationDrawable.stop();
                }
                break;
            case MSG_INIT_RTSP_SUCCESS:
                switch_rtsp.setVisibility(View.VISIBLE);
                iv_rtsp_loading.setVisibility(View.GONE);
                if(rtspAnimationDrawable != null){
                    rtspAnimationDrawable.stop();
                }
                break;
        }
    }

    private void initOnvif(){
        stopAnimation(MSG_INIT_ONVIF_SUCCESS);
    }

    private void initRtsp(){
        stopAnimation(MSG_INIT_RTSP_SUCCESS);
    }

    private void connectDevice() {
        // The dialog shown here is stopped by whichever status or failure message ends the chain.
        startProgressDialog();
        cameraPlayer = CommonUtils.getSdkUtil();
        // A logged-in player skips connecting, and getDeviceStatus then runs directly on this
        // thread.
        if (cameraPlayer.IsLogined()) {
            getDeviceStatus();
        } else {
            cameraPlayer.connectIPC2(CommonUtils.getCameraString(cameraInfo),
                    new CameraPlayerListener() {
                        @Override
                        public void PPSuccessHandler(String result) {
                            handler.sendEmptyMessage(MSG_CONNECT_DEVICE_SUCCESS);
                        }

                        @Override
                        public void PPFailureError(String result) {
                            handler.sendEmptyMessage(MSG_CONNECT_DEVICE_FAILED);
                        }
                    });
        }
    }

    private void getDeviceStatus() {
        BaseJSONObject object = new BaseJSONObject();
        object.put("action", "GET");
        object.put("deviceurl", "http://127.0.0.1/devices/settings");
        cameraPlayer.commondeviceparams2(object.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                // The raw reply rides as msg.obj so showServers can parse it on the main thread.
                handler.obtainMessage(MSG_GET_DEVICE_STATUS_SUCCESS, result).sendToTarget();
            }

            @Override
            public void PPFailureError(String result) {
                handler.sendEmptyMessage(MSG_GET_DEVICE_STATUS_FAILED);
            }
        });
    }

    /**
     * Each switch shows its server's "enable" in the settings reply ({"onvif":{"enable":1}, ...}).
     */
    private void showServers(String result) {
        // A missing key or an enable other than 1 unchecks the switch, e.g. {"onvif":{"enable":0}}
        // unchecks ONVIF and a reply without "rtsp" unchecks RTSP; a parse error leaves both
        // unchanged.
        try {
            BaseJSONObject json = new BaseJSONObject(result);
            switch_onvif.setChecked(json.has("onvif") && json.optBaseJSONObject("onvif").optInt("enable") == 1);
            switch_rtsp.setChecked(json.has("rtsp") && json.optBaseJSONObject("rtsp").optInt("enable") == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one server's switch to the camera's settings; a failure shows as the status step's does.
     */
    private void setServer(String server, boolean enable) {
        // E.g. setServer("rtsp", true) sends a POST object with "rtsp" mapped to {"enable":1} and
        // the same settings deviceurl as the status query.
        BaseJSONObject body = new BaseJSONObject();
        body.put("enable", enable ? 1 : 0);
        BaseJSONObject object = new BaseJSONObject();
        object.put("action", "POST");
        object.put(server, body);
        object.put("deviceurl", "http://127.0.0.1/devices/settings");
        cameraPlayer.commondeviceparams2(object.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
            }

            @Override
            public void PPFailureError(String result) {
                handler.sendEmptyMessage(MSG_GET_DEVICE_STATUS_FAILED);
            }
        });
    }
}
