package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.objects.MqttInfo;
import com.dormelin.weeye.stubs.Accounts;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.stubs.MqttBroker;
import com.dormelin.weeye.utils.CommonUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Ann, logged in with her IoT identity, and her cameras: the settings open from the live view's
 * settings button, and their sub-screens from the settings rows.
 */
abstract class CameraSettingsTestBase {
    static final String ACCOUNT = "ann@example.com";
    /** The settings of a camera that has them all. */
    static final String CAMERA = "{\"motion_detect\":{\"enable\":1,\"alarmtype\":1,\"sensitivity\":2},"
            + "\"video_mirror\":3,\"device\":{\"firmware_version\":\"abc-1.2.0\"},"
            + "\"decibel_alarm\":{\"enable\":1,\"threshold\":2},\"day_night_mode\":2,\"led\":{\"all\":{\"enable\":1}},"
            + "\"cloud_storage\":{\"enable\":0},\"sleep\":\"off\",\"sleep_time\":[],\"home_geographic\":{},"
            + "\"cur_network_mode\":1,\"wlan\":{\"ssid\":\"Home\",\"signal\":76}}";

    CloudServer mServer;
    Context mContext;
    Accounts.Account mAccount;
    ActivityController<MainActivity> mMain;
    SingleVideoActivity mLive;
    Intent mSettingsIntent;
    CameraSettingActivity mSettings;

    @Before
    public void setUp() throws Exception {
        mServer = CloudServer.start();
        mServer.reset();
        SimulatedCamera.clear();
        // the home list starts empty, not with the last test's devices
        DeviceMangerUtils.getInstance().getList().clear();
        mContext = RuntimeEnvironment.getApplication();
        mAccount = TestUsers.logIn(mServer, ACCOUNT, "Ann");
        mAccount.iotSecret = "s1";
        MqttInfo mqtt = new MqttInfo();
        mqtt.setProductKey(MqttBroker.PRODUCT_KEY);
        mqtt.setDeviceName(MqttBroker.deviceName(mAccount.userID));
        mqtt.setIotSecret("s1");
        CommonUtils.saveMqttData(mqtt);
    }

    /**
     * Ann's camera of this type on her list (with the capability flags given as "flag", 1, ...)
     * and on the network with these settings.
     */
    JSONObject addCamera(String snNum, int devTypeID, String settings, Object... flags) throws Exception {
        JSONObject device = mServer.devices().add(ACCOUNT, "Front door", snNum, true)
                .put("devTypeID", devTypeID);
        for (int i = 0; i < flags.length; i += 2) {
            device.put((String) flags[i], flags[i + 1]);
        }
        SimulatedCamera.add(snNum, new JSONObject(settings));
        return device;
    }

    /** Ann's doorbell (type 6), whose settings are its shadow on the cloud. */
    JSONObject addDoorbell() throws Exception {
        JSONObject bell = addCamera("BELL1", 6, "{}", "tp", "bell");
        JSONObject shadow = mServer.deviceSettings().shadow("bell", "BELL1");
        shadow.getJSONObject("state").put("reported", new JSONObject("{\"version\":\"bell-2.0.1\","
                + "\"steal_proof_enable\":false,\"ring_speaker_volume\":5,\"wait_time\":30,\"msg_time_limit\":20}"));
        shadow.put("version", 3);
        return bell;
    }

    /** Home list → the camera in this row → the live view's settings button. */
    CameraSettingActivity openSettings(int row) {
        mMain = Robolectric.buildActivity(MainActivity.class, new Intent(mContext, MainActivity.class)).setup();
        RecyclerView list = mMain.get().findViewById(R.id.device_list);
        idleUntil(() -> list.getChildCount() > row);
        click(list.getChildAt(row));
        mLive = Robolectric.buildActivity(SingleVideoActivity.class, shadowOf(mMain.get()).getNextStartedActivity()).setup().get();
        idleUntil(() -> mLive.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        click(mLive.findViewById(R.id.right_text));
        ShadowActivity.IntentForResult started = shadowOf(mLive).getNextStartedActivityForResult();
        mSettingsIntent = started.intent;
        mSettings = Robolectric.buildActivity(CameraSettingActivity.class, mSettingsIntent).setup().get();
        return mSettings;
    }

    /** Taps a settings row and starts the screen it opens, as the app does. */
    <T extends Activity> T openRow(int id, Class<T> screen) {
        click(mSettings.findViewById(id));
        Intent intent = shadowOf(mSettings).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && screen.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Ends a sub-screen and hands its result to the settings screen that started it. */
    void returnToSettings(Activity screen) {
        screen.finish();
        shadowOf(mSettings).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends settings and hands their result to the live view. */
    void returnToLiveView() {
        mSettings.finish();
        shadowOf(mLive).receiveResult(mSettingsIntent, shadowOf(mSettings).getResultCode(), shadowOf(mSettings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean shown(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The row of a list that shows this text. */
    static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), label) != null) {
                return list.getChildAt(i);
            }
        }
        fail("no row " + label);
        return null;
    }

    static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a list row's check mark shows. */
    static boolean checked(View row) {
        return row.findViewById(R.id.iv_status).getVisibility() == View.VISIBLE;
    }

    static void tapPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Lets the clock run a second at a time (the screens ask the camera for progress each second). */
    static void runSecondsUntil(int seconds, BooleanSupplier condition) {
        for (int i = 0; i < seconds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
