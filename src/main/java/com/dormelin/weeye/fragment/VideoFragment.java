package com.dormelin.weeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.common.VideoPlayCallback;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;

/**
 * Base of the live-view and playback tabs: the host calls these as the camera's connection and
 * the shown tab change; each tab overrides what it does.
 */
public class VideoFragment extends Fragment {
    protected VideoPlayCallback mVideoPlayCallback;
    protected RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * -1 failed, 0 loading, 1 refresh shown, 2 play again, 3 playing.
     */
    public void videoViewStatus(int status) {
    }

    public void networkClose() {
    }

    public void closeFragment() {
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
    }

    public void playVideo(boolean isBackPlay) {
    }

    public void removeVideo() {
    }

    public void setFragmentStatus(boolean isShow) {
    }

    public void stopVideoRecord() {
    }

    public void pauseViPlayVideo() {
    }

    /**
     * A reply to a request the tab sent with this id (tabs that send requests override it).
     */
    public void callback(ResponseData responseData, int id) {
    }

    /**
     * A request that reached no server comes back as a failed reply.
     */
    public void serverError(int id) {
        if (getActivity() == null) {
            return;
        }
        ResponseData responseData = new ResponseData();
        responseData.bindResponseData(getActivity(), null);
        callback(responseData, id);
    }
}
