/*
 * Opens a camera's playback tab from the home list and checks which playback fragment it shows.
 * Devices with nvrPort -1 get the SD-card fragment, and devices with an NVR port get the NVR
 * fragment. devTypeID 3 gets the baby-monitor variants of both. The SD and NVR tests share
 * checkPlaysAndDrags. It checks a day of two recordings, the start at the first recording, a drag
 * of a quarter of the timeline, and pause and resume. It reads playback state from the SDK
 * player's status bits and its playback time string.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.PlaybackScreens.in;
import static com.dormelin.weeye.PlaybackScreens.range;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.fragment.BabyMoniterPlaybackNVRFragment;
import com.dormelin.weeye.fragment.BabyMoniterSDPlayback;
import com.dormelin.weeye.fragment.SingleVideoPlaybackNVRFragment;
import com.dormelin.weeye.fragment.SingleVideoPlaybackSDFragment;
import com.dormelin.weeye.view.ScaleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The playback tab of a camera opened from the home list: SD card and NVR playback through the
 * camera, and the baby monitor's variants. Cloud playback is in CloudPlaybackTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Date in yyyyMMdd form. Recordings are added for today, and playback times read as this date
     * followed by HHmmss; for example, "080000" is 08:00:00.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

    private final PlaybackScreens mScreens = new PlaybackScreens();

    @Before
    public void setUp() throws Exception {
        mScreens.setUp();
    }

    /**
     * An empty bindingTy means the camera is not cloud-bound, so its playback comes from the
     * camera rather than the cloud.
     */
    private SimulatedCamera addCamera(String name, String snNum, int devTypeID, int nvrPort) throws Exception {
        mScreens.addCamera(name, snNum, devTypeID, "", nvrPort);
        return SimulatedCamera.get(snNum);
    }

    private CameraPlayer player() {
        return mScreens.mActivity.getCameraPlayer();
    }

    private boolean playingBack() {
        // The play status is a bit field; only the playback bit decides whether playback is
        // running.
        return (player().getPlayStatus() & CameraPlayer.STATUS_PLAYBACK) != 0;
    }

    /** Drags the timeline left by a quarter of its width: a quarter of the hour it shows later. */
    static void dragQuarter(ScaleView scale) {
        // A width of 0 would mean the timeline has not been laid out, and the drag below would
        // move nothing.
        assertTrue(scale.getWidth() > 0);
        float y = scale.getHeight() / 2f;
        // Drags from three quarters of the width to one half; with a width of 400, that is from
        // 300 to 200.
        float from = scale.getWidth() * 3 / 4f;
        float to = from - scale.getWidth() / 4f;
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp, so the timeline sees a drag of no duration and
        // only the distance matters.
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, y, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** The timeline of two recordings, playing from the first; a drag plays 15 minutes on; pause. */
    private void checkPlaysAndDrags(Fragment shown) {
        ScaleView scale = (ScaleView) in(shown, R.id.playback_sd_scale);
        // Playback starts by itself once the recordings are read.
        idleUntil(this::playingBack);
        assertEquals(2, scale.mVideoTimeRecordList.size());
        assertEquals("08:00:00-08:20:00", range(scale.mVideoTimeRecordList.get(0)));
        assertEquals("09:00:00-09:10:00", range(scale.mVideoTimeRecordList.get(1)));
        // Playback starts at the first recording's start: today followed by 080000.
        assertEquals(TODAY + "080000", player().getPlaybackTime());
        assertEquals(View.GONE, in(shown, R.id.playback_sd_loading).getVisibility());

        dragQuarter(scale);
        // The timeline shows an hour, so a quarter of its width is 15 minutes: 08:00:00 becomes
        // 08:15:00.
        idleUntil(() -> (TODAY + "081500").equals(player().getPlaybackTime()));
        assertTrue(playingBack());

        // The pause button toggles: one tap clears the playback bit, and the next sets it again at
        // the same time, 08:15:00.
        click(in(shown, R.id.playback_sd_pause));
        assertFalse(playingBack());
        click(in(shown, R.id.playback_sd_pause));
        assertTrue(playingBack());
        assertEquals(TODAY + "081500", player().getPlaybackTime());
    }

    @Test
    public void sdPlaybackShowsTheDaysRecordingsAndPlaysFromADraggedTime() throws Exception {
        // Type 2 with nvrPort -1 is a camera with its own SD card, so the SD fragment is expected.
        SimulatedCamera camera = addCamera("Front door", "SN001", 2, -1);
        camera.addRecording(TODAY, "08:00:00", "08:20:00");
        camera.addRecording(TODAY, "09:00:00", "09:10:00");
        SingleVideoPlaybackSDFragment sd = mScreens.openPlayback(0);
        assertEquals(SingleVideoPlaybackSDFragment.class, sd.getClass());
        assertEquals(View.VISIBLE, mScreens.mActivity.getRightImageView().getVisibility());
        // The title bar's right image is visible and tagged 0 for SD playback.
        assertEquals(0, mScreens.mActivity.getRightImageView().getTag());
        checkPlaysAndDrags(sd);
    }

    @Test
    public void sdPlaybackOfADayWithoutRecordingsSaysSo() throws Exception {
        addCamera("Front door", "SN001", 2, -1);
        SingleVideoPlaybackSDFragment sd = mScreens.openPlayback(0);
        TextView empty = (TextView) in(sd, R.id.playback_sd_empty);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No recordings on the SD card on this day", empty.getText().toString());
        // With no recordings nothing plays, so the player has no playback time at all.
        assertNull(player().getPlaybackTime());
    }

    @Test
    public void nvrPlaybackReadsAndPlaysThroughTheNvr() throws Exception {
        // nvrPort 3 puts the camera on an NVR, so the NVR fragment is expected. Porch, on port 4
        // with no recordings, is row 1 and shows the NVR's empty message.
        SimulatedCamera camera = addCamera("Yard", "SN002", 2, 3);
        camera.addRecording(TODAY, "08:00:00", "08:20:00");
        camera.addRecording(TODAY, "09:00:00", "09:10:00");
        addCamera("Porch", "SN003", 2, 4);
        SingleVideoPlaybackNVRFragment nvr = mScreens.openPlayback(0);
        assertEquals(SingleVideoPlaybackNVRFragment.class, nvr.getClass());
        // The right image of the title bar shows the NVR icon.
        assertEquals(R.mipmap.ic_square_nvr, shadowOf(mScreens.mActivity.getRightImageView().getDrawable()).getCreatedFromResId());
        checkPlaysAndDrags(nvr);

        SingleVideoPlaybackNVRFragment empty = mScreens.openPlayback(1);
        TextView message = (TextView) in(empty, R.id.playback_sd_empty);
        idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("No recordings on the NVR on this day", message.getText().toString());
    }

    @Test
    public void babyMonitorsGetTheBabyPlaybacks() throws Exception {
        // devTypeID 3 selects the baby-monitor playbacks: port -1 gets the SD one, and port 2 the
        // NVR one.
        addCamera("Nursery", "SN004", 3, -1).addRecording(TODAY, "08:00:00", "08:20:00");
        addCamera("Nursery NVR", "SN005", 3, 2).addRecording(TODAY, "09:00:00", "09:20:00");

        assertEquals(BabyMoniterSDPlayback.class, mScreens.openPlayback(0).getClass());
        idleUntil(this::playingBack);
        assertEquals(TODAY + "080000", player().getPlaybackTime());
        // Each baby variant shows its own right-hand icon, compared by the resource it was created
        // from.
        assertEquals(R.mipmap.ic_gree_sd_y, shadowOf(mScreens.mActivity.getRightImageView().getDrawable()).getCreatedFromResId());

        assertEquals(BabyMoniterPlaybackNVRFragment.class, mScreens.openPlayback(1).getClass());
        idleUntil(this::playingBack);
        assertEquals(TODAY + "090000", player().getPlaybackTime());
        assertEquals(R.mipmap.ic_square_nvr_y, shadowOf(mScreens.mActivity.getRightImageView().getDrawable()).getCreatedFromResId());
    }
}
