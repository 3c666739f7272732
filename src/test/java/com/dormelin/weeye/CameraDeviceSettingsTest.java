/*
 * Robolectric tests of the device screens opened from camera settings: SD card format, firmware
 * update, local ONVIF and RTSP server, network info and 4G mode, switching the camera's Wi-Fi, and
 * a doorbell's message times. openCameraSettings adds camera SN001 with the nst flag and copies
 * extra top-level keys from a JSON string into its simulated settings before the settings screen
 * opens. It then waits for firmware version 1.2.0 to show. Tests click rows, answer dialogs and
 * pop-ups, and wait until the simulated camera's settings or the stub server's records hold the
 * change. runSecondsUntil steps time for progress that runs over seconds, and the doorbell test
 * follows the stub's device shadow and its version number.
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
import android.util.Base64;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.view.RoundProgressBar;
import com.dormelin.weeye.view.SwitchButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * The device screens opened from camera settings: SD card format, firmware, local server,
 * network and 4G mode, the camera's Wi-Fi, and a doorbell's message settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraDeviceSettingsTest extends CameraSettingsTestBase {

    /**
     * Encodes a network name the way wifi_list entries carry it: the UTF-8 bytes in Base64, with
     * no line breaks.
     */
    private static String ssid(String name) {
        return Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The extra keys are copied into the camera before openSettings, so the first load already
     * sees them; put replaces a key already there, and "{}" adds nothing.
     */
    private CameraSettingActivity openCameraSettings(String extraSettings) throws Exception {
        addCamera("SN001", 2, CAMERA, "nst", 1);
        JSONObject extra = new JSONObject(extraSettings);
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            camera().put(key, extra.get(key));
        }
        CameraSettingActivity settings = openSettings(0);
        // Waiting for 1.2.0 means the camera's settings have loaded before any row is opened.
        idleUntil(() -> "1.2.0".equals(text(settings, R.id.version_text)));
        return settings;
    }

    private JSONObject camera() {
        return SimulatedCamera.get("SN001").settings;
    }

    @Test
    public void formattingTheSdCardShowsItsProgress() throws Exception {
        openCameraSettings("{}");
        FormatSDActivity format = openRow(R.id.layout_sd_card, FormatSDActivity.class);
        // Tapping format opens a confirmation, and only the positive answer starts formatting.
        click(format.findViewById(R.id.update_text));
        tapPositive();
        RoundProgressBar progress = format.findViewById(R.id.update_progress);
        // The button stays disabled while formatting runs: progress reaches 50 within two seconds
        // and 100 within five, then the toast shows and the button is enabled again.
        assertFalse(format.findViewById(R.id.update_text).isEnabled());
        runSecondsUntil(2, () -> progress.getProgress() == 50);
        runSecondsUntil(5, () -> progress.getProgress() == 100);
        assertEquals("The SD card has been formatted.", ShadowToast.getTextOfLatestToast());
        assertTrue(format.findViewById(R.id.update_text).isEnabled());
    }

    @Test
    public void firmwareUpdatesWhenTheCloudOffersANewerOne() throws Exception {
        // The cloud offers 1.2.0, the camera's own version, so the screen reads Up to date and its
        // button stays disabled.
        mServer.deviceSettings().setFirmware("camera", "abc-1.2.0", "Nothing new");
        openCameraSettings("{}");
        UpdateDeviceActivity same = openRow(R.id.layout_update_device, UpdateDeviceActivity.class);
        idleUntil(() -> "Up to date".equals(text(same, R.id.update_text)));
        assertFalse(same.findViewById(R.id.update_text).isEnabled());
        // Finished so that the next openRow builds a fresh update screen against the new offer.
        same.finish();

        // 1.10.0 must count as newer than 1.2.0, as it does when the parts are compared as
        // numbers, 10 against 2, but not when compared as text.
        mServer.deviceSettings().setFirmware("camera", "abc-1.10.0", "Faster start");
        UpdateDeviceActivity update = openRow(R.id.layout_update_device, UpdateDeviceActivity.class);
        idleUntil(() -> update.findViewById(R.id.update_text).isEnabled());
        // Both versions show without the text before the hyphen: abc-1.10.0 shows as 1.10.0.
        assertEquals("1.2.0", text(update, R.id.device_text));
        assertEquals("1.10.0", text(update, R.id.ser_version_text));
        assertEquals("Faster start", text(update, R.id.tv_update_content));

        click(update.findViewById(R.id.update_text));
        RoundProgressBar progress = update.findViewById(R.id.update_progress);
        // The update runs for up to six seconds and the screen finishes when it is done, with
        // progress at 100.
        runSecondsUntil(6, update::isFinishing);
        assertEquals(100, progress.getProgress());
        // The full version string reaches the camera's device block and the static mVersion, and
        // the result is RESULT_OK.
        assertEquals("abc-1.10.0", camera().getJSONObject("device").getString("firmware_version"));
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertEquals("abc-1.10.0", CameraSettingActivity.mVersion);

        // the camera restarts: settings and the live view close
        returnToSettings(update);
        // After an update both settings and the live view finish.
        assertTrue(mSettings.isFinishing());
        returnToLiveView();
        assertTrue(mLive.isFinishing());
    }

    @Test
    public void localServerShowsTheCamerasOnvifAndRtspAndSwitchesThem() throws Exception {
        // The camera starts with ONVIF on and RTSP off, and the switches must show that once
        // loading ends.
        openCameraSettings("{\"onvif\":{\"enable\":1},\"rtsp\":{\"enable\":0}}");
        click(mSettings.findViewById(R.id.layout_local_server));
        LocalServerActivity local = Robolectric.buildActivity(LocalServerActivity.class,
                shadowOf(mSettings).getNextStartedActivity()).setup().get();
        idleUntil(() -> shown(local, R.id.switch_onvif) && shown(local, R.id.switch_rtsp));
        assertFalse(shown(local, R.id.iv_onvif_loading));
        assertFalse(local.getProgressDialog().isShowing());
        assertTrue(((SwitchButton) local.findViewById(R.id.switch_onvif)).isChecked());
        assertFalse(((SwitchButton) local.findViewById(R.id.switch_rtsp)).isChecked());

        // Each switch writes its own enable flag: RTSP goes to 1 and ONVIF to 0.
        click(local.findViewById(R.id.switch_rtsp));
        idleUntil(() -> camera().optJSONObject("rtsp").optInt("enable") == 1);
        click(local.findViewById(R.id.switch_onvif));
        idleUntil(() -> camera().optJSONObject("onvif").optInt("enable") == 0);
    }

    @Test
    public void networkInfoShowsTheCameras4gAndSetsItsMode() throws Exception {
        // A camera with network_supported 5 and cur_network_mode 2 gets the 4G panel; its 1572864
        // bytes this month show as 1.50MB (1572864 / 1048576 = 1.5), and a signal of 80 shows as
        // 80%.
        openCameraSettings("{\"network_supported\":5,\"4G_network_mode\":0,\"cur_network_mode\":2,"
                + "\"4G\":{\"operator\":1,\"signal\":80,\"sim_card_existed\":1,\"bytes_for_cur_month\":1572864,"
                + "\"mode\":4,\"phone_number\":\"5550100\"},"
                + "\"wlan\":{\"ssid\":\"Home\",\"signal\":60,\"bssid\":\"aa\",\"ip\":\"10.0.0.2\",\"gateway\":\"10.0.0.1\","
                + "\"mask\":\"255.0.0.0\",\"dns\":[\"10.0.0.1\"],\"mac\":\"bb\"}}");
        click(mSettings.findViewById(R.id.layout_netInfo));
        NetInfoActivity net = Robolectric.buildActivity(NetInfoActivity.class,
                shadowOf(mSettings).getNextStartedActivity()).setup().get();
        idleUntil(() -> shown(net, R.id.ll_mini6c));
        assertEquals("5550100", text(net, R.id.tv_mini6c_4g_phone));
        assertEquals("1.50MB", text(net, R.id.tv_mini6c_4g_flow));
        assertEquals("China Mobile", text(net, R.id.tv_mini6c_4g_operator));
        assertEquals("80%", text(net, R.id.tv_mini6c_4g_level));
        assertEquals("Home", text(net, R.id.tv_wifi_name));
        RecyclerView modes = net.findViewById(R.id.recycler_mode);
        idleUntil(() -> modes.getChildCount() == 3);
        // 4G_network_mode 0 shows as Automatic.
        assertTrue(checked(row(modes, "Automatic")));

        // Wi-Fi first writes mode 1 and shows Saved; the force-4G switch then writes mode 2.
        click(row(modes, "Wi-Fi first"));
        idleUntil(() -> camera().optInt("4G_network_mode") == 1);
        idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        click(net.findViewById(R.id.switch_force_4g));
        idleUntil(() -> camera().optInt("4G_network_mode") == 2);

        // a Wi-Fi camera shows its network's name and signal
        SimulatedCamera.get("SN001").settings.remove("network_supported");
        SimulatedCamera.get("SN001").settings.put("cur_network_mode", 1);
        NetInfoActivity wifi = Robolectric.buildActivity(NetInfoActivity.class, net.getIntent()).setup().get();
        idleUntil(() -> shown(wifi, R.id.ll_common));
        assertEquals("Home", text(wifi, R.id.tv_common_wifi_name));
        assertEquals("60%", text(wifi, R.id.tv_common_wifi_level));
    }

    @Test
    public void theCameraSwitchesToAnotherWifi() throws Exception {
        // The camera is on Home and lists two networks, each name Base64-encoded with ssid().
        openCameraSettings("{\"network_supported\":5,\"4G_network_mode\":0,\"cur_network_mode\":1,"
                + "\"wlan\":{\"ssid\":\"Home\",\"signal\":90,\"dns\":[]},"
                + "\"wifi_list\":[{\"ssid\":\"" + ssid("Home") + "\",\"sig\":90,\"ch\":6,\"mgmt\":3,\"cfg\":1},"
                + "{\"ssid\":\"" + ssid("Office") + "\",\"sig\":45,\"ch\":11,\"mgmt\":3,\"cfg\":1}]}");
        click(mSettings.findViewById(R.id.layout_netInfo));
        NetInfoActivity net = Robolectric.buildActivity(NetInfoActivity.class,
                shadowOf(mSettings).getNextStartedActivity()).setup().get();
        idleUntil(() -> shown(net, R.id.ll_mini6c_wifi));
        click(net.findViewById(R.id.layout_wifi_setting));
        WifiSettingActivity wifi = Robolectric.buildActivity(WifiSettingActivity.class,
                shadowOf(net).getNextStartedActivity()).setup().get();
        RecyclerView list = wifi.findViewById(R.id.recycler_wifi);
        // The list fills with both networks, and the check mark is on Home, the network the camera
        // reports in wlan.
        idleUntil(() -> list.getChildCount() == 2);
        assertTrue(shown(row(list, "Home"), R.id.iv_is_checked));
        assertFalse(shown(row(list, "Office"), R.id.iv_is_checked));

        // Choosing Office opens a password dialog, and its positive button sends the change.
        click(row(list, "Office"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("office-pass");
        click(dialog.findViewById(R.id.positiveButton));
        // The camera's wlan now names Office, and no wifi_config key is left in its settings.
        idleUntil(() -> "Office".equals(camera().optJSONObject("wlan").optString("ssid")));
        assertFalse(camera().has("wifi_config"));

        // the camera is reached again once it has joined, and shows on the new network
        idleUntil(20, () -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(row(list, "Office"), R.id.iv_is_checked));
        assertFalse(shown(row(list, "Home"), R.id.iv_is_checked));
    }

    @Test
    public void aDoorbellsMessageTimesGoThroughItsShadow() throws Exception {
        // The doorbell loads with firmware 2.0.1, then its message screen shows a wait time of 30s
        // and a message time of 20s.
        addDoorbell();
        CameraSettingActivity settings = openSettings(0);
        idleUntil(() -> "2.0.1".equals(text(settings, R.id.version_text)));
        MessageSettingActivity messages = openRow(R.id.layout_message_setting, MessageSettingActivity.class);
        assertEquals("30s", text(messages, R.id.tv_wait_time));
        assertEquals("20s", text(messages, R.id.tv_message_time));

        click(messages.findViewById(R.id.layout_wait_time));
        // Each choice is made from the pop-up window opened last, found by its text.
        click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "50s"));
        idleUntil(() -> "50s".equals(text(messages, R.id.tv_wait_time)));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The change goes into the shadow's desired state as wait_time 50, and the shadow version
        // becomes 4.
        JSONObject shadow = mServer.deviceSettings().shadow("bell", "BELL1");
        assertEquals(50, shadow.getJSONObject("state").getJSONObject("desired").getInt("wait_time"));
        assertEquals(4, shadow.getInt("version"));

        click(messages.findViewById(R.id.layout_message_time));
        click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "60s"));
        idleUntil(() -> "60s".equals(text(messages, R.id.tv_message_time)));
        // A second change writes msg_time_limit 60 and takes the version to 5.
        assertEquals(60, shadow.getJSONObject("state").getJSONObject("desired").getInt("msg_time_limit"));
        assertEquals(5, shadow.getInt("version"));

        // settings take the new shadow back: the next change goes out on top of it
        returnToSettings(messages);
        click(settings.findViewById(R.id.sb_destroy_alarm));
        idleUntil(() -> shadow.optInt("version") == 6);
    }
}
