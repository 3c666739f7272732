/*
 * Startup screen that either hands a push notification to the screen it targets or shows a fading
 * splash image and then routes the user onward. While the splash shows, it clears a document cache
 * folder on a background thread and requests advertising data. A reply with id 0 fills mInfos and
 * mFq, which intoActivity reads when its delayed task runs. If no reply has arrived by then,
 * mInfos stays null and the welcome screen is skipped. Routing goes to the main screen or the
 * login screen depending on login state and server connection, and onActivityResult repeats that
 * routing after the welcome screen returns.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.GetRequest;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.objects.AdvInfo;
import com.dormelin.weeye.objects.MsgInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.Md5;
import com.dormelin.weeye.utils.NetUtil;

import java.io.File;
import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    /**
     * Advert entries parsed from the id 0 reply; stays null when there is no network or no reply
     * yet, and intoActivity uses null to skip the welcome screen.
     */
    private ArrayList<AdvInfo> mInfos;
    /**
     * Value of "fq" from the advert reply (5 when absent), forwarded to WelComeActivity under the
     * same key.
     */
    private int mFq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);            //去掉标题栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // dealPushMessage returns false once it has opened a target screen, so the splash
            // closes; true means nothing was opened and normal startup continues.
            if (bundle.containsKey("msgType") && !(dealPushMessage(bundle))) {
                finish();
                return;
            }
        }


        // When this activity is not the root of its task, the app is already running underneath,
        // so the splash closes instead of starting a second navigation flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        isPauseJpush = true;
        setContentView(R.layout.activity_splash);
        View logo = findViewById(R.id.logo_bg);

        // 横屏时使用横向启动图
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((ImageView) findViewById(R.id.splash_img)).setImageResource(R.mipmap.bg_splash_l);
        }


        // 渐变展示启动屏
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        // One second of fade-in, the same length as the first delay before intoActivity is
        // scheduled.
        aa.setDuration(1000);

        // The logo view is hidden, so only the splash image is visible during the fade, even
        // though the same animation is also started on the logo.
        findViewById(R.id.logo_bg).setVisibility(View.GONE);
        findViewById(R.id.splash_img).setVisibility(View.VISIBLE);

        findViewById(R.id.splash_img).startAnimation(aa);
        logo.startAnimation(aa);

        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        // File deletion runs off the main thread so cache cleanup cannot stall the splash
        // animation.
        new Thread(() -> CommonUtils.deleteAllFiles(new File(Constant
                .DOCUMENT_CACHE_URL_PATH)))
                .start();

        // The advert request races the two delays below; total wait before routing is 1000 ms plus
        // MeariApplication.SPLASHTIME.
        postAdvData();
        new Handler().postDelayed(() -> {
            intoActivity();
        }, 1000);
        Constant.initByActivity(SplashActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sends an empty-parameter POST to the advert path, with headers built for that path; request
     * id 0 directs the reply to case 0 in callback.
     */
    private void postAdvData() {
        // Without a network the request is skipped and mInfos remains null.
        if (!NetUtil.checkNet(SplashActivity.this)) {
            return;
        }

        String path = "/ppstrongs/adv";
        OKHttpRequestParams okHttpRequestParams = new OKHttpRequestParams();
        PostRequest post = OkGo.post("https://api.vendor.example" + path);
        post.headers(CommonUtils.getOKHttpHeader(this, path));
        post.params(okHttpRequestParams.getParams());
        post.id(0).execute(new StringCallback(SplashActivity.this));
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        // Errored replies are ignored, leaving the fields and stored servers as they were.
        if (!responseData.isErrorCaught()) {
            switch (id) {
                case 0:
                    mFq = responseData.getJsonResult().optInt("fq", 5);
                    // 解析广告list
                    mInfos = JsonUtil.getAdvInfos(responseData.getJsonResult().optBaseJSONArray("urlList"));
                    break;

                case 1:
                    // Server settings are only replaced when the reply names an API server; 8883
                    // is the usual port for MQTT over TLS.
                    if (responseData.getJsonResult().has("apiServer")) {
                        String baseUrl = responseData.getJsonResult().optString("apiServer");
                        String mqttServer = responseData.getJsonResult().optString("mqttServer");
                        int mqttPort = responseData.getJsonResult().optInt("mqttPort", 8883);
                        Preference.getPreference().initServer(baseUrl, mqttServer,mqttPort);
                    }
                    break;
            }

        }
    }

    /**
     * Decides the next screen after SPLASHTIME ms. With MeariApplication.WELCOME false, adverts
     * are never shown. Otherwise, parsed adverts open WelComeActivity for a result, and with no
     * adverts it falls through to login routing. A logged-in user with a server connection goes to
     * MainActivity; anyone else goes to LoginActivity with activityType 1, plus a failure toast
     * when logged in but unconnected.
     */
    private void intoActivity() {
        new Handler().postDelayed(() -> {
            if (!MeariApplication.WELCOME) {
                if (CommonUtils.isLogin(true)) {
                    if (Preference.getPreference().isConnectServer()) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    } else {
                        CommonUtils.showToast(getString(R.string.loginFail));

                        findViewById(R.id.logo_lv);
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("activityType", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    findViewById(R.id.logo_lv);
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityType", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Finishing after starting the next screen keeps the splash out of the back stack.
                finish();
                return;
            }
            if (mInfos != null) {
                Intent intent = new Intent(SplashActivity.this, WelComeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("advInfos", mInfos);
                bundle.putInt("fq", mFq);
                intent.putExtras(bundle);
                startActivityForResult(intent, ActivityType.ACTIVITY_WELCOM);
                // The splash stays alive here because it must receive onActivityResult when the
                // welcome screen closes.
                return;
            }
            if (CommonUtils.isLogin(true)) {
                if (Preference.getPreference().isConnectServer()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    CommonUtils.showToast(getString(R.string.loginFail));
                    findViewById(R.id.logo_lv);
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityType", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                findViewById(R.id.logo_lv);
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("activityType", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            finish();
        }, MeariApplication.SPLASHTIME);


    }

    /**
     * Request and result codes are not checked; any return from a started-for-result screen runs
     * the same login routing and then closes the splash.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CommonUtils.isLogin(true)) {
            if (Preference.getPreference().isConnectServer()) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                CommonUtils.showToast(getString(R.string.loginFail));

                findViewById(R.id.logo_lv);
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("activityType", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            findViewById(R.id.logo_lv);
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("activityType", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }


    /**
     * Builds a signed GET for server addresses: partnerId from app metadata, the current time in
     * ms as t, and sign as a 32-character MD5 of the formatted method, path, timestamp and host.
     * Request id 1 routes the reply to case 1 in callback.
     */
    public void postServerUrlData() {
        OKHttpRequestParams okHttpRequestParams = new OKHttpRequestParams();

        okHttpRequestParams.put("partnerId", CommonUtils.getIntMateData
                ("SOUCEAPP", MeariApplication.getInstance()));

        // The same timestamp string goes into both the t parameter and the signed text, so the two
        // must not be taken separately.
        String timestamp = String.valueOf(System.currentTimeMillis());
        okHttpRequestParams.put("t", timestamp);

        String sign = Md5.getInstance().md5_32(String.format(getString(R.string
                        .android_sign_format), "GET",
                "/ppstrongs/redirect", timestamp, "api.vendor.example"));

        okHttpRequestParams.put("sign", sign);

        String path = "/ppstrongs/redirect";
        GetRequest baseUrl = OkGo.get("https://api.vendor.example" + path);
        baseUrl.headers(CommonUtils.getOKHttpHeader(this, path));
        baseUrl.params(okHttpRequestParams.getParams());
        baseUrl.id(1).execute(new StringCallback(this));
    }

    /**
     * Opens the screen a push payload points to and returns false, or returns true when nothing
     * was opened for the caller. When logged out, it opens LoginActivity yet still returns true,
     * so the splash carries on. Type "2" needs timeStamp or msgTime. Type "0" opens
     * MessageDeviceActivity, and any exception there returns true. Types "1" and "3" open
     * MainActivity with sysMessage set, and any other type returns true.
     */
    private boolean dealPushMessage(Bundle bundle) {
        String msgType = "";
        String deviceName = "";
        String uuid = "";
        long deviceId = 0;
        if (bundle.containsKey("msgType")) {
            //消息类型
            msgType = bundle.getString("msgType");
        }
        if (bundle.containsKey("deviceName")) {
            deviceName = bundle.getString("deviceName");
        }
        if (bundle.containsKey("uuid")) {
            uuid = bundle.getString("uuid");
        }
        if (bundle.containsKey("deviceID")) {
            // "deviceID" must be a decimal long string. A non-string value leaves the id at 0.
            String deviceIdText = bundle.getString("deviceID");
            if (deviceIdText != null) {
                deviceId = Long.parseLong(deviceIdText);
            }
        }
        // 判断用户登录状态
        if (!CommonUtils.isLogin(true)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {        // 如果已经登录,获得跳转的页面
            BaseJSONObject bellInfo = new BaseJSONObject();
            if ("2".equals(msgType)) {
                bellInfo.put("bellVoice", bundle.get("bellVoice"));
                // Every extra is copied as a string; a value that is not a String becomes "". This
                // also replaces the raw bellVoice value put on the line above.
                for (String key : bundle.keySet()) {
                    Object value = bundle.getString(key, "");
                    bellInfo.put(key, value);
                }

                if (bundle.containsKey("timeStamp") || bundle.containsKey("msgTime")) {
                    // timeStamp wins over msgTime when both exist; either must be a decimal long
                    // string.
                    bellInfo.put("timeStamp", bundle.containsKey("timeStamp") ? Long.valueOf(bundle.getString("timeStamp")).longValue() : Long.valueOf(bundle.getString("msgTime")).longValue());
                    // Any open bell call screen is closed first, so the new call replaces it
                    // rather than stacking.
                    if (BellCallActivity.getInstance() != null) {
                        BellCallActivity.getInstance().finish();
                    }
                    Intent intent = new Intent(this, BellCallActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle1 = new Bundle();
                    System.out.println("xxxxxxxxxx1:" + bellInfo.toString());
                    bundle1.putString("bellInfo", bellInfo.toString());
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    return false;
                }
            } else if ("0".equals(msgType)) {
                try {
                    Intent intent = new Intent();
                    intent.setClass(this, MessageDeviceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MsgInfo msgInfo = new MsgInfo();
                    msgInfo.setDeviceName(deviceName);
                    msgInfo.setDeviceID(deviceId);
                    msgInfo.setDeviceUUID(uuid);
                    // The incoming extras themselves gain the msgInfo entry and are forwarded
                    // whole to the message screen.
                    bundle.putSerializable("msgInfo", msgInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return false;
                } catch (Exception e) {
                    return true;
                }


            } else if ("1".equals(msgType) || "3".equals(msgType)) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                intent.setClass(this, MainActivity.class);
                bundle.putBoolean("sysMessage", true);
                intent.putExtras(bundle);
                startActivity(intent);
                return false;
            }
        }

        return true;
    }
}
