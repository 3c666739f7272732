package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.SimulatedCamera;
import com.dormelin.ppsplayer.VideoTimeRecord;
import com.dormelin.weeye.fragment.PlaybackFragment;
import com.dormelin.weeye.stubs.CloudServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the playback tests: Ann logged in, her cameras, and a camera's playback tab opened the way a
 * user does (home list, camera, playback tab).
 */
final class PlaybackScreens {
    static final String ACCOUNT = "ann@example.com";

    CloudServer mServer;
    SingleVideoActivity mActivity;

    void setUp() throws Exception {
        mServer = CloudServer.start();
        mServer.reset();
        SimulatedCamera.clear();
        TestUsers.logIn(mServer, ACCOUNT, "Ann");
    }

    /**
     * A camera on Ann's list and on the network; bindingTy "ND" is cloud-bound, nvrPort -1 a camera
     * with its own SD card. Returns the device as the cloud lists it.
     */
    JSONObject addCamera(String name, String snNum, int devTypeID, String bindingTy, int nvrPort) throws Exception {
        JSONObject device = mServer.devices().add(ACCOUNT, name, snNum, true)
                .put("devTypeID", devTypeID).put("bindingTy", bindingTy).put("nvrPort", nvrPort);
        SimulatedCamera camera = SimulatedCamera.add(snNum, new JSONObject("{\"sleep\":\"off\",\"sleep_time\":[],"
                + "\"motion_detect\":{\"enable\":0},\"device\":{\"firmware_version\":\"1.2.0\"}}"));
        camera.nvrPort = nvrPort;
        return device;
    }

    /** Taps the camera's row on the home list, then the camera screen's playback tab. */
    <T extends Fragment> T openPlayback(int row) {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.device_list);
        idleUntil(() -> list.getChildCount() > row);
        click(list.getChildAt(row));
        mActivity = Robolectric.buildActivity(SingleVideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(() -> mActivity.getConnectStatus() == 1);
        click(mActivity.findViewById(R.id.single_video_palyback));
        idleUntil(() -> shown() != null && shown().getView() != null);
        return shown();
    }

    /** The playback the tab shows, a child of the playback tab. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T shown() {
        for (Fragment tab : mActivity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PlaybackFragment) {
                return (T) tab.getChildFragmentManager().findFragmentById(R.id.fragment_play_back);
            }
        }
        return null;
    }

    static View in(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    static String range(VideoTimeRecord record) {
        return String.format("%02d:%02d:%02d-%02d:%02d:%02d", record.StartHour, record.StartMinute,
                record.StartSecond, record.EndHour, record.EndMinute, record.EndSecond);
    }
}
