/*
 * Reuses the NVR playback fragment and overrides only the timeline color and the playing-state
 * icon with yellow resources. newInstance builds the arguments with the parent's arguments helper
 * from the time and the camera.
 */
package com.dormelin.weeye.fragment;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.CameraInfo;

/**
 * NVR playback of a baby monitor, in its yellow.
 */
public class BabyMoniterPlaybackNVRFragment extends SingleVideoPlaybackNVRFragment {

    public static BabyMoniterPlaybackNVRFragment newInstance(String time, CameraInfo cameraInfo) {
        BabyMoniterPlaybackNVRFragment fragment = new BabyMoniterPlaybackNVRFragment();
        fragment.setArguments(arguments(time, cameraInfo));
        return fragment;
    }

    @Override
    protected int timelineColor() {
        return R.color.com_yellow;
    }

    @Override
    protected int playingIcon() {
        return R.mipmap.btn_pause_y;
    }
}
