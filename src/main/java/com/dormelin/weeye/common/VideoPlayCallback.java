package com.dormelin.weeye.common;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.objects.CameraInfo;

/**
 * What the live-view and playback tabs ask of the screen that hosts them: the camera, its player
 * and connection, the title bar's buttons and the pager.
 */
public interface VideoPlayCallback {
    ImageView getRightImageView();

    TextView getRightView();

    CameraPlayer getCameraPlayer();

    CameraInfo getCameraInfo();

    void setCameraInfo(CameraInfo cameraInfo);

    boolean getSleepMode();

    void setSleepMode(boolean sleepMode);

    boolean iSSoundStatus();

    void changeSoundStatus(boolean soundStatus);

    boolean isL2hPad();

    void postUpDataDevice(String firmwareVersion);

    /**
     * -2 not connected yet, -1 failed, 0 connecting, 1 connected.
     */
    int getConnectStatus();

    void onRefresh();

    int getCurVideoType();

    void onPlaybackClick();

    boolean getFinshStatus();

    ViewGroup getViewPage();

    /** The cloud-video session id sent with the cloud playback requests ("" when none). */
    String getTyLoginSid();

    void setTyLoginSid(String sid);
}
