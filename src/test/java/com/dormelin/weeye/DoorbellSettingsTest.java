/*
 * Robolectric tests that add a simulated doorbell, open its camera settings screen, drive each
 * sub-screen the way a user would, and then check that the change reached the `SimulatedCamera`
 * settings JSON or the stub `CloudServer`. Each test adds the device first (`addCamera` or
 * `addDoorbell`) and opens settings with `openSettings(0)`. It then waits with `idleUntil` for
 * values read from the device, enters rows with `openRow` and comes back with `returnToSettings`.
 * The settings screen and the device JSON are therefore shared state across the steps of one test.
 * The small helpers feed input the framework would not deliver on its own, such as a seek bar's
 * stop-tracking callback or raw touch events, and then run the main looper.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.view.SignSeekBar;
import com.dormelin.weeye.view.SwitchButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * A doorbell's settings from camera settings: volume, power, battery lock, body detection, the
 * chime and its pairing, the greeting, the visitor log, and the doorbell's own settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorbellSettingsTest extends CameraSettingsTestBase {
    /** A doorbell (type 4) on mains and battery, with a chime not paired yet. */
    static final String BELL = "{\"bell\":{\"pir\":{\"enable\":1,\"level\":2},\"power\":\"both\",\"volume\":6,"
            + "\"battery\":{\"percent\":80,\"remain\":3.5,\"status\":\"ok\"},\"pwm\":0,\"battery_lock\":0,"
            + "\"charm\":{\"paired\":0,\"songs\":[\"Ding dong\",\"Westminster\",\"Bird song\"],\"song\":0,\"volume\":5,\"duration\":10}},"
            + "\"device\":{\"firmware_version\":\"bell-1.0.3\"},\"video_mirror\":0,\"cloud_storage\":{\"enable\":0}}";

    /**
     * Re-reads the "bell" object from the simulated camera on every call, so `idleUntil` lambdas
     * see values the app writes during the wait.
     */
    JSONObject bell() {
        return SimulatedCamera.get("BELL4").settings.optJSONObject("bell");
    }

    /**
     * Adds BELL4 as type 4 with the `BELL` settings and extra key/value pairs for `addCamera`. It
     * then waits until both the volume (6) and the body-detection level (level 2, shown as
     * "Medium") have loaded, so callers start from a filled-in screen.
     */
    CameraSettingActivity openBellSettings() throws Exception {
        addCamera("BELL4", 4, BELL, "pir", 1, "btl", 1);
        CameraSettingActivity settings = openSettings(0);
        idleUntil(() -> "6".equals(text(settings, R.id.tv_speak_volume_status)) && "Medium".equals(text(settings, R.id.tv_body_level)));
        return settings;
    }

    /**
     * Calling `setProgress` from code does not fire `onStopTrackingTouch`, and the tests expect
     * the save only after that callback. This invokes the registered listener directly, as lifting
     * a finger would.
     */
    static void stopTracking(SeekBar bar) {
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Down time and event time are the same instant and meta state is 0. Idling the main looper
     * afterwards runs anything the touch posted before the caller asserts.
     */
    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks volume, power, battery lock and body detection in turn, each time waiting for the
     * simulated bell's JSON to change before returning to settings.
     */
    @Test
    public void volumePowerBatteryLockAndBodyDetectionReachTheBell() throws Exception {
        CameraSettingActivity settings = openBellSettings();

        BellVolumeActivity volume = openRow(R.id.layout_speak_volume, BellVolumeActivity.class);
        SeekBar bar = volume.findViewById(R.id.sb_volume);
        idleUntil(bar::isEnabled);
        assertEquals(6, bar.getProgress());
        // The bar starts at the device's 6; moving it to 8 and ending the drag must write volume 8
        // to the bell.
        bar.setProgress(8);
        stopTracking(bar);
        idleUntil(() -> bell().optInt("volume") == 8);
        assertEquals("8", text(volume, R.id.tv_volume));
        returnToSettings(volume);
        assertEquals("8", text(settings, R.id.tv_speak_volume_status));

        BellPowerActivity power = openRow(R.id.layout_power_management, BellPowerActivity.class);
        // The power screen fills in from `BELL`: percent 80 shows as "80%", power "both" as
        // "Battery and mains", and remain 3.5 as "3.5 days".
        idleUntil(() -> "80%".equals(text(power, R.id.tv_powerOverpluse)));
        assertEquals("Battery and mains", text(power, R.id.tv_powerFrom));
        assertEquals("3.5 days", text(power, R.id.tv_dayOverplus));
        SwitchButton lowPower = power.findViewById(R.id.switch_lowPowerMode);
        assertFalse(lowPower.isChecked());
        click(lowPower);
        // Turning low-power mode on flips the bell's pwm from 0 to 1.
        idleUntil(() -> bell().optInt("pwm") == 1);
        returnToSettings(power);

        BellLockActivity lock = openRow(R.id.layout_battery_lock, BellLockActivity.class);
        // The lock state is only known once the progress dialog shown while loading is gone.
        idleUntil(() -> !lock.getProgressDialog().isShowing());
        assertEquals("The battery is not locked.", text(lock, R.id.tv_bellLock));
        click(lock.findViewById(R.id.iv_bellLock));
        idleUntil(() -> bell().optInt("battery_lock") == 1);
        assertEquals("The battery is locked.", text(lock, R.id.tv_bellLock));
        assertTrue(((SwitchButton) lock.findViewById(R.id.switch_lock)).isChecked());
        returnToSettings(lock);

        PIRActivity pir = openRow(R.id.layout_body_detection, PIRActivity.class);
        RecyclerView levels = pir.findViewById(R.id.pir_rl);
        // Three rows, of which "High" maps to pir level 3.
        idleUntil(() -> levels.getChildCount() == 3);
        click(row(levels, "High"));
        idleUntil(() -> bell().optJSONObject("pir").optInt("level") == 3);
        returnToSettings(pir);
        assertEquals("High", text(settings, R.id.tv_body_level));

        // the bell goes away: a change is not saved and the bar goes back
        BellVolumeActivity offline = openRow(R.id.layout_speak_volume, BellVolumeActivity.class);
        SeekBar offlineBar = offline.findViewById(R.id.sb_volume);
        idleUntil(offlineBar::isEnabled);
        // The bell goes offline only after the bar is enabled, so loading succeeded and just the
        // save fails. The bar must fall back to 8, the last saved value, not the 6 it opened with.
        SimulatedCamera.get("BELL4").online = false;
        offlineBar.setProgress(2);
        stopTracking(offlineBar);
        idleUntil(() -> "Could not save the setting".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, offlineBar.getProgress());
        assertEquals(8, bell().optInt("volume"));
    }

    @Test
    public void aShadowDoorbellsVolumeGoesThroughItsShadow() throws Exception {
        // `addDoorbell` from the base class supplies a doorbell whose settings live in a cloud
        // shadow rather than on a simulated camera; its volume reads 5.
        addDoorbell();
        CameraSettingActivity settings = openSettings(0);
        idleUntil(() -> "5".equals(text(settings, R.id.tv_speak_volume_status)));
        BellVolumeActivity volume = openRow(R.id.layout_speak_volume, BellVolumeActivity.class);
        SeekBar bar = volume.findViewById(R.id.sb_volume);
        assertEquals(5, bar.getProgress());
        bar.setProgress(9);
        stopTracking(bar);
        // The stub server's shadow document for BELL1; the asserts below read its desired state
        // and version after the save.
        JSONObject shadow = mServer.deviceSettings().shadow("bell", "BELL1");
        idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, shadow.getJSONObject("state").getJSONObject("desired").getInt("ring_speaker_volume"));
        // One accepted write leaves the shadow at version 4.
        assertEquals(4, shadow.getInt("version"));
        returnToSettings(volume);
        assertEquals("9", text(settings, R.id.tv_speak_volume_status));
        // settings took the shadow's new version: its next change is accepted
        click(settings.findViewById(R.id.sb_destroy_alarm));
        // Version 5 proves a second write from the settings screen landed after the volume change.
        idleUntil(() -> shadow.optInt("version") == 5);
    }

    @Test
    public void theChimeRingVolumeDurationAndPairing() throws Exception {
        // Covers choosing a ring, the chime's volume and duration sliders, the pairing help screen
        // and pairing, first successful and then timing out.
        openBellSettings();
        CharmSettingActivity chime = openRow(R.id.layout_bell_setting, CharmSettingActivity.class);
        RecyclerView rings = chime.findViewById(R.id.rv_ring);
        // One row per song in the bell's charm.songs; song 0 is "Ding dong", so that row starts
        // checked.
        idleUntil(() -> rings.getChildCount() == 3);
        assertTrue(checked(row(rings, "Ding dong")));
        assertEquals("No chime is paired.", text(chime, R.id.tv_charm));
        click(row(rings, "Westminster"));
        // The live charm object, which lets the test read the app's writes and also set "paired"
        // itself to play the chime's side.
        JSONObject charm = bell().optJSONObject("charm");
        idleUntil(() -> charm.optInt("song") == 1);
        assertTrue(checked(row(rings, "Westminster")));
        assertFalse(checked(row(rings, "Ding dong")));

        SignSeekBar volume = chime.findViewById(R.id.ssb_volume);
        assertEquals(5, volume.getValue());
        // `SignSeekBar` is passed to `stopTracking`, so it is a `SeekBar` and saves the same way.
        volume.setValue(8);
        stopTracking(volume);
        idleUntil(() -> charm.optInt("volume") == 8);
        SignSeekBar duration = chime.findViewById(R.id.ssb_duration);
        duration.setValue(20);
        stopTracking(duration);
        idleUntil(() -> charm.optInt("duration") == 20);
        assertEquals("Rings for 20 s", text(chime, R.id.tv_repeat));

        click(chime.findViewById(R.id.btn_pair_des));
        Intent help = shadowOf(chime).getNextStartedActivity();
        assertEquals(CharmPairHelpActivity.class.getName(), help.getComponent().getClassName());
        // The help screen is built by hand from the captured intent. Only the `ll_en` block shows,
        // not `ll_cn`.
        CharmPairHelpActivity helpScreen = Robolectric.buildActivity(CharmPairHelpActivity.class, help).setup().get();
        assertTrue(shown(helpScreen, R.id.ll_en));
        assertFalse(shown(helpScreen, R.id.ll_cn));

        click(chime.findViewById(R.id.rl_charmMatches));
        ShadowActivity.IntentForResult pairing = shadowOf(chime).getNextStartedActivityForResult();
        // The pairing screen is created from the started-for-result intent; starting it sets the
        // bell's charm "match" to 1.
        CharmMatchesActivity matches = Robolectric.buildActivity(CharmMatchesActivity.class, pairing.intent).setup().get();
        click(matches.findViewById(R.id.tv_startMatches));
        idleUntil(() -> charm.optInt("match") == 1);
        // Two simulated seconds let the pairing progress bar advance above 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(matches.rpb_matches.getProgress() > 0);
        // the chime's button is pressed: it pairs
        charm.put("paired", 1);
        // Once "paired" reads 1, within two simulated seconds the screen finishes with `RESULT_OK`
        // and clears "match" back to 0.
        runSecondsUntil(2, matches::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(matches).getResultCode());
        assertEquals(0, charm.optInt("match"));
        // Robolectric does not route the result back by itself, so it is handed to the chime
        // screen, which then shows the paired text.
        shadowOf(chime).receiveResult(pairing.intent, Activity.RESULT_OK, null);
        assertEquals("A chime is paired.", text(chime, R.id.tv_charm));

        // no chime answers in time
        charm.put("paired", 0);
        // Reuses the same intent with "paired" back at 0.
        CharmMatchesActivity unanswered = Robolectric.buildActivity(CharmMatchesActivity.class, pairing.intent).setup().get();
        click(unanswered.findViewById(R.id.tv_startMatches));
        // Up to 31 simulated seconds for the timeout toast. The screen stays open and "match" is
        // cleared.
        runSecondsUntil(31, () -> "No chime was paired.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, charm.optInt("match"));
        assertFalse(unanswered.isFinishing());
    }

    @Test
    public void aGreetingIsRecordedPlayedDeletedAndUploaded() throws Exception {
        // The returned device record supplies the deviceID whose uploaded greeting is checked
        // later.
        JSONObject device = addCamera("BELL4", 4, BELL);
        CameraSettingActivity settings = openSettings(0);
        idleUntil(() -> "6".equals(text(settings, R.id.tv_speak_volume_status)));
        // Recording needs `RECORD_AUDIO` granted before the greeting screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WordActivity word = openRow(R.id.layout_host_message, WordActivity.class);
        click(word.findViewById(R.id.iv_ok));
        assertEquals("Record a greeting first.", ShadowToast.getTextOfLatestToast());

        View microphone = word.findViewById(R.id.iv_center);
        // Holding the microphone records. After 3 simulated seconds the countdown bar reads 30,
        // and on release the length label reads "3 s".
        touch(microphone, MotionEvent.ACTION_DOWN, 10, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(30, word.rpb_countdown.getProgress());
        touch(microphone, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(shown(word, R.id.ddv));
        assertEquals("3 s", text(word, R.id.tv_word_length));

        File greeting = new File(word.getCacheDir(), "greeting.wav");
        // `ShadowMediaPlayer` needs media info registered for a data source before it can play it.
        // Here that is 3000 ms long with no preparation delay, so 4 s of idling outlasts playback
        // and hides the animation.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(greeting.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(word.findViewById(R.id.iv_play));
        assertTrue(shown(word, R.id.gif_playrecord));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(shown(word, R.id.gif_playrecord));

        // dragged away: deleted
        View recorded = word.findViewById(R.id.ddv);
        // Dragging the recording 290 px down and releasing deletes both the view and the cached
        // greeting.wav.
        touch(recorded, MotionEvent.ACTION_DOWN, 10, 10);
        touch(recorded, MotionEvent.ACTION_MOVE, 10, 300);
        touch(recorded, MotionEvent.ACTION_UP, 10, 300);
        assertFalse(shown(word, R.id.ddv));
        assertFalse(greeting.exists());

        // A second 2 s recording is the one confirmed and uploaded.
        touch(microphone, MotionEvent.ACTION_DOWN, 10, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(microphone, MotionEvent.ACTION_UP, 10, 10);
        click(word.findViewById(R.id.iv_ok));
        idleUntil(word::isFinishing);
        String wordURL = shadowOf(word).getResultIntent().getStringExtra("wordURL");
        // The result URL sits under the stub API server's doorbell voice path.
        assertTrue(wordURL, wordURL.startsWith(CloudServer.API_SERVER + "/ppstrongs/doorbell/voice/"));
        byte[] uploaded = mServer.doorbell().greeting(device.getString("deviceID"));
        assertNotNull(uploaded);
        // The uploaded bytes must equal the cached file and start with the WAV "RIFF" header.
        assertTrue(Arrays.equals(Files.readAllBytes(greeting.toPath()), uploaded));
        assertEquals("RIFF", new String(uploaded, 0, 4, StandardCharsets.US_ASCII));

        returnToSettings(word);
        returnToLiveView();
        // Back in the live view, the camera info carries the new greeting URL.
        assertEquals(wordURL, mLive.getCameraInfo().getBellVoiceURL());
    }

    @Test
    public void theVisitorLogPlaysMarksPlayedAndDeletes() throws Exception {
        // Three visits: two calls 100 s apart an hour ago, and a 6 s voice message a minute ago.
        JSONObject bell = addDoorbell();
        String deviceID = bell.getString("deviceID");
        long now = System.currentTimeMillis();
        mServer.doorbell().addVisit(deviceID, "1", now - 3_600_000, 0);
        mServer.doorbell().addVisit(deviceID, "2", now - 3_500_000, 0);
        JSONObject voice = mServer.doorbell().addVisit(deviceID, "3", now - 60_000, 6);
        CameraSettingActivity settings = openSettings(0);
        // "2.0.1" is the `addDoorbell` device's firmware; seeing it means settings finished
        // loading.
        idleUntil(() -> "2.0.1".equals(text(settings, R.id.version_text)));
        VisitorMessageActivity log = openRow(R.id.layout_visitor_message, VisitorMessageActivity.class);
        RecyclerView list = log.findViewById(R.id.rv_visitor);
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("Missed call", text(list.getChildAt(0), R.id.tv_msg));
        assertEquals("Answered call", text(list.getChildAt(1), R.id.tv_msg));
        assertEquals("6s", text(list.getChildAt(2), R.id.tv_voice));
        assertTrue(shown(list.getChildAt(0), R.id.tv_time));
        // The second call's time is hidden while it follows the first by 100 s, and it shows again
        // once the first is deleted.
        assertFalse(shown(list.getChildAt(1), R.id.tv_time));
        assertTrue(shown(list.getChildAt(2), R.id.tv_time));

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getString("voiceUrl")), new ShadowMediaPlayer.MediaInfo(6000, 0));
        click(list.getChildAt(2).findViewById(R.id.iv_voice));
        String msgID = voice.getString("msgID");
        // Playing the voice message must change that visit's msgType on the server to "4".
        idleUntil(() -> "4".equals(visit(deviceID, msgID).optString("msgType")));

        list.getChildAt(0).findViewById(R.id.ll_msg).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A long press opens a popup, and clicking its content deletes that visit locally and on
        // the server.
        click(popup.getContentView());
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, mServer.doorbell().visits(deviceID).size());
        assertEquals("Answered call", text(list.getChildAt(0), R.id.tv_msg));
        assertTrue(shown(list.getChildAt(0), R.id.tv_time));

        // clearing the voice messages from settings leaves the calls
        click(settings.findViewById(R.id.layout_clear_record));
        tapPositive();
        // Clearing records removes the voice message. The one visit left has msgType "2", the
        // answered call added second.
        idleUntil(() -> mServer.doorbell().visits(deviceID).size() == 1);
        assertEquals("2", mServer.doorbell().visits(deviceID).get(0).optString("msgType"));
    }

    /**
     * A linear scan of the server's visits. An empty object on no match makes `optString` give ""
     * so an `idleUntil` poll keeps waiting instead of failing.
     */
    JSONObject visit(String deviceID, String msgID) {
        for (JSONObject visit : mServer.doorbell().visits(deviceID)) {
            if (visit.optString("msgID").equals(msgID)) {
                return visit;
            }
        }
        return new JSONObject();
    }

    /**
     * The view with that id must be a `TextView`; otherwise the cast throws.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theDoorbellsOwnSettingsOpenItsScreensAndSaveItsSwitches() throws Exception {
        openBellSettings();
        // The bell's record in the account's device list on the stub server; switch and rename
        // results are read from it.
        JSONObject device = mServer.devices().of(ACCOUNT).get(0);
        BellSettingActivity page = openRow(R.id.layout_doorbell_settings, BellSettingActivity.class);
        // Firmware "bell-1.0.3" shows as "1.0.3".
        idleUntil(() -> "1.0.3".equals(text(page, R.id.version_text)));
        assertFalse(shown(page, R.id.version_loading));
        assertTrue(shown(page, R.id.layout_pir));
        assertTrue(shown(page, R.id.layout_batteryLock));
        assertFalse(shown(page, R.id.layout_netInfo));
        // `rows` and `screens` are parallel arrays. Row i must open `screens[i]` with a
        // `cameraInfo` extra for this device, so adding a row means adding its screen at the same
        // index.
        int[] rows = {R.id.layout_pir, R.id.layout_voiceReminder, R.id.layout_bellVolume, R.id.layout_power,
                R.id.layout_charm, R.id.layout_batteryLock, R.id.share_layout, R.id.sd_layout, R.id.updata_device_layout};
        Class<?>[] screens = {PIRActivity.class, WordActivity.class, BellVolumeActivity.class, BellPowerActivity.class,
                CharmSettingActivity.class, BellLockActivity.class, ShareDeviceActivity.class, FormatSDActivity.class,
                UpdateDeviceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(page.findViewById(rows[i]));
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(device.getString("deviceID"), ((CameraInfo) started.getSerializableExtra("cameraInfo")).getDeviceID());
        }

        click(page.findViewById(R.id.mirror_switchchk));
        // The mirror switch sets video_mirror from 0 to 3 on the simulated camera.
        idleUntil(() -> SimulatedCamera.get("BELL4").settings.optInt("video_mirror") == 3);
        click(page.findViewById(R.id.disturb_switchchk));
        // The do-not-disturb switch is stored on the server record as closePush 1.
        idleUntil(() -> device.optInt("closePush") == 1);
        ((TextView) page.findViewById(R.id.setting_aliasText)).setText("Back door");
        click(page.findViewById(R.id.setting_alias_ok));
        idleUntil(() -> "The name has been changed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Back door", device.optString("deviceName"));

        click(page.findViewById(R.id.back_img));
        assertTrue(page.isFinishing());
        returnToSettings(page);
        // Returning from the page refreshes the settings screen's name.
        assertEquals("Back door", text(mSettings, R.id.setting_aliasText));

        // deleting the bell there closes settings and the live view
        BellSettingActivity again = openRow(R.id.layout_doorbell_settings, BellSettingActivity.class);
        click(again.findViewById(R.id.submitRegisterBtn));
        tapPositive();
        idleUntil(again::isFinishing);
        returnToSettings(again);
        assertTrue(mSettings.isFinishing());
        returnToLiveView();
        assertTrue(mLive.isFinishing());
    }

    @Test
    public void aBellWithoutBodySensorOrBatteryShowsTheRestOfItsSettings() throws Exception {
        // This bell has no pir or battery keys and an empty charm; settings must still load volume
        // and version.
        addCamera("BELL4", 4, "{\"bell\":{\"power\":\"mains\",\"volume\":6,\"pwm\":0,\"charm\":{}},"
                + "\"device\":{\"firmware_version\":\"bell-1.0.3\"}}");
        CameraSettingActivity settings = openSettings(0);
        idleUntil(() -> "6".equals(text(settings, R.id.tv_speak_volume_status)) && "1.0.3".equals(text(settings, R.id.version_text)));
    }

    @Test
    public void rowValuesStayAtTheRowsRightEnd() throws Exception {
        // Checks that value labels sit in the right half of their row, both on camera settings and
        // on the doorbell page.
        openBellSettings();
        for (int id : new int[] {R.id.tv_speak_volume_status, R.id.tv_body_level}) {
            assertTrue(atRightEnd(mSettings.findViewById(id)));
        }
        BellSettingActivity page = openRow(R.id.layout_doorbell_settings, BellSettingActivity.class);
        idleUntil(() -> "1.0.3".equals(text(page, R.id.version_text)));
        assertTrue(atRightEnd(page.findViewById(R.id.version_text)));
    }

    /**
     * True when the view's left edge lies past half the parent's width (integer division). For a
     * 1080 px parent, a left of 541 passes and 540 does not.
     */
    private static boolean atRightEnd(View value) {
        return value.getLeft() > ((View) value.getParent()).getWidth() / 2;
    }
}
