/*
 * Computes a cloud storage price from three radio groups and a quantity, and passes the choice on
 * to the pay screen. The two price tables come in through the intent extras. Any change in a group
 * or in the quantity calls showPrice, which picks the table by record type and the price by
 * retention and plan, multiplies by the quantity and stores the total in mMoney. The pay button
 * sends the three choice codes, the quantity and that same mMoney, so the pay screen receives the
 * amount that was last shown.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.CloudInfo;
import com.dormelin.weeye.utils.CommonUtils;

/**
 * Choosing a cloud storage package: event or continuous recording (the storageEvent or
 * storageContinue price table), how many days of recordings are kept (3, 7 or 30), a monthly or
 * yearly plan and how many of them. The price is the chosen table's price times the quantity; pay
 * opens the pay screen, whose result ("home") is handed back to the cloud status screen.
 */
public class CloudPacketActivity extends BaseActivity {
    private static final int REQUEST_PAY = 40;

    @BindView(R.id.record_three_btn)
    RadioButton record_three_btn;
    @BindView(R.id.record_week_btn)
    RadioButton record_week_btn;
    @BindView(R.id.record_month_btn)
    RadioButton record_month_btn;
    @BindView(R.id.rb_record_type_event)
    RadioButton rb_record_type_event;
    @BindView(R.id.rb_record_type_day)
    RadioButton rb_record_type_day;
    @BindView(R.id.record_type_rg)
    RadioGroup record_type_rg;
    @BindView(R.id.rp_record_type)
    RadioGroup rp_record_type;
    @BindView(R.id.month_buy_btn)
    RadioButton month_buy_btn;
    @BindView(R.id.year_buy_btn)
    RadioButton year_buy_btn;
    @BindView(R.id.buy_type_rg)
    RadioGroup buy_type_rg;
    @BindView(R.id.content_text)
    TextView content_text;
    @BindView(R.id.price_tv)
    TextView price_tv;

    private CloudInfo mEventCloudInfo;
    private CloudInfo mDayCloudInfo;
    private CameraInfo mCameraInfo;
    private int mAmount = 1;
    private double mMoney;
    private String mMoneyPriceFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_packet);
        Bundle bundle = getIntent().getExtras();
        // Without extras both tables stay null, and every price shows as 0.
        if (bundle != null) {
            mEventCloudInfo = (CloudInfo) bundle.getSerializable("storageEvent");
            mDayCloudInfo = (CloudInfo) bundle.getSerializable("storageContinue");
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        }
        // the same currency as the pay screen
        mMoneyPriceFormat = "CN".equals(CommonUtils.getUserInfo(this).getCountryCode())
                ? getString(R.string.cloud_price_cny) : getString(R.string.cloud_price_usd);
        mCenter.setText(R.string.cloud_packet_title);
        RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> showPrice();
        rp_record_type.setOnCheckedChangeListener(listener);
        record_type_rg.setOnCheckedChangeListener(listener);
        buy_type_rg.setOnCheckedChangeListener(listener);
        // Called once so a price shows before anything is changed.
        showPrice();
    }

    /** 0 event recording, 1 continuous. */
    private int getRecordType() {
        return rb_record_type_day.isChecked() ? 1 : 0;
    }

    /** 0 keeps 3 days, 1 keeps 7, 2 keeps 30. */
    private int getRecordTimeType() {
        // With neither week nor month checked the code is 0, the 3-day keep.
        return record_week_btn.isChecked() ? 1 : (record_month_btn.isChecked() ? 2 : 0);
    }

    /** 0 a month, 1 a year. */
    private int getBuyType() {
        return year_buy_btn.isChecked() ? 1 : 0;
    }

    private void showPrice() {
        // A missing table for the chosen record type gives a price of 0.
        CloudInfo info = getRecordType() == 0 ? mEventCloudInfo : mDayCloudInfo;
        double price = 0;
        if (info != null) {
            boolean month = getBuyType() == 0;
            switch (getRecordTimeType()) {
                case 0:
                    price = month ? info.getThreeM() : info.getThreeY();
                    break;
                case 1:
                    price = month ? info.getSevenM() : info.getSevenY();
                    break;
                // Code 2, and any other value, takes the 30-day prices.
                default:
                    price = month ? info.getThirtyM() : info.getThirtyY();
                    break;
            }
        }
        // For example, continuous recording, 7 days, yearly, quantity 2: getSevenY of the
        // storageContinue table times 2.
        mMoney = price * mAmount;
        content_text.setText(String.valueOf(mAmount));
        // The format takes the total as text from CloudOrderPayActivity.doubleToString, in the
        // currency picked in onCreate.
        price_tv.setText(String.format(mMoneyPriceFormat, CloudOrderPayActivity.doubleToString(mMoney)));
    }

    @OnClick(R.id.reduce_text)
    public void onReduceClick() {
        // The quantity never goes below 1; at 1 a tap only redraws.
        if (mAmount > 1) {
            mAmount--;
        }
        showPrice();
    }

    @OnClick(R.id.increase)
    public void onIncreaseClick() {
        mAmount++;
        showPrice();
    }

    @OnClick(R.id.pay_btn)
    public void onPayClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("buyType", getBuyType());
        bundle.putInt("recordType", getRecordType());
        bundle.putInt("recordTimeType", getRecordTimeType());
        bundle.putInt("amount", mAmount);
        // The total from the last showPrice is passed as it stands.
        bundle.putDouble("money", mMoney);
        // Passed under the key "CameraInfo", while it was read from "cameraInfo".
        bundle.putSerializable("CameraInfo", mCameraInfo);
        start2ActivityForResult(CloudOrderPayActivity.class, bundle, REQUEST_PAY);
    }

    /**
     * The pay screen's "back to cloud service" (RESULT_OK, home 1) closes this screen too and goes
     * on to the cloud status screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            // The pay screen's intent is passed up unchanged, extras included.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
