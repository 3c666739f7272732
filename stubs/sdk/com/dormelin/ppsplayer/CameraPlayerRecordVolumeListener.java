// Stand-in for the camera SDK (a device that can't be had here): the microphone level while
// talking to a camera.
package com.dormelin.ppsplayer;

public interface CameraPlayerRecordVolumeListener {
    void onCameraPlayerRecordvolume(int volume);

    void error(String error);
}
