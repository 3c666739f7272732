/*
 * Covers the device search that follows the smart Wi-Fi step, against simulated cameras and the
 * stub cloud server. The smart Wi-Fi search hands the Wi-Fi and token to the cameras, adds the
 * free ones and opens SearchDeviceActivity. That list shows each found device's cloud status and
 * lets the user add it, ask its owner to share it, or rename it. The tests also cover the path
 * with auto-add turned off, where SearchCameraResultActivity adds a device on request, and the
 * pop-up shown when nothing is found.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.AddDeviceFlow.ANN;
import static com.dormelin.weeye.AddDeviceFlow.BOB;
import static com.dormelin.weeye.AddDeviceFlow.deviceRow;
import static com.dormelin.weeye.AddDeviceFlow.text;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.stubs.CloudServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Adding a device, from the home's add button: the search for the devices that joined the Wi-Fi,
 * their cloud status, adding, asking to share, renaming, and what is offered when none is found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AddDeviceSearchTest extends AddDeviceTestBase {
    @Test
    public void theSearchAddsTheNewCameraAsksToShareBobsAndRenames() throws Exception {
        SimulatedCamera mine = mFlow.camera("SN100");
        // SN200 is registered to Bob on the server, so the search must offer it for sharing rather
        // than add it.
        mFlow.server.devices().add(BOB, "Bob's door", "SN200", true);
        mFlow.camera("SN200");

        SmartWiFiActivity smart = mFlow.smartWifiSearch();
        // the search sends the Wi-Fi; the new camera is added by itself
        idleUntil(smart::isFinishing);
        // The camera holds the token stored in Preference, which shows that the search passed the
        // token on.
        assertEquals(Preference.getPreference().getToken(), mine.token);
        CloudServer.Request add = mFlow.server.last("/ppstrongs/addDeviceByUserID.action");
        assertEquals("SN100", add.param("snNum"));
        assertEquals("UTC5:30", add.param("timeZone"));
        // The deviceList parameter is JSON text, and the check only looks for its snNum key.
        assertTrue(mFlow.server.last("/ppstrongs/getDeviceStatus.action").param("deviceList").contains("\"snNum\""));

        // a camera set up meanwhile, named otherwise than its serial number, is added by the list
        SimulatedCamera garden = mFlow.camera("SN150");
        garden.deviceName = "Garden";
        // Giving Garden the same token marks it as joined by this setup, so the list adds it too
        // even though its name is not its serial number.
        garden.token = mine.token;
        SearchDeviceActivity search = mFlow.next(SearchDeviceActivity.class);
        // With FLAG_ACTIVITY_FORWARD_RESULT, the result that the search list sets goes to the
        // screen that started the already finished SmartWiFiActivity.
        assertTrue((mFlow.topIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        RecyclerView list = search.mPullToRefreshListView.getRefreshableView();
        idleUntil(() -> "My device".equals(text(deviceRow(list, "SN100"), R.id.account_txt)));
        idleUntil(() -> "My device".equals(text(deviceRow(list, "SN150"), R.id.account_txt)));
        assertEquals("Garden", text(deviceRow(list, "SN150"), R.id.name_text));
        assertEquals("UTC5:30", mFlow.server.last("/ppstrongs/addDeviceByUserID.action").param("timeZone"));
        // Two devices: SN100 from the search and SN150 from the list, while Bob's SN200 stays his.
        assertEquals(2, mFlow.server.devices().of(ANN).size());
        View bobs = deviceRow(list, "SN200");
        assertEquals(BOB, text(bobs, R.id.account_txt));
        assertEquals("Ask to share", text(bobs, R.id.btn_add));

        // Bob's camera: asking him to share it
        click(bobs.findViewById(R.id.btn_add));
        // After the request, the row's button reads Share asked and the request is stored under
        // Bob's share requests, marked as from Ann.
        idleUntil(() -> "Share asked".equals(text(deviceRow(list, "SN200"), R.id.btn_add)));
        assertEquals("Share request sent. Waiting for the owner.", ShadowToast.getTextOfLatestToast());
        JSONObject request = mFlow.server.devices().shareRequests(BOB).get(0);
        assertEquals("SN200", request.getString("snNum"));
        assertEquals(ANN, request.getString("from"));

        // the new camera: renamed from its pencil
        click(deviceRow(list, "SN100").findViewById(R.id.iv_edit_device_name));
        // The shadow is kept before OK is clicked, so that hasBeenDismissed can be checked after
        // the dialog closes.
        ShadowDialog dialog = shadowOf(ShadowDialog.getLatestDialog());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit)).setText("Porch");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        idleUntil(() -> "Porch".equals(text(deviceRow(list, "SN100"), R.id.name_text)));
        assertEquals("Porch", mFlow.server.devices().of(ANN).get(0).getString("deviceName"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialog.hasBeenDismissed());

        // searching again asks for no status twice
        int asked = statusRequests();
        // Forty seconds let the first search run to its end before searching again, so any status
        // request after this point comes from the new search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        click(search.mRightText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The count is unchanged one second into the new search, so that search has sent no
        // further getDeviceStatus request yet.
        assertEquals(asked, statusRequests());
    }

    @Test
    public void aCameraKnownByItsLicenseIdIsAddedAndListed() throws Exception {
        SimulatedCamera licensed = mFlow.camera("SN170");
        licensed.licenseId = "LIC170";
        SmartWiFiActivity smart = mFlow.smartWifiSearch();
        idleUntil(smart::isFinishing);
        // When the camera has a license ID, that ID is sent as snNum in place of the serial
        // number, and the list row is found by it too.
        assertEquals("LIC170", mFlow.server.last("/ppstrongs/addDeviceByUserID.action").param("snNum"));
        SearchDeviceActivity search = mFlow.next(SearchDeviceActivity.class);
        RecyclerView list = search.mPullToRefreshListView.getRefreshableView();
        idleUntil(() -> "My device".equals(text(deviceRow(list, "LIC170"), R.id.account_txt)));
        assertEquals(1, mFlow.server.devices().of(ANN).size());
    }

    /**
     * Counts every recorded request to the status path, so the test can compare the count before
     * and after searching again.
     */
    private int statusRequests() {
        return (int) mFlow.server.requests().stream()
                .filter(request -> request.path.equals("/ppstrongs/getDeviceStatus.action")).count();
    }

    @Test
    public void withAutoAddOffTheRowButtonAddsTheCamera() throws Exception {
        SimulatedCamera camera = mFlow.camera("SN300");
        click(mFlow.readyDevice(2).wifi_add_btn);
        RouterWiFiActivity router = mFlow.next(RouterWiFiActivity.class);
        // Five taps on the title turn auto-add off, which the Preference check below confirms.
        for (int i = 0; i < 5; i++) {
            click(router.mCenter);
        }
        assertFalse(Preference.getPreference().isAutoAdd);

        click(router.findViewById(R.id.btn_connect));
        QRCodeActivity qr = mFlow.next(QRCodeActivity.class);
        idleUntil(() -> qr.mQrImage.getDrawable() != null);
        camera.scanQr(AddDeviceFlow.readQr(qr));
        click(qr.findViewById(R.id.tv_next));
        // With auto-add off, Next on the QR screen leads to SearchCameraResultActivity, and
        // nothing is added until the row's Add button is clicked.
        SearchCameraResultActivity result = mFlow.next(SearchCameraResultActivity.class);
        assertEquals(mFlow.lastToken(), result.getIntent().getStringExtra("token"));
        RecyclerView list = result.mPullToRefreshListView.getRefreshableView();
        View row = deviceRow(list, "SN300");
        assertEquals("Add", text(row, R.id.btn_add));
        assertEquals(0, mFlow.server.devices().of(ANN).size());

        click(row.findViewById(R.id.btn_add));
        idleUntil(() -> "My device".equals(text(deviceRow(list, "SN300"), R.id.account_txt)));
        assertEquals("Device added.", ShadowToast.getTextOfLatestToast());
        assertEquals("SN300", mFlow.server.devices().of(ANN).get(0).getString("snNum"));
        assertEquals("UTC5:30", mFlow.server.last("/ppstrongs/addDeviceByUserID.action").param("timeZone"));

        click(result.findViewById(R.id.pps_back_home));
        // back_home 1 unwinds through the QR and router screens, as it does from
        // SearchDeviceActivity.
        assertEquals(1, shadowOf(result).getResultIntent().getIntExtra("back_home", 0));
        mFlow.unwind();
        assertTrue(qr.isFinishing());
        assertTrue(router.isFinishing());
    }

    @Test
    public void whenNothingIsFoundThePopUpOffersRetryHelpAndAnotherMethod() {
        // No camera is simulated, so the search finds nothing, and 40 seconds of looper time are
        // enough for the pop-up to appear.
        SmartWiFiActivity smart = mFlow.smartWifiSearch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        // help
        click(popup.getContentView().findViewById(R.id.tv_help));
        assertFalse(popup.isShowing());
        // Help closes the pop-up and opens the status help screen for deviceTypeID 2.
        Intent help = shadowOf(smart).getNextStartedActivity();
        assertEquals(DeviceStatusHelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(2, help.getIntExtra("deviceTypeID", 0));

        // back on the router Wi-Fi, a new search: retry, then another method
        smart.finish();
        mFlow.unwind();
        click(mFlow.top().findViewById(R.id.btn_connect));
        SmartWiFiActivity again = mFlow.next(SmartWiFiActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_retry));
        assertFalse(popup.isShowing());
        // Retry closes the pop-up and restarts the progress bar at 0, and the same pop-up returns
        // when the new search also times out.
        assertEquals(0, again.rpb_search_bar.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_other_mode));
        // Another method finishes the search and opens the method list with show_other set and the
        // QR entry hidden.
        assertTrue(again.isFinishing());
        DistributionActivity methods = mFlow.next(DistributionActivity.class);
        assertEquals(View.GONE, methods.ll_scan_qr.getVisibility());
        assertTrue(methods.getIntent().getBooleanExtra("show_other", false));
    }
}
