/*
 * Robolectric tests for two camera settings screens: the sleep schedule editor, which writes to a
 * simulated camera over a player connection, and the home Wi-Fi screen, which reports the phone's
 * Wi-Fi to the stub cloud server. Before a screen opens, the test registers a simulated camera or
 * server device, puts a matching CameraInfo in the device manager list, and either connects a
 * player or fakes the phone's network through Robolectric shadows. Screens start with the intent a
 * caller would send and are driven through dialogs and buttons; the test then checks the camera's
 * settings or the server's requests, the result intent and the shared device list.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.HomeTimeInfo;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SleepScheduleTest {
    private CloudServer mServer;
    private Context mContext;

    @Before
    public void setUp() {
        mServer = CloudServer.start();
        mServer.reset();
        mContext = RuntimeEnvironment.getApplication();
        SimulatedCamera.clear();
    }

    /**
     * Builds a new object on each call, so the screen's copy and the device manager's list entry
     * are distinct and the list check shows the screen updated the list itself.
     */
    private static CameraInfo camera(String deviceID, String snNum, String account) {
        CameraInfo info = new CameraInfo();
        info.setDeviceID(deviceID);
        info.setSnNum(snNum);
        info.setUserAccount(account);
        info.setSleep("off");
        info.setProtocolVersion(2);
        return info;
    }

    /** The live view's player, connected to the camera, as the fragment hands it on. */
    private static void connect(CameraInfo info) {
        // The player is registered before the screen is built so the screen finds a logged-in
        // connection; both callbacks are ignored and the wait on IsLogined alone decides success.
        CameraPlayer player = new CameraPlayer();
        CommonUtils.setSdkUtil(player);
        player.connectIPC2(CommonUtils.getCameraString(info), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
            }

            @Override
            public void PPFailureError(String errorMsg) {
            }
        });
        idleUntil(player::IsLogined);
    }

    /**
     * The extras a caller puts on the intent: the camera and a type of 1.
     */
    private static Intent started(Class<?> screen, CameraInfo info) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("cameraInfo", info).putExtra("type", 1);
    }

    /** Fills the latest slot dialog and taps OK. */
    private static void enterSlot(String start, String stop, int... days) {
        // Works on the most recently shown dialog, so the add or edit dialog must be open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_start_time)).setText(start);
        ((EditText) dialog.findViewById(R.id.et_stop_time)).setText(stop);
        LinearLayout dayBoxes = dialog.findViewById(R.id.ll_days);
        // All seven day boxes are cleared first, then each 1-based day is checked, e.g. days 1 and
        // 2 check children 0 and 1, which the camera later stores as repeat [1,2].
        for (int i = 0; i < 7; i++) {
            ((CheckBox) dayBoxes.getChildAt(i)).setChecked(false);
        }
        for (int day : days) {
            ((CheckBox) dayBoxes.getChildAt(day - 1)).setChecked(true);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String rowTime(HomeModelActivity screen, int row) {
        return ((TextView) screen.mRecyclerView.getChildAt(row).findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void scheduleSlotsAreAddedEditedDeletedAndSavedToTheCamera() throws Exception {
        // The camera starts with sleep off and one 01:00–02:00 slot on days 6 and 7, shown as the
        // only row.
        SimulatedCamera cam = SimulatedCamera.add("SN100", new JSONObject()
                .put("sleep", "off")
                .put("sleep_time", new JSONArray().put(new JSONObject()
                        .put("start_time", "01:00").put("stop_time", "02:00")
                        .put("repeat", new JSONArray().put(6).put(7)).put("enable", true))));
        CameraInfo info = camera("5000", "SN100", "ann@example.com");
        DeviceMangerUtils.getInstance().setList(new ArrayList<>(Arrays.asList(camera("5000", "SN100", "ann@example.com"))));
        connect(info);
        HomeModelActivity screen = Robolectric.buildActivity(HomeModelActivity.class,
                started(HomeModelActivity.class, info)).setup().get();
        idleUntil(() -> screen.mRecyclerView.getChildCount() == 1);
        assertEquals("01:00 – 02:00", rowTime(screen, 0));

        // add: a wrong time is refused, then 22:00–06:30 on Mon and Tue
        click(screen.findViewById(R.id.add_time));
        // An hour of 25 is refused with a toast and the dialog stays open for the next entry.
        enterSlot("25:00", "06:30", 1, 2);
        assertEquals(mContext.getString(R.string.home_model_time_error), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        enterSlot("22:00", "06:30", 1, 2);
        idleUntil(() -> screen.mRecyclerView.getChildCount() == 2);
        assertEquals("22:00 – 06:30", rowTime(screen, 1));

        // edit: tap the new slot, end at 07:00
        click(screen.mRecyclerView.getChildAt(1));
        // Tapping a row opens the dialog filled with that slot's times.
        assertEquals("06:30", ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_stop_time)).getText().toString());
        enterSlot("22:00", "07:00", 1, 2);
        assertEquals("22:00 – 07:00", rowTime(screen, 1));

        // delete: edit mode, pick the old slot, Delete
        click(screen.mRightBtn);
        // In edit mode a row tap selects the older 01:00 slot for deletion instead of editing it.
        click(screen.mRecyclerView.getChildAt(0));
        click(screen.mMsgDelBtn);
        idleUntil(() -> screen.mRecyclerView.getChildCount() == 1);
        assertEquals("22:00 – 07:00", rowTime(screen, 0));

        // save: refused while the camera is away, then written
        cam.online = false;
        // With the camera marked offline, saving shows the failure toast and the screen stays
        // open.
        click(screen.mRightText);
        idleUntil(() -> mContext.getString(R.string.home_model_save_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        cam.online = true;
        click(screen.mRightText);
        idleUntil(screen::isFinishing);

        // Saving switches the camera from "off" to "time" and writes the single remaining slot.
        assertEquals("time", cam.settings.getString("sleep"));
        JSONArray saved = cam.settings.getJSONArray("sleep_time");
        assertEquals(1, saved.length());
        assertEquals("22:00", saved.getJSONObject(0).getString("start_time"));
        assertEquals("07:00", saved.getJSONObject(0).getString("stop_time"));
        assertEquals("[1,2]", saved.getJSONObject(0).getJSONArray("repeat").toString());

        // The result carries the saved slots and the updated camera, and the device manager's own
        // entry is switched to "time" too.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        ArrayList<HomeTimeInfo> slots = (ArrayList<HomeTimeInfo>) result.getSerializableExtra("HomeTimeInfos");
        assertEquals(1, slots.size());
        assertEquals("07:00", slots.get(0).getStop_time());
        assertEquals("time", ((CameraInfo) result.getSerializableExtra("cameraInfo")).getSleep());
        assertEquals("time", DeviceMangerUtils.getInstance().getList().get(0).getSleep());
    }

    /**
     * Fakes the phone's active network as connected with the given type, Wi-Fi or mobile.
     */
    private void phoneOnNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void homeWifiIsSentForTheCameraAndShown() throws Exception {
        TestUsers.logIn(mServer, "ann@example.com", "Ann");
        JSONObject device = mServer.devices().add("ann@example.com", "Hall", "SN200", true);
        String deviceID = device.getString("deviceID");
        CameraInfo info = camera(deviceID, "SN200", "ann@example.com");
        DeviceMangerUtils.getInstance().setList(new ArrayList<>(Arrays.asList(camera(deviceID, "SN200", "ann@example.com"))));
        phoneOnNetwork(ConnectivityManager.TYPE_WIFI);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:ff");
        // The Wi-Fi manager reports this SSID and BSSID as the phone's current connection.
        shadowOf((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        WiFiSleepActivity screen = Robolectric.buildActivity(WiFiSleepActivity.class,
                started(WiFiSleepActivity.class, info)).setup().get();
        TextView server = screen.findViewById(R.id.server_wifi_content_tv);
        TextView phone = screen.findViewById(R.id.device_wifi_content_tv);
        // The server value shows "--" until something is sent; the phone's SSID is read at once.
        assertEquals("--", server.getText().toString());
        assertEquals("HomeNet", phone.getText().toString());

        click(screen.findViewById(R.id.btn_setting));
        idleUntil(() -> "HomeNet".equals(server.getText().toString()));
        CloudServer.Request sent = mServer.last("/ppstrongs/app/wifi/info");
        assertEquals(deviceID, sent.param("deviceID"));
        // The Wi-Fi description is sent Base64-encoded; decoded as UTF-8 it is JSON holding the
        // SSID.
        JSONObject desc = new JSONObject(new String(Base64.decode(sent.param("wifidesc"), Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("HomeNet", desc.getString("ssid"));
        // The device object the stub returned is updated in place, so it holds the name and BSSID
        // just sent.
        assertEquals("HomeNet", device.getString("wifiName"));
        assertEquals("aa:bb:cc:dd:ee:ff", device.getString("wifiMac"));
        assertEquals("HomeNet", DeviceMangerUtils.getInstance().getList().get(0).getWifiName());

        // the same Wi-Fi again is not sent; off Wi-Fi is refused
        int requests = mServer.requests().size();
        click(screen.findViewById(R.id.btn_setting));
        assertEquals(mContext.getString(R.string.wifi_same_warning), ShadowToast.getTextOfLatestToast());
        phoneOnNetwork(ConnectivityManager.TYPE_MOBILE);
        click(screen.findViewById(R.id.btn_setting));
        // No wait condition fits here, so the main looper is run until idle before reading the
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mContext.getString(R.string.wifi_warnibg), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, mServer.requests().size());

        // Finishing returns RESULT_OK with the camera now carrying the phone's BSSID.
        screen.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("aa:bb:cc:dd:ee:ff", ((CameraInfo) shadowOf(screen).getResultIntent().getSerializableExtra("cameraInfo")).getWifiMac());
    }
}
