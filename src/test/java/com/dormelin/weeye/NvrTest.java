/*
 * Covers Ann's NVR end to end. The NVR is opened from the home list into its camera list. It also
 * covers adding a camera found on the network, and taking a camera off the NVR from that camera's
 * settings. It then covers the NVR's Wi-Fi, firmware, disk format and sharing. Each test first
 * sets up the server record and a simulated device with addNvr. openNvr then waits until the
 * player SDK is logged in to that NVR, and openMenu opens one menu screen from the camera list.
 * The tests read results in two places: the server's records, which the JSON objects returned when
 * adding devices are, and the simulated device's settings.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.AddDeviceFlow.rowText;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.NVRInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.RoundProgressBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Ann's NVR, from the home list: its cameras, adding one, removing one from the camera's settings,
 * its Wi-Fi, firmware and disk, and sharing it. (Adding the NVR itself is in AddDeviceResultTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NvrTest extends CameraSettingsTestBase {
    /**
     * Second account, used for a camera that Ann must not be offered and as the friend the NVR is
     * shared with.
     */
    private static final String BOB = "bob@example.com";

    /**
     * Simulated NVR; the Wi-Fi, firmware and format tests read its settings and progress to see
     * what the app sent it.
     */
    private SimulatedCamera mRecorder;
    /**
     * Camera list of the NVR, kept so openMenu can click its menu items.
     */
    private CameraListActivity mList;

    /** Ann's NVR "Recorder" on her list (first) and on the network. */
    private JSONObject addNvr() throws Exception {
        // devTypeID 1 with tp "nvr" marks the record as an NVR. The returned object is the
        // server's own record, so later assertions see changes the app causes, such as its
        // deviceID.
        JSONObject nvr = mServer.devices().add(ACCOUNT, "Recorder", "NVR1", true)
                .put("devTypeID", 1).put("tp", "nvr");
        // Firmware "nvr-1.0.0" and SSID "Home" are the starting values that the firmware and Wi-Fi
        // tests check against.
        mRecorder = SimulatedCamera.add("NVR1", new JSONObject(
                "{\"device\":{\"firmware_version\":\"nvr-1.0.0\"},\"wlan\":{\"ssid\":\"Home\"}}"));
        mRecorder.nvr = true;
        return nvr;
    }

    /** Home list → the NVR's row: its camera list, once the NVR is connected. */
    private CameraListActivity openNvr() {
        // Keeps the controller rather than the activity, so tests reach the main screen through
        // mMain.get().
        mMain = Robolectric.buildActivity(MainActivity.class, new Intent(mContext, MainActivity.class)).setup();
        RecyclerView home = mMain.get().findViewById(R.id.device_list);
        idleUntil(() -> home.getChildCount() > 0);
        // The NVR is added before any camera, so it is row 0 of the home list.
        click(home.getChildAt(0));
        mList = Robolectric.buildActivity(CameraListActivity.class, shadowOf(mMain.get()).getNextStartedActivity()).setup().get();
        CameraPlayer sdk = CommonUtils.getSdkUtil();
        // Menu screens talk to the NVR through the SDK. The test waits until the SDK is logged in
        // and its connected device has the serial NVR1, not just any device.
        idleUntil(() -> sdk.IsLogined() && sdk.getCameraInfo() != null && "NVR1".equals(sdk.getCameraInfo().getSnNum()));
        return mList;
    }

    /** Taps an item of the NVR's menu and starts the screen it opens. */
    private <T extends Activity> T openMenu(int id, Class<T> screen) {
        click(mList.findViewById(id));
        // Opening a menu item must start exactly the expected screen; the intent it started is
        // then used to build that screen.
        Intent intent = shadowOf(mList).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theHomeListOpensTheNvrsCameraList() throws Exception {
        JSONObject nvr = addNvr();
        // Garden is attached to port 1 of the NVR through nvrID and nvrPort. SN002 has neither, so
        // the NVR's list must show only one row.
        addCamera("SN001", 2, CAMERA, "nvrID", nvr.getInt("deviceID"), "nvrPort", 1).put("deviceName", "Garden");
        addCamera("SN002", 2, CAMERA);

        CameraListActivity list = openNvr();
        assertEquals("Recorder", rowText(mMain.get().findViewById(R.id.device_list), 0, R.id.device_name));
        assertEquals("NVR cameras", text(list, R.id.title));
        // The camera list receives the NVR as a serialized NVRInfo extra carrying its serial.
        assertEquals("NVR1", ((NVRInfo) list.getIntent().getSerializableExtra("NVRInfo")).getSnNum());
        RecyclerView cameras = list.findViewById(R.id.nvr_camera_list);
        idleUntil(() -> cameras.getChildCount() == 1);
        assertEquals("Garden", rowText(cameras, 0, R.id.device_name));
        // With one camera listed, the empty view stays hidden.
        assertFalse(shown(list, R.id.nvr_camera_empty));
    }

    @Test
    public void aCameraFoundOnTheNetworkIsAddedToTheNvr() throws Exception {
        JSONObject nvr = addNvr();
        // Garden is Ann's but not yet on any NVR, so it is the one camera the add screen should
        // offer.
        JSONObject garden = addCamera("SN001", 2, CAMERA).put("deviceName", "Garden");
        // Bob's camera on the same network is not Ann's to add
        mServer.accounts().add(BOB, DesUtils.encode("secret1"), "Bob", "US", "1");
        mServer.devices().add(BOB, "Bob's porch", "SN009", true);
        SimulatedCamera.add("SN009", new JSONObject());
        CameraListActivity list = openNvr();
        // No camera is on the NVR yet, so its list shows the empty view.
        idleUntil(() -> shown(list, R.id.nvr_camera_empty));

        AddNvrCameraActivity add = openMenu(R.id.nvr_add_camera, AddNvrCameraActivity.class);
        RecyclerView found = add.mPullToRefreshListView.getRefreshableView();
        idleUntil(() -> found.getChildCount() == 1);
        assertEquals("Garden", rowText(found, 0, R.id.device_name));
        click(found.getChildAt(0));
        // Tapping the found row sends the add request; the row's state text turns to "Added" once
        // the server accepts it.
        idleUntil(() -> "Added".equals(rowText(found, 0, R.id.device_state)));
        assertEquals(nvr.getString("deviceID"), mServer.last("/ppstrongs/nvr/camera/add").param("nvrID"));
        // The server's camera record now points at the NVR, on port 1.
        assertEquals(nvr.getInt("deviceID"), garden.getInt("nvrID"));
        assertEquals(1, garden.getInt("nvrPort"));

        click(add.findViewById(R.id.btn_connect));
        assertTrue(add.isFinishing());
        // Robolectric does not pass results between separately built activities, so the add
        // screen's result is handed to the camera list by hand; the list then reloads and shows
        // Garden.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView cameras = list.findViewById(R.id.nvr_camera_list);
        idleUntil(() -> cameras.getChildCount() == 1);
        assertEquals("Garden", rowText(cameras, 0, R.id.device_name));

        // searched again, nothing is left to add
        AddNvrCameraActivity again = openMenu(R.id.nvr_add_camera, AddNvrCameraActivity.class);
        // Advances the main looper's clock so delayed work in the second search runs. Garden is
        // already on the NVR, so the search ends with the none-found view and no rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        idleUntil(() -> shown(again, R.id.text_none_device));
        assertEquals(0, again.mPullToRefreshListView.getRefreshableView().getChildCount());
    }

    @Test
    public void aCameraIsTakenOffItsNvrFromItsSettings() throws Exception {
        JSONObject nvr = addNvr();
        JSONObject camera = addCamera("SN001", 2, CAMERA, "nvrID", nvr.getInt("deviceID"), "nvrPort", 1);
        // Index 1, because the NVR takes row 0 of the home list and the camera row 1.
        CameraSettingActivity settings = openSettings(1);
        // The NVR row is only checked after the settings screen has finished loading the camera's
        // version.
        idleUntil(() -> !shown(settings, R.id.version_loading));
        assertTrue(shown(settings, R.id.layout_nvr));

        NvrRemoveCameraActivity remove = openRow(R.id.layout_nvr, NvrRemoveCameraActivity.class);
        // The remove screen receives the NVR's deviceID as the int extra nvrID.
        assertEquals(nvr.getInt("deviceID"), remove.getIntent().getIntExtra("nvrID", 0));
        click(remove.findViewById(R.id.btn_remove));
        idleUntil(remove::isFinishing);
        assertEquals("The camera has been removed from the NVR.", ShadowToast.getTextOfLatestToast());
        // Removal resets the camera record to nvrID 0 and nvrPort -1, the values of a camera on no
        // NVR.
        assertEquals(0, camera.getInt("nvrID"));
        assertEquals(-1, camera.getInt("nvrPort"));
        returnToSettings(remove);
        // Back on the settings screen, the NVR row is gone now that the camera has no NVR.
        assertFalse(shown(settings, R.id.layout_nvr));
    }

    @Test
    public void theNvrJoinsAnotherWifi() throws Exception {
        addNvr();
        openNvr();
        NVRWifiActivity wifi = openMenu(R.id.nvr_wifi, NVRWifiActivity.class);
        EditText name = wifi.findViewById(R.id.nvr_wifi_name);
        // The name field is filled from the NVR's own wlan settings, so it shows "Home" once they
        // are read.
        idleUntil(() -> "Home".equals(name.getText().toString()));
        // An empty Wi-Fi name is refused with a toast before anything is sent to the NVR.
        name.setText("");
        click(wifi.findViewById(R.id.btn_connect));
        assertEquals("Please enter the Wi-Fi name.", ShadowToast.getTextOfLatestToast());

        name.setText("Office");
        ((EditText) wifi.findViewById(R.id.nvr_wifi_pwd)).setText("office-pass");
        click(wifi.findViewById(R.id.btn_connect));
        idleUntil(wifi::isFinishing);
        assertEquals("The NVR joins Office.", ShadowToast.getTextOfLatestToast());
        // The new SSID is written into the simulated NVR's wlan settings.
        assertEquals("Office", mRecorder.settings.getJSONObject("wlan").getString("ssid"));
    }

    @Test
    public void theNvrFirmwareIsCheckedAndUpdated() throws Exception {
        // The server offers "nvr-1.2.0" for the nvr type. The screen shows versions without the
        // "nvr-" prefix, so the device's "nvr-1.0.0" reads "1.0.0" and the server's reads "1.2.0".
        mServer.deviceSettings().setFirmware("nvr", "nvr-1.2.0", "Faster search");
        addNvr();
        openNvr();
        NVRVersionActivity version = openMenu(R.id.nvr_version, NVRVersionActivity.class);
        // The test waits for the update button to become enabled before it reads either version.
        idleUntil(() -> version.findViewById(R.id.update_text).isEnabled());
        assertEquals("1.0.0", text(version, R.id.device_text));
        assertEquals("1.2.0", text(version, R.id.ser_version_text));

        click(version.findViewById(R.id.update_text));
        assertEquals("Updating…", text(version, R.id.update_text));
        RoundProgressBar progress = version.findViewById(R.id.update_progress);
        // The simulated update reports progress over time; the test runs up to six seconds until
        // the ring reaches 100.
        runSecondsUntil(6, () -> progress.getProgress() == 100);
        assertEquals("nvr-1.2.0", mRecorder.settings.getJSONObject("device").getString("firmware_version"));
        assertEquals("1.2.0", text(version, R.id.device_text));
        // After the update the device version matches the server's, and the button reads "Up to
        // date".
        assertEquals("Up to date", text(version, R.id.update_text));
        assertEquals("The NVR's firmware has been updated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNvrDiskIsFormatted() throws Exception {
        addNvr();
        openNvr();
        FormatNvrActivity format = openMenu(R.id.nvr_format, FormatNvrActivity.class);
        // Formatting asks for confirmation first; tapPositive confirms it.
        click(format.findViewById(R.id.format_sdcard_tv));
        tapPositive();
        RoundProgressBar progress = format.findViewById(R.id.format_pr);
        // The format button is disabled while formatting runs and is enabled again once it reaches
        // 100.
        assertFalse(format.findViewById(R.id.format_sdcard_tv).isEnabled());
        // Progress is checked at 50 and then at 100, so both an intermediate step and the end must
        // be reported.
        runSecondsUntil(2, () -> progress.getProgress() == 50);
        runSecondsUntil(5, () -> progress.getProgress() == 100);
        assertEquals(100, mRecorder.formatPercent);
        assertEquals("The NVR's disk has been formatted.", ShadowToast.getTextOfLatestToast());
        assertTrue(format.findViewById(R.id.format_sdcard_tv).isEnabled());
    }

    @Test
    public void theNvrIsSharedWithAFriend() throws Exception {
        JSONObject nvr = addNvr();
        mServer.accounts().add(BOB, DesUtils.encode("secret1"), "Bob", "US", "1");
        // Bob is Ann's friend, so the friend picker lists exactly one row.
        mServer.friends().addFriend(ACCOUNT, BOB);
        openNvr();
        ShareNvrActivity share = openMenu(R.id.nvr_share, ShareNvrActivity.class);
        assertEquals("Share NVR", text(share, R.id.title));
        idleUntil(() -> shown(share, R.id.share_empty));

        // The title bar's right button opens the friend picker.
        click(share.mRightBtn);
        Intent pick = shadowOf(share).getNextStartedActivity();
        assertEquals(FriendActivity.class.getName(), pick.getComponent().getClassName());
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class, pick).setup().get();
        RecyclerView friendList = friends.findViewById(R.id.friend_list);
        idleUntil(() -> friendList.getChildCount() == 1);
        click(friendList.getChildAt(0));
        // The picker's result is handed to the share screen by hand, which then sends the share
        // and lists Bob.
        shadowOf(share).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        RecyclerView shared = share.findViewById(R.id.share_list);
        idleUntil(() -> shared.getChildCount() == 1);
        assertEquals("Shared with Bob", ShadowToast.getTextOfLatestToast());
        assertEquals(nvr.getString("deviceID"), mServer.last("/ppstrongs/share/add").param("deviceID"));
        // The server now lists the NVR's serial among the devices shared with Bob.
        assertEquals("NVR1", mServer.friends().sharedWith(BOB).get(0).getString("snNum"));
        assertEquals(View.GONE, share.findViewById(R.id.share_empty).getVisibility());
    }
}
