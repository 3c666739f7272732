/*
 * Checks the home screen after a real login. Each test seeds accounts and devices on the local
 * CloudServer, logs in through LoginActivity, and builds MainActivity from the intent the login
 * starts. It then waits until the device list has been requested before it asserts anything. The
 * tests cover the device rows, the empty state, a status broadcast that flips a row to online, the
 * tap into live video, and the side menu's account and More entries. setUp resets the server,
 * starts the broker and binds the MQTT service before any activity is built, and tearDown closes
 * that connection again.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.fragment.MoreSquareFragment;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.stubs.MqttBroker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private CloudServer mServer;

    @Before
    public void setUp() {
        mServer = CloudServer.start();
        // Reset so each test sees only the accounts and devices it adds itself.
        mServer.reset();
        MqttBroker.start();
        // home connects to the broker through the paho service
        MessagesAndPushTest.bindMqttService();
    }

    @After
    public void tearDown() throws Exception {
        // Closes the connection that the service binding in setUp opened.
        MessagesAndPushTest.closeConnection();
    }

    /** Logs in through LoginActivity and opens the home screen it starts. */
    private MainActivity logInAndOpenHome(String account) throws Exception {
        // The server stores the password in the form DesUtils.encode produces, while the login
        // below submits the plain text.
        mServer.accounts().add(account, DesUtils.encode("secret1"), "Ann", "US", "1");
        LoginActivity login = TestUsers.openLogin();
        TestUsers.submitLogin(login, account, "secret1");
        // Robolectric records started activities instead of launching them, so the home screen is
        // built from the intent the login screen started and taken through its lifecycle by
        // setup().
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Waits.nextScreen(login)).setup().get();
        // Until the device-list request reaches the server, the list has nothing to show, so
        // assertions made earlier would see an empty screen.
        idleUntil(() -> mServer.last("/ppstrongs/device/list") != null);
        return main;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Only rows currently attached to the RecyclerView can be read this way, so callers first
        // wait on getChildCount.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheUsersDevicesWithTheirState() throws Exception {
        // A device added as online should show Online and one added as offline should show
        // Offline, and rows keep the order in which they were added.
        String doorID = mServer.devices().add("ann@example.com", "Front door", "SN001", true).getString("deviceID");
        String yardID = mServer.devices().add("ann@example.com", "Back yard", "SN002", false).getString("deviceID");
        MainActivity main = logInAndOpenHome("ann@example.com");
        RecyclerView list = main.findViewById(R.id.device_list);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Front door", rowText(list, 0, R.id.device_name));
        assertEquals("Online", rowText(list, 0, R.id.device_state));
        assertEquals("Offline", rowText(list, 1, R.id.device_state));
        assertEquals(View.GONE, main.findViewById(R.id.device_empty).getVisibility());

        // A local status broadcast for the yard camera must update its row in place; idling the
        // main looper delivers it before the check.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("meari.camera.status")
                .putExtra("deviceID", yardID).putExtra("state", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Online", rowText(list, 1, R.id.device_state));

        // Tapping the first row opens the live view, carrying a CameraInfo with the deviceID the
        // server assigned to the front door.
        click(list.getChildAt(0));
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(doorID, ((CameraInfo) video.getSerializableExtra("cameraInfo")).getDeviceID());
    }

    @Test
    public void aUserWithoutDevicesSeesTheEmptyState() throws Exception {
        MainActivity main = logInAndOpenHome("bob@example.com");
        // With no devices, the empty view becomes visible and the adapter holds zero items.
        idleUntil(() -> main.findViewById(R.id.device_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.device_list)).getAdapter().getItemCount());
    }

    @Test
    public void menuShowsTheUserAndOpensTheAccountAndMoreTabs() throws Exception {
        MainActivity main = logInAndOpenHome("ann@example.com");
        View menu = main.findViewById(R.id.menu_layout);
        // Here mBackBtn opens the side menu, which shows the nickname the account was created
        // with.
        click(main.mBackBtn);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("Ann", main.mNicknameText.getText().toString());

        click(main.findViewById(R.id.user_layout));
        assertEquals(AccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Menu row 1 switches to the More tab. Once the looper has run the fragment transaction,
        // the menu is closed, the title reads More and MoreSquareFragment fills
        // pps_fragment_layout.
        click(main.mMenuRecyclerView.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("More", main.mCenter.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.pps_fragment_layout) instanceof MoreSquareFragment);
    }
}
