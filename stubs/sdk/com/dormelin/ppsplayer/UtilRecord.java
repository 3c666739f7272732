// Stand-in for the camera SDK (a device that can't be had here): the SDK's microphone recorder,
// which reports to its listener while it records. Nothing records here.
package com.dormelin.ppsplayer;

public class UtilRecord {
    public interface OnRecordListener {
        void volume(int volume);

        void sound(short[] data, int length);

        void error(String error);

        void showWarning();
    }

    private OnRecordListener mOnRecordListener;

    public void setOnRecordListener(OnRecordListener listener) {
        mOnRecordListener = listener;
    }
}
