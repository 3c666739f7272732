/*
 * Shows one scanned device and lets the user add it or ask for it to be shared. onCreate reads the
 * serialized device info and the request extras from the intent. initView then uses the device's
 * add status, and whether its type id is 1 (NVR), to set the owner label, the button's text, state
 * and visibility, and the device image. A button click posts one of four requests, chosen from the
 * same two values. callback turns each request id into a toast and closes the screen on success.
 */
package com.dormelin.weeye;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.ppsplayer.BaseDeviceInfo;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.NetUtil;

import java.util.TimeZone;

public class ScanningResultActivity extends BaseActivity {

    @BindView(R.id.add_cameraclick)
    public TextView btn_add;
    @BindView(R.id.camera_layout)
    public View cameraView;
    @BindView(R.id.scan_camera_name)
    public TextView txtViewCameraName;
    @BindView(R.id.scan_camera_type)
    public TextView txtViewCameraType;
    /**
     * Device received from the intent; every decision on this screen reads its add status and type
     * id.
     */
    private BaseDeviceInfo mCameraInfo;
    /**
     * Offset label sent with the add requests; onCreate sets it from a resource format, and
     * onAddClick overwrites it.
     */
    private String mTimeZone;
    private UserInfo mUserInfo;
    /**
     * Sent unchanged as the tp parameter of both add requests; an empty string when the extra is
     * absent.
     */
    private String mTp;
    private String mLicenseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_add);

        getTopTitleView();
        mCenter.setText(R.string.choice_camera);

        Bundle bundle = this.getIntent().getExtras();
        // The intent must carry extras with a BaseDeviceInfo under "result", because initView
        // reads it without a null check.
        mCameraInfo = (BaseDeviceInfo) bundle.getSerializable("result");
        mTp = bundle.getString("tp", "");
        mLicenseId = bundle.getString("licenseId", "");
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset is the standard offset and excludes daylight saving, so the label does not
        // change in summer time.
        int tzOffset = tz.getRawOffset(); // 毫秒
        int tzOffsetSeconds = tzOffset / 1000; // 秒

        String timeZoneFormat = getString(R.string.android_utc_format);
        mUserInfo = CommonUtils.getUserInfo(this);

        // Hours use integer division, which truncates toward zero, and minutes are made positive.
        // For +5:30: 19800 s gives hours 5 and minutes 330 % 60 = 30. For -3:30: -12600 s gives
        // hours -3 and minutes |-210 % 60| = 30.
        mTimeZone = String.format(timeZoneFormat, tzOffsetSeconds / 3600, Math.abs(tzOffsetSeconds / 60 % 60));

        initView();
    }

    /**
     * 显示设备信息
     */
    private void initView() {
        cameraView.setVisibility(View.VISIBLE);
        txtViewCameraName.setText(mCameraInfo.getDeviceName());
        // 被Admin分享的设备只显示被分享，不能显示UserName为null
        if (mCameraInfo.getAddStatus() == 1 || !mCameraInfo.getUserAccount().isEmpty()) {
            // Status 1 labels the device as the user's own. Otherwise the owner account is shown,
            // and an empty account or the literal text "null" appears as "--".
            if (mCameraInfo.getAddStatus() == 1) {
                txtViewCameraType.setText(getString(R.string.my_camera));
            } else {
                txtViewCameraType.setText(mCameraInfo.getUserAccount());
                if (mCameraInfo.getUserAccount().equals("null")) {
                    txtViewCameraType.setText("--");
                }
            }
        } else {
            txtViewCameraType.setText("--");
        }
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) this.findViewById(R.id.device_img);

        // 非NVR设备
        if (mCameraInfo.getDevTypeID() != 1) {
            // The status decides the button. Statuses 1, 4 and 5 grey it out and disable it with
            // the matching label. Statuses 2 and 3 give the normal button with the unshare or
            // unAdd label. Any other status leaves the layout's defaults.
            if (mCameraInfo.getAddStatus() == 1) {
                btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
                btn_add.setText(getString(R.string.addad));
                btn_add.setEnabled(false);
            } else if (mCameraInfo.getAddStatus() == 4) {
                btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
                btn_add.setText(getString(R.string.shared));
                btn_add.setEnabled(false);
            } else if (mCameraInfo.getAddStatus() == 5) {
                btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
                btn_add.setText(getString(R.string.shareing));
                btn_add.setEnabled(false);
            } else if (mCameraInfo.getAddStatus() == 2 || mCameraInfo.getAddStatus() == 3) {
                btn_add.setBackgroundResource(R.drawable.btn_common_big);
                btn_add.setVisibility(View.VISIBLE);
                if (mCameraInfo.getAddStatus() == 2) {
                    btn_add.setText(getString(R.string.unshare));
                } else {
                    btn_add.setText(getString(R.string.unAdd));
                }
            }
            // 分享设备只能显示灰色图标
            if (mCameraInfo.getAddStatus() != 3 && mCameraInfo.getAddStatus() != 2) {
                // 显示灰色图标
                simpleDraweeView.getHierarchy().setFailureImage(R.mipmap.ic_default_n, ScalingUtils.ScaleType.FIT_XY);
                // With the failure image above, this placeholder is set before the URI, so the
                // local icon shows while loading and if the download fails; every status except 2
                // and 3 gets the gray type image.
                simpleDraweeView.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_n, ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView.setImageURI(Uri.parse(CommonUtils.getDecodeImageUrl(mCameraInfo.getDeviceTypeNameGray(), mUserInfo)));
            } else {
                // 显示正常图标
                simpleDraweeView.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView.setImageURI(Uri.parse(CommonUtils.getDecodeImageUrl(mCameraInfo.getDeviceTypeName(), mUserInfo)));
            }
            btn_add.setTag(mCameraInfo);
        } else {
            // NVR branch: the label rules are the same as for cameras, but visibility is set
            // separately below and the images use NVR icons.
            if (mCameraInfo.getAddStatus() == 1) {
                btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
                btn_add.setText(getString(R.string.addad));
                btn_add.setEnabled(false);
            } else if (mCameraInfo.getAddStatus() == 4) {
                btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
                btn_add.setText(getString(R.string.shared));
                btn_add.setEnabled(false);
            } else if (mCameraInfo.getAddStatus() == 5) {
                btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
                btn_add.setText(getString(R.string.shareing));
                btn_add.setEnabled(false);
            } else if (mCameraInfo.getAddStatus() == 2 || mCameraInfo.getAddStatus() == 3) {
                btn_add.setBackgroundResource(R.drawable.btn_common_big);
                btn_add.setVisibility(View.VISIBLE);
                if (mCameraInfo.getAddStatus() == 2) {
                    btn_add.setText(getString(R.string.unshare));
                } else {
                    btn_add.setText(getString(R.string.unAdd));
                }
            }
            // For an NVR the button shows only for status 1 or 3. Status 2 therefore stays hidden
            // even though it got the unshare label above; status 1 shows a disabled button, and
            // status 4 hides it.
            if (mCameraInfo.getAddStatus() != 3 && mCameraInfo.getAddStatus() != 1) {
                btn_add.setVisibility(View.GONE);
            } else {
                btn_add.setVisibility(View.VISIBLE);
            }
            // The same gray-versus-normal split as for cameras, with NVR placeholder icons.
            if (mCameraInfo.getAddStatus() != 3 && mCameraInfo.getAddStatus() != 2) {
                // 显示灰色图标
                simpleDraweeView.getHierarchy().setFailureImage(R.mipmap.ic_nvr_version_y, ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView.getHierarchy().setPlaceholderImage(R.mipmap.ic_nvr_version_y, ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView.setImageURI(Uri.parse(CommonUtils.getDecodeImageUrl(mCameraInfo.getDeviceTypeNameGray(), mUserInfo)));
            } else {
                // nvr显示正常的图标
                simpleDraweeView.getHierarchy().setFailureImage(R.mipmap.ic_nvr_version, ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView.getHierarchy().setPlaceholderImage(R.mipmap.ic_nvr_version, ScalingUtils.ScaleType.FIT_XY);
                simpleDraweeView.setImageURI(Uri.parse(CommonUtils.getDecodeImageUrl(mCameraInfo.getDeviceTypeName(), mUserInfo)));
            }
            btn_add.setTag(mCameraInfo);
        }
    }

    /**
     * 添加设备
     */

    @OnClick({R.id.add_cameraclick})
    public void onAddClick() {
        // Nothing is sent without a network, and the toast is the only feedback.
        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }

        TimeZone tz = TimeZone.getDefault();
        int tzOffset = tz.getRawOffset(); // 毫秒
        int tzOffsetSeconds = tzOffset / 1000; // 秒
        // The zone's id, not its offset, is what the requests send as region.
        String recTimeZoneId = tz.getID(); // 时间区

        // Rebuilds mTimeZone with a fixed "UTC%d:%d" pattern instead of the resource format, so
        // requests carry this form. UTC+1 gives "UTC1:0" and UTC-3:30 gives "UTC-3:30", with no
        // plus sign and no zero padding.
        mTimeZone = String.format("UTC%d:%d", tzOffsetSeconds / 3600, Math.abs(tzOffsetSeconds / 60 % 60));

        // Type id 1 goes to the NVR endpoints and any other type to the camera endpoints. In each,
        // status 3 sends an add request and status 2 a share request; any other status sends
        // nothing and shows no dialog.
        if (mCameraInfo.getDevTypeID() != 1) {
            OKHttpRequestParams params = new OKHttpRequestParams();
            if (mCameraInfo.getAddStatus() == 3) {
                // The dialog starts before sending, and callback stops it when the response
                // arrives.
                startProgressDialog();

                params.put("snNum", mCameraInfo.getSnNum());
                params.put("deviceUUID", mCameraInfo.getDeviceUUID());
                params.put("deviceTypeID", String.valueOf(mCameraInfo.getDevTypeID()));
                // deviceVersionID and deviceVersion are fixed values, and deviceName is the serial
                // number, so an added camera starts named after its serial.
                params.put("deviceVersionID", "TL_0");
                params.put("deviceVersion", "");
                params.put("tp", mTp);
                params.put("timeZone", mTimeZone);
                params.put("deviceName", mCameraInfo.getSnNum());
                params.put("hostKey", mCameraInfo.getHostKey());
                params.put("region", recTimeZoneId);
                PostRequest postRequest = (PostRequest) OkGo.<String>post(
                        Preference.BASE_URL_DEFAULT + "/ppstrongs/addDeviceByUserID.action")
                        .params(params.getParams());
                // id(1) is matched by the requestCode cases in callback; the other requests use 2,
                // 5 and 6.
                postRequest
                        .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/addDeviceByUserID.action"))
                        .id(1)
                        .tag(this)
                        .execute(new StringCallback(this));
            }
            // 用户分享设备
            else if (mCameraInfo.getAddStatus() == 2) {
                params.put("snNum", mCameraInfo.getSnNum());
                PostRequest postRequest = (PostRequest) OkGo.<String>post(
                        Preference.BASE_URL_DEFAULT + "/ppstrongs/friendshareDeviceBySN.action").headers(
                        CommonUtils.getOKHttpHeader(this, "/ppstrongs/friendshareDeviceBySN.action")).params(
                        params.getParams());
                // On the share path the dialog starts after execute, not before.
                postRequest.id(2).tag(this).execute(new StringCallback(this));
                startProgressDialog();
            }
        } else {// Nvr
            if (!NetUtil.isNetworkAvailable()) {
                CommonUtils.showToast(getString(R.string.network_unavailable));
                return;
            }

            OKHttpRequestParams params = new OKHttpRequestParams();
            if (mCameraInfo.getAddStatus() == 3) {
                startProgressDialog();

                // The NVR add request sends the same UUID, serial and host key values under its
                // own parameter names.
                params.put("nvrUUID", mCameraInfo.getDeviceUUID());
                params.put("nvrNum", mCameraInfo.getSnNum());
                params.put("nvrKey", mCameraInfo.getHostKey());
                params.put("region", recTimeZoneId);
                params.put("timeZone", mTimeZone);
                params.put("tp", mTp);
                PostRequest postRequest = (PostRequest) OkGo.<String>post(Preference.BASE_URL_DEFAULT
                        + "/ppstrongs/putNVR.action").headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/putNVR.action")).params(params.getParams());
                postRequest.id(5).tag(this).execute(new StringCallback(this));
            }
            // 用户分享设备
            else if (mCameraInfo.getAddStatus() == 2) {
                params.put("snNum", mCameraInfo.getSnNum());
                PostRequest postRequest = (PostRequest) OkGo.<String>post(
                        Preference.BASE_URL_DEFAULT + "/ppstrongs/friendshareDeviceBySN.action").headers(
                        CommonUtils.getOKHttpHeader(this, "/ppstrongs/friendshareDeviceBySN.action")).params(
                        params.getParams());
                // Id 6 is handled in callback like id 2: both show the pending-share toast.
                postRequest.id(6).tag(this).execute(new StringCallback(this));
                startProgressDialog();
            }
        }
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        // A response that arrives after the screen began finishing is dropped, before the dialog
        // or the base class sees it.
        if (isFinishing()) {
            return;
        }
        stopProgressDialog();
        // The base class handles the response after the dialog stops and before the toasts below.
        super.callback(data, requestCode);
        // 请求出错
        if (data.isErrorCaught()) {
            // On error the screen stays open, so the user can tap the button again.
            CommonUtils.showToast(data.getErrorMessage());
        } else {
            // On success, 1 and 5 (add) toast add_suc, 2 and 6 (share) toast waiting_deal_share,
            // and each closes the screen; other codes change nothing.
            switch (requestCode) {
                case 1:
                    CommonUtils.showToast(getString(R.string.add_suc));
                    finish();
                    break;
                case 2:
                    CommonUtils.showToast(getString(R.string.waiting_deal_share));
                    finish();
                    break;
                case 5:
                    CommonUtils.showToast(getString(R.string.add_suc));
                    finish();
                    break;
                case 6:
                    CommonUtils.showToast(getString(R.string.waiting_deal_share));
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
