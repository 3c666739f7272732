/*
 * Shows a camera's cloud-storage state and lets the user take a trial, open or buy a package, and
 * switch cloud upload on the device. onCreate reads the camera and upload flags from the launch
 * extras, shows a cancellable progress dialog and posts the cloud-info query with id 0. callback
 * stores the server values in fields, then redraws through initView and initStatusView. Id 1 is
 * sent after a package screen returns and refreshes only package info and the status section,
 * while id 2 answers the trial request and re-queries with id 0 five seconds later. Replies from
 * the SDK to the upload switch reach mEventHandler.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.CloudInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.DisplayUtil;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.view.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CloudStatusActivity extends BaseActivity {

    @BindView(R.id.status_img)
    ImageView status_img;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.validity_tv)
    TextView validity_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.tv_buy_cloud)
    TextView tv_buy_cloud;
    @BindView(R.id.ll_cloud_upload)
    View ll_cloud_upload;
    @BindView(R.id.sb_upload_cloud)
    SwitchButton sb_upload_cloud;

    /**
     * From the "cameraInfo" extra; its device ID goes into both posts, its SN number into the
     * title, and its cse value decides whether the upload row can appear.
     */
    private CameraInfo mCameraInfo;
    /**
     * Event and continuous-recording package info, parsed from "storageEvent" and
     * "storageContinue" on id-0 and id-1 replies and passed on to the package screen.
     */
    private CloudInfo mEventCloudInfo;
    private CloudInfo mDayCloudInfo;
    /**
     * -1 未开通
     * 1 已过期
     * 其他 使用中
     */
    private int cloudStatus;
    /**
     * Passed to new Date, so it is taken as epoch milliseconds; it is shown as yyyy-MM-dd only
     * when trialCloud is not 0.
     */
    private long dueDate;
    /**
     * 0 turns validity_tv into a trial offer, handled by onValidityClick, and hides the buy
     * button; other values show the expiry date and the buy button instead.
     */
    private int trialCloud;
    private boolean isUpload;
    //云录像上传状态
    private int mUploadStatus;
    //上传云录像成功
    private final int MESSAGE_SETTING_UPLOADCLOUD_SUCCESS = 1017;
    /**
     * Sent when the device rejects the change; the handler only closes the dialog and leaves
     * mUploadStatus and any result unchanged.
     */
    private final int MESSAGE_SETTING_UPLOADCLOUD_FAILED = 1018;
    //试用云存储的时间
    private int mTryTime = 7;
    //试用云存储的单位
    private String mTryUnit = "D";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_info);
        // Must run before postCameraCloudData, which reads mCameraInfo's device ID.
        initData();
        mCenter.setText(R.string.cloud_service);
        action_bar_rl.setVisibility(View.VISIBLE);
        mRightText.setText(getString(R.string.cloud_pay_my_order));
        //请求数据
        startProgressDialog();
        // Cancelling the dialog aborts all requests tagged with this activity, since each post
        // sets tag(this), and then closes the screen.
        if (getProgressDialog() != null)
            getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopProgressDialog();
                    OkGo.getInstance().cancelTag(CloudStatusActivity.this);
                    finish();
                }
            });
        postCameraCloudData(0);
    }

    /**
     * Created during field setup on the UI thread, so messages posted from the SDK listener are
     * handled on that thread.
     */
    private Handler mEventHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            //check if it is finishing
            if (isFinishing())
                return false;
            if (null == mEventHandler)
                return false;
            switch (msg.what) {
                case MESSAGE_SETTING_UPLOADCLOUD_SUCCESS:
                    stopProgressDialog();
                    // arg1 is the 0 or 1 given to setUploadCloud; it is returned as the
                    // "uploadStatus" extra when this screen finishes.
                    mUploadStatus = msg.arg1;
                    setResult(RESULT_OK, new Intent().putExtra("uploadStatus", mUploadStatus));
                    break;
                case MESSAGE_SETTING_UPLOADCLOUD_FAILED:
                    stopProgressDialog();
                    break;
            }
            return false;
        }
    });

    @OnClick(R.id.right_text)
    public void onRightClick(){
        Intent intent = new Intent();
        intent.setClass(this, CloudOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CameraInfo", mCameraInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The reply arrives in callback; callers pass 0 for the first load and 1 after a package
     * screen returns, matching the cases there.
     */
    private void postCameraCloudData(final int requestCodeId) {
        //查询云存储信息Post请求
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", mCameraInfo.getDeviceID());
        PostRequest request = OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/selectCloudInfoNew.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/selectCloudInfoNew.action"));
        request.params(params.getParams())
                .id(requestCodeId)
                .tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * Redraws after an id-0 reply; the upload row appears only when isUpload is set and the
     * camera's cse equals 1.
     */
    private void initView() {
        String mCameraNickname = String.format(getString(R.string.cloud_service_camera), mCameraInfo.getSnNum());
        nickname_tv.setText(mCameraNickname);
        initStatusView();
        if (isUpload && mCameraInfo.getCse() == 1) {
            ll_cloud_upload.setVisibility(View.VISIBLE);
            if (mUploadStatus == 0) {
                sb_upload_cloud.setChecked(false);
            } else {
                sb_upload_cloud.setChecked(true);
            }
            // Each toggle sends 1 for on or 0 for off to the device, and sends nothing while the
            // switch is disabled.
            sb_upload_cloud.setOnCheckedChangeListener((view, open) -> {
                if (open) {
                    if (sb_upload_cloud.isEnabled()) {
                        setUploadCloud(1);
                    }
                } else {
                    if (sb_upload_cloud.isEnabled()) {
                        setUploadCloud(0);
                    }
                }
            });
        } else {
            ll_cloud_upload.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after id-0 and id-1 replies: the icon, status text and a first validity colour follow
     * cloudStatus, then validity_tv becomes either a trial offer or an expiry line.
     */
    private void initStatusView() {
        switch (cloudStatus) {
            case -1:
                status_img.setImageResource(R.mipmap.ic_cloud_pic);
                status_tv.setText(getString(R.string.cloud_service_status_unopened));
                validity_tv.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                break;
            case 1:
                status_img.setImageResource(R.mipmap.ic_cloud_pic);
                validity_tv.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                status_tv.setText(getString(R.string.cloud_service_status_expired));
                break;
            default:
                status_img.setImageResource(R.mipmap.ic_cloud_run);
                status_tv.setText(getString(R.string.cloud_service_status_opened));
                validity_tv.setTextColor(ContextCompat.getColor(this, R.color.com_blue));
                break;
        }
        String mCameraNickname = String.format(getString(R.string.cloud_service_camera), mCameraInfo.getSnNum());
        nickname_tv.setText(mCameraNickname);
        validity_tv.setVisibility(View.VISIBLE);
        //试用
        if (trialCloud == 0) {
            String trailChinese;
            // Counts above 1 use the plural string, and any unit other than Y or M counts as days:
            // tryTime 1 with "M" gives the single-month text, and tryTime 3 with "W" gives the
            // days text for 3.
            switch (mTryUnit) {
                case "Y":
                    if (mTryTime > 1) {
                        trailChinese = String.format(getString(R.string.cloud_service_years), mTryTime);
                    } else {
                        trailChinese = String.format(getString(R.string.cloud_service_year), mTryTime);
                    }
                    break;
                case "M":
                    if (mTryTime > 1) {
                        trailChinese = String.format(getString(R.string.cloud_service_months), mTryTime);
                    } else {
                        trailChinese = String.format(getString(R.string.cloud_service_month), mTryTime);
                    }
                    break;
                case "D":
                default:
                    if (mTryTime > 1) {
                        trailChinese = String.format(getString(R.string.cloud_service_days), mTryTime);
                    } else {
                        trailChinese = String.format(getString(R.string.cloud_service_day), mTryTime);
                    }
                    break;
            }
            String freeChinese = String.format(getString(R.string.cloud_service_try), trailChinese);
            validity_tv.setText(freeChinese);
            validity_tv.setBackgroundResource(R.drawable.btn_ractange_bule);
            // Overrides the colour chosen from cloudStatus above, so a trial offer is always shown
            // in this green.
            validity_tv.setTextColor(ContextCompat.getColor(this, R.color.btn_green_light));
            // 8 dp of side padding frames the text on its button background; the expiry branch
            // resets it to 0.
            validity_tv.setPadding(DisplayUtil.dpToPx(this, 8), 0, DisplayUtil.dpToPx(this, 8), 0);
            tv_buy_cloud.setVisibility(View.GONE);
        } else {

            // SimpleDateFormat uses the device's default time zone, so the same dueDate can show a
            // different day in another zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String date = format.format(new Date(dueDate));
            //有效期
            String chinesedata = String.format(getString(R.string.cloud_service_expire_date), date);
            validity_tv.setText(chinesedata);
            validity_tv.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
            // Undoes the trial styling because initStatusView can run again on the same views
            // after a package refresh; making the view non-clickable also stops taps from reaching
            // onValidityClick.
            validity_tv.setPadding(0, 0, 0, 0);
            validity_tv.setClickable(false);
            validity_tv.setBackgroundResource(0);
            if (cloudStatus == -1) {
                tv_buy_cloud.setText(getString(R.string.cloud_open));
            } else {
                tv_buy_cloud.setText(getString(R.string.cloud_buy));
            }
            tv_buy_cloud.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        isUpload = bundle.getBoolean("upload");
        if (bundle.containsKey("uploadStatus"))
            mUploadStatus = bundle.getInt("uploadStatus");
    }

    /**
     * Handles replies to every post made here, keyed by request id: 0 is the full load, 1 the
     * package refresh and 2 the trial request.
     */
    @Override
    public void callback(ResponseData data, int callfunction) {
        Log.i("tag", "----yun" + data.getResult());
        // Replies that arrive once the screen is closing are dropped before any view is touched.
        if (isDestroyed() || isFinishing())
            return;
        // Closing the dialog before the error check means it also closes when a request fails.
        stopProgressDialog();
        super.callback(data, callfunction);
        // On error only a toast appears, and all fields keep their earlier values.
        if (data.isErrorCaught()) {
            showToast(data.getErrorMessage());
            return;
        }
        switch (callfunction) {
            case 0:
                cloudStatus = data.getJsonResult().optInt("cloudStatus");
                dueDate = data.getJsonResult().optLong("dueDate");
                trialCloud = data.getJsonResult().optInt("trialCloud");
                mEventCloudInfo = JsonUtil.getCloudInfo(data.getJsonResult().optBaseJSONObject("storageEvent"));
                mDayCloudInfo = JsonUtil.getCloudInfo(data.getJsonResult().optBaseJSONObject("storageContinue"));
                // Read only when present, so a reply without them keeps the earlier values, which
                // start as 7 and "D".
                if (data.getJsonResult() != null && data.getJsonResult().has("tryTime")) {
                    mTryTime = data.getJsonResult().optInt("tryTime", 7);
                }
                if (data.getJsonResult() != null && data.getJsonResult().has("tryUnit")) {
                    mTryUnit = data.getJsonResult().optString("tryUnit", "D");
                }
                initView();
                break;
            case 1:
                // Only package info and the status section change here; cloudStatus, dueDate and
                // the trial fields keep their last id-0 values.
                mEventCloudInfo = JsonUtil.getCloudInfo(data.getJsonResult().optBaseJSONObject("storageEvent"));
                mDayCloudInfo = JsonUtil.getCloudInfo(data.getJsonResult().optBaseJSONObject("storageContinue"));
                initStatusView();
                break;
            case 2:
                validity_tv.setVisibility(View.GONE);
                status_img.setImageResource(R.mipmap.ic_cloud_run);
                status_tv.setText(getString(R.string.cloud_service_status_opened));
                status_tv.setTextColor(ContextCompat.getColor(this, R.color.com_blue));
                // The full reload runs 5000 ms later and is skipped if the screen has started
                // closing by then.
                new Handler().postDelayed(() -> {
                    if(isDestroyed() || isFinishing()) return;
                    //网络请求成功过更新云存储状态
                    postCameraCloudData(0);
                }, 5000);
                break;
        }
    }

    /**
     * For ACTIVITY_ClOUD_PAY (the package screen), a "home" value of 1 passes the extras to this
     * screen's caller and closes it. Any other result reloads package info with id 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ActivityType.ACTIVITY_ClOUD_PAY:
                // A result other than RESULT_OK, or one without data or extras, changes nothing
                // here.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // getInt gives 0 when "home" is absent, so such a result takes the
                            // reload branch.
                            if (bundle.getInt("home") == 1) {
                                Intent intent = new Intent();
                                // Adds the switch state so the caller still gets it when this
                                // screen closes at the package screen's request.
                                bundle.putInt("uploadStatus", mUploadStatus);
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                postCameraCloudData(1);
                            }
                        }
                    }
                }
                break;
        }
    }

    @OnClick(R.id.validity_tv)
    public void onValidityClick() {
        // Without a network only a toast shows: no dialog starts and nothing is sent.
        if (!NetUtil.checkNet(CloudStatusActivity.this)) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", mCameraInfo.getDeviceID());
        PostRequest request = OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/cloudStorageTrials.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/cloudStorageTrials.action"));
        request.params(params.getParams())
                .id(2)
                .tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * Hands both package objects and the camera to CloudPacketActivity; its answer returns to
     * onActivityResult under ACTIVITY_ClOUD_PAY.
     */
    @OnClick(R.id.tv_buy_cloud)
    public void goPacketActivity() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("storageEvent", mEventCloudInfo);
        bundle.putSerializable("storageContinue", mDayCloudInfo);
        bundle.putSerializable("cameraInfo", mCameraInfo);
        start2ActivityForResult(CloudPacketActivity.class, bundle, ActivityType.ACTIVITY_ClOUD_PAY);
    }

    /**
     * Builds {"action":"POST","cloud_storage":{"enable":open}} plus the deviceurl entry for the
     * SDK, so open 1 sends enable 1; the listener only posts messages, and mEventHandler closes
     * the dialog.
     */
    private void setUploadCloud(final int open) {
        startProgressDialog();

        BaseJSONObject jsonObject = new BaseJSONObject();
        BaseJSONObject closeJson = new BaseJSONObject();
        closeJson.put("enable", open);
        jsonObject.put("action", "POST");
        jsonObject.put("cloud_storage", closeJson);
        jsonObject.put("deviceurl", "http://127.0.0.1/devices/settings");
        CommonUtils.getSdkUtil().commondeviceparams2(jsonObject.toString(), new CameraPlayerListener() {

            @Override
            public void PPSuccessHandler(String s) {
                if (mEventHandler == null)
                    return;
                Message message = Message.obtain();
                message.what = MESSAGE_SETTING_UPLOADCLOUD_SUCCESS;
                message.arg1 = open;
                mEventHandler.sendMessage(message);
            }

            @Override
            public void PPFailureError(String s) {
                if (mEventHandler == null)
                    return;
                mEventHandler.sendEmptyMessage(MESSAGE_SETTING_UPLOADCLOUD_FAILED);
            }
        });
    }

}
