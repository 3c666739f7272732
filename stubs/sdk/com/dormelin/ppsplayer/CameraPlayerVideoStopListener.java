// Stand-in for the camera SDK (a device that can't be had here): told when a camera's video
// session changes state.
package com.dormelin.ppsplayer;

public interface CameraPlayerVideoStopListener {
    void onCameraPlayerVideoClosed(int sessionState);
}
