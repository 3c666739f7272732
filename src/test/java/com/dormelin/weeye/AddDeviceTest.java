/*
 * Checks the first add-device screens under Robolectric: the device-type list, the method screens
 * each type opens, and the router Wi-Fi screen with its Wi-Fi list and QR code. Each test goes
 * through AddDeviceFlow, which opens the screens from the home add button and supplies simulated
 * cameras, scan results and a stub server. The tests then trace the smart Wi-Fi and AP paths into
 * SmartWiFiActivity, as far as the intents they receive. The QR code's token renewal and a Wi-Fi
 * list left during its scan are also covered.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.AddDeviceFlow.rowText;
import static com.dormelin.weeye.AddDeviceFlow.tapRow;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.common.UtilsSharedPreference;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Adding a device, from the home's add button: the device types and the router Wi-Fi with its
 * setup methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AddDeviceTest extends AddDeviceTestBase {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadyScreensTitleShowsWholeBesideOtherMethod() {
        AddCameraMethodActivity camera = mFlow.readyDevice(2);
        assertTrue(camera.mCenter.getRight() <= camera.mRightText.getLeft());
        assertEquals(0, camera.mCenter.getLayout().getEllipsisCount(0));
    }

    @Test
    public void eachDeviceTypeOpensItsSetupScreen() {
        AddDeviceActivity add = mFlow.tapHomeAdd();
        RecyclerView list = add.mRecyclerView;
        // The list has seven rows; the loop checks the first six, and row 6, the NVR, opens a
        // different screen and is checked after the loop.
        idleUntil(() -> list.getChildCount() == 7);
        // Parallel arrays: row r sends deviceTypeID types[r] and DistributionType methods[r]. Only
        // row 1, with type 6, sends ApMode true and show_other false.
        int[] types = {4, 6, 2, 3, 5, 7};
        int[] methods = {1, 2, 1, 1, 1, 3};
        for (int row = 0; row < types.length; row++) {
            click(list.getChildAt(row));
            // getNextStartedActivity takes each intent off the queue, so every pass reads the
            // intent from its own click.
            Intent intent = shadowOf(add).getNextStartedActivity();
            assertEquals(AddCameraMethodActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[row], intent.getIntExtra("deviceTypeID", 0));
            assertEquals(methods[row], intent.getIntExtra("DistributionType", -1));
            assertEquals(types[row] == 6, intent.getBooleanExtra("ApMode", false));
            assertEquals(types[row] != 6, intent.getBooleanExtra("show_other", false));
        }
        assertEquals("NVR", rowText(list, 6, R.id.tv_device_type));
        tapRow(list, 6, 0);
        click(mFlow.next(NvrAddMethodActivity.class).findViewById(R.id.wifi_add_layout));
        mFlow.next(AddNvrResultActivity.class);

        // a camera: the method screen offers the other methods, Next waits for the light
        AddCameraMethodActivity camera = mFlow.readyDevice(2);
        assertEquals(View.VISIBLE, camera.mRightText.getVisibility());
        click(camera.wifi_add_btn);
        RouterWiFiActivity router = mFlow.next(RouterWiFiActivity.class);
        // The router screen receives DistributionType 1, the value row 2 sends.
        assertEquals(1, router.getIntent().getIntExtra("DistributionType", 0));

        // the voice doorbell sets up in AP mode only; the 4G camera goes on to its QR code
        AddCameraMethodActivity voiceBell = mFlow.readyDevice(1);
        // readyDevice(1) reaches the row without show_other, so the other-method link is hidden
        // and the router screen is opened in AP mode.
        assertEquals(View.GONE, voiceBell.mRightText.getVisibility());
        click(voiceBell.wifi_add_btn);
        assertTrue(mFlow.next(RouterWiFiActivity.class).getIntent().getBooleanExtra("ApMode", false));
        click(mFlow.readyDevice(5).wifi_add_btn);
        // 3 matches methods[5], which sends the 4G camera to its QR screen and not to the router
        // screen.
        assertEquals(3, mFlow.next(AddQr4GDeviceActivity.class).getIntent().getIntExtra("DistributionType", 0));
    }

    @Test
    public void routerWifiFillsTheNetworkPicksFromTheListAndShowsTheQrCode() throws Exception {
        // The saved Wi-Fi name and password fill the router screen's fields, as the two asserts
        // after Next check.
        new UtilsSharedPreference(mFlow.context).savaWifiInfo("Home", "home-pass");
        // Of these four results, Fast at 5180 MHz is 5 GHz and is dropped, and the two Office
        // entries at 2412 and 2462 MHz share one row, so the list shows two.
        mFlow.around(ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "[WPA2-PSK]", -50, 2437),
                ShadowScanResult.newInstance("Office", "02:00:00:00:00:02", "[WPA2-PSK]", -60, 2412),
                ShadowScanResult.newInstance("Office", "02:00:00:00:00:03", "[WPA2-PSK]", -70, 2462),
                ShadowScanResult.newInstance("Fast", "02:00:00:00:00:04", "[WPA2-PSK]", -40, 5180));
        click(mFlow.readyDevice(2).wifi_add_btn);
        RouterWiFiActivity router = mFlow.next(RouterWiFiActivity.class);
        assertEquals("Home", router.wifi_name_et.getText().toString());
        assertEquals("home-pass", router.pwd_et.getText().toString());

        // the Wi-Fi list: 2.4 GHz networks, each name once
        click(router.findViewById(R.id.tv_wifi_list));
        WlanActivity wlan = mFlow.next(WlanActivity.class);
        RecyclerView networks = ((PullToRefreshRecyclerView) wlan.findViewById(R.id.rv_wlan)).getRefreshableView();
        idleUntil(() -> networks.getChildCount() == 2);
        assertEquals("Office", rowText(networks, 1, R.id.wifi_name_tv));
        assertEquals("2.4G", rowText(networks, 1, R.id.tv_wifi_type));
        tapRow(networks, 1, 0);
        mFlow.unwind();
        assertEquals("Office", router.wifi_name_et.getText().toString());
        // The password field is empty after Office is picked, because only Home has a saved
        // password.
        assertEquals("", router.pwd_et.getText().toString());
        router.pwd_et.setText("office-pass");

        // QR code: Wi-Fi and a fresh cloud token, renewed when it expires
        click(router.findViewById(R.id.btn_connect));
        QRCodeActivity qr = mFlow.next(QRCodeActivity.class);
        idleUntil(() -> qr.mQrImage.getDrawable() != null);
        String token = mFlow.lastToken();
        // The router QR code holds the Wi-Fi name in s, the password in p and the token in t, each
        // quoted.
        assertEquals("s:\"Office\",p:\"office-pass\",t:\"" + token + "\"", AddDeviceFlow.readQr(qr));
        assertEquals("2", mFlow.server.last("/ppstrongs/getToken").param("type"));
        // Clicking Connect saves the password under the network name.
        assertEquals("office-pass", new UtilsSharedPreference(mFlow.context).getWifipwd("Office"));
        // Advancing 301 seconds lets the QR screen fetch a new token, and the code is then redrawn
        // with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        idleUntil(() -> !mFlow.lastToken().equals(token));
        idleUntil(() -> {
            try {
                return AddDeviceFlow.readQr(qr).endsWith("t:\"" + mFlow.lastToken() + "\"");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theWifiListLeftDuringItsScanClosesQuietly() {
        // With no scan results, the scan that WlanActivity starts on the AsyncTask pool runs
        // empty.
        mFlow.around();
        // AsyncTask.THREAD_POOL_EXECUTOR is cast to read its completed-task count, which shows
        // that the background scan ended.
        ThreadPoolExecutor scans = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = scans.getCompletedTaskCount();
        // The activity is destroyed right after setup, while its scan is still running, and the
        // test passes if that scan then completes without failing.
        Robolectric.buildActivity(WlanActivity.class).setup().pause().stop().destroy();
        // an empty scan ends after about 5 s
        idleUntil(8, () -> scans.getCompletedTaskCount() > done);
    }

    @Test
    public void routerWifiLeadsToSmartWifiAndApSetup() throws Exception {
        // smart Wi-Fi, chosen among the other methods: the search gets the Wi-Fi and the token
        AddCameraMethodActivity camera = mFlow.readyDevice(2);
        click(camera.mRightText);
        DistributionActivity methods = mFlow.next(DistributionActivity.class);
        assertEquals(View.GONE, methods.ll_scan_qr.getVisibility());
        assertEquals(View.VISIBLE, methods.ll_smartWifi.getVisibility());
        click(methods.findViewById(R.id.tv_smart_wifi));
        AddCameraMethodActivity smartMethod = mFlow.next(AddCameraMethodActivity.class);
        // The status checkbox is ticked before Next, since this method screen waits on it.
        click(smartMethod.chb_wifi_status);
        click(smartMethod.wifi_add_btn);
        RouterWiFiActivity router = mFlow.next(RouterWiFiActivity.class);
        // The token is fetched in the background, and waiting for it makes Connect pass a real
        // token in the intent.
        idleUntil(() -> Preference.getPreference().getToken() != null);
        click(router.findViewById(R.id.btn_connect));
        SmartWiFiActivity smart = mFlow.next(SmartWiFiActivity.class);
        assertEquals("Home", smart.getIntent().getStringExtra("wifi_name"));
        // The smart Wi-Fi method passes DistributionType 0 to the search.
        assertEquals(0, smart.getIntent().getIntExtra("DistributionType", -1));
        assertEquals(Preference.getPreference().getToken(), smart.getIntent().getStringExtra("token"));

        // AP: the voice doorbell gets the Wi-Fi through its hotspot, then the search takes over
        SimulatedCamera bell = mFlow.camera("SNVB1");
        click(mFlow.readyDevice(1).wifi_add_btn);
        router = mFlow.next(RouterWiFiActivity.class);
        router.pwd_et.setText("home-pass");
        click(router.findViewById(R.id.btn_connect));
        // Connect in AP mode starts ApConnectActivity only after work done in the background, so
        // the test waits for the started intent.
        idleUntil(() -> shadowOf(mFlow.top()).peekNextStartedActivity() != null);
        ApConnectActivity ap = mFlow.next(ApConnectActivity.class);
        assertEquals(6, ap.getIntent().getIntExtra("deviceTypeID", 0));
        assertTrue(ap.getIntent().getBooleanExtra("smartConfig", false));
        String token = Preference.getPreference().getToken();
        click(ap.findViewById(R.id.btn_ap_connect));
        idleUntil(() -> shadowOf(ap).peekNextStartedActivity() != null);
        assertEquals("Home", bell.wifiName);
        assertEquals("home-pass", bell.wifiPassword);
        // The simulated bell got the Wi-Fi name, password and token through its hotspot, and that
        // token is the one in Preference at the time.
        assertEquals(token, bell.token);
        SmartWiFiActivity search = mFlow.next(SmartWiFiActivity.class);
        // After AP setup, the search receives DistributionType 2, and ApConnectActivity stays open
        // behind it.
        assertEquals(2, search.getIntent().getIntExtra("DistributionType", 0));
        assertEquals(token, search.getIntent().getStringExtra("token"));
        assertFalse(ap.isFinishing());
        assertNotEquals("", token);
    }
}
