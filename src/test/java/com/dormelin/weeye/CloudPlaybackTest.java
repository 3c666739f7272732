/*
 * Exercises cloud playback under Robolectric through a shared PlaybackScreens helper, which owns
 * the stub server, the playback activity and the fragment shown in it. Each test registers a
 * cloud-bound camera and its recorded minutes on the server, then opens playback on the home
 * list's first row. record() also registers every media URL of that day with ShadowMediaPlayer so
 * the shadow player can prepare and play them. The tests then wait with idleUntil until playing()
 * sees the expected segment URL playing in the fragment's player. After that they check the
 * timeline, the requests the app sent, the calendar, the controls, or the switch to SD playback.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.PlaybackScreens.in;
import static com.dormelin.weeye.PlaybackScreens.range;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.fragment.BabyMonitorCloudFragment;
import com.dormelin.weeye.fragment.SingleVideoPlaybackCloudFragment;
import com.dormelin.weeye.fragment.SingleVideoPlaybackSDFragment;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.view.CalendarDialog;
import com.dormelin.weeye.view.CalendarView;
import com.dormelin.weeye.view.ScaleView;
import com.dormelin.weeye.widget.media.IjkVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.LocalDate;

/**
 * Cloud playback of a cloud-bound camera ("ND"), opened from the home list's camera and its
 * playback tab: the day's timeline, a half-hour slot's playlist playing segment by segment from
 * the stand-in, event points, the calendar and the player's controls; and the title's SD/cloud
 * switch.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPlaybackTest {
    /**
     * Computed once when the class loads, so every recording, expected segment name and calendar
     * day in a test refers to the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Must be set up before any addCamera or openPlayback call; setUp below does this for each
     * test.
     */
    private final PlaybackScreens mScreens = new PlaybackScreens();
    private CloudServer mServer;

    @Before
    public void setUp() throws Exception {
        mScreens.setUp();
        // Copied only after mScreens.setUp, because that call is what assigns the helper's server.
        mServer = mScreens.mServer;
    }

    /** A cloud-bound camera; its recorded minutes play as 60 s media under the shadow player. */
    private String addCloudCamera(String snNum, int devTypeID) throws Exception {
        // The "ND" argument makes the camera cloud-bound; only the deviceID of the returned device
        // record is kept, since server requests and segment URLs are keyed by it.
        return mScreens.addCamera("Garden", snNum, devTypeID, "ND", -1).getString("deviceID");
    }

    private void record(String deviceID, LocalDate day, String from, String to) {
        // Day strings go to the server in ISO form, for example the LocalDate's toString with
        // dashes.
        mServer.cloudVideo().addRecording(deviceID, day.toString(), from, to);
        // Registers all media URLs of the day, not only the new ones; a second call for the same
        // day registers the earlier URLs again, which is harmless.
        for (String url : mServer.cloudVideo().mediaUrls(deviceID, day.toString())) {
            // MediaInfo(60000, 0) gives each segment a 60 000 ms duration and no preparation
            // delay, so each recorded minute plays as one 60 s clip.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    private static String segment(String deviceID, LocalDate day, String hhmm) {
        // The file name is the day without dashes followed by the hour and minute, so "0811" on a
        // given day ends in that compact date plus "0811.ts".
        return CloudServer.API_SERVER + "/ppstrongs/cloudstorage/media/" + deviceID + "/"
                + day.toString().replace("-", "") + hhmm + ".ts";
    }

    private static MediaPlayer player(Fragment cloud) {
        // The player view is the first child of the video_view container; getMediaPlayer can
        // return null before playback starts, which playing() allows for.
        IjkVideoView video = (IjkVideoView) ((ViewGroup) in(cloud, R.id.video_view)).getChildAt(0);
        return video.getMediaPlayer();
    }

    private static boolean playing(Fragment cloud, String url) {
        MediaPlayer player = player(cloud);
        // Both sides go through DataSource.toDataSource, so a URL matches only the source the
        // shadow player was actually given, and only while it plays.
        return player != null && player.isPlaying()
                && DataSource.toDataSource(url).equals(shadowOf(player).getDataSource());
    }

    @Test
    public void cloudPlaybackPlaysTheDaysSlotAndSeeksToATappedEvent() throws Exception {
        String id = addCloudCamera("SN010", 2);
        record(id, TODAY, "08:00", "08:20");
        mServer.cloudVideo().addEvent(id, TODAY.toString(), "08:05:00");
        mServer.cloudVideo().addEvent(id, TODAY.toString(), "08:12:00");
        SingleVideoPlaybackCloudFragment cloud = mScreens.openPlayback(0);
        // The title's right image carries tag 1 in cloud mode; the last test sees 0 after
        // switching to SD.
        assertEquals(1, mScreens.mActivity.getRightImageView().getTag());

        idleUntil(() -> playing(cloud, segment(id, TODAY, "0800")));
        ScaleView scale = (ScaleView) in(cloud, R.id.single_playback_scale);
        assertEquals(1, scale.mVideoTimeRecordList.size());
        // A recording from 08:00 to 08:20 shows as one range whose end is the last whole second
        // before 08:20.
        assertEquals("08:00:00-08:19:59", range(scale.mVideoTimeRecordList.get(0)));
        String day = TODAY.toString().replace("-", "/");
        // The slot starting at 08:00 has index 16, that is 8 hours × 2 half-hour slots; its
        // request spans 08:00:00 to 08:29:59.
        assertEquals("16", mServer.last("/ppstrongs/cloudstorage/video/list").param("index"));
        assertEquals(day + "/08/00/00", mServer.last("/ppstrongs/cloudstorage/video/list").param("startTime"));
        assertEquals(day + "/08/29/59", mServer.last("/ppstrongs/cloudstorage/video/list").param("endTime"));
        assertEquals(View.GONE, in(cloud, R.id.single_playback_waite_dialog).getVisibility());

        RecyclerView events = (RecyclerView) in(cloud, R.id.time_event_recycler);
        // Both counts are waited on, because the adapter can hold items before the RecyclerView
        // has laid out their rows.
        idleUntil(() -> events.getAdapter().getItemCount() == 2 && events.getChildCount() == 2);
        assertEquals(View.VISIBLE, in(cloud, R.id.arm_time_layout).getVisibility());
        // Row 1 holding 08:12:00 shows the events are listed in ascending time order.
        assertEquals("08:12:00", ((TextView) events.getChildAt(1).findViewById(R.id.alarm_event_time)).getText().toString());
        click(events.getChildAt(1));
        // ten seconds before the event, within the same slot's playlist
        idleUntil(() -> playing(cloud, segment(id, TODAY, "0811")));
        // 08:12:00 minus ten seconds is 08:11:50, so the player sits in the 0811 segment at 50 s
        // (position in ms divided by 1000).
        assertEquals(50, player(cloud).getCurrentPosition() / 1000);
    }

    @Test
    public void calendarMarksDaysWithVideoAndPickingOneLoadsIt() throws Exception {
        String id = addCloudCamera("SN010", 2);
        // Yesterday, or tomorrow on the 1st, so both marked days fall in the month the calendar
        // shows first.
        LocalDate other = TODAY.getDayOfMonth() == 1 ? TODAY.plusDays(1) : TODAY.minusDays(1);
        record(id, TODAY, "08:00", "08:20");
        record(id, other, "10:00", "10:05");
        SingleVideoPlaybackCloudFragment cloud = mScreens.openPlayback(0);
        idleUntil(() -> playing(cloud, segment(id, TODAY, "0800")));

        click(in(cloud, R.id.single_playback_calendar));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CalendarDialog && dialog.isShowing());
        CalendarView calendar = dialog.findViewById(R.id.calendar_view);
        // Marks appear after an asynchronous load; once today's cell is activated, the other day's
        // mark is checked without a further wait.
        idleUntil(() -> day(calendar, TODAY.getDayOfMonth()).isActivated());
        assertTrue(day(calendar, other.getDayOfMonth()).isActivated());
        int without = 1;
        // Steps past both recorded days; for example, with today the 2nd and the other day the
        // 1st, it moves 1 → 2 → 3 and checks day 3.
        while (without == TODAY.getDayOfMonth() || without == other.getDayOfMonth()) {
            without++;
        }
        assertFalse(day(calendar, without).isActivated());

        click(day(calendar, other.getDayOfMonth()));
        assertFalse(dialog.isShowing());
        idleUntil(() -> playing(cloud, segment(id, other, "1000")));
        // The per-day request carries the chosen day with slashes instead of dashes.
        assertEquals(other.toString().replace("-", "/"), mServer.last("/ppstrongs/cloudstorage/video/min").param("day"));
        ScaleView scale = (ScaleView) in(cloud, R.id.single_playback_scale);
        assertEquals("10:00:00-10:04:59", range(scale.mVideoTimeRecordList.get(0)));
    }

    /** The cell of a day in the shown month. */
    private static TextView day(CalendarView calendar, int day) {
        // Child 0 is skipped; each later child is treated as a week row of TextView cells, and the
        // first cell whose text is the day number is returned.
        for (int row = 1; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                TextView cell = (TextView) week.getChildAt(i);
                if (String.valueOf(day).contentEquals(cell.getText())) {
                    return cell;
                }
            }
        }
        // Failing here rather than returning null makes a missing day fail the test at the lookup.
        throw new AssertionError("no day " + day);
    }

    @Test
    public void pauseMuteSnapshotAndRecordTheCloudVideo() throws Exception {
        String id = addCloudCamera("SN010", 2);
        record(id, TODAY, "08:00", "08:20");
        SingleVideoPlaybackCloudFragment cloud = mScreens.openPlayback(0);
        idleUntil(() -> playing(cloud, segment(id, TODAY, "0800")));
        // Snapshots and recordings are expected in the account's own folder under the app's
        // document root.
        File folder = new File(com.dormelin.weeye.common.Constant.DOCUMENT_ROOT_PATH + PlaybackScreens.ACCOUNT);

        click(in(cloud, R.id.single_playback_pause));
        assertFalse(player(cloud).isPlaying());
        click(in(cloud, R.id.single_playback_pause));
        assertTrue(player(cloud).isPlaying());

        click(in(cloud, R.id.single_playback_voice));
        assertEquals(0f, shadowOf(player(cloud)).getLeftVolume(), 0);
        click(in(cloud, R.id.single_playback_voice));
        assertEquals(1f, shadowOf(player(cloud)).getLeftVolume(), 0);

        click(in(cloud, R.id.single_playback_camera));
        // String.valueOf turns a missing toast into "null", so the wait does not throw before any
        // toast is shown.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Photo saved: "));
        String photo = ShadowToast.getTextOfLatestToast().substring("Photo saved: ".length());
        assertTrue(photo, photo.startsWith(folder.getPath() + "/pp_") && photo.endsWith(".jpg"));
        assertTrue(new File(photo).length() > 0);

        click(in(cloud, R.id.single_playback_video));
        assertEquals(View.VISIBLE, in(cloud, R.id.single_playback_ll_REC).getVisibility());
        click(in(cloud, R.id.single_playback_video));
        assertEquals(View.GONE, in(cloud, R.id.single_playback_ll_REC).getVisibility());
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Video saved: "));
        File video = new File(ShadowToast.getTextOfLatestToast().substring("Video saved: ".length()));
        assertTrue(video.getPath(), video.getPath().startsWith(folder.getPath() + "/pp_") && video.getPath().endsWith(".mp4"));
        // The saved clip must be exactly as long as cloud_segment.ts under the working directory,
        // so the recording is tied to that segment file's bytes.
        assertEquals(new File(System.getProperty("user.dir"), "stubs/server/cloud_segment.ts").length(), video.length());
    }

    @Test
    public void aCloudDayWithoutVideoSaysSo() throws Exception {
        addCloudCamera("SN010", 2);
        SingleVideoPlaybackCloudFragment cloud = mScreens.openPlayback(0);
        // With nothing recorded, the app still hides its waiting overlay and leaves the timeline
        // empty after showing the toast.
        idleUntil(() -> "No cloud recordings on this day".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, in(cloud, R.id.single_playback_waite_dialog).getVisibility());
        assertEquals(0, ((ScaleView) in(cloud, R.id.single_playback_scale)).mVideoTimeRecordList.size());
    }

    @Test
    public void aCloudBabyMonitorGetsTheBabyCloudPlayback() throws Exception {
        String id = addCloudCamera("SN011", 3);
        record(id, TODAY, "08:00", "08:20");
        // Device type 3 makes openPlayback return the baby-monitor fragment; its type is inferred
        // from the variable, and the next line checks the exact class.
        BabyMonitorCloudFragment baby = mScreens.openPlayback(0);
        assertEquals(BabyMonitorCloudFragment.class, baby.getClass());
        assertEquals(R.mipmap.ic_cloud_y, shadowOf(mScreens.mActivity.getRightImageView().getDrawable()).getCreatedFromResId());
        idleUntil(() -> playing(baby, segment(id, TODAY, "0800")));
        assertEquals("08:00:00-08:19:59", range(((ScaleView) in(baby, R.id.single_playback_scale)).mVideoTimeRecordList.get(0)));
    }

    @Test
    public void theTitleButtonSwitchesBetweenSdAndCloudPlayback() throws Exception {
        String id = addCloudCamera("SN010", 2);
        record(id, TODAY, "08:00", "08:20");
        // The SD recording sits on the simulated camera at 09:00–09:30, a time the cloud recording
        // does not cover, so each mode's playback can be told apart.
        SimulatedCamera.get("SN010").addRecording(TODAY.toString().replace("-", ""), "09:00:00", "09:30:00");
        SingleVideoPlaybackCloudFragment cloud = mScreens.openPlayback(0);
        idleUntil(() -> playing(cloud, segment(id, TODAY, "0800")));

        click(mScreens.mActivity.getRightImageView());
        idleUntil(() -> mScreens.shown() instanceof SingleVideoPlaybackSDFragment);
        assertEquals(0, mScreens.mActivity.getRightImageView().getTag());
        CameraPlayer camera = mScreens.mActivity.getCameraPlayer();
        idleUntil(() -> (camera.getPlayStatus() & CameraPlayer.STATUS_PLAYBACK) != 0);
        // SD playback starts at the camera's first recording: the compact date followed by 090000.
        assertEquals(TODAY.toString().replace("-", "") + "090000", camera.getPlaybackTime());

        click(mScreens.mActivity.getRightImageView());
        idleUntil(() -> mScreens.shown() instanceof SingleVideoPlaybackCloudFragment);
        assertEquals(1, mScreens.mActivity.getRightImageView().getTag());
        // Going back to cloud clears the camera's playback status bit, so SD playback does not
        // keep running behind the cloud player.
        assertEquals(0, camera.getPlayStatus() & CameraPlayer.STATUS_PLAYBACK);
        // The shown fragment is looked up again rather than reusing cloud from before the switch.
        SingleVideoPlaybackCloudFragment again = mScreens.shown();
        idleUntil(() -> playing(again, segment(id, TODAY, "0800")));
    }
}
