/*
 * Exercises the live-view screen, SingleVideoActivity, against simulated cameras and the local
 * cloud server. setUp logs the account in. addCamera registers each camera both on the server's
 * device list and on the simulated network. openLiveView then reaches the screen through a tap on
 * the home list, so the activity gets the intent the app itself builds. Assertions read the
 * CameraPlayer's play-status bits and flags, the settings JSON each SimulatedCamera holds, and the
 * intents, dialogs and toasts the activity produces. Tests that open the screen twice tear the
 * first controller down beforehand, because openLiveView overwrites mController and mActivity.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.CameraSettingsTestBase.find;
import static com.dormelin.weeye.CameraSettingsTestBase.tapPositive;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.view.SpeechDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    private static final String ACCOUNT = "ann@example.com";

    private CloudServer mServer;
    private Context mContext;
    /**
     * Kept so tests can drive the lifecycle and configuration changes of the open live view.
     */
    private ActivityController<SingleVideoActivity> mController;
    private SingleVideoActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mServer = CloudServer.start();
        mServer.reset();
        // Cleared so each test sees only the simulated cameras it adds.
        SimulatedCamera.clear();
        mContext = RuntimeEnvironment.getApplication();
        // Logs in without the login screen, so openLiveView can build MainActivity straight away.
        TestUsers.logIn(mServer, ACCOUNT, "Ann");
    }

    /** Puts a camera on the network with the settings the live view reads, and on Ann's list. */
    private SimulatedCamera addCamera(String name, String snNum) throws Exception {
        // The server entry is added as online and puts the camera on the account's list. The
        // SimulatedCamera holds the settings below, which tests read back after user actions.
        mServer.devices().add(ACCOUNT, name, snNum, true);
        // Motion detection starts off with sensitivity 2, sleep is off with an empty sleep_time
        // list, home_geographic is empty and the Wi-Fi signal is 76. Later tests rely on each of
        // these values; for example, the empty sleep_time makes Scheduled ask before doing
        // anything.
        return SimulatedCamera.add(snNum, new JSONObject("{\"motion_detect\":{\"enable\":0,\"alarmtype\":1,"
                + "\"sensitivity\":2},\"sleep\":\"off\",\"sleep_time\":[],\"home_geographic\":{},"
                + "\"device\":{\"firmware_version\":\"1.2.0\"},\"cur_network_mode\":1,\"wlan\":{\"signal\":76}}"));
    }

    /** Taps the camera's row on the home list and opens the live view that the tap starts. */
    private SingleVideoActivity openLiveView(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(mContext, MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.device_list);
        // Rows appear only after the device-list response, so this waits until the requested row
        // index exists.
        idleUntil(() -> list.getChildCount() > row);
        click(list.getChildAt(row));
        // The tap's intent is recorded rather than launched, so the live view is built from it
        // here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        mController = Robolectric.buildActivity(SingleVideoActivity.class, intent).setup();
        mActivity = mController.get();
        // The loading view hides whether playback starts or fails; the unreachable-camera test
        // depends on the failure path reaching this point too.
        idleUntil(() -> v(R.id.loading_view).getVisibility() == View.GONE);
        return mActivity;
    }

    private View v(int id) {
        return mActivity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private CameraPlayer player() {
        // Always reads the player of the activity currently in mActivity, so after a reopen it
        // returns the new screen's player.
        return mActivity.getCameraPlayer();
    }

    /** Taps the row of the open popup that shows this text. */
    private static void tapPopupRow(String label) {
        // The latest popup is looked up through the application's shadow, whichever activity
        // showed it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View row = find(popup.getContentView(), label);
        // The label may sit in a child view that has no click listener, so the loop climbs to the
        // nearest ancestor that has one. If none has one, the cast or the parent walk eventually
        // throws and the test errors.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds one x,y pair per pointer, so (100,100) gives one pointer and (300,100,400,100)
        // gives two; an odd trailing value is dropped by the division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal the indexes 0 to count-1, which keeps them consistent across the
            // calls of one gesture.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. Meta and button state are 0, x and y precision
        // are 1, and device id, edge flags, source and flags are 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void liveViewPlaysAndAnUnreachableCameraOffersRefresh() throws Exception {
        SimulatedCamera camera = addCamera("Front door", "SN001");
        // Offline before opening, so the first play attempt fails.
        camera.online = false;
        openLiveView(0);
        assertEquals(View.VISIBLE, v(R.id.btn_refresh).getVisibility());
        // A failed open shows the refresh button and a toast and leaves STATUS_PLAYING clear in
        // the status bits.
        assertEquals("The video could not be opened", ShadowToast.getTextOfLatestToast());
        assertEquals(0, player().getPlayStatus() & CameraPlayer.STATUS_PLAYING);

        camera.online = true;
        // Refresh shows the loading view and hides itself at once, before playback completes. Once
        // STATUS_PLAYING is set, the loading view, refresh button and black cover are all hidden.
        v(R.id.btn_refresh).performClick();
        assertEquals(View.VISIBLE, v(R.id.loading_view).getVisibility());
        assertEquals(View.GONE, v(R.id.btn_refresh).getVisibility());
        idleUntil(() -> (player().getPlayStatus() & CameraPlayer.STATUS_PLAYING) != 0);
        assertEquals(View.GONE, v(R.id.loading_view).getVisibility());
        assertEquals(View.GONE, v(R.id.btn_refresh).getVisibility());
        assertEquals(View.GONE, v(R.id.black_image).getVisibility());
        assertEquals("SN001", mActivity.getCameraInfo().getSnNum());
    }

    @Test
    public void snapshotRecordingAndMuteReachTheCameraAndTheUsersFolder() throws Exception {
        addCamera("Front door", "SN001");
        openLiveView(0);
        // Media is saved into a folder named after the account under DOCUMENT_ROOT_PATH.
        File folder = new File(Constant.DOCUMENT_ROOT_PATH + ACCOUNT);

        click(v(R.id.single_preview_camera));
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast carries the saved path: prefix, folder, a pp_ file name and .jpg. Cutting off
        // the prefix must leave a non-empty file.
        assertTrue(toast, toast.startsWith("Photo saved: " + folder.getPath() + "/pp_") && toast.endsWith(".jpg"));
        assertTrue(new File(toast.substring("Photo saved: ".length())).length() > 0);

        // The first tap starts recording, which shows the REC indicator and sets STATUS_RECORDING.
        // The second tap stops it, clears the bit and toasts the .mp4 path, which must exist.
        click(v(R.id.single_preview_video));
        assertEquals(View.VISIBLE, v(R.id.single_preview_ll_REC).getVisibility());
        assertEquals(CameraPlayer.STATUS_RECORDING, player().getPlayStatus() & CameraPlayer.STATUS_RECORDING);
        click(v(R.id.single_preview_video));
        assertEquals(View.GONE, v(R.id.single_preview_ll_REC).getVisibility());
        assertEquals(0, player().getPlayStatus() & CameraPlayer.STATUS_RECORDING);
        toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Video saved: " + folder.getPath() + "/pp_") && toast.endsWith(".mp4"));
        assertTrue(new File(toast.substring("Video saved: ".length())).exists());

        // Each tap on the voice button flips mute, starting from unmuted.
        assertFalse(player().isMute());
        click(v(R.id.single_preview_voice));
        assertTrue(player().isMute());
        click(v(R.id.single_preview_voice));
        assertFalse(player().isMute());
    }

    @Test
    public void holdToTalkAndTwoWayTalkStartAndStop() throws Exception {
        addCamera("Front door", "SN001");
        SimulatedCamera twoWay = addCamera("Back yard", "SN002");
        // Only the second device's entry gets vtk 4. Only that camera is then driven by taps and
        // panels below, while the first keeps hold-to-talk.
        mServer.devices().of(ACCOUNT).get(1).put("vtk", 4);
        // The microphone is granted up front, so talk starts without a prompt until the denial
        // near the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        openLiveView(0);
        // A long press starts talking and shows a SpeechDialog; the ACTION_UP touch at (10,10)
        // ends the talk and hides the dialog.
        v(R.id.single_preview_record).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player().isTalking());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SpeechDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        v(R.id.single_preview_record).dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player().isTalking());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The first screen is torn down before the second camera is opened.
        mController.pause().stop().destroy();

        openLiveView(1);
        // On the two-way camera, a tap shows ll_prepare at once. After the looper runs, ll_talking
        // replaces it and the player is talking; a further tap stops the talk and hides the panel.
        v(R.id.single_preview_record).performClick();
        assertEquals(View.VISIBLE, v(R.id.ll_prepare).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, v(R.id.ll_prepare).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.ll_talking).getVisibility());
        assertTrue(player().isTalking());
        click(v(R.id.single_preview_record));
        assertEquals(View.GONE, v(R.id.ll_talking).getVisibility());
        assertFalse(player().isTalking());

        // The camera drops off: the talk fails and the preparing panel goes away again.
        twoWay.online = false;
        // The preparing panel still appears at once; only the looper run reports the failure and
        // hides it again.
        v(R.id.single_preview_record).performClick();
        assertEquals(View.VISIBLE, v(R.id.ll_prepare).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, v(R.id.ll_prepare).getVisibility());
        assertFalse(player().isTalking());
        // Back online, so in the next step the denied permission is the only thing that keeps the
        // talk from starting.
        twoWay.online = true;

        // Without the microphone the user is asked; a refusal is told.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission denied, the tap first shows a dialog; tapPositive accepts it, which
        // leads to the permission request read back below.
        click(v(R.id.single_preview_record));
        tapPositive();
        ShadowActivity.PermissionsRequest request = shadowOf(mActivity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Robolectric shows no system prompt, so the test answers the request itself with DENIED.
        mActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("The permission is needed for this.", ShadowToast.getTextOfLatestToast());
        assertFalse(player().isTalking());
    }

    @Test
    public void streamQualityIsSwitchedAndKeptForTheNextOpen() throws Exception {
        addCamera("Front door", "SN001");
        openLiveView(0);
        // Opens in HD with stream type 0.
        assertEquals("HD", text(R.id.tv_mode));
        assertEquals(0, player().getStreamType());

        click(v(R.id.tv_mode));
        // Choosing SD switches the player to stream type 1 and the label to SD, and playback
        // resumes with loading hidden.
        tapPopupRow("SD");
        assertEquals(1, player().getStreamType());
        assertEquals("SD", text(R.id.tv_mode));
        assertEquals(View.GONE, v(R.id.loading_view).getVisibility());
        mController.pause().stop().destroy();

        // A fresh open after the destroy still comes up in SD with stream type 1.
        openLiveView(0);
        assertEquals(1, player().getStreamType());
        assertEquals("SD", text(R.id.tv_mode));
    }

    @Test
    public void sleepModesReachTheCameraAndOpenTheirSettingScreens() throws Exception {
        SimulatedCamera camera = addCamera("Front door", "SN001");
        openLiveView(0);
        assertTrue(v(R.id.btn_sleep).isEnabled());
        // With sleep off, text_mirror reads Always on.
        assertEquals("Always on", text(R.id.text_mirror));

        click(v(R.id.btn_sleep));
        // Picking Always off writes sleep "on" to the camera, so the camera's value is the
        // opposite of the label. It also shows text_sleep and makes getSleepMode true.
        tapPopupRow("Always off");
        assertEquals("on", camera.settings.getString("sleep"));
        assertEquals(View.VISIBLE, v(R.id.text_sleep).getVisibility());
        assertTrue(mActivity.getSleepMode());

        click(v(R.id.text_sleep));
        // text_sleep opens HomeModelActivity for a result with type 1 and this camera's
        // CameraInfo. Masking compares only the low 16 bits of the request code, here 30.
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(HomeModelActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(30, started.requestCode & 0xffff);
        assertEquals(1, started.intent.getIntExtra("type", 0));
        assertEquals("SN001", ((CameraInfo) started.intent.getSerializableExtra("cameraInfo")).getSnNum());

        click(v(R.id.btn_sleep));
        tapPopupRow("Always on");
        assertEquals("off", camera.settings.getString("sleep"));
        assertEquals(View.GONE, v(R.id.text_sleep).getVisibility());
        assertFalse(mActivity.getSleepMode());

        // No sleep times yet: the user is sent to set them, and nothing reaches the camera.
        click(v(R.id.btn_sleep));
        // Because addCamera left sleep_time empty, Scheduled asks first. Accepting opens the same
        // HomeModelActivity screen with code 30 and type 1, while the camera's sleep stays "off".
        tapPopupRow("Scheduled");
        tapPositive();
        started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(HomeModelActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(30, started.requestCode & 0xffff);
        assertEquals(1, started.intent.getIntExtra("type", 0));
        assertEquals("off", camera.settings.getString("sleep"));

        // No home Wi-Fi yet: the user is sent to set it.
        click(v(R.id.btn_sleep));
        // Because home_geographic is empty, Sleep at home asks first and then opens
        // WiFiSleepActivity with code 32; the camera's sleep value is untouched.
        tapPopupRow("Sleep at home");
        tapPositive();
        started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(WiFiSleepActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(32, started.requestCode & 0xffff);
        assertNotNull(started.intent.getSerializableExtra("cameraInfo"));
        assertEquals("off", camera.settings.getString("sleep"));
    }

    @Test
    public void armSwitchSetsMotionAndLabelsShowBitRateAndSignal() throws Exception {
        SimulatedCamera camera = addCamera("Front door", "SN001");
        mServer.devices().of(ACCOUNT).get(0).put("nst", 1);
        openLiveView(0);
        assertEquals("Off", text(R.id.text_arm));

        // Arming sets enable to 1 and keeps the sensitivity of 2 from addCamera, and the label
        // turns On; a second tap writes enable 0.
        click(v(R.id.btn_arm));
        JSONObject motion = camera.settings.getJSONObject("motion_detect");
        assertEquals(1, motion.getInt("enable"));
        assertEquals(2, motion.getInt("sensitivity"));
        assertEquals("On", text(R.id.text_arm));
        click(v(R.id.btn_arm));
        assertEquals(0, camera.settings.getJSONObject("motion_detect").getInt("enable"));

        // Advances the paused main looper's clock by two seconds so posted label updates run. The
        // expected 76% matches the wlan signal of 76 set in addCamera.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("100KB/s", text(R.id.single_preview_bit_rate));
        assertEquals("WiFi:", text(R.id.wifi_content_tv));
        assertEquals("76%", text(R.id.tv_wifiStrength));
    }

    @Test
    public void dragPinchFullScreenAndBack() throws Exception {
        SimulatedCamera camera = addCamera("Front door", "SN001");
        openLiveView(0);
        // Touches go to the first child of video_view, the view that handles drags and pinches.
        View video = ((ViewGroup) v(R.id.video_view)).getChildAt(0);

        // A drag from (100,100) to (160,104) moves 60 px right and 4 px down. It must start a pan
        // with lastPtz {80, 0}, horizontal only, and lifting the finger stops it.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 104));
        idleUntil(() -> camera.ptzMoving);
        assertEquals(80, camera.lastPtz[0]);
        assertEquals(0, camera.lastPtz[1]);
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 104));
        idleUntil(() -> !camera.ptzMoving);

        // ACTION_POINTER_DOWN with pointer index 1 shifted into the index bits, meaning a second
        // finger goes down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The two fingers start 100 px apart (300 and 400), then 300 px apart (200 and 500), then
        // 500 px apart (100 and 600). The growing spread must raise the camera's zoom above 1.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 100));
        video.dispatchTouchEvent(touch(pointerDown, 300, 100, 400, 100));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 100, 500, 100));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 600, 100));
        idleUntil(() -> camera.zoom > 1);

        // Full screen only requests landscape. Robolectric does not rotate, so the test switches
        // qualifiers and sends a configuration change to get the landscape layout: bottom toolbar
        // shown, portrait panel and action bar hidden.
        click(v(R.id.iv_full));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mActivity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        mController.configurationChange();
        assertEquals(View.VISIBLE, v(R.id.single_preview_tool_bottom).getVisibility());
        assertEquals(View.GONE, v(R.id.ll_single_preview_bottom).getVisibility());
        assertEquals(View.GONE, mActivity.action_bar_rl.getVisibility());

        // The landscape button reverses this: portrait is requested, the qualifiers go back and
        // the portrait layout returns.
        click(v(R.id.iv_full_L));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mActivity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        mController.configurationChange();
        assertEquals(View.GONE, v(R.id.single_preview_tool_bottom).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.ll_single_preview_bottom).getVisibility());
        assertEquals(View.VISIBLE, mActivity.action_bar_rl.getVisibility());

        click(mActivity.mBackBtn);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void shareOpensTheShareScreenWithTheCamera() throws Exception {
        addCamera("Front door", "SN001");
        openLiveView(0);
        // from the live tab and from the title, shown for the owner
        assertEquals(View.VISIBLE, v(R.id.iv_share).getVisibility());
        // Both the live-tab button and the title icon open ShareDeviceActivity with this camera;
        // each pass consumes the next started intent.
        for (int button : new int[] {R.id.btn_share, R.id.iv_share}) {
            click(v(button));
            Intent share = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(ShareDeviceActivity.class.getName(), share.getComponent().getClassName());
            assertEquals("SN001", ((CameraInfo) share.getSerializableExtra("cameraInfo")).getSnNum());
        }
    }
}
