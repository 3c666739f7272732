package com.dormelin.weeye.fragment;

import android.os.Bundle;

import com.dormelin.weeye.objects.CameraInfo;

/**
 * The friends a camera is shared with. Its list comes with the sharing work; for now it holds the
 * camera it is opened for.
 */
public class ShareDeviceFragment extends BaseFragment {

    public static ShareDeviceFragment newInstance(CameraInfo cameraInfo) {
        ShareDeviceFragment fragment = new ShareDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable("cameraInfo", cameraInfo);
        fragment.setArguments(args);
        return fragment;
    }
}
