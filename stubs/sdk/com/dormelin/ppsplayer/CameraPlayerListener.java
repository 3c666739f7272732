// Stand-in for the camera SDK (a device that can't be had here): result listener of a camera command.
package com.dormelin.ppsplayer;

public interface CameraPlayerListener {
    void PPSuccessHandler(String result);

    void PPFailureError(String error);
}
