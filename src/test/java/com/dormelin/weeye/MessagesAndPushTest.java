/*
 * Tests the MQTT push path and the message screens under Robolectric, with CloudServer answering
 * HTTP and MqttBroker carrying messages, both started and cleared in setUp. Tests either log in
 * for real through LoginActivity and MainActivity, which connects to the broker and subscribes, or
 * store a logged-in user directly with loggedIn. Messages are then sent through the server's
 * messages() helpers, and the test idles the main looper until the UI shows their effect. setUp
 * binds a paho MqttService for the client, and tearDown disconnects and clears the MqttMangerUtils
 * singleton so that each test starts with no connection. The tests cover device online state,
 * cancelled shares, remote login, doorbell calls, notification opens, alarm and system message
 * lists, and Wi-Fi driven sleep mode.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static com.dormelin.weeye.Waits.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.mqttUtils.Connection;
import com.dormelin.weeye.mqttUtils.MqttMangerUtils;
import com.dormelin.weeye.objects.MsgInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.receiver.GlobalPhoneReceiver;
import com.dormelin.weeye.service.AliveJobService;
import com.dormelin.weeye.service.BellCallService;
import com.dormelin.weeye.stubs.Accounts;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.stubs.MqttBroker;
import com.dormelin.weeye.utils.CommonUtils;

import org.eclipse.paho.android.service.MqttService;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MessagesAndPushTest {
    /**
     * The account every test logs in or stores as, and the owner of every device added through
     * device().
     */
    private static final String ANN = "ann@example.com";

    private CloudServer mServer;
    private MqttBroker mBroker;
    private Application mApp;

    @Before
    public void setUp() {
        mServer = CloudServer.start();
        mServer.reset();
        mBroker = MqttBroker.start();
        mBroker.clear();
        mApp = RuntimeEnvironment.getApplication();
        // Binding happens before any activity is built, so the connection made after login finds
        // the service.
        bindMqttService();
    }

    /** Android binds the paho service for MqttAndroidClient; here the test hands it one. */
    static void bindMqttService() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands this binder to any bindService call for the MqttService component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        // Static MQTT state outlives the test, so it is closed after every test whether the test
        // passed or not.
        closeConnection();
    }

    /**
     * The MQTT connection lives in a static, which outlives the test's app and its MqttService:
     * closes it and lets the next test's app start from none, as a new process would.
     */
    static void closeConnection() throws Exception {
        Connection connection = MqttMangerUtils.getInstance().getConnection();
        if (connection != null) {
            try {
                // Disconnect is sent only on a live connection; unregisterResources below runs in
                // either case.
                if (connection.isConnected()) {
                    connection.getClient().disconnect();
                }
            } catch (RuntimeException e) {
                // "WakeLock under-locked": paho's connect thread released its wake lock at the same
                // moment (MqttConnection checks isHeld, then releases); the disconnect went out
            }
            connection.getClient().unregisterResources();
        }
        // Cancels pending HTTP calls so that none completes into the next test.
        OkGo.getInstance().cancelAll();
        // The singleton's private static field is set to null by reflection, so the next
        // getInstance does not see this test's connection.
        Field instance = MqttMangerUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in through LoginActivity and opens home, which connects to the broker. */
    private MainActivity connectedHome(String account) throws Exception {
        // The account gets the same password and profile fields as in LoginTest, so the TestUsers
        // login succeeds.
        mServer.accounts().add(account, DesUtils.encode("secret1"), "Ann", "US", "1");
        LoginActivity login = TestUsers.openLogin();
        TestUsers.submitLogin(login, account, "secret1");
        // Home is built from the intent the login started, as it would be after a real login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(login)).setup().get();
        // Connecting is asynchronous; the test waits until the broker has recorded the
        // subscription for this user's topic filter.
        idleUntil(() -> mBroker.subscribed(topicFilter(account)));
        return main;
    }

    private String topicFilter(String account) {
        // For user ID 42 this gives /point/set/weeye/user42/+, and the + matches one topic level.
        return "/point/set/weeye/user" + mServer.accounts().get(account).userID + "/+";
    }

    /** A logged-in user stored as after a login, talking to the stand-in. */
    private void loggedIn(String account) throws Exception {
        Accounts.Account a = mServer.accounts().add(account, DesUtils.encode("secret1"), "Ann", "US", "1");
        // a token of this test's own, so that replies to an earlier test's requests fail
        a.userToken = "t" + System.nanoTime();
        // Stores the account as a finished login would, and setting the base URL lets requests go
        // to the server without a redirect lookup.
        TestUsers.store(a);
        Preference.setBaseUrlDefault(CloudServer.API_SERVER);
    }

    private String device(String name, String snNum, boolean online) throws Exception {
        // The device is always added under ANN, and its server-assigned deviceID is returned as a
        // string.
        return mServer.devices().add(ANN, name, snNum, online).getString("deviceID");
    }

    private static String text(View view, int row, int id) {
        // The row is a child index among the laid-out rows, not an adapter position.
        return ((TextView) ((RecyclerView) view).getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Drains the started activities up to the first of this class. */
    private Intent nextStarted(Class<?> activity) {
        // Every intent read is consumed, including ones for other classes, and null is returned if
        // none matches.
        for (Intent intent = shadowOf(mApp).getNextStartedActivity(); intent != null; intent = shadowOf(mApp).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The shown dialog with this message, or null. */
    private static AlertDialog dialogSaying(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null message into "null", so a dialog without a message never
            // matches.
            if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Synthesizes a drag sharing one down time: down at y 10, moves to 300 and then 320, and up
     * there, about 310 px downward, enough to start a pull-to-refresh.
     */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 320, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 320, 0));
    }

    @Test
    public void afterLoginTheAppConnectsOverTlsAndSubscribes() throws Exception {
        connectedHome(ANN);
        Connection connection = MqttMangerUtils.getInstance().getConnection();
        // The connection object exists before it is connected, so the test waits on isConnected.
        idleUntil(connection::isConnected);
        // the broker listens on TLS only
        assertEquals("ssl://apis.vendor.example:8883", connection.getClient().getServerURI());
        // The client ID is "iot-dev/weeye/user" followed by the user's ID.
        assertEquals("iot-dev/weeye/user" + mServer.accounts().get(ANN).userID, connection.getId());
        assertTrue(mBroker.subscribed(topicFilter(ANN)));
    }

    @Test
    public void onlineAndOfflineMessagesUpdateTheHomeList() throws Exception {
        String doorID = device("Front door", "SN001", false);
        MainActivity main = connectedHome(ANN);
        View list = main.findViewById(R.id.device_list);
        // The list fills asynchronously from the device list request, so the test waits for the
        // one row.
        idleUntil(() -> ((RecyclerView) list).getChildCount() == 1);
        assertEquals("Offline", text(list, 0, R.id.device_state));

        // Each status message must flip the row's state text, both to Online and back to Offline.
        mServer.messages().setOnline(ANN, doorID, true);
        idleUntil(() -> text(list, 0, R.id.device_state).equals("Online"));
        mServer.messages().setOnline(ANN, doorID, false);
        idleUntil(() -> text(list, 0, R.id.device_state).equals("Offline"));
    }

    @Test
    public void aCancelledShareClosesTheCameraAndRefreshesHome() throws Exception {
        String doorID = device("Front door", "SN001", true);
        String yardID = device("Back yard", "SN002", true);
        MainActivity main = connectedHome(ANN);
        View list = main.findViewById(R.id.device_list);
        idleUntil(() -> ((RecyclerView) list).getChildCount() == 2);
        // Tapping the first row, the front door, opens its video screen, whose intent is taken
        // from the started activities.
        click(((RecyclerView) list).getChildAt(0));
        SingleVideoActivity video = Robolectric.buildActivity(SingleVideoActivity.class, nextStarted(SingleVideoActivity.class)).setup().get();

        // 103: the app asks first
        mServer.messages().cancelShare(ANN, doorID, true);
        String asked = "Sharing has been cancelled for the device Front door";
        // The message names the device from the cancelled share.
        idleUntil(() -> dialogSaying(asked) != null);
        AlertDialog dialog = dialogSaying(asked);
        assertFalse(video.isFinishing());
        // The video stays open until the dialog is confirmed, and confirming closes it and
        // refreshes home down to the remaining device.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(video.isFinishing());
        idleUntil(() -> ((RecyclerView) list).getChildCount() == 1);
        assertEquals("Back yard", text(list, 0, R.id.device_name));

        // 140: at once
        mServer.messages().cancelShare(ANN, yardID, false);
        // Cancelling the last device's share leaves the list empty, so the empty view shows.
        idleUntil(() -> main.findViewById(R.id.device_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewerLoginElsewhereShowsTheDialogWhoseButtonLogsOut() throws Exception {
        String doorID = device("Front door", "SN001", false);
        MainActivity main = connectedHome(ANN);
        View list = main.findViewById(R.id.device_list);
        idleUntil(() -> ((RecyclerView) list).getChildCount() == 1);

        // a login elsewhere older than ours is ignored (the status message after it shows it was read)
        long loginTime = Long.parseLong(CommonUtils.getUserInfo(mApp).getLoginTime());
        mServer.messages().push(ANN, 104, loginTime - 60_000, new JSONObject());
        // The status message follows the 104, so once its effect shows, the earlier message has
        // been handled too.
        mServer.messages().setOnline(ANN, doorID, true);
        idleUntil(() -> text(list, 0, R.id.device_state).equals("Online"));
        String remoteLogin = mApp.getString(R.string.remote_login);
        assertEquals(null, dialogSaying(remoteLogin));

        mServer.messages().loginElsewhere(ANN);
        // the dialog comes at once, or a second later if a doorbell call screen had to close first
        idleUntil(() -> {
            // Each poll also advances the clock by 100 ms, so a dialog delayed by a second is
            // reached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return dialogSaying(remoteLogin) != null;
        });
        AlertDialog dialog = dialogSaying(remoteLogin);
        // Exactly one remote-login dialog is shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && remoteLogin.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count());
        // The MQTT hostname is already cleared while the dialog is showing.
        assertEquals("", CommonUtils.getMqttInfo(mApp).getHostname());

        // The positive button starts LoginActivity with the token extra set to true, logs out and
        // finishes home.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = nextStarted(LoginActivity.class);
        assertNotNull(login);
        assertTrue(login.getBooleanExtra("token", false));
        assertFalse(CommonUtils.isLogin(true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void bellMessagesReachTheBellCallService() throws Exception {
        JSONObject bell = mServer.devices().add(ANN, "Door bell", "SN003", true);
        String bellID = bell.getString("deviceID");
        connectedHome(ANN);
        // the keep-alive job scheduled at start starts the bell service; both run as Android would run them
        JobInfo job = mApp.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        // Started services are cleared first so the next one read is the service the job starts.
        shadowOf(mApp).clearStartedServices();
        Robolectric.buildService(AliveJobService.class).create().get().onStartJob(null);
        assertEquals(BellCallService.class.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());
        // The bell service is created so it is listening for bell messages.
        Robolectric.buildService(BellCallService.class).create();
        // Earlier activity starts are dropped so the loop below sees only the call screens.
        shadowOf(mApp).clearNextStartedActivities();

        // a doorbell rings on the call screen, a voice doorbell on the voice call screen
        Intent ring = null;
        for (Class<?> screen : new Class<?>[] {BellCallActivity.class, VoiceBellCallingActivity.class}) {
            // Bell message 111 is expected to open BellCallActivity and 134
            // VoiceBellCallingActivity.
            mServer.messages().pressBell(ANN, bellID, screen == BellCallActivity.class ? 111 : 134);
            idleUntil(() -> shadowOf(mApp).peekNextStartedActivity() != null);
            Intent call = shadowOf(mApp).getNextStartedActivity();
            assertEquals(screen.getName(), call.getComponent().getClassName());
            // The flag is checked because a start from outside an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            JSONObject bellInfo = new JSONObject(call.getStringExtra("bellInfo"));
            assertEquals(bellID, bellInfo.getString("deviceID"));
            // bellInfo carries the bell's deviceID and its host key, key-SN003 for serial SN003.
            assertEquals("key-SN003", bellInfo.getString("hostKey"));
            // Keeps the first call intent, the BellCallActivity one, for the screen built below.
            ring = ring == null ? call : ring;
        }

        // the call was taken on another phone: the bell's next message carries no hostKey
        ActivityController<BellCallActivity> call = Robolectric.buildActivity(BellCallActivity.class, ring).setup();
        assertTrue(DoorbellTest.ringing());
        // put changes the bell's own JSON object, so the pushed message is the same device with an
        // empty hostKey.
        mServer.messages().push(ANN, 111, System.currentTimeMillis(), bell.put("hostKey", ""));
        idleUntil(() -> call.get().isFinishing());
        // Destroying the screen is what stops the ringing checked next.
        call.destroy();
        assertFalse(DoorbellTest.ringing());
    }

    @Test
    public void aPushOpensTheDevicesAlarmsOrTheSystemMessages() throws Exception {
        loggedIn(ANN);
        String doorID = device("Front door", "SN001", true);
        mServer.messages().addAlarm(ANN, doorID, "2024-05-01 10:00:00");
        mServer.messages().addAlarm(ANN, doorID, "2024-05-01 11:00:00");
        mServer.messages().addSystem(ANN, "Welcome to weeye", "2024-05-01 09:00:00");

        // The extras mimic a notification of type "0" for one device; SplashActivity routes it to
        // that device's alarms and finishes.
        Intent push = new Intent(mApp, SplashActivity.class).putExtra("msgType", "0")
                .putExtra("deviceName", "Front door").putExtra("deviceID", doorID).putExtra("uuid", "uuid-SN001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        Intent next = nextStarted(MessageDeviceActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(Long.parseLong(doorID), ((MsgInfo) next.getSerializableExtra("msgInfo")).getDeviceID());
        MessageDeviceActivity messages = Robolectric.buildActivity(MessageDeviceActivity.class, next).setup().get();
        assertEquals("Front door", messages.mCenter.getText().toString());
        View list = ((PullToRefreshRecyclerView) messages.findViewById(R.id.pull_to_refresh_view)).getRefreshableView();
        idleUntil(() -> ((RecyclerView) list).getChildCount() == 2);
        // The first row is the earlier of the two alarms.
        assertEquals("2024-05-01 10:00:00", text(list, 0, R.id.tv_message_time));
        // a device id beyond an int's range comes through whole
        Robolectric.buildActivity(SplashActivity.class, new Intent(push).putExtra("deviceID", "3000000000")).setup();
        assertEquals(3000000000L, ((MsgInfo) nextStarted(MessageDeviceActivity.class).getSerializableExtra("msgInfo")).getDeviceID());

        // Types "1" and "3" both open home with sysMessage set, which shows the Messages tab and
        // its system list.
        for (String msgType : new String[] {"1", "3"}) {
            Robolectric.buildActivity(SplashActivity.class,
                    new Intent(mApp, SplashActivity.class).putExtra("msgType", msgType)).setup();
            Intent home = nextStarted(MainActivity.class);
            assertTrue(home.getBooleanExtra("sysMessage", false));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
            assertEquals("Messages", main.mCenter.getText().toString());
            View system = main.findViewById(R.id.system_list);
            idleUntil(() -> ((RecyclerView) system).getChildCount() == 1);
            assertEquals("Welcome to weeye", text(system, 0, R.id.tv_message));
        }
    }

    @Test
    public void theMessagesTabListsAlarmsAndSystemMessagesAndDeletes() throws Exception {
        loggedIn(ANN);
        String doorID = device("Front door", "SN001", true);
        String yardID = device("Back yard", "SN002", true);
        mServer.messages().addAlarm(ANN, doorID, "2024-05-01 10:00:00");
        mServer.messages().addAlarm(ANN, doorID, "2024-05-01 11:00:00");
        mServer.messages().addAlarm(ANN, yardID, "2024-05-01 12:00:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(mApp, MainActivity.class)).setup().get();
        // The back button opens the menu, and item 2 switches to the Messages tab.
        click(main.mBackBtn);
        click(main.mMenuRecyclerView.getChildAt(2));
        assertEquals("Messages", main.mCenter.getText().toString());
        View devices = main.findViewById(R.id.alarm_device_list);
        // Alarms are grouped by device: three alarms give two rows, with a count of 2 on the front
        // door.
        idleUntil(() -> ((RecyclerView) devices).getChildCount() == 2);
        assertEquals("Front door", text(devices, 0, R.id.msg_device_name));
        assertEquals("2 messages", text(devices, 0, R.id.msg_count));

        // Tapping the second row opens the back yard's alarms.
        click(((RecyclerView) devices).getChildAt(1));
        Intent open = nextStarted(MessageDeviceActivity.class);
        assertEquals(Long.parseLong(yardID), ((MsgInfo) open.getSerializableExtra("msgInfo")).getDeviceID());

        // Select all checks every row, and delete then removes all alarms on the server, leaving
        // the empty view.
        click(main.findViewById(R.id.select_all_layout));
        assertTrue(((CheckBox) ((RecyclerView) devices).getChildAt(1).findViewById(R.id.msg_check)).isChecked());
        click(main.findViewById(R.id.btn_delete));
        idleUntil(() -> main.findViewById(R.id.alarm_empty).getVisibility() == View.VISIBLE);
        assertTrue(mServer.messages().alarms(ANN).isEmpty());

        click(main.findViewById(R.id.tab_alarm_sys));
        // On the system tab, with no system messages, the empty view shows and the alarm layout is
        // hidden.
        idleUntil(() -> main.findViewById(R.id.system_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.message_alarm_layout).getVisibility());
    }

    @Test
    public void aDevicesAlarmListRefreshesSelectsAndDeletes() throws Exception {
        loggedIn(ANN);
        String doorID = device("Front door", "SN001", true);
        // The first alarm's ID is kept to check later that the single delete removed that alarm.
        String first = mServer.messages().addAlarm(ANN, doorID, "2024-05-01 10:00:00").getString("msgID");
        mServer.messages().addAlarm(ANN, doorID, "2024-05-01 11:00:00");
        MsgInfo msgInfo = new MsgInfo();
        msgInfo.setDeviceID(Long.parseLong(doorID));
        msgInfo.setDeviceName("Front door");
        MessageDeviceActivity screen = Robolectric.buildActivity(MessageDeviceActivity.class,
                new Intent(mApp, MessageDeviceActivity.class).putExtra("msgInfo", msgInfo)).setup().get();
        PullToRefreshRecyclerView pull = screen.findViewById(R.id.pull_to_refresh_view);
        RecyclerView list = pull.getRefreshableView();
        idleUntil(() -> list.getChildCount() == 2);

        mServer.messages().addAlarm(ANN, doorID, "2024-05-01 12:00:00");
        // A third alarm is added after the first load, so only a refresh from the pull can show
        // it.
        pullDown(pull);
        idleUntil(() -> list.getChildCount() == 3);

        // In this screen a row tap selects it, and delete removes the selection, here row 0, the
        // first alarm.
        click(list.getChildAt(0));
        click(screen.findViewById(R.id.btn_delete));
        idleUntil(() -> list.getChildCount() == 2);
        // The ID is searched with its quotes around it so that an ID contained in a longer one
        // cannot match.
        assertFalse(mServer.messages().alarms(ANN).toString().contains("\"" + first + "\""));

        click(screen.findViewById(R.id.select_all_layout));
        click(screen.findViewById(R.id.btn_delete));
        idleUntil(() -> screen.findViewById(R.id.message_empty).getVisibility() == View.VISIBLE);
        assertTrue(mServer.messages().alarms(ANN).isEmpty());
    }

    @Test
    public void wifiChangesSwitchGeographicCamerasAndAnAnsweredCallClosesTheBellScreen() throws Exception {
        loggedIn(ANN);
        // the cameras' home Wi-Fi comes with the home list
        for (String[] c : new String[][] {{"SN001", "HomeNet"}, {"SN002", "Office"}}) {
            // Geographic sleep devices carry the Wi-Fi name and MAC they treat as home.
            mServer.devices().add(ANN, c[0], c[0], true).put("sleep", "geographic")
                    .put("wifiName", c[1]).put("wifiMac", "aa:bb:cc:dd:ee:ff");
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // The device manager fills from the home list asynchronously, so the test waits for both
        // devices.
        idleUntil(() -> DeviceMangerUtils.getInstance().getList().size() == 2);
        // Wi-Fi connected to HomeNet, which matches the first device's home network.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf((WifiManager) mApp.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // A connectivity broadcast makes the receiver check Wi-Fi and send one sleep mode request.
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> mServer.last("/ppstrongs/sleepMode.action") != null);
        // Both devices' IDs go in one deviceList parameter joined by a dash.
        assertEquals("5000-5001", mServer.last("/ppstrongs/sleepMode.action").param("deviceList"));
        assertEquals("on-off", mServer.last("/ppstrongs/sleepMode.action").param("mode"));
        // the states are kept by device ID, which is what a failed request clears them by
        assertEquals(new HashSet<>(Arrays.asList("5000", "5001")), GlobalPhoneReceiver.getInstance().mCameraInfoStatusHas.keySet());

        // Opens a bell call screen for a newly added doorbell.
        ActivityController<BellCallActivity> bell = Robolectric.buildActivity(BellCallActivity.class,
                new Intent(mApp, BellCallActivity.class).putExtra("bellInfo", mServer.devices().add(ANN, "Door bell", "SN003", true).toString()))
                .setup();
        // The phone going off-hook finishes the bell screen.
        shadowOf((TelephonyManager) mApp.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(bell.get().isFinishing());
        bell.destroy();
    }
}
