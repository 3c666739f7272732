/*
 * Robolectric tests that drive the camera-sharing and friends screens against a stub cloud server,
 * checking both what the screens show and what the server recorded. Each test seeds the server
 * with accounts, devices, friendships or shares, stores one user as logged in, then builds
 * activities itself and passes results between them by hand, because Robolectric neither starts a
 * launched activity nor returns its result. Helpers open the home list and wait until a fresh
 * device-list request has been answered and drawn, tap rows to capture the started intent, and
 * reach the friends tab through the side menu. Storing another user mid-test and reopening home
 * shows what the other account sees.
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
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.FriendInfo;
import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.stubs.Accounts;
import com.dormelin.weeye.stubs.CloudServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    /**
     * Accounts registered in setUp: ANN owns every device a test adds, BOB is the friend devices
     * are shared with, and CAROL is made ANN's friend on the server to test refreshing.
     */
    private static final String ANN = "ann@example.com";
    private static final String BOB = "bob@example.com";
    private static final String CAROL = "carol@example.com";

    private CloudServer mServer;
    private Context mContext;

    @Before
    public void setUp() throws Exception {
        // Reset and clear run before any seeding so each test starts only with the accounts,
        // devices and cameras it adds itself.
        mServer = CloudServer.start();
        mServer.reset();
        SimulatedCamera.clear();
        mContext = RuntimeEnvironment.getApplication();
        mServer.accounts().add(ANN, DesUtils.encode("secret1"), "Ann", "US", "1");
        mServer.accounts().add(BOB, DesUtils.encode("secret2"), "Bob", "US", "1");
        mServer.accounts().add(CAROL, DesUtils.encode("secret3"), "Carol", "US", "1");
        // Points the app's requests at the stub server, so every screen below talks to it.
        Preference.setBaseUrlDefault(CloudServer.API_SERVER);
    }

    /** Stores this account as the logged-in user, as a login would. */
    private void logIn(String account) {
        Accounts.Account a = mServer.accounts().get(account);
        // Fakes a login by storing the account directly, with a token built from the user ID, e.g.
        // user ID 7 gives "t7", instead of driving the login screen.
        a.userToken = "t" + a.userID;
        TestUsers.store(a);
    }

    /** Opens the home screen and waits for this many devices on it. */
    private MainActivity openHome(int devices) {
        // Counts device-list requests made before this activity exists, so the wait below needs a
        // new one; otherwise a second openHome after switching users could pass on the first
        // user's request.
        long asked = mServer.requests().stream().filter(r -> r.path.equals("/ppstrongs/device/list")).count();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(mContext, MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.device_list);
        // All four must hold: a new list request, every stub reply delivered, the expected row
        // count, and for zero devices the empty view shown, since a count of 0 is also true before
        // the list has loaded.
        idleUntil(() -> mServer.requests().stream().filter(r -> r.path.equals("/ppstrongs/device/list")).count() > asked
                && Waits.repliesDelivered()
                && list.getChildCount() == devices
                && (devices > 0 || main.findViewById(R.id.device_empty).getVisibility() == View.VISIBLE));
        return main;
    }

    /** Taps a row of the home list and returns the intent it starts (the live view's). */
    private static Intent tapDevice(MainActivity main, int row) {
        // The row must already be laid out; the returned intent is only recorded by Robolectric,
        // not started, and is null if the tap started nothing.
        click(((RecyclerView) main.findViewById(R.id.device_list)).getChildAt(row));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The share screen for the first camera of the home list, started as the live view's share button does. */
    private ShareDeviceActivity openShareScreen() {
        // Needs exactly one device on the home list; the camera is taken from the live-view intent
        // and handed straight to the share screen without building the live view.
        CameraInfo camera = (CameraInfo) tapDevice(openHome(1), 0).getSerializableExtra("cameraInfo");
        Intent intent = new Intent(mContext, ShareDeviceActivity.class).putExtra("cameraInfo", camera);
        return Robolectric.buildActivity(ShareDeviceActivity.class, intent).setup().get();
    }

    private static RecyclerView openFriendsTab(MainActivity main) {
        // Back first, then the fourth menu entry (index 3); the wait covers the friends view being
        // added later, and the pull-to-refresh wrapper is unwrapped to its inner list.
        click(main.mBackBtn);
        click(main.mMenuRecyclerView.getChildAt(3));
        idleUntil(() -> main.findViewById(R.id.friendListView) != null);
        return ((PullToRefreshRecyclerView) main.findViewById(R.id.friendListView)).getRefreshableView();
    }

    /**
     * Reads a text view inside a laid-out row, so row must be below the list's child count.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Each pair is an action and a y position: down at 10, moves to 200 and 400, up at 400, all at
     * the view's horizontal centre with one timestamp, a 390-pixel downward drag that asks the
     * list to refresh.
     */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        for (float[] event : new float[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            MotionEvent motion = MotionEvent.obtain(t, t, (int) event[0], x, event[1], 0);
            view.dispatchTouchEvent(motion);
            motion.recycle();
        }
    }

    @Test
    public void aSharedCameraShowsOnTheFriendsHomeListAsTheirFriendsCamera() throws Exception {
        // ANN owns one camera and is already friends with BOB; the share goes through the share
        // screen, the friend picker and back, then BOB's home list must show it.
        mServer.devices().add(ANN, "Front door", "SN001", true);
        mServer.friends().addFriend(ANN, BOB);
        logIn(ANN);
        ShareDeviceActivity share = openShareScreen();
        assertEquals("Share device", share.mCenter.getText().toString());
        RecyclerView shared = share.findViewById(R.id.share_list);
        // The empty view shows nothing is shared yet before the add button is tapped.
        idleUntil(() -> share.findViewById(R.id.share_empty).getVisibility() == View.VISIBLE);

        click(share.mRightBtn);
        Intent pick = shadowOf(share).getNextStartedActivity();
        assertEquals(FriendActivity.class.getName(), pick.getComponent().getClassName());
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class, pick).setup().get();
        RecyclerView friendList = friends.findViewById(R.id.friend_list);
        idleUntil(() -> friendList.getChildCount() == 1);
        assertEquals("Bob", rowText(friendList, 0, R.id.friend_name));
        click(friendList.getChildAt(0));
        assertTrue(friends.isFinishing());
        assertEquals(BOB, ((FriendInfo) shadowOf(friends).getResultIntent().getSerializableExtra("friendInfo")).getUserAccount());

        // Hands the picker's result code and intent to the share screen as a finished activity
        // would, which is what sends the share.
        shadowOf(share).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        idleUntil(() -> shared.getChildCount() == 1);
        assertEquals("Shared with Bob", ShadowToast.getTextOfLatestToast());
        assertEquals(BOB, rowText(shared, 0, R.id.friend_account));
        assertEquals(View.GONE, share.findViewById(R.id.share_empty).getVisibility());

        // Storing BOB as the user before openHome makes the new home screen load BOB's devices.
        logIn(BOB);
        MainActivity home = openHome(1);
        assertEquals("Front door", rowText(home.findViewById(R.id.device_list), 0, R.id.device_name));
        CameraInfo camera = (CameraInfo) tapDevice(home, 0).getSerializableExtra("cameraInfo");
        // The camera reached through BOB's list is flagged as a friend's and still names ANN as
        // its account.
        assertTrue(camera.isAsFriend());
        assertEquals(ANN, camera.getUserAccount());
    }

    @Test
    public void theFriendsLiveViewHidesSettingsAndRefusesToShare() throws Exception {
        // The share is made on the server directly, so BOB sees the camera without going through
        // the share screen.
        String doorID = mServer.devices().add(ANN, "Front door", "SN001", true).getString("deviceID");
        // Settings the simulated camera reports, so the live view can finish loading; the test
        // then only checks that the settings layout is hidden for a friend.
        SimulatedCamera.add("SN001", new JSONObject("{\"motion_detect\":{\"enable\":0,\"alarmtype\":1,"
                + "\"sensitivity\":2},\"sleep\":\"off\",\"sleep_time\":[],\"home_geographic\":{},"
                + "\"device\":{\"firmware_version\":\"1.2.0\"},\"cur_network_mode\":1,\"wlan\":{\"signal\":76}}"));
        mServer.friends().share(ANN, doorID, BOB);
        logIn(BOB);
        SingleVideoActivity video = Robolectric.buildActivity(SingleVideoActivity.class, tapDevice(openHome(1), 0)).setup().get();
        idleUntil(() -> video.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, video.findViewById(R.id.layout_setting).getVisibility());

        click(video.findViewById(R.id.btn_share));
        assertEquals("Only the owner of this device can do this", ShadowToast.getTextOfLatestToast());
        // No intent means the share screen was never started for the friend.
        assertNull(shadowOf(video).getNextStartedActivity());
    }

    @Test
    public void unsharingTakesTheCameraOffTheFriendsHomeList() throws Exception {
        String doorID = mServer.devices().add(ANN, "Front door", "SN001", true).getString("deviceID");
        mServer.friends().share(ANN, doorID, BOB);
        logIn(ANN);
        ShareDeviceActivity share = openShareScreen();
        RecyclerView shared = share.findViewById(R.id.share_list);
        idleUntil(() -> shared.getChildCount() == 1);
        TextView remove = shared.getChildAt(0).findViewById(R.id.friend_delete);
        assertEquals("Remove", remove.getText().toString());

        click(remove);
        idleUntil(() -> share.findViewById(R.id.share_empty).getVisibility() == View.VISIBLE);
        assertEquals("No longer shared with Bob", ShadowToast.getTextOfLatestToast());
        // The remove request reached the server with the shared camera's ID.
        assertEquals(doorID, mServer.last("/ppstrongs/share/delete").param("deviceID"));

        logIn(BOB);
        // Used as a check: openHome returns only once BOB's list shows its empty view with no
        // rows.
        openHome(0);
    }

    @Test
    public void friendsTabAddsFriendsByAccountRefreshesAndDeletes() throws Exception {
        logIn(ANN);
        MainActivity main = openHome(0);
        RecyclerView list = openFriendsTab(main);
        assertEquals("Friends", main.mCenter.getText().toString());
        idleUntil(() -> main.findViewById(R.id.friend_empty).getVisibility() == View.VISIBLE);

        // The add button opens the friend picker in add mode; an unknown account fails with error
        // 1007 and the picker stays open, then BOB's account succeeds and closes it.
        click(main.findViewById(R.id.friend_add));
        Intent add = shadowOf(main).getNextStartedActivity();
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class, add).setup().get();
        EditText account = friends.findViewById(R.id.friend_account_edit);
        account.setText("nobody@example.com");
        click(friends.findViewById(R.id.friend_add_btn));
        idleUntil(() -> "The request failed (error 1007).".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(friends.isFinishing());
        account.setText(BOB);
        click(friends.findViewById(R.id.friend_add_btn));
        idleUntil(friends::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(friends).getResultCode());

        // Feeding RESULT_OK back to the home screen makes the friends tab reload and show BOB.
        shadowOf(main).receiveResult(add, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Bob", rowText(list, 0, R.id.friend_name));
        assertEquals(View.GONE, main.findViewById(R.id.friend_empty).getVisibility());

        // Carol is added elsewhere (another phone): pulling the list down shows her.
        mServer.friends().addFriend(ANN, CAROL);
        // CAROL exists only on the server, so she can appear only through the refresh this drag
        // triggers.
        pullDown(main.findViewById(R.id.friendListView));
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Carol", rowText(list, 1, R.id.friend_name));

        // Row delete controls stay hidden until the header button switches to edit mode and reads
        // "Done".
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.friend_delete).getVisibility());
        click(main.findViewById(R.id.deleteFriend));
        assertEquals("Done", ((TextView) main.findViewById(R.id.deleteFriend)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.friend_delete));
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Carol", rowText(list, 0, R.id.friend_name));
        // The server's friend list holds only CAROL, so the delete reached the server and not just
        // the list.
        assertEquals(Arrays.asList(CAROL), mServer.friends().friends(ANN));
    }

    @Test
    public void aFriendsRowShowsTheDevicesSharedWithThem() throws Exception {
        // Two cameras, only the first shared with BOB, so BOB's row must open a list of exactly
        // one device.
        String doorID = mServer.devices().add(ANN, "Front door", "SN001", true).getString("deviceID");
        mServer.devices().add(ANN, "Back yard", "SN002", true);
        mServer.friends().addFriend(ANN, BOB);
        mServer.friends().share(ANN, doorID, BOB);
        logIn(ANN);
        MainActivity main = openHome(2);
        RecyclerView list = openFriendsTab(main);
        idleUntil(() -> list.getChildCount() == 1);

        click(list.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareFriendDeviceActvitity.class.getName(), intent.getComponent().getClassName());
        ShareFriendDeviceActvitity devices = Robolectric.buildActivity(ShareFriendDeviceActvitity.class, intent).setup().get();
        RecyclerView shared = devices.findViewById(R.id.share_list);
        idleUntil(() -> shared.getChildCount() == 1);
        assertEquals("Front door", rowText(shared, 0, R.id.device_name));
        // The device-state field of this row shows the serial number.
        assertEquals("SN001", rowText(shared, 0, R.id.device_state));
    }
}
