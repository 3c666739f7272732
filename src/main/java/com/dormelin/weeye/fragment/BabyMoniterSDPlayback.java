/*
 * SD card playback with the timeline color and the playing-state icon swapped for yellow
 * resources. Arguments come from the parent's helper, and newInstance also stores the host's
 * callback.
 */
package com.dormelin.weeye.fragment;

import com.dormelin.weeye.R;
import com.dormelin.weeye.common.VideoPlayCallback;
import com.dormelin.weeye.objects.CameraInfo;

/**
 * SD card playback of a baby monitor, in its yellow.
 */
public class BabyMoniterSDPlayback extends SingleVideoPlaybackSDFragment {

    public static BabyMoniterSDPlayback newInstance(String time, CameraInfo cameraInfo, VideoPlayCallback callback) {
        BabyMoniterSDPlayback fragment = new BabyMoniterSDPlayback();
        fragment.setArguments(arguments(time, cameraInfo));
        // The callback goes into the field directly rather than into the arguments bundle, so only
        // this factory supplies it.
        fragment.mVideoPlayCallback = callback;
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
