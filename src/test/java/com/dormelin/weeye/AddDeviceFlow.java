package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.adapter.SearchResultAdapter;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.stubs.CloudServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * What the add-device tests share: Ann logged in on a phone on the 2.4 GHz Wi-Fi "Home", and the
 * screens of one flow from the home screen up, through which results travel back down as Android
 * would pass them.
 */
final class AddDeviceFlow {
    static final String ANN = "ann@example.com";
    static final String BOB = "bob@example.com";

    final CloudServer server;
    final Context context;
    private final TimeZone mTimeZone = TimeZone.getDefault();
    private final List<Activity> mScreens = new ArrayList<>();
    private final List<Intent> mIntents = new ArrayList<>();
    /** Whether each screen was started for a result. */
    private final List<Boolean> mForResult = new ArrayList<>();
    private ActivityController<MainActivity> mHome;

    AddDeviceFlow() throws Exception {
        server = CloudServer.start();
        server.reset();
        SimulatedCamera.clear();
        context = RuntimeEnvironment.getApplication();
        TestUsers.logIn(server, ANN, "Ann");
        server.accounts().add(BOB, DesUtils.encode("secret1"), "Bob", "US", "1");
        // a half-hour zone, for the timeZone the adds send
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        joinWifi("Home", 2437);
    }

    void tearDown() {
        TimeZone.setDefault(mTimeZone);
    }

    /** Puts the phone on this Wi-Fi (frequency in MHz); the networks around are the same. */
    void joinWifi(String ssid, int frequency) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setFrequency(frequency);
        shadowOf(wifiManager).setConnectionInfo(info);
        around(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", "[WPA2-PSK]", -50, frequency));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    /** The Wi-Fi networks a scan finds. */
    void around(ScanResult... networks) {
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(networks));
    }

    /** A camera on the network, not set up yet. */
    SimulatedCamera camera(String snNum) throws Exception {
        return SimulatedCamera.add(snNum, new JSONObject());
    }

    // ---------------------------------------------------------------- screens

    /** Opens the home screen and taps its add button. */
    AddDeviceActivity tapHomeAdd() {
        mScreens.clear();
        mIntents.clear();
        mForResult.clear();
        mHome = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        MainActivity main = mHome.get();
        mScreens.add(main);
        mIntents.add(null);
        mForResult.add(false);
        assertEquals(View.VISIBLE, main.mRightBtn.getVisibility());
        click(main.mRightBtn);
        return next(AddDeviceActivity.class);
    }

    /** The screen the top screen started last, opened as Android would. */
    <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(top()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ShadowActivity.IntentForResult forResult = shadowOf(top()).peekNextStartedActivityForResult();
        boolean isForResult = forResult != null && forResult.intent.filterEquals(intent);
        if (isForResult) {
            shadowOf(top()).getNextStartedActivityForResult();
        }
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        mScreens.add(screen);
        mIntents.add(intent);
        mForResult.add(isForResult);
        return screen;
    }

    Activity top() {
        return mScreens.get(mScreens.size() - 1);
    }

    /** The intent that started the top screen. */
    Intent topIntent() {
        return mIntents.get(mIntents.size() - 1);
    }

    /**
     * Gives each closing screen's result to the screen below it (a forwarded result goes further
     * down), from the top; the home screen comes back to the front once the add screen closes.
     */
    void unwind() {
        int i = mScreens.size() - 1;
        while (i > 1 && mScreens.get(i).isFinishing()) {
            Activity from = mScreens.get(i);
            int requester = i;
            while ((mIntents.get(requester).getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
                requester--;
            }
            int receiver = requester - 1;
            if (mForResult.get(requester)) {
                shadowOf(mScreens.get(receiver)).receiveResult(mIntents.get(requester),
                        shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
            }
            i = receiver;
        }
        if (i == 1 && mScreens.get(1).isFinishing()) {
            mHome.pause().resume();
            i = 0;
        }
        while (mScreens.size() > i + 1) {
            mScreens.remove(mScreens.size() - 1);
            mIntents.remove(mIntents.size() - 1);
            mForResult.remove(mForResult.size() - 1);
        }
    }

    MainActivity home() {
        return mHome.get();
    }

    /** Taps the rows's view of a list once it is shown. */
    static void tapRow(RecyclerView list, int row, int id) {
        idleUntil(() -> list.getChildCount() > row);
        View view = list.getChildAt(row);
        click(id == 0 ? view : view.findViewById(id));
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- walking

    /** From the home's add button: the device type of this row, ready light confirmed, Next. */
    AddCameraMethodActivity readyDevice(int row) {
        AddDeviceActivity add = tapHomeAdd();
        tapRow(add.mRecyclerView, row, 0);
        AddCameraMethodActivity method = next(AddCameraMethodActivity.class);
        click(method.chb_wifi_status);
        return method;
    }

    /**
     * From the home's add button to the smart Wi-Fi search for a camera: Other method, smart
     * Wi-Fi, ready light, router Wi-Fi Next.
     */
    SmartWiFiActivity smartWifiSearch() {
        AddCameraMethodActivity camera = readyDevice(2);
        click(camera.mRightText);
        click(next(DistributionActivity.class).findViewById(R.id.tv_smart_wifi));
        AddCameraMethodActivity smartMethod = next(AddCameraMethodActivity.class);
        click(smartMethod.chb_wifi_status);
        click(smartMethod.wifi_add_btn);
        RouterWiFiActivity router = next(RouterWiFiActivity.class);
        idleUntil(() -> Preference.getPreference().getToken() != null);
        click(router.findViewById(R.id.btn_connect));
        return next(SmartWiFiActivity.class);
    }

    /** The row of a search result list for this device, once it is listed. */
    static View deviceRow(RecyclerView list, String snNum) {
        SearchResultAdapter adapter = (SearchResultAdapter) list.getAdapter();
        idleUntil(() -> position(adapter, snNum) >= 0 && list.findViewHolderForAdapterPosition(
                position(adapter, snNum) + adapter.getHeaderLayoutCount()) != null);
        return list.findViewHolderForAdapterPosition(position(adapter, snNum) + adapter.getHeaderLayoutCount()).itemView;
    }

    private static int position(SearchResultAdapter adapter, String snNum) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getSnNum().equals(snNum)) {
                return i;
            }
        }
        return -1;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The code the QR screen shows, read as the device would. */
    static String readQr(QRCodeActivity qr) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.mQrImage).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    String lastToken() {
        List<String> tokens = server.devices().tokens();
        return tokens.get(tokens.size() - 1);
    }
}
