// Stand-in for the camera SDK (a device that can't be had here): a plain simulated camera player.
// It holds the camera it is set to and whether it is connected to it.
package com.dormelin.ppsplayer;

public class CameraPlayer {
    private BaseDeviceInfo mCameraInfo;
    private boolean mLogined;

    public BaseDeviceInfo getCameraInfo() {
        return mCameraInfo;
    }

    public boolean IsLogined() {
        return mLogined;
    }

    public void disconnectIPC(CameraPlayerListener listener) {
        mLogined = false;
        listener.PPSuccessHandler("{}");
    }
}
