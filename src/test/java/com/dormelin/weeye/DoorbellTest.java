/*
 * Robolectric tests for incoming doorbell calls, run against the stub `CloudServer` and
 * `SimulatedCamera`. `setUp` resets the server and clears the simulated cameras before each test,
 * so no device carries over. In the first test a push intent into `SplashActivity` is traced with
 * `nextStarted` to the `BellCallActivity` it starts, and that intent is then reused for an
 * answered call, one left with back, and one to an unreachable bell. The voice-bell screen is
 * started directly with the bell's JSON. Results are read from each activity's camera player, the
 * vibrator shadow, the `AudioManager` and the call timer.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.stubs.CloudServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Incoming doorbell calls: a push rings the call screen, answering talks to the bell, hanging up
 * ends it; the voice bell's call screen. MQTT calls are in MessagesAndPushTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorbellTest {
    private static final String ANN = "ann@example.com";

    private CloudServer mServer;
    private Application mApp;

    /**
     * Resets the server and clears the cameras before every test, so devices and settings from an
     * earlier test never leak in.
     */
    @Before
    public void setUp() {
        mServer = CloudServer.start();
        mServer.reset();
        SimulatedCamera.clear();
        mApp = RuntimeEnvironment.getApplication();
    }

    /** Ann's doorbell, on her list and on the network. */
    private JSONObject doorbell(String snNum) throws Exception {
        // Puts the bell on Ann's server list as device type 4 and registers a simulated camera
        // with empty settings under the same serial, so answering can connect to it.
        JSONObject bell = mServer.devices().add(ANN, "Front door", snNum, true).put("devTypeID", 4);
        SimulatedCamera.add(snNum, new JSONObject("{}"));
        return bell;
    }

    private Intent nextStarted(Class<?> activity) {
        // Drains the application's queue of started activities until one targets the given class.
        // Intents with no component and any skipped intents are consumed. Returns null once the
        // queue is empty.
        for (Intent intent = shadowOf(mApp).getNextStartedActivity(); intent != null; intent = shadowOf(mApp).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The call screen rings by vibrating. */
    static boolean ringing() {
        // Reads the vibrator shadow, so "ringing" means the vibrator is running.
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /** Lets the clock run a second at a time until the condition holds. */
    private static void secondsUntil(int seconds, BooleanSupplier condition) {
        // The condition is checked before each step, so the clock runs at most `seconds` seconds,
        // and then a final assert fails the test if the condition still does not hold. With 3 and
        // "00:02", the timer reaches "00:02" after two steps.
        for (int i = 0; i < seconds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aBellPushRingsAndAnAnsweredCallTalksUntilHangUp() throws Exception {
        TestUsers.logIn(mServer, ANN, "Ann");
        JSONObject bell = doorbell("BELL1");
        // msgType "2" with the bell's ID, name and serial is the push that makes the splash screen
        // start the call screen.
        Intent push = new Intent(mApp, SplashActivity.class).putExtra("msgType", "2")
                .putExtra("deviceID", bell.getString("deviceID")).putExtra("deviceName", "Front door")
                .putExtra("snNum", "BELL1").putExtra("timeStamp", "1714557600000");
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        Intent ring = nextStarted(BellCallActivity.class);
        assertNotNull(ring);
        BellCallActivity call = Robolectric.buildActivity(BellCallActivity.class, ring).setup().get();
        assertEquals("Front door", text(call.findViewById(R.id.tv_bellName)));
        assertEquals(bell.getString("deviceID"), BellCallActivity.getInstance().getBellInfo().getDeviceID());
        assertTrue(ringing());

        click(call.findViewById(R.id.iv_bell_answer));
        // Answering stops the vibration at once; the talk session then starts asynchronously.
        assertFalse(ringing());
        idleUntil(() -> call.mCameraPlayer.isTalking());
        assertEquals(1, ((FrameLayout) call.findViewById(R.id.layout_bell_video)).getChildCount());
        assertTrue(((AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
        assertEquals("00:00", text(call.findViewById(R.id.tv_callcall)));
        // The call timer starts at "00:00" and must reach "00:02" within 3 simulated seconds.
        secondsUntil(3, () -> "00:02".equals(text(call.findViewById(R.id.tv_callcall))));

        click(call.findViewById(R.id.iv_bell_hang_up));
        assertTrue(call.isFinishing());
        assertFalse(call.mCameraPlayer.isTalking());
        // Hanging up finishes the screen, ends the talk and logs the player out.
        assertFalse(call.mCameraPlayer.IsLogined());

        // leaving an answered call with back ends it too: no talk, no connection, speaker off
        ActivityController<BellCallActivity> left = Robolectric.buildActivity(BellCallActivity.class, ring).setup();
        click(left.get().findViewById(R.id.iv_bell_answer));
        idleUntil(() -> left.get().mCameraPlayer.isTalking());
        left.get().onBackPressed();
        left.pause().stop().destroy();
        assertFalse(left.get().mCameraPlayer.IsLogined());
        assertFalse(((AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());

        // a bell that cannot be reached: the answer fails and says so
        SimulatedCamera.get("BELL1").online = false;
        BellCallActivity offline = Robolectric.buildActivity(BellCallActivity.class, ring).setup().get();
        click(offline.findViewById(R.id.iv_bell_answer));
        idleUntil(() -> "Could not connect to the doorbell.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(offline.mCameraPlayer.isTalking());
    }

    @Test
    public void aVoiceBellRingsTalksAndPutsTheCallVolumeBack() throws Exception {
        TestUsers.logIn(mServer, ANN, "Ann");
        JSONObject bell = doorbell("BELL2");
        AudioManager audio = (AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE);
        // Setting call volume to 3 beforehand lets the test see the screen raise it to the maximum
        // and then restore 3.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 3, 0);
        Intent intent = new Intent(mApp, VoiceBellCallingActivity.class).putExtra("bellInfo", bell.toString());
        ActivityController<VoiceBellCallingActivity> controller = Robolectric.buildActivity(VoiceBellCallingActivity.class, intent).setup();
        VoiceBellCallingActivity call = controller.get();
        assertEquals("Front door", text(call.tvBellName));
        assertTrue(call.llVoiceBellRequest.getVisibility() == View.VISIBLE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        assertTrue(audio.isSpeakerphoneOn());

        click(call.ivAccept);
        assertTrue(call.llVoiceBellCalling.getVisibility() == View.VISIBLE);
        idleUntil(() -> call.cameraPlayer.isTalking());
        assertEquals("00:00", text(call.tvCallTime));
        secondsUntil(4, () -> "00:03".equals(text(call.tvCallTime)));
        // Each speaker and mic button keeps its on/off state as a Boolean tag. One click turns it
        // off and a second click turns it back on.
        click(call.ivVoice);
        click(call.ivMic);
        assertFalse((boolean) call.ivVoice.getTag());
        assertFalse((boolean) call.ivMic.getTag());
        click(call.ivVoice);
        assertTrue((boolean) call.ivVoice.getTag());

        click(call.ivHangUp);
        assertTrue(call.isFinishing());
        // The volume and speaker are restored by pause, so they are checked before stop and
        // destroy. The logout is checked only after destroy.
        controller.pause();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        assertFalse(audio.isSpeakerphoneOn());
        controller.stop().destroy();
        assertFalse(call.cameraPlayer.IsLogined());

        // refused: nothing connects
        VoiceBellCallingActivity refused = Robolectric.buildActivity(VoiceBellCallingActivity.class, intent).setup().get();
        // Refusing finishes the screen without the player logging in.
        click(refused.ivRefuse);
        assertTrue(refused.isFinishing());
        assertFalse(refused.cameraPlayer.IsLogined());
    }
}
