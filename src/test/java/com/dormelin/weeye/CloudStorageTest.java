/*
 * Tests the cloud storage screens reached from camera settings, building on
 * CameraSettingsTestBase's per-test setup of the stub server and Ann's login. Each test first
 * calls openSettingsOfCloudCamera, which fills mDeviceID and mStorage. mStorage is the server's
 * storage record; tests edit it directly (inUse, dueDate, trial fields) before reopening the
 * status screen to see the change. Screens are started from the intents Robolectric records,
 * either through openRow, which asserts the target class, or through start(). Results travel back
 * up the chain only when a test hands them over with receiveResult or returnToSettings. requests()
 * counts how often an endpoint was hit, so a test can check that a call was or was not made.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.stubs.CloudStorage;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.SwitchButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * Cloud storage from camera settings' cloud row: the status, the free trial, the camera's upload
 * switch, buying a package (paying never goes through: the billing stand-in answers unpaid), the
 * camera's orders and leaving the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudStorageTest extends CameraSettingsTestBase {
    /**
     * 86 400 000 ms; the long factor keeps products such as 30 * DAY (2 592 000 000, above
     * Integer.MAX_VALUE) from overflowing.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Both fields are null until openSettingsOfCloudCamera runs; every test calls it first.
     */
    String mDeviceID;
    CloudStorage.Storage mStorage;

    /** Ann's camera with cloud storage (cst) and cloud upload (cse), its settings loaded. */
    CameraSettingActivity openSettingsOfCloudCamera() throws Exception {
        // Flags go in as name/value pairs on the device record; cst and cse turn on cloud storage
        // and cloud upload, and CAMERA starts with cloud_storage disabled.
        JSONObject device = addCamera("SN001", 2, CAMERA, "md", 1, "dnm", 1, "nst", 1, "cst", 1, "cse", 1);
        mDeviceID = device.getString("deviceID");
        // Changes to this record show up in the next status request, as
        // statusShowsUnopenedInUseOrExpired checks after each reopen.
        mStorage = mServer.cloudStorage().storage(mDeviceID);
        CameraSettingActivity settings = openSettings(0);
        // Settings count as loaded once the mirror spinner is gone and the LED row has appeared.
        idleUntil(() -> !shown(settings, R.id.mirror_loading) && shown(settings, R.id.layout_led_light));
        return settings;
    }

    /** Taps the cloud row and waits for the status. */
    CloudStatusActivity openCloud() {
        CloudStatusActivity cloud = openRow(R.id.layout_cloud, CloudStatusActivity.class);
        // The progress dialog closing marks the status request as answered, so the texts checked
        // afterwards are final.
        idleUntil(() -> !cloud.getProgressDialog().isShowing());
        return cloud;
    }

    /** A cloud storage in use for another 30 days, its trial spent. */
    void inUse() {
        mStorage.trialCloud = 1;
        mStorage.cloudStatus = CloudStorage.IN_USE;
        // Thirty days from now, well ahead of the clock, so the status reads "In use" with a due
        // date that day() can format.
        mStorage.dueDate = System.currentTimeMillis() + 30 * DAY;
    }

    /** Ann's account as one of this country (Alipay for "CN", PayPal elsewhere). */
    void countryOfAccount(String countryCode) {
        UserInfo user = CommonUtils.getUserInfo(mContext);
        user.setCountryCode(countryCode);
        // The saved login data is what CommonUtils.getUserInfo returns later, so the pay screen
        // sees the new country when it opens.
        CommonUtils.saveAutoLoginData(user, "pwd");
    }

    static String day(long millis) {
        // Formats in the default time zone, the same way as the screen's "Valid until" text is
        // expected to.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    long requests(String path) {
        // Counts every recorded request to exactly this path, including ones from earlier screens
        // in the same test.
        return mServer.requests().stream().filter(request -> request.path.equals(path)).count();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Asserting the component first makes a wrong target screen fail here, not as a cast or
        // layout error later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void statusShowsUnopenedInUseOrExpired() throws Exception {
        openSettingsOfCloudCamera();
        // Set after settings open but before the status request, so that request answers with a
        // 3-month trial.
        mStorage.tryTime = 3;
        mStorage.tryUnit = "M";
        CloudStatusActivity cloud = openCloud();
        assertEquals(mDeviceID, mServer.last("/ppstrongs/selectCloudInfoNew.action").param("deviceID"));
        assertEquals("Cloud storage", cloud.mCenter.getText().toString());
        assertEquals("My orders", text(cloud, R.id.right_text));
        assertEquals("Camera SN001", text(cloud, R.id.nickname_tv));
        assertEquals("Not opened", text(cloud, R.id.status_tv));
        assertEquals("Try it free for 3 months", text(cloud, R.id.validity_tv));
        // With storage never opened, no Buy button shows; the trial offer takes its place.
        assertFalse(shown(cloud, R.id.tv_buy_cloud));

        inUse();
        // The status screen's result goes back first, so openRow takes the next screen started
        // from settings.
        returnToSettings(cloud);
        CloudStatusActivity inUse = openCloud();
        assertEquals("In use", text(inUse, R.id.status_tv));
        assertEquals("Valid until " + day(mStorage.dueDate), text(inUse, R.id.validity_tv));
        assertEquals("Buy", text(inUse, R.id.tv_buy_cloud));

        // Two days past due flips the status to Expired but keeps Buy shown.
        mStorage.dueDate = System.currentTimeMillis() - 2 * DAY;
        returnToSettings(inUse);
        CloudStatusActivity expired = openCloud();
        assertEquals("Expired", text(expired, R.id.status_tv));
        assertEquals("Valid until " + day(mStorage.dueDate), text(expired, R.id.validity_tv));
        assertTrue(shown(expired, R.id.tv_buy_cloud));
    }

    @Test
    public void freeTrialOpensAndTheStatusReloadsAsInUse() throws Exception {
        openSettingsOfCloudCamera();
        CloudStatusActivity cloud = openCloud();
        assertEquals("Try it free for 7 days", text(cloud, R.id.validity_tv));

        // Tapping the trial text asks the server to start the trial.
        click(cloud.findViewById(R.id.validity_tv));
        idleUntil(() -> mServer.last("/ppstrongs/cloudStorageTrials.action") != null && !cloud.getProgressDialog().isShowing());
        assertEquals(mDeviceID, mServer.last("/ppstrongs/cloudStorageTrials.action").param("deviceID"));
        assertEquals("In use", text(cloud, R.id.status_tv));
        // The validity line stays hidden from the trial answer until the status is reloaded.
        assertFalse(shown(cloud, R.id.validity_tv));

        // the status is asked for again after 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idleUntil(() -> shown(cloud, R.id.validity_tv));
        // One status request on opening plus the one made after the 5 s delay.
        assertEquals(2, requests("/ppstrongs/selectCloudInfoNew.action"));
        assertEquals("In use", text(cloud, R.id.status_tv));
        assertEquals("Valid until " + day(mStorage.dueDate), text(cloud, R.id.validity_tv));
        // The trial runs about 7 days; more than 6 days ahead allows for time spent during the
        // test.
        assertTrue(mStorage.dueDate > System.currentTimeMillis() + 6 * DAY);
        assertEquals("Buy", text(cloud, R.id.tv_buy_cloud));
    }

    @Test
    public void uploadSwitchReachesTheCameraAndGoesBackToSettings() throws Exception {
        openSettingsOfCloudCamera();
        // A live reference to the simulated camera's settings, so the wait below sees the camera
        // change as the app writes it.
        JSONObject camera = SimulatedCamera.get("SN001").settings;
        CloudStatusActivity cloud = openCloud();
        assertTrue(shown(cloud, R.id.ll_cloud_upload));
        SwitchButton upload = cloud.findViewById(R.id.sb_upload_cloud);
        assertFalse(upload.isChecked());

        click(upload);
        idleUntil(() -> camera.optJSONObject("cloud_storage").optInt("enable") == 1 && !cloud.getProgressDialog().isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(cloud).getResultCode());
        // The upload state goes back to settings as the uploadStatus extra, 1 for on.
        assertEquals(1, shadowOf(cloud).getResultIntent().getIntExtra("uploadStatus", -1));

        // camera settings show the state and hand it to the cloud screen the next time
        returnToSettings(cloud);
        // Settings take the state from that result and pass it into the next status screen.
        assertTrue(((SwitchButton) mSettings.findViewById(R.id.sb_upload_cloud)).isChecked());
        CloudStatusActivity again = openCloud();
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_upload_cloud)).isChecked());
    }

    @Test
    public void buyingIsAnsweredUnpaidWithAlipayOrPayPalAndTheOrdersShowUnpaid() throws Exception {
        openSettingsOfCloudCamera();
        countryOfAccount("CN");
        inUse();
        CloudStatusActivity cloud = openCloud();
        click(cloud.findViewById(R.id.tv_buy_cloud));
        CloudPacketActivity packet = start(CloudPacketActivity.class, shadowOf(cloud).getNextStartedActivityForResult().intent);
        // events only, 3 days kept, a month
        assertEquals("1", text(packet, R.id.content_text));
        // The default package costs ￥1.99, in yuan because the account is in China.
        assertEquals("￥1.99", text(packet, R.id.price_tv));

        click(packet.findViewById(R.id.rb_record_type_day));
        click(packet.findViewById(R.id.record_month_btn));
        click(packet.findViewById(R.id.year_buy_btn));
        // Daily recording, the monthly option and the yearly plan together give ￥99.90 for one
        // unit.
        assertEquals("￥99.90", text(packet, R.id.price_tv));
        click(packet.findViewById(R.id.increase));
        click(packet.findViewById(R.id.increase));
        assertEquals("3", text(packet, R.id.content_text));
        // Price scales with the count: 3 × 99.90 = 299.70.
        assertEquals("￥299.70", text(packet, R.id.price_tv));
        // Three taps from 3 leave 1, so the count stops at 1 and the price returns to one unit.
        for (int i = 0; i < 3; i++) {
            click(packet.findViewById(R.id.reduce_text));
        }
        assertEquals("1", text(packet, R.id.content_text));
        assertEquals("￥99.90", text(packet, R.id.price_tv));
        // Count 2, so every order below is 2 × 99.90 = 199.80.
        click(packet.findViewById(R.id.increase));

        // Alipay (an account in China): the billing stand-in answers unpaid
        click(packet.findViewById(R.id.pay_btn));
        CloudOrderPayActivity alipay = start(CloudOrderPayActivity.class, shadowOf(packet).getNextStartedActivityForResult().intent);
        // The pay screen shows the packet's amount and Ann's nickname, with only the Alipay option
        // visible.
        assertEquals("￥199.80", text(alipay, R.id.order_amount));
        assertEquals("Ann", text(alipay, R.id.nickname_tv));
        assertTrue(shown(alipay, R.id.alipay_rl));
        assertFalse(shown(alipay, R.id.paypal_rl));
        // a second tap before the order comes back makes no second order
        alipay.findViewById(R.id.alipay_rl).performClick();
        alipay.onAliPayClick();
        idleUntil(() -> "Payment failed.".equals(ShadowToast.getTextOfLatestToast()));
        CloudServer.Request order = mServer.last("/ppstrongs/createPayOrderNew.action");
        assertEquals(mDeviceID, order.param("deviceID"));
        // Order parameters follow the choices: Y for yearly, storageType 1, storageTime 30 days,
        // serverTime 2 (the count) and payType 1 for Alipay.
        assertEquals("Y", order.param("mealType"));
        assertEquals("1", order.param("storageType"));
        assertEquals("30", order.param("storageTime"));
        assertEquals("2", order.param("serverTime"));
        assertEquals("1", order.param("payType"));
        // The server's live order list for this camera; it is read again below as PayPal adds a
        // second order.
        List<JSONObject> orders = mServer.cloudStorage().orders(mDeviceID);
        assertEquals(1, orders.size());
        // 199.8 matches the price shown, 2 × 99.90.
        assertEquals(199.8, orders.get(0).getDouble("payMoney"), 0.001);
        assertTrue(shown(alipay, R.id.order_ll));
        assertEquals(orders.get(0).getString("orderNum"), text(alipay, R.id.order_num_tv));

        // PayPal (elsewhere): one token; choosing PayPal brings up the pay button; no payment comes
        countryOfAccount("US");
        // The packet screen is still open, so its pay button starts a new pay screen, which reads
        // the now-US account.
        click(packet.findViewById(R.id.pay_btn));
        CloudOrderPayActivity payPal = start(CloudOrderPayActivity.class, shadowOf(packet).getNextStartedActivityForResult().intent);
        // Opening the pay screen in the US fetches a PayPal token behind this dialog.
        idleUntil(() -> !payPal.getProgressDialog().isShowing());
        assertEquals("$199.80", text(payPal, R.id.order_amount));
        assertTrue(shown(payPal, R.id.paypal_rl));
        assertFalse(shown(payPal, R.id.alipay_rl));
        // The pay button stays hidden until PayPal is chosen.
        assertFalse(shown(payPal, R.id.pay_btn));
        click(payPal.findViewById(R.id.paypal_rl));
        assertTrue(shown(payPal, R.id.pay_btn));
        click(payPal.findViewById(R.id.pay_btn));
        idleUntil(() -> orders.size() == 2 && !payPal.getProgressDialog().isShowing());
        order = mServer.last("/ppstrongs/createPayOrderNew.action");
        assertEquals("2", order.param("payType"));
        // No paymentMethodNonce is sent, and the server answers with an error toast.
        assertNull(order.param("paymentMethodNonce"));
        // The token is fetched once, on opening, not again when paying.
        assertEquals(1, requests("/ppstrongs/getPaypalClientToken.action"));
        assertEquals("The request failed (error 1051).", ShadowToast.getTextOfLatestToast());

        click(cloud.findViewById(R.id.right_text));
        CloudOrderActivity myOrders = start(CloudOrderActivity.class, shadowOf(cloud).getNextStartedActivity());
        RecyclerView list = ((PullToRefreshRecyclerView) myOrders.findViewById(R.id.listview_layout)).getRefreshableView();
        idleUntil(() -> list.getChildCount() == 2);
        // Both orders stay unpaid and each row shows the amount and the "30 days, 2 years" term
        // chosen above.
        for (JSONObject each : orders) {
            assertEquals(0, each.getInt("payStatus"));
            View row = row(list, each.getString("orderNum"));
            assertNotNull(find(row, "Unpaid"));
            assertNotNull(find(row, "199.80"));
            assertNotNull(find(row, "30 days of recordings, 2 year(s)"));
        }
    }

    @Test
    public void myOrdersListsTheCamerasOrdersOrSaysNoneOrNoNetwork() throws Exception {
        openSettingsOfCloudCamera();
        JSONObject other = mServer.devices().add(ACCOUNT, "Garage", "SN002", true);
        // Arguments after the camera are the meal type, storage type, days kept and term, as the
        // row texts below show.
        JSONObject first = mServer.cloudStorage().addOrder(mAccount, mDeviceID, "M", 0, 7, 1);
        JSONObject second = mServer.cloudStorage().addOrder(mAccount, mDeviceID, "Y", 1, 30, 2);
        JSONObject others = mServer.cloudStorage().addOrder(mAccount, other.getString("deviceID"), "M", 0, 3, 1);
        CloudStatusActivity cloud = openCloud();

        click(cloud.findViewById(R.id.right_text));
        Intent intent = shadowOf(cloud).getNextStartedActivity();
        // The orders screen gets the camera as a serialized CameraInfo and asks only for that
        // device's orders.
        assertEquals(mDeviceID, ((CameraInfo) intent.getSerializableExtra("CameraInfo")).getDeviceID());
        CloudOrderActivity myOrders = start(CloudOrderActivity.class, intent);
        assertEquals("My orders", myOrders.mCenter.getText().toString());
        RecyclerView list = ((PullToRefreshRecyclerView) myOrders.findViewById(R.id.listview_layout)).getRefreshableView();
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(mDeviceID, mServer.last("/ppstrongs/getOrderListInfos.action").param("deviceID"));
        // The later-added order is in row 0, so the list shows newer orders first.
        assertNotNull(find(list.getChildAt(0), second.getString("orderNum")));
        assertNotNull(find(list.getChildAt(0), "30 days of recordings, 2 year(s)"));
        assertNotNull(find(list.getChildAt(1), first.getString("orderNum")));
        assertNotNull(find(list.getChildAt(1), "7 days of recordings, 1 month(s)"));
        // find also searches the whole list, so the other camera's order is not in any row.
        assertNull(find(list, others.getString("orderNum")));

        // Emptying the server's list makes the next orders screen show its empty text.
        mServer.cloudStorage().orders(mDeviceID).clear();
        click(cloud.findViewById(R.id.right_text));
        CloudOrderActivity none = start(CloudOrderActivity.class, shadowOf(cloud).getNextStartedActivity());
        idleUntil(() -> find(none.getWindow().getDecorView(), "No orders yet.") != null);
        assertTrue(find(none.getWindow().getDecorView(), "No orders yet.").isShown());

        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the orders screen shows the network error and sends no request,
        // as the count compared below confirms.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        long asked = requests("/ppstrongs/getOrderListInfos.action");
        click(cloud.findViewById(R.id.right_text));
        CloudOrderActivity offline = start(CloudOrderActivity.class, shadowOf(cloud).getNextStartedActivity());
        String error = mContext.getString(R.string.network_unavailable);
        assertTrue(find(offline.getWindow().getDecorView(), error).isShown());
        assertEquals(asked, requests("/ppstrongs/getOrderListInfos.action"));
    }

    @Test
    public void backToCloudStorageFromThePayScreenReturnsThroughTheStatusScreen() throws Exception {
        openSettingsOfCloudCamera();
        inUse();
        CloudStatusActivity cloud = openCloud();
        click(cloud.findViewById(R.id.tv_buy_cloud));
        ShadowActivity.IntentForResult packetStarted = shadowOf(cloud).getNextStartedActivityForResult();
        // The packet screen is started with request code 40; the status screen reads the packet's
        // result under that code.
        assertEquals(40, packetStarted.requestCode);
        CloudPacketActivity packet = start(CloudPacketActivity.class, packetStarted.intent);
        click(packet.findViewById(R.id.pay_btn));
        ShadowActivity.IntentForResult payStarted = shadowOf(packet).getNextStartedActivityForResult();
        CloudOrderPayActivity pay = start(CloudOrderPayActivity.class, payStarted.intent);

        click(pay.findViewById(R.id.back_tv));
        assertTrue(pay.isFinishing());
        // Each result is handed up one level at a time: pay to packet, then packet to status.
        shadowOf(packet).receiveResult(payStarted.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(packet.isFinishing());
        shadowOf(cloud).receiveResult(packetStarted.intent, shadowOf(packet).getResultCode(), shadowOf(packet).getResultIntent());

        // the status screen passes "home" on to camera settings and closes
        assertTrue(cloud.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cloud).getResultCode());
        // The status screen finishes with RESULT_OK and home set to 1 for camera settings.
        assertEquals(1, shadowOf(cloud).getResultIntent().getIntExtra("home", 0));
        returnToSettings(cloud);
        // Settings receive that result but stay open.
        assertFalse(mSettings.isFinishing());
    }
}
