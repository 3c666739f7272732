/*
 * Takes a cloud-storage plan that arrives as intent extras and pays for it through Alipay or
 * PayPal, chosen by the user's country code. onCreate picks the method and the currency sign,
 * initData reads the plan, and initView shows the matching pay row. For PayPal, initView also asks
 * the server for a client token straight away. Three requests share one StringCallback and are
 * told apart by id: 0 creates an Alipay order, 1 fetches the PayPal token and 2 creates a PayPal
 * order, and callback routes each result. Alipay payment runs on a worker thread and posts its
 * result map to mHandler, which shows a toast.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dormelin.weeye.alipay.PayResult;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.OrderInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;

import java.text.DecimalFormat;
import java.util.Map;

public class CloudOrderPayActivity extends BaseActivity{
    final String EXTRA_PAYMENT_RESULT = "payment_result";
    final String EXTRA_DEVICE_DATA = "device_data";
    final String EXTRA_COLLECT_DEVICE_DATA = "collect_device_data";
    final String EXTRA_ANDROID_PAY_CART = "android_pay_cart";

    /**
     * 0 is sent as meal type "M" and any other value as "Y".
     */
    private int mBuyType;
    private int mRecordType;
    /**
     * 0 is sent as 3 days of storage, 1 as 7 and any other value as 30.
     */
    private int mRecordTimeType;
    private int mAmount;
    /**
     * Starts as the price passed in the extras and is replaced by the server's price once an
     * Alipay order comes back.
     */
    private double mMoney;
    private CameraInfo mCameraInfo;
    /**
     * Stays empty until the token request (id 1) succeeds; onPayPalClick shows the pay button only
     * when it is non-empty.
     */
    private String mAuthorization = "";
    private String mDeviceData = "";
    /**
     * Null until an Alipay order is created; after that, each tap on the Alipay row reuses its pay
     * URL instead of creating a new order.
     */
    private OrderInfo mOrderInfo;
    /**
     * Set when an Alipay order request is sent and cleared when request 0 answers or fails to
     * reach the server, so only one order request is in flight at a time.
     */
    private boolean mCreatingOrder = false;
    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.order_ll)
    LinearLayout order_ll;
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.order_amount_tv)
    TextView order_amount_tv;
    protected int mPayType = 1; // 支付方式，1：支付宝；2：PayPal
    private String mMoneyPriceFormat = "";
    @BindView(R.id.account_name_tv)
    TextView account_name_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMoneyPriceFormat = "￥%s";
        // Only the exact code "CN" selects Alipay with the yuan sign; any other code selects
        // PayPal with the dollar sign, so "US" gives "$%s".
        if (CommonUtils.getUserInfo(this).getCountryCode().equals("CN")) {
            mPayType = 1;
            mMoneyPriceFormat = "￥%s";
        } else {
            mPayType = 2;
            mMoneyPriceFormat = "$%s";
        }
        setContentView(R.layout.activity_cloud_pay);
        // initData must run before initView, because initView formats mMoney and branches on the
        // data already read.
        initData();
        initView();
    }

    /**
     * Sends the Alipay order request as id 0, so the reply arrives in callback case 0. The storage
     * days come from mRecordTimeType, for example 1 sends "7". The request reads mCameraInfo, so
     * the CameraInfo extra must be present.
     */
    private void postOrderData(int payWay) {
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("payMoney", String.valueOf(mMoney));
        params.put("serverTime", String.valueOf(mAmount));
        params.put("deviceID", mCameraInfo.getDeviceID());
        params.put("mealType", (mBuyType == 0 ? "M" : "Y"));
        params.put("paymentMethodNonce","");// 付款ID选填
        params.put("callback", "11");
        params.put("storageType", String.valueOf(mRecordType));
        params.put("storageTime", mRecordTimeType == 0 ? "3" : (mRecordTimeType == 1 ? "7" : "30"));// 保存录像天数
        params.put("payType", String.valueOf(payWay)); //支付方式：1：支付宝；2：PayPal；
        OkGo.get(Preference.BASE_URL_DEFAULT+"/ppstrongs/createPayOrderNew.action")
                .headers(CommonUtils.getOKHttpHeader(CloudOrderPayActivity.this, "/ppstrongs/createPayOrderNew.action"))
                .params(params.getParams())// 添加请求参数
                .tag(this)
                .id(0)
                .execute(new StringCallback(this));
    }

    /**
     * An order request that reached no server can be tried again.
     */
    @Override
    public void serverError(int id) {
        if (id == 0) mCreatingOrder = false;
        super.serverError(id);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // Closes the dialog that the token request and the PayPal checkout open; it runs for every
        // id.
        stopProgressDialog();
        if (id == 0) mCreatingOrder = false;
        super.callback(responseData, id);
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            // Without a PayPal token nothing can be paid, so a failed token request ends in a
            // dialog whose button closes the screen.
            if (id == 1) {
                CommonUtils.showDialog(this, getString(R.string.cloud_init_pay_failed), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, false);
            } else if (id == 2) {
                // Result code 1052 on the PayPal order hides the pay button and the order summary,
                // just as a successful payment does.
                if (responseData.getResultCode() == 1052) {
                    findViewById(R.id.pay_btn).setEnabled(false);
                    findViewById(R.id.pay_btn).setVisibility(View.GONE);
                    order_ll.setVisibility(View.GONE);
                }
            }
        } else {
            switch (id) {
                case 0:
                    // The order is marked unpaid locally, and the server's price replaces the
                    // local one; for example, a passed 9.9 against a returned 19.9 is shown as
                    // "￥19.90".
                    mOrderInfo = JsonUtil.getOrderInfo(responseData.getJsonResult());
                    mOrderInfo.setPayStatus(0);
                    if (mOrderInfo.getPayMoney() != mMoney) {
                        mMoney = mOrderInfo.getPayMoney();
                    }
                    order_amount.setText(String.format(mMoneyPriceFormat,doubleToString(mMoney)));
                    // payAlipay only starts a thread and returns at once, so the order summary
                    // below is filled in while the Alipay screen opens.
                    payAlipay(mOrderInfo.getPayUrl());
                    order_ll.setVisibility(View.VISIBLE);
                    order_amount_tv.setText(String.format(mMoneyPriceFormat, doubleToString(mMoney)));
                    order_num_tv.setText(mOrderInfo.getOrderNum());
                    break;
                case 1:
                    // Only stores the token; the pay button appears when the user then taps the
                    // PayPal row.
                    mAuthorization = responseData.getJsonResult().optString("accessToken");
                    break;
                // The PayPal order was accepted, so the pay button and the summary are hidden to
                // stop a second checkout.
                case 2:
                    CommonUtils.showToast(R.string.pay_success);
                    findViewById(R.id.pay_btn).setEnabled(false);
                    findViewById(R.id.pay_btn).setVisibility(View.GONE);
                    order_ll.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void initView() {
        // Both branches hide the pay button and the order summary; only the PayPal branch starts a
        // network request here.
        mCenter.setText(getString(R.string.cloud_service_pay));
        order_amount.setText(String.format(mMoneyPriceFormat,doubleToString(mMoney)));
        Log.i("tag", "---传递的数据："+String.format(mMoneyPriceFormat,doubleToString(mMoney)));

        action_bar_rl.setVisibility(View.GONE);
        nickname_tv.setText(CommonUtils.getUserInfo(this).getNickName());

        order_ll.setVisibility(View.GONE);
        if (mPayType == 2) {
            postPaypalPayToken();
            findViewById(R.id.alipay_rl).setVisibility(View.GONE);
            findViewById(R.id.paypal_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.pay_btn).setVisibility(View.GONE);
            findViewById(R.id.order_no).setVisibility(View.GONE);
            findViewById(R.id.order_num_tv).setVisibility(View.GONE);
        } else {
            findViewById(R.id.alipay_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.paypal_rl).setVisibility(View.GONE);
            findViewById(R.id.pay_btn).setVisibility(View.GONE);
            findViewById(R.id.account_tv).setVisibility(View.GONE);
            findViewById(R.id.account_name_tv).setVisibility(View.GONE);

        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every plan field keeps its default (0, 0.0) and mCameraInfo stays null.
        if (bundle == null) return;
        mBuyType = bundle.getInt("buyType",0);
        mRecordType = bundle.getInt("recordType",0);
        mRecordTimeType = bundle.getInt("recordTimeType",0);
        mAmount = bundle.getInt("amount",0);
        mMoney = bundle.getDouble("money",0);
        mCameraInfo = ((CameraInfo) bundle.getSerializable("CameraInfo"));
    }


    /**
     * Returns RESULT_OK with "home" set to 1 to the screen that started this one.
     */
    @OnClick(R.id.back_tv)
    public void onQuitCloudClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("home", 1);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The first tap creates an order, taps made while that request is pending are ignored, and
     * once an order exists each tap reopens Alipay with its pay URL.
     */
    @OnClick(R.id.alipay_rl)
    public void onAliPayClick() {
        if (mOrderInfo == null) {
            if (mCreatingOrder) return;
            mCreatingOrder = true;
            postOrderData(1);
        } else {
            payAlipay(mOrderInfo.getPayUrl());
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * map is handed to mHandler instead of touching views from that thread.
     */
    public void payAlipay(final String sigPay) {
        Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(CloudOrderPayActivity.this);
                    Map<String,String> result = alipay.payV2(sigPay,true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tags messages from the pay thread so the handler can tell them apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * A Handler built with only a callback binds to the looper of the thread that creates the
     * activity, which is the main thread, so the toasts run there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Per the existing comments "9000" is success; "8000" gets the "paying" toast,
                    // and any other status, including a missing one, gets the failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        CommonUtils.showToast(getString(R.string.pay_success));
                    } else if(TextUtils.equals(resultInfo, "8000")){
                        CommonUtils.showToast(getString(R.string.pay_paying));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        CommonUtils.showToast(getString(R.string.pay_failed));
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @OnClick(R.id.paypal_rl)
    public void onPayPalClick() {
        // Once the client token has arrived, choosing PayPal shows the pay button.
        if (!TextUtils.isEmpty(mAuthorization)) findViewById(R.id.pay_btn).setVisibility(View.VISIBLE);
   }

    /**
     * Opens a progress dialog whose cancellation closes the screen, then requests the PayPal
     * client token as id 1 with no parameters.
     */
    public void postPaypalPayToken() {
        startProgressDialog();
        if (getProgressDialog() != null) {
            getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        startProgressDialog(getString(R.string.waiting));
        OKHttpRequestParams params = new OKHttpRequestParams();
        OkGo.get(Preference.BASE_URL_DEFAULT+"/ppstrongs/getPaypalClientToken.action")
                .headers(CommonUtils.getOKHttpHeader(CloudOrderPayActivity.this,"/ppstrongs/getPaypalClientToken.action"))
                .params(params.getParams())// 添加请求参数
                .tag(this)
                .id(1)
                .execute(new StringCallback(this));
    }

    /**
     * Value 1 shows the order-number rows and hides the account rows; any other value does the
     * reverse.
     */
    public void showOrderDetail(int payWay) {
        if (payWay == 1) {
            //显示订单号
            findViewById(R.id.order_no).setVisibility(View.VISIBLE);
            findViewById(R.id.order_num_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.account_tv).setVisibility(View.GONE);
            findViewById(R.id.account_name_tv).setVisibility(View.GONE);

        } else {
            //显示账户号
            findViewById(R.id.order_no).setVisibility(View.GONE);
            findViewById(R.id.order_num_tv).setVisibility(View.GONE);
            findViewById(R.id.account_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.account_name_tv).setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sends the same plan fields as postOrderData but without a payment nonce, with payType fixed
     * at 2 and id 2, so the reply lands in callback case 2.
     */
    @OnClick(R.id.pay_btn)
    public void onPayCheckOut() {
        startProgressDialog(getString(R.string.waiting));
        //PayPal 支付。
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("payMoney", String.valueOf(mMoney));
        params.put("serverTime", String.valueOf(mAmount));
        params.put("deviceID", mCameraInfo.getDeviceID());
        params.put("mealType", (mBuyType == 0 ? "M" : "Y"));
        params.put("callback", "11");
        params.put("storageType", String.valueOf(mRecordType));
        params.put("storageTime", mRecordTimeType == 0 ? "3" : (mRecordTimeType == 1 ? "7" : "30"));// 保存录像天数
        params.put("payType", String.valueOf(2)); //支付方式：1：支付宝；2：PayPal；
        OkGo.get(Preference.BASE_URL_DEFAULT+"/ppstrongs/createPayOrderNew.action")
                .headers(CommonUtils.getOKHttpHeader(CloudOrderPayActivity.this, "/ppstrongs/createPayOrderNew.action"))
                .params(params.getParams())// 添加请求参数
                .tag(this)
                .id(2)
                .execute(new StringCallback(this));
    }
    /**
     * The "0.00" pattern always gives two decimals, so 9.9 becomes "9.90" and 0 becomes "0.00".
     * The decimal separator follows the default locale.
     */
    public static String doubleToString(double num){

        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

}
