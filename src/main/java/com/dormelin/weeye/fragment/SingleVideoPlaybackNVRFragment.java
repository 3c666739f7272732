package com.dormelin.weeye.fragment;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.CameraInfo;

/**
 * Playback of a camera recorded by the NVR it is behind (at its nvrPort), as the SD card playback
 * does it; the host that the fragment is attached to supplies the player.
 */
public class SingleVideoPlaybackNVRFragment extends SingleVideoPlaybackSDFragment {

    public static SingleVideoPlaybackNVRFragment newInstance(String time, CameraInfo cameraInfo) {
        SingleVideoPlaybackNVRFragment fragment = new SingleVideoPlaybackNVRFragment();
        fragment.setArguments(arguments(time, cameraInfo));
        return fragment;
    }

    @Override
    protected void searchDay(CameraPlayer player, int year, int month, int day, CameraPlayerListener listener) {
        player.searchNVRRecordDay(mCameraInfo.getNvrPort(), year, month, day, listener);
    }

    @Override
    protected void startPlayback(CameraPlayer player, PPSGLSurfaceView view, String time, CameraPlayerListener listener) {
        player.startNVRPlayback(view, mCameraInfo.getNvrPort(), time, listener);
    }

    @Override
    protected int noRecordsText() {
        return R.string.playback_nvr_no_records;
    }
}
