/*
 * Lets the user choose how a device joins the network: smart Wi-Fi, QR scan, AP mode or a 4G QR
 * scan, each shown as its own row. A device type id, an AP flag and a distribution type come from
 * saved state or the intent. initView then hides rows and loads auto-playing animations into the
 * image views. Each click starts a follow-up screen for a result. onActivityResult hands a
 * successful result up and closes this screen unless the result asks to stay. The three values are
 * saved again for recreation.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.common.ActivityType;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public class DistributionActivity extends BaseActivity {

    @BindView(com.maxsmart.msvideoplus.R.id.scan_add_btn)
    public View scan_add_btn;
    @BindView(R.id.ll_smartWifi)
    public View ll_smartWifi;
    @BindView(R.id.ll_scan_qr)
    public View ll_scan_qr;
    @BindView(R.id.ll_ap)
    public View ll_ap;
    @BindView(R.id.scan_add_img)
    public SimpleDraweeView scan_add_img;
    @BindView(R.id.iv_ap)
    public SimpleDraweeView iv_ap;
    @BindView(R.id.iv_smart_wifi)
    public SimpleDraweeView iv_smart_wifi;
    @BindView(R.id.tv_ap_desc)
    public TextView tv_ap_desc;
    @BindView(R.id.tv_distribution_ap)
    public TextView tv_distribution_ap;
    @BindView(R.id.ll_scan_qr_4g)
    public View ll_scan_qr_4g;
    /**
     * Passed unchanged to the QR and smart Wi-Fi flows. The AP flow sends true no matter what this
     * holds.
     */
    private boolean mIsApMode;
    /**
     * Defaults to 2 when missing. Values 2 through 7 change which rows are hidden and which images
     * and labels are set.
     */
    private int mDeviceTypeID;
    /**
     * 0：隐藏智能联网
     * 1：隐藏扫码配置
     * 2：隐藏AP配置
     * 3：隐藏4G扫码配置
     */
    private int mDistributionType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution);
        initData(savedInstanceState);
        initView();
    }

    private void initData(Bundle savedInstanceState) {
        // Saved state takes priority over the intent. From the intent, a missing ApMode reads as
        // false and a missing DistributionType as 0.
        if (savedInstanceState != null) {
            mDeviceTypeID = savedInstanceState.getInt("deviceTypeID", 2);
            mIsApMode = savedInstanceState.getBoolean("ApMode", false);
            mDistributionType = savedInstanceState.getInt("DistributionType", 0);
        } else {
            Bundle extras = getIntent().getExtras();
            mDeviceTypeID = extras.getInt("deviceTypeID", 2);
            mIsApMode = extras.getBoolean("ApMode");
            mDistributionType = extras.getInt("DistributionType", 0);
        }
    }

    private void initView() {
        mCenter.setText(getString(R.string.distribution));
        // Rows are hidden by device type first. The switch below can only hide more rows and never
        // shows one again. For example, type 7 with distribution type 3 hides the QR and smart
        // Wi-Fi rows here and then the 4G row, which leaves only the AP row.
        switch (mDeviceTypeID) {
            case 2:
            case 3:
                hide4GQRDistribution();
                break;
            case 4:
            case 5:
                hideSmartWiFi();
                hide4GQRDistribution();
                break;
            case 6:
                hide4GQRDistribution();
                break;
            case 7:
                hideQRDistribution();
                hideSmartWiFi();
                break;
            default:
                break;
        }
        // A value outside 0 to 3 hides nothing more.
        switch (mDistributionType) {
            case 0:
                hideSmartWiFi();
                break;
            case 1:
                hideQRDistribution();
                break;
            case 2:
                hideAPDistribution();
                break;
            case 3:
                hide4GQRDistribution();
                break;
        }
        // Skipped when the distribution type is 1, the same value that hides the QR row above.
        // Type 5 gets its own QR animation and every other type gets a shared one.
        if (mDistributionType != 1) {
            //设置Uri
            if (mDeviceTypeID == 5) {
                AbstractDraweeController mDraweeController = Fresco
                        .newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse("res://" + getPackageName() + "/2131624331"))
                        .build();
                scan_add_img.setController(mDraweeController);
            } else {
                AbstractDraweeController mDraweeController = Fresco
                        .newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse("res://" + getPackageName() + "/2131624330"))
                        .build();
                scan_add_img.setController(mDraweeController);
            }
        }
        // Skipped for distribution type 2, which hides the AP row. Types 4 and 5 get their own AP
        // animation and both label texts. Other types share one picture: type 7 sets only the
        // description, and the rest set only the button label.
        if (mDistributionType != 2) {
            if (mDeviceTypeID == 4 || mDeviceTypeID == 5) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.iv_ap);
                AbstractDraweeController draweeController;
                if (mDeviceTypeID == 4) {
                    draweeController = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setUri(Uri.parse("res://" + getPackageName() + "/2131623968"))
                            .build();
                } else {
                    draweeController = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setUri(Uri.parse("res://" + getPackageName() + "/2131623967"))
                            .build();
                }
                simpleDraweeView.setController(draweeController);
                tv_ap_desc.setText(getString(R.string.manual_distribution));
                tv_distribution_ap.setText(getString(R.string.ap_distribution));
            } else {
                // This is the same resource that is loaded into the smart Wi-Fi image below.
                AbstractDraweeController controller3 = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse("res://" + getPackageName() + "/2131624259"))
                        .build();
                iv_ap.setController(controller3);
                if (mDeviceTypeID == 7) {
                    tv_ap_desc.setText(getString(R.string.manual_distribution));
                } else {
                    tv_distribution_ap.setText(getString(R.string.ap_distribution));
                }
            }
        }
        // Skipped for distribution type 0, which hides the smart Wi-Fi row.
        if (mDistributionType != 0) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(Uri.parse("res://" + getPackageName() + "/2131624259"))
                    .build();
            iv_smart_wifi.setController(controller);
        }
    }

    private void hide4GQRDistribution() {
        // GONE takes the row out of the layout entirely, so the remaining rows close up.
        ll_scan_qr_4g.setVisibility(View.GONE);
    }


    private void hideSmartWiFi() {
        ll_smartWifi.setVisibility(View.GONE);
    }

    private void hideQRDistribution() {
        ll_scan_qr.setVisibility(View.GONE);
    }

    private void hideAPDistribution() {
        ll_ap.setVisibility(View.GONE);
    }


    /**
     * 扫二维码配置
     */
    @OnClick(com.maxsmart.msvideoplus.R.id.scan_add_btn)
    public void onScanQrClick() {
        Intent intent;
        // Type 7 opens the 4G QR flow and passes distribution type 3. Every other type opens the
        // QR help screen with type 1. Request code 9 is the code onActivityResult matches.
        if (mDeviceTypeID == 7) {
            intent = new Intent(this, AddQr4GDeviceActivity.class);
        } else {
            intent = new Intent(this, QRCodeHelpActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("ApMode", mIsApMode);
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        if (mDeviceTypeID == 7) {
            bundle.putInt("DistributionType", 3);
        } else {
            bundle.putInt("DistributionType", 1);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 9);
    }

    /**
     * AP配置
     */
    @OnClick(R.id.tv_distribution_ap)
    public void onApClick() {
        // Always passes ApMode as true and distribution type 2, whatever mIsApMode holds.
        Intent intent = new Intent(this, APModelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ApMode", true);
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        bundle.putInt("DistributionType", 2);
        intent.putExtras(bundle);
        startActivityForResult(intent, ActivityType.ACTIVITY_APMODE);
    }

    /**
     * 智能联网配置
     */
    @OnClick(R.id.tv_smart_wifi)
    public void onSmartWifiClick() {
        // Unlike the other two flows, this one puts no DistributionType in the bundle.
        Intent intent = new Intent(this, AddCameraMethodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ApMode", mIsApMode);
        bundle.putInt("deviceTypeID", mDeviceTypeID);
        intent.putExtras(bundle);
        startActivityForResult(intent, ActivityType.ACTIVITY_ADDMETHOD);
    }

    /**
     * 返回主页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three flows share one handler. Its three codes must match the
        // startActivityForResult calls.
        switch (requestCode) {
            case 9:
                dealWiFiData(resultCode, data);
                break;
            case ActivityType.ACTIVITY_ADDMETHOD:
                dealWiFiData(resultCode, data);
                break;
            case ActivityType.ACTIVITY_APMODE:
                dealWiFiData(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void dealWiFiData(int resultCode, Intent data) {
        // Passes the child's data up and closes only when the child returned RESULT_OK with data
        // and back_home is not 2. A missing back_home counts as 1, so the screen closes. A cancel
        // leaves this screen open for another attempt.
        if (resultCode == RESULT_OK && data != null && data.getExtras().getInt("back_home", 1) != 2) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that initData reads, so all three values survive recreation.
        outState.putInt("deviceTypeID", mDeviceTypeID);
        outState.putBoolean("ApMode", mIsApMode);
        outState.putInt("DistributionType", mDistributionType);
        super.onSaveInstanceState(outState);
    }
}
