/*
 * Drives the add-device screens under Robolectric through the shared AddDeviceFlow, which supplies
 * simulated cameras and a stub cloud server. Each test clicks a screen, advances the main looper
 * with idleUntil or idleFor, and takes the started activity with mFlow.next. It then checks the
 * requests and devices the stub server recorded. ScanningResultActivity and SearchDeviceActivity
 * are also built directly from intents that carry a hand-made CameraInfo. The way home is checked
 * by unwinding the stack and reading the home device list.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.AddDeviceFlow.ANN;
import static com.dormelin.weeye.AddDeviceFlow.BOB;
import static com.dormelin.weeye.AddDeviceFlow.deviceRow;
import static com.dormelin.weeye.AddDeviceFlow.rowText;
import static com.dormelin.weeye.AddDeviceFlow.tapRow;
import static com.dormelin.weeye.AddDeviceFlow.text;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.stubs.CloudServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Adding a device, from the home's add button: the 4G QR code, the scanning result of one device,
 * the QR help, the way back home, and the inputs refused on the way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AddDeviceResultTest extends AddDeviceTestBase {
    @Test
    public void aFourGCameraJoinsByItsQrCode() throws Exception {
        // The simulated camera must exist before the QR code is read, because camera.scanQr below
        // is what makes it join with the token.
        SimulatedCamera camera = mFlow.camera("SN4G");
        // readyDevice(5) leads to AddQr4GDeviceActivity, and eachDeviceTypeOpensItsSetupScreen
        // asserts that this screen receives DistributionType 3.
        AddCameraMethodActivity method = mFlow.readyDevice(5);
        click(method.wifi_add_btn);
        AddQr4GDeviceActivity fourG = mFlow.next(AddQr4GDeviceActivity.class);
        click(fourG.findViewById(R.id.btn_qr_add));
        QRCodeActivity qr = mFlow.next(QRCodeActivity.class);
        // The QR bitmap is drawn only after the token arrives, so readQr would fail if it ran
        // before a drawable was set.
        idleUntil(() -> qr.mQrImage.getDrawable() != null);
        String code = AddDeviceFlow.readQr(qr);
        // The 4G code holds only a g field and the token, with no s or p Wi-Fi fields as in the
        // router Wi-Fi code, since the camera needs no network details.
        assertEquals("g:\"G\",t:\"" + mFlow.lastToken() + "\"", code);
        camera.scanQr(code);

        click(qr.findViewById(R.id.tv_next));
        SmartWiFiActivity smart = mFlow.next(SmartWiFiActivity.class);
        // SmartWiFiActivity finishes on its own once the camera is added, and only then does the
        // server hold the record read next.
        idleUntil(smart::isFinishing);
        JSONObject added = mFlow.server.devices().of(ANN).get(0);
        assertEquals("SN4G", added.getString("snNum"));
        // devTypeID 7 is the type that row 5 of the device-type list sends, the same row
        // readyDevice(5) reaches.
        assertEquals(7, added.getInt("devTypeID"));
        SearchDeviceActivity search = mFlow.next(SearchDeviceActivity.class);
        click(search.findViewById(R.id.pps_back_home));
        // Unwinding after the back-home click lets each finishing screen pass its result down, so
        // that the QR, 4G and method screens have all closed by the asserts below.
        mFlow.unwind();
        assertTrue(qr.isFinishing());
        assertTrue(fourG.isFinishing());
        assertTrue(method.isFinishing());
        RecyclerView home = mFlow.home().findViewById(R.id.device_list);
        // The home list reloads after unwinding, so the test waits for its single row before
        // reading it.
        idleUntil(() -> home.getChildCount() == 1);
        assertEquals("SN4G", rowText(home, 0, R.id.device_name));
    }

    @Test
    public void theScanningResultAddsAnNvrOrACameraAndAsksToShareBobs() throws Exception {
        SimulatedCamera recorder = mFlow.camera("NVR1");
        // Setting nvr makes the simulated device answer as a recorder, so it appears in
        // AddNvrResultActivity's list rather than as a camera.
        recorder.nvr = true;
        recorder.deviceName = "Recorder";
        AddDeviceActivity add = mFlow.tapHomeAdd();
        // Row 6 of the device-type list is the NVR row, as AddDeviceTest asserts through its
        // tv_device_type text.
        tapRow(add.mRecyclerView, 6, 0);
        click(mFlow.next(NvrAddMethodActivity.class).findViewById(R.id.wifi_add_layout));
        AddNvrResultActivity nvrs = mFlow.next(AddNvrResultActivity.class);
        RecyclerView list = nvrs.findViewById(R.id.rv_nvr_list);
        tapRow(list, 0, 0);
        ScanningResultActivity nvr = mFlow.next(ScanningResultActivity.class);
        assertEquals("Recorder", nvr.txtViewCameraName.getText().toString());
        assertEquals("Add", nvr.btn_add.getText().toString());
        click(nvr.btn_add);
        idleUntil(nvr::isFinishing);
        // last returns the most recent request recorded for that path; the NVR's UUID follows the
        // simulated camera's "uuid-" plus serial pattern.
        CloudServer.Request put = mFlow.server.last("/ppstrongs/putNVR.action");
        assertEquals("NVR1", put.param("nvrNum"));
        assertEquals("uuid-NVR1", put.param("nvrUUID"));
        // UTC5:30 is the time zone the flow puts in place for these tests, sent in UTC offset
        // form.
        assertEquals("UTC5:30", put.param("timeZone"));
        assertEquals("Device added.", ShadowToast.getTextOfLatestToast());
        // This unwind closes the finished ScanningResultActivity, so that the NVR list is on top
        // again for its back-home button.
        mFlow.unwind();
        click(nvrs.findViewById(R.id.pps_back_home));
        mFlow.unwind();
        assertTrue(add.isFinishing());
        RecyclerView home = mFlow.home().findViewById(R.id.device_list);
        idleUntil(() -> home.getChildCount() == 1);
        assertEquals("NVR1", rowText(home, 0, R.id.device_name));

        // a free camera, and Bob's, as a scan found them
        ScanningResultActivity free = scanningResult("SN500", 3, "");
        assertEquals("--", free.txtViewCameraType.getText().toString());
        click(free.btn_add);
        idleUntil(free::isFinishing);
        CloudServer.Request addCamera = mFlow.server.last("/ppstrongs/addDeviceByUserID.action");
        assertEquals("POST", addCamera.method);
        assertEquals("SN500", addCamera.param("deviceName"));
        assertEquals("UTC5:30", addCamera.param("timeZone"));
        // Bob's device must exist on the server before the share request, because the request is
        // stored under Bob's share requests read below.
        mFlow.server.devices().add(BOB, "Bob's door", "SN600", true);
        // With addStatus 2 and Bob as the owner, the type field shows the owner's account and the
        // button turns into Ask to share.
        ScanningResultActivity bobs = scanningResult("SN600", 2, BOB);
        assertEquals(BOB, bobs.txtViewCameraType.getText().toString());
        assertEquals("Ask to share", bobs.btn_add.getText().toString());
        click(bobs.btn_add);
        idleUntil(bobs::isFinishing);
        assertEquals("SN600", mFlow.server.devices().shareRequests(BOB).get(0).getString("snNum"));
    }

    /**
     * Builds the CameraInfo that a scan would hand on, with the UUID and host key derived from the
     * serial number (SN500 gives uuid-SN500 and key-SN500) and devTypeID fixed at 2. It then
     * starts ScanningResultActivity through create, start and resume. The tp and licenseId extras
     * are empty strings.
     */
    private ScanningResultActivity scanningResult(String snNum, int addStatus, String owner) {
        CameraInfo found = new CameraInfo();
        found.setSnNum(snNum);
        found.setDeviceName(snNum);
        found.setDeviceUUID("uuid-" + snNum);
        found.setHostKey("key-" + snNum);
        found.setDevTypeID(2);
        found.setAddStatus(addStatus);
        found.setUserAccount(owner);
        Intent intent = new Intent(mFlow.context, ScanningResultActivity.class)
                .putExtra("result", found).putExtra("tp", "").putExtra("licenseId", "");
        return Robolectric.buildActivity(ScanningResultActivity.class, intent).setup().get();
    }

    @Test
    public void theQrHelpOffersAnotherMethodAndKeepsTheQrCode() {
        click(mFlow.readyDevice(2).wifi_add_btn);
        click(mFlow.next(RouterWiFiActivity.class).findViewById(R.id.btn_connect));
        QRCodeActivity qr = mFlow.next(QRCodeActivity.class);
        click(qr.findViewById(R.id.right_text));
        // getNextStartedActivity removes this intent from the queue, so the mFlow.next below finds
        // the help screen and not the operation screen.
        Intent operation = shadowOf(qr).getNextStartedActivity();
        assertEquals(DeviceOperationActivity.class.getName(), operation.getComponent().getClassName());
        // Even though it is named cameraInfo, this extra is an int here; 2 is the same number
        // passed to readyDevice above.
        assertEquals(2, operation.getIntExtra("cameraInfo", 0));

        click(qr.findViewById(R.id.tv_help));
        ScanQRFailedActivity failed = mFlow.next(ScanQRFailedActivity.class);
        click(failed.tv_other_mode);
        Intent methods = shadowOf(failed).getNextStartedActivity();
        assertEquals(DistributionActivity.class.getName(), methods.getComponent().getClassName());
        assertEquals(1, methods.getIntExtra("DistributionType", 0));
        // The failed-scan screen sets back_home to 2, unlike the 1 that the search screens set,
        // and the QR screen stays open after that result.
        assertEquals(2, shadowOf(failed).getResultIntent().getIntExtra("back_home", 0));
        mFlow.unwind();
        assertFalse(qr.isFinishing());
    }

    @Test
    public void theNewCameraReachesTheHomeList() throws Exception {
        SimulatedCamera camera = mFlow.camera("SN700");
        camera.deviceName = "Hall";
        click(mFlow.readyDevice(2).wifi_add_btn);
        RouterWiFiActivity router = mFlow.next(RouterWiFiActivity.class);
        click(router.findViewById(R.id.btn_connect));
        QRCodeActivity qr = mFlow.next(QRCodeActivity.class);
        idleUntil(() -> qr.mQrImage.getDrawable() != null);
        camera.scanQr(AddDeviceFlow.readQr(qr));

        // the QR screen's search finds the camera on the phone's Wi-Fi and goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idleUntil(() -> shadowOf(qr).peekNextStartedActivity() != null);
        SmartWiFiActivity smart = mFlow.next(SmartWiFiActivity.class);
        // The cameras extra is a serialized ArrayList, so the list is cast with a wildcard and
        // only its element is cast to CameraInfo.
        ArrayList<?> cameras = (ArrayList<?>) smart.getIntent().getSerializableExtra("cameras");
        assertEquals("SN700", ((CameraInfo) cameras.get(0)).getSnNum());
        idleUntil(smart::isFinishing);
        SearchDeviceActivity search = mFlow.next(SearchDeviceActivity.class);
        RecyclerView list = search.mPullToRefreshListView.getRefreshableView();
        // Each row's account text turns to My device once the camera is added to this account, so
        // the wait spans the add request.
        idleUntil(() -> "My device".equals(text(deviceRow(list, "SN700"), R.id.account_txt)));

        click(search.findViewById(R.id.pps_back_home));
        // The search screen sets back_home 1, and the unwind passes it down, which finishes both
        // the QR screen and the router screen.
        assertEquals(1, shadowOf(search).getResultIntent().getIntExtra("back_home", 0));
        mFlow.unwind();
        assertTrue(qr.isFinishing());
        assertTrue(router.isFinishing());
        RecyclerView home = mFlow.home().findViewById(R.id.device_list);
        idleUntil(() -> home.getChildCount() == 1);
        assertEquals("Hall", rowText(home, 0, R.id.device_name));
        // Once the list has a row, the empty-list view is hidden.
        assertEquals(View.GONE, mFlow.home().findViewById(R.id.device_empty).getVisibility());
    }

    @Test
    public void emptyNamesFiveGigahertzWifiAndEmojiAreRefused() throws Exception {
        click(mFlow.readyDevice(2).wifi_add_btn);
        RouterWiFiActivity router = mFlow.next(RouterWiFiActivity.class);
        // An empty Wi-Fi name is refused with a toast. peekNextStartedActivity leaves the queue
        // unchanged and returns null when no screen was started.
        router.wifi_name_et.setText("");
        click(router.findViewById(R.id.btn_connect));
        assertEquals("Please enter the Wi-Fi name.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(router).peekNextStartedActivity());

        // 5180 MHz is a 5 GHz channel frequency, so the router screen refuses the joined network
        // even though its name is filled in.
        mFlow.joinWifi("Fast", 5180);
        router.wifi_name_et.setText("Fast");
        click(router.findViewById(R.id.btn_connect));
        assertEquals("Please use a 2.4 GHz Wi-Fi network.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(router).peekNextStartedActivity());

        // renaming a camera just added, as the smart Wi-Fi search hands it on
        JSONObject porch = mFlow.server.devices().add(ANN, "Porch", "SN100", true);
        CameraInfo added = new CameraInfo();
        added.setSnNum("SN100");
        added.setDeviceName("Porch");
        added.setDeviceID(porch.getString("deviceID"));
        added.setAddStatus(1);
        added.setDeviceTypeName("ipc");
        Intent intent = new Intent(mFlow.context, SearchDeviceActivity.class)
                .putExtra("wifi_name", "Home").putExtra("wifi_pwd", "").putExtra("wifi_mode", 2)
                .putExtra("deviceTypeID", 2).putExtra("cameraInfo", added).putExtra("smartConfig", true);
        // smartConfig true opens the search screen as the smart Wi-Fi search would after adding,
        // with the camera passed in cameraInfo.
        Activity search = Robolectric.buildActivity(SearchDeviceActivity.class, intent).setup().get();
        RecyclerView list = ((SearchDeviceActivity) search).mPullToRefreshListView.getRefreshableView();
        click(deviceRow(list, "SN100").findViewById(R.id.iv_edit_device_name));
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit);
        name.setText("");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        assertEquals("Please enter a device name.", ShadowToast.getTextOfLatestToast());
        name.setText("Porch \uD83D\uDE00");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        // A name holding a surrogate pair is refused with the name_format_error text, and the
        // dialog stays open for another try.
        assertEquals(search.getString(R.string.name_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // null shows that no rename request reached the server for either refused name.
        assertNull(mFlow.server.last("/ppstrongs/updateDeviceNameByDeviceID.action"));
        assertEquals("Porch", mFlow.server.devices().of(ANN).get(0).getString("deviceName"));
    }
}
