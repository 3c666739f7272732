/*
 * Robolectric tests of the alarm and recording screens opened from camera settings, each changing
 * a value through the screen's views and waiting until the simulated camera's settings JSON holds
 * it. openCameraSettings adds camera SN001 with the md, dcb, dnm and evs flags, seeds its sd_event
 * setting, opens settings for the first device and waits until the motion row reads Medium and the
 * day/night row reads Night. Most tests open a row's screen with openRow, change something, then
 * use returnToSettings to check the row on the settings screen. The body detection test uses its
 * own doorbell-like camera, SN002, and the record test opens its screen from mSettings directly.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.view.SwitchButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The alarm and recording screens opened from camera settings: motion (and its region of
 * interest), body detection, sound alarm, day/night, SD card event recording and sleep mode.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAlarmSettingsTest extends CameraSettingsTestBase {

    /**
     * Looks up SN001 on every call, so a wait loop re-reads the simulated settings after each
     * idle.
     */
    private JSONObject camera() {
        return SimulatedCamera.get("SN001").settings;
    }

    private CameraSettingActivity openCameraSettings() throws Exception {
        // The flags set to 1 give the camera its motion, sound alarm, day/night and event
        // recording rows.
        addCamera("SN001", 2, CAMERA, "md", 1, "dcb", 1, "dnm", 1, "evs", 1);
        // Event recording starts on with a 60-second duration, which the record screen shows as 1
        // minute.
        SimulatedCamera.get("SN001").settings.put("sd_event", new JSONObject("{\"enable\":1,\"duration\":60,\"continuity\":1}"));
        CameraSettingActivity settings = openSettings(0);
        // Returns only once both loaded values show, so every test starts from a screen whose
        // camera values are in.
        idleUntil(() -> "Medium".equals(text(settings, R.id.arm_text)) && "Night".equals(text(settings, R.id.tv_day_night_status)));
        return settings;
    }

    @Test
    public void motionSwitchAndSensitivityGoBackToTheRow() throws Exception {
        CameraSettingActivity settings = openCameraSettings();
        MotionActivity motion = openRow(R.id.layout_motion_detection, MotionActivity.class);
        RecyclerView levels = motion.findViewById(R.id.frameRateList);
        // The sensitivity list fills in asynchronously; three rows means it is ready to click.
        idleUntil(() -> levels.getChildCount() == 3);
        assertTrue(checked(row(levels, "Medium")));

        // Picking High writes sensitivity 3 to the camera, and the check then moves from Medium to
        // High.
        click(row(levels, "High"));
        idleUntil(() -> camera().optJSONObject("motion_detect").optInt("sensitivity") == 3);
        idleUntil(() -> checked(row(levels, "High")));
        assertFalse(checked(row(levels, "Medium")));

        // Turning motion off sets enable to 0 and hides the sensitivity list.
        click(motion.findViewById(R.id.mirror_switchchk));
        idleUntil(() -> camera().optJSONObject("motion_detect").optInt("enable") == 0);
        assertFalse(shown(motion, R.id.frameRateList));

        // the region of interest opens from here and is kept by the camera
        click(motion.findViewById(R.id.layout_roi));
        // The region screen is built from the intent the motion screen started when its row was
        // clicked.
        RoiSettingActivity roi = Robolectric.buildActivity(RoiSettingActivity.class,
                shadowOf(motion).getNextStartedActivity()).setup().get();
        // The progress dialog closing marks the regions as loaded from the camera.
        idleUntil(() -> !roi.getProgressDialog().isShowing());
        assertEquals("Regions: 0 of 4", text(roi, R.id.btn_region));
        // Add then switch makes one region; the label counts it against the limit of 4.
        click(roi.findViewById(R.id.btn_add));
        click(roi.findViewById(R.id.btn_switch));
        assertEquals("Regions: 1 of 4", text(roi, R.id.btn_region));
        click(roi.findViewById(R.id.btn_save));
        // Saving writes the region set with enable 1; the first region's data holds left 25 and
        // width 50.
        idleUntil(() -> camera().optJSONObject("roi") != null && camera().optJSONObject("roi").optInt("enable") == 1);
        JSONObject region = camera().getJSONObject("roi").getJSONArray("regions").getJSONObject(0).getJSONObject("data");
        assertEquals(25, region.getInt("left"));
        assertEquals(50, region.getInt("width"));

        // With motion now off, the settings row reads Off.
        returnToSettings(motion);
        assertEquals("Off", text(settings, R.id.arm_text));
    }

    @Test
    public void bodyDetectionLevelGoesBackToTheRow() throws Exception {
        // SN002 is type 5 with a bell block: body detection at level 2, volume 6, battery at 80
        // percent.
        addCamera("SN002", 5, "{\"bell\":{\"pir\":{\"enable\":1,\"level\":2},\"power\":\"battery\",\"volume\":6,"
                + "\"battery\":{\"percent\":80,\"remain\":3.5,\"status\":\"ok\"},\"pwm\":0,\"charm\":{}}}", "pir", 1);
        CameraSettingActivity settings = openSettings(0);
        // Level 2 shows as Medium, and volume 6 shows as 6.
        idleUntil(() -> "Medium".equals(text(settings, R.id.tv_body_level)));
        assertEquals("6", text(settings, R.id.tv_speak_volume_status));

        PIRActivity pir = openRow(R.id.layout_body_detection, PIRActivity.class);
        RecyclerView levels = pir.findViewById(R.id.pir_rl);
        idleUntil(() -> levels.getChildCount() == 3);
        click(row(levels, "High"));
        JSONObject bell = SimulatedCamera.get("SN002").settings.getJSONObject("bell");
        // Choosing High writes level 3 into the bell block's pir entry, while the battery values
        // beside it are left as they were.
        idleUntil(() -> bell.optJSONObject("pir").optInt("level") == 3);
        assertEquals(80, bell.getJSONObject("battery").getInt("percent"));

        returnToSettings(pir);
        // Back on settings, the body detection row reads High.
        assertEquals("High", text(settings, R.id.tv_body_level));
    }

    @Test
    public void soundAlarmAndDayNightGoBackToTheirRows() throws Exception {
        CameraSettingActivity settings = openCameraSettings();
        DecibelAlarmActivity sound = openRow(R.id.layout_sound_alarm, DecibelAlarmActivity.class);
        RecyclerView thresholds = sound.findViewById(R.id.decibel_rv);
        idleUntil(() -> thresholds.getChildCount() == 3);
        // Low writes threshold 1 to the sound alarm, and the settings row then reads Low.
        click(row(thresholds, "Low"));
        idleUntil(() -> camera().optJSONObject("decibel_alarm").optInt("threshold") == 1);
        returnToSettings(sound);
        assertEquals("Low", text(settings, R.id.db_alarm_tv));

        DayNightActivity dayNight = openRow(R.id.layout_day_night_mode, DayNightActivity.class);
        RecyclerView modes = dayNight.findViewById(R.id.recycler_day_night);
        idleUntil(() -> modes.getChildCount() == 3);
        // day_night_mode starts as Night from openCameraSettings; choosing Day writes 1 and moves
        // the check to Day.
        assertTrue(checked(row(modes, "Night")));
        click(row(modes, "Day"));
        idleUntil(() -> camera().optInt("day_night_mode") == 1);
        idleUntil(() -> checked(row(modes, "Day")));
        returnToSettings(dayNight);
        assertEquals("Day", text(settings, R.id.tv_day_night_status));
    }

    @Test
    public void eventRecordingLengthAndSwitchReachTheCamera() throws Exception {
        openCameraSettings();
        // The playback row's screen is built from the intent mSettings started when its row was
        // clicked.
        click(mSettings.findViewById(R.id.layout_playback_setting));
        RecordSettingActivity record = Robolectric.buildActivity(RecordSettingActivity.class,
                shadowOf(mSettings).getNextStartedActivity()).setup().get();
        RecyclerView lengths = record.findViewById(R.id.event_rv);
        idleUntil(() -> lengths.getChildCount() == 3);
        assertTrue(((SwitchButton) record.findViewById(R.id.switch_eventRecord)).isChecked());
        // The seeded 60-second duration is checked as 1 minute, and the seeded enable shows as the
        // switch on.
        assertTrue(checked(row(lengths, "1 minute")));

        // 3 minutes writes a duration of 180 seconds; switching event recording off then sets
        // enable to 0 and leaves the duration at 180.
        click(row(lengths, "3 minutes"));
        JSONObject event = camera().getJSONObject("sd_event");
        idleUntil(() -> event.optInt("duration") == 180);
        click(record.findViewById(R.id.switch_eventRecord));
        idleUntil(() -> event.optInt("enable") == 0);
        assertEquals(180, event.getInt("duration"));
    }

    @Test
    public void sleepModeIsSavedOnTheCamera() throws Exception {
        openCameraSettings();
        SleepModeMethodActivity sleep = openRow(R.id.layout_sleep_mode, SleepModeMethodActivity.class);
        RecyclerView modes = sleep.findViewById(R.id.sleep_mode_recycler);
        // Four sleep modes, with Always on checked at the start.
        idleUntil(() -> modes.getChildCount() == 4);
        assertTrue(checked(row(modes, "Always on")));
        // A choice is only sent once the right-hand text is clicked; the screen then finishes, the
        // camera's sleep value reads on, and the CameraInfo in the result intent reads on as well.
        click(row(modes, "Always off"));
        click(sleep.mRightText);
        idleUntil(sleep::isFinishing);
        assertEquals("on", camera().getString("sleep"));
        Intent result = shadowOf(sleep).getResultIntent();
        assertEquals("on", ((CameraInfo) result.getSerializableExtra("cameraInfo")).getSleep());
    }
}
