/*
 * Robolectric tests of the camera settings screen opened from the live view: loading from the
 * simulated camera, which rows each device type shows, renaming, deleting, the switches, a
 * doorbell's shadow-backed settings, and the messages shown when things fail. addCamera adds SN001
 * as a type 2 camera with seven feature flags and returns the stub's device JSON, which tests read
 * to see changes on the cloud side. openSettings, returnToLiveView and the mLive and mMain fields
 * come from the base class. Tests act on views, then wait with idleUntil until views, the stub or
 * the simulated camera show the result.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.view.SwitchButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Camera settings from the live view: loading, the rows of each device type, the name, deleting,
 * the switches, a doorbell's shadow, and what goes wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest extends CameraSettingsTestBase {
    /** A type 2 camera with motion, sound alarm, day/night, event recording, network and cloud rows. */
    JSONObject addCamera() throws Exception {
        // The flags set to 1 turn on the rows for motion, sound alarm, day/night, event recording,
        // network and cloud.
        return addCamera("SN001", 2, CAMERA, "md", 1, "dcb", 1, "dnm", 1, "evs", 1, "nst", 1, "cst", 1, "cse", 1);
    }

    @Test
    public void settingsLoadFromTheCameraWithTheRowsOfItsType() throws Exception {
        addCamera();
        CameraSettingActivity settings = openSettings(0);
        // The version and alarm loaders hide once the camera's values have arrived.
        idleUntil(() -> !shown(settings, R.id.version_loading) && !shown(settings, R.id.alarm_loading));

        assertEquals("Front door", ((EditText) settings.findViewById(R.id.setting_aliasText)).getText().toString());
        assertEquals("SN001", text(settings, R.id.uuid_text));
        assertEquals("1.2.0", text(settings, R.id.version_text));
        assertEquals("Medium", text(settings, R.id.arm_text));
        assertEquals("Medium", text(settings, R.id.db_alarm_tv));
        assertEquals("Night", text(settings, R.id.tv_day_night_status));
        SwitchButton flip = settings.findViewById(R.id.mirror_switchchk);
        assertTrue(flip.isChecked() && flip.isEnabled());
        assertTrue(((SwitchButton) settings.findViewById(R.id.switch_light)).isChecked());
        // Rows a type 2 camera with these flags must show; the row's resource name is the failure
        // message, so a failing assert names the row.
        for (int row : new int[] {R.id.layout_sd_card, R.id.layout_video_flip, R.id.layout_sleep_mode,
                R.id.layout_local_server, R.id.layout_led_light, R.id.layout_upload_cloud, R.id.layout_motion_detection,
                R.id.layout_sound_alarm, R.id.layout_day_night_mode, R.id.layout_playback_setting, R.id.layout_netInfo,
                R.id.layout_receive_alarm}) {
            assertTrue(settings.getResources().getResourceEntryName(row), shown(settings, row));
        }
        // Doorbell, battery and other rows this camera must not show.
        for (int row : new int[] {R.id.layout_body_detection, R.id.layout_host_message, R.id.layout_speak_volume,
                R.id.layout_bell_setting, R.id.layout_power_management, R.id.layout_clear_record,
                R.id.layout_tamper_alarm, R.id.layout_message_setting, R.id.layout_nvr, R.id.layout_battery_lock}) {
            assertFalse(settings.getResources().getResourceEntryName(row), shown(settings, row));
        }

        // a camera that reports only part of its settings is asked for the rest one by one
        SimulatedCamera.add("SN001", new JSONObject("{\"video_mirror\":0}"));
        CameraSettingActivity second = openSettings(0);
        idleUntil(() -> !shown(second, R.id.version_loading) && !shown(second, R.id.mirror_loading));
        assertEquals("Failed", text(second, R.id.version_text));
        assertFalse(((SwitchButton) second.findViewById(R.id.mirror_switchchk)).isChecked());
        assertFalse(shown(second, R.id.layout_sound_alarm));
    }

    @Test
    public void aSharedCameraShowsOnlyItsName() throws Exception {
        // A camera owned by another account and shared with ACCOUNT is the first device in the
        // list.
        mServer.accounts().add("bob@example.com", "x", "Bob", "US", "1");
        JSONObject device = mServer.devices().add("bob@example.com", "Bob's porch", "SN009", true)
                .put("devTypeID", 2).put("md", 1).put("nst", 1);
        SimulatedCamera.add("SN009", new JSONObject(CAMERA));
        mServer.friends().share("bob@example.com", device.getString("deviceID"), ACCOUNT);
        CameraSettingActivity settings = openSettings(0);

        assertEquals("Bob's porch", text(settings, R.id.nickname_tv));
        // A shared camera shows its name and the receive-alarm row, but no preview and none of the
        // owner's rows below.
        assertFalse(shown(settings, R.id.preview_lv));
        assertTrue(shown(settings, R.id.layout_receive_alarm));
        for (int row : new int[] {R.id.layout_share, R.id.layout_netInfo, R.id.layout_motion_detection,
                R.id.layout_sd_card, R.id.layout_video_flip, R.id.layout_update_device, R.id.layout_local_server}) {
            assertFalse(settings.getResources().getResourceEntryName(row), shown(settings, row));
        }
    }

    @Test
    public void renameReachesTheCloudAndTheLiveView() throws Exception {
        JSONObject device = addCamera();
        CameraSettingActivity settings = openSettings(0);
        ((EditText) settings.findViewById(R.id.setting_aliasText)).setText("Back door");
        assertTrue(shown(settings, R.id.setting_alias_ok));
        click(settings.findViewById(R.id.setting_alias_ok));
        idleUntil(() -> "The name has been changed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Back door", device.getString("deviceName"));

        // Back in the live view the new name is in the camera info and the title, and the live
        // view stays open.
        returnToLiveView();
        assertEquals("Back door", mLive.getCameraInfo().getDeviceName());
        assertEquals("Back door", mLive.mCenter.getText().toString());
        assertFalse(mLive.isFinishing());
    }

    @Test
    public void deletingTakesTheCameraOffTheHomeList() throws Exception {
        addCamera();
        CameraSettingActivity settings = openSettings(0);
        // Delete asks for confirmation; once confirmed, the account has no devices left and the
        // result asks the live view to close.
        click(settings.findViewById(R.id.submitRegisterBtn));
        tapPositive();
        idleUntil(settings::isFinishing);
        assertTrue(mServer.devices().of(ACCOUNT).isEmpty());
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("isClosePreview", false));

        returnToLiveView();
        assertTrue(mLive.isFinishing());
        // Pausing and resuming home reloads its list, which is now empty and shows the empty view.
        mMain.pause().resume();
        RecyclerView list = mMain.get().findViewById(R.id.device_list);
        idleUntil(() -> shown(mMain.get(), R.id.device_empty));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void switchesReachTheCloudAndTheCamera() throws Exception {
        JSONObject device = addCamera();
        CameraSettingActivity settings = openSettings(0);
        idleUntil(() -> !shown(settings, R.id.mirror_loading) && shown(settings, R.id.layout_led_light));
        JSONObject camera = SimulatedCamera.get("SN001").settings;
        // loading the settings sent nothing back to the camera
        assertEquals(0, camera.getJSONObject("cloud_storage").getInt("enable"));

        // Push starts on; clicking it goes to the push control request, and once that request is
        // in and the progress dialog has closed, the device's closePush reads 1 and the switch is
        // off.
        SwitchButton push = settings.findViewById(R.id.disturb_switchchk);
        assertTrue(push.isChecked());
        click(push);
        idleUntil(() -> mServer.last("/ppstrongs/pushCtrl.action") != null && !settings.getProgressDialog().isShowing());
        assertEquals(1, device.getInt("closePush"));
        assertFalse(push.isChecked());

        // The flip, LED and cloud switches each write to the simulated camera: video_mirror 0, led
        // all enable 0, cloud_storage enable 1.
        click(settings.findViewById(R.id.mirror_switchchk));
        idleUntil(() -> camera.optInt("video_mirror") == 0);

        click(settings.findViewById(R.id.switch_light));
        idleUntil(() -> camera.optJSONObject("led").optJSONObject("all").optInt("enable") == 0);

        click(settings.findViewById(R.id.sb_upload_cloud));
        idleUntil(() -> camera.optJSONObject("cloud_storage").optInt("enable") == 1);
    }

    @Test
    public void aDoorbellsAntiTheftAndVisitorMessagesGoThroughItsShadow() throws Exception {
        // A doorbell with one visitor message saved on the stub.
        JSONObject bell = addDoorbell();
        mServer.deviceSettings().voiceMessages(bell.getString("deviceID")).add("visitor-1");
        CameraSettingActivity settings = openSettings(0);
        idleUntil(() -> "2.0.1".equals(text(settings, R.id.version_text)));
        // The doorbell's volume reads 5, its own rows show, and the network and receive-alarm rows
        // stay hidden.
        assertEquals("5", text(settings, R.id.tv_speak_volume_status));
        for (int row : new int[] {R.id.layout_bell_setting, R.id.layout_clear_record, R.id.layout_tamper_alarm,
                R.id.layout_message_setting, R.id.layout_speak_volume, R.id.layout_power_management}) {
            assertTrue(settings.getResources().getResourceEntryName(row), shown(settings, row));
        }
        assertFalse(shown(settings, R.id.layout_netInfo));
        assertFalse(shown(settings, R.id.layout_receive_alarm));
        SwitchButton antiTheft = settings.findViewById(R.id.sb_destroy_alarm);
        assertFalse(antiTheft.isChecked());
        // showing the shadow's state sent nothing back
        assertNull(mServer.last("/iothub/device/shadow/desired/bell/BELL1"));

        // Turning anti-theft on writes steal_proof_enable true into the desired state and takes
        // the shadow version to 4.
        click(antiTheft);
        idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject shadow = mServer.deviceSettings().shadow("bell", "BELL1");
        assertTrue(shadow.getJSONObject("state").getJSONObject("desired").getBoolean("steal_proof_enable"));
        assertEquals(4, shadow.getInt("version"));

        // Clear record asks for confirmation, then empties the doorbell's visitor messages on the
        // stub and shows Done.
        click(settings.findViewById(R.id.layout_clear_record));
        tapPositive();
        idleUntil(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.deviceSettings().voiceMessages(bell.getString("deviceID")).isEmpty());
        // Finishing after a clear marks isClearMessage in the result.
        settings.finish();
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("isClearMessage", false));
    }

    @Test
    public void refusedNamesFailedConnectionsAndFailedSettingsAreShown() throws Exception {
        JSONObject device = addCamera();
        CameraSettingActivity settings = openSettings(0);
        EditText name = settings.findViewById(R.id.setting_aliasText);
        // A name holding a character outside the Basic Multilingual Plane, written as a surrogate
        // pair, is refused; a name of only spaces counts as empty.
        name.setText("Door \uD83D\uDEAA");
        click(settings.findViewById(R.id.setting_alias_ok));
        assertEquals("This nickname is not allowed. Please choose another one.", ShadowToast.getTextOfLatestToast());
        name.setText("   ");
        click(settings.findViewById(R.id.setting_alias_ok));
        assertEquals("Please enter a device name.", ShadowToast.getTextOfLatestToast());
        // Neither refused name made a rename request, so the device is still named Front door.
        assertNull(mServer.last("/ppstrongs/updateDeviceNameByDeviceID.action"));
        assertEquals("Front door", device.getString("deviceName"));

        // the camera goes away: setting the flip fails
        idleUntil(() -> ((SwitchButton) settings.findViewById(R.id.mirror_switchchk)).isEnabled());
        SimulatedCamera.get("SN001").online = false;
        click(settings.findViewById(R.id.mirror_switchchk));
        idleUntil(() -> "Could not save the setting".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, SimulatedCamera.get("SN001").settings.getInt("video_mirror"));

        // and settings opened now cannot connect
        Activity offline = openSettings(0);
        idleUntil(() -> "The camera is not working properly.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Failed", text(offline, R.id.mirror_text));
        assertEquals("Failed", text(offline, R.id.arm_text));
    }
}
