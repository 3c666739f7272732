/*
 * Hosts one child playback fragment inside R.id.fragment_play_back and switches it between SD/NVR
 * playback and cloud playback. newInstance packs the CameraInfo and a seek time, and onCreateView
 * picks the starting type from the camera's binding type, building the child at once if the
 * fragment is visible. changeTab closes the current child and creates a new one through
 * setChangePlaybackSd or setChangePlaybackCloud, which also set the tag and icon of the host's
 * right image view. It then swaps the child in with a child-fragment transaction. Visibility
 * changes, video status updates and network loss are passed on to the current child.
 */
package com.dormelin.weeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.dormelin.weeye.R;
import com.dormelin.weeye.common.VideoPlayCallback;
import com.dormelin.weeye.objects.CameraInfo;

/**
 * 回放
 */

public class PlaybackFragment extends VideoFragment {

    private CameraInfo mCameraInfo;
    /**
     * Seek time handed to child fragments; the cloud child receives it only the first time one is
     * created.
     */
    private String mSeekTime;

    private VideoFragment mCurrentFragment;
    private View mView;

    //回放标志位 0代表SD卡回放，1代表Cloud
    private int mPlaybackType;
    /**
     * Each flag is true until the first child of its type is built. For cloud, later children get
     * a null seek time instead of mSeekTime.
     */
    private boolean mIsFirstCreateViedoPlay = true;
    private boolean IsFirstCreadCloud = true;
    /**
     * These values also serve as the tag on the right image view: 0 for SD, 1 for cloud.
     */
    private final int TYPE_SD = 0;
    private final int TYPE_CLOUD = 1;

    public PlaybackFragment() {

    }

    public static PlaybackFragment newInstance(String time,CameraInfo info){

        PlaybackFragment fragment = new PlaybackFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CameraInfo",info);
        bundle.putString("time",time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_playback,container,false);

        // If the host does not implement VideoPlayCallback and no callback is set,
        // setUserVisibleHint returns early and the right-icon updates are skipped.
        if (getContext() instanceof VideoPlayCallback)
            setVideoPlayCallback((VideoPlayCallback) getContext());
        mCameraInfo = (CameraInfo) getArguments().getSerializable("CameraInfo");
        mSeekTime = getArguments().getString("time");
        //根据绑定类型初始化回放类型
        initPlaybackType();
        // When the fragment is not visible yet, no child is built here; setUserVisibleHint builds
        // it later once mCurrentFragment is found null.
        if (getUserVisibleHint()) {

            changeTab(mPlaybackType);
        }

        // mView is assigned last; setUserVisibleHint and networkClose treat a null mView as "view
        // not created" and return early.
        mView = view;

        return view;
    }
    //根据绑定类型初始化回放类型
    private void initPlaybackType(){

        // Any binding type other than "ND" starts in SD playback, and "ND" starts in cloud
        // playback.
        String id = mCameraInfo.getBindingTy();
        if (!id.equals("ND")){
            mPlaybackType = TYPE_SD;
        }else {
            mPlaybackType = TYPE_CLOUD;
        }
    }
    public void setVideoPlayCallback(VideoPlayCallback videoPlayCallback){
        mVideoPlayCallback = videoPlayCallback;
    }

    public void changeTab(int index){

        // The old child is closed before a new one replaces it.
        if (mCurrentFragment != null)
            mCurrentFragment.closeFragment();
        // An index other than 0 or 1 creates no new child, so the existing mCurrentFragment is
        // committed again.
        switch (index){

            case TYPE_CLOUD:
                mPlaybackType = TYPE_CLOUD;
                setChangePlaybackCloud();
                break;
            case TYPE_SD:
                mPlaybackType = TYPE_SD;
                setChangePlaybackSd();
                break;
        }
        // commitAllowingStateLoss lets the swap run even after the host's state has been saved,
        // for example when a visibility change arrives late.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_play_back,mCurrentFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 切换新的sd卡回放界面
     */
    public void setChangePlaybackSd(){

        if (mVideoPlayCallback != null && mVideoPlayCallback.getRightImageView() != null){

            mVideoPlayCallback.getRightImageView().setTag(0);
        // A negative NVR port picks an SD card icon, and any other port picks an NVR icon; device
        // type 3 uses the "_y" variant of each.
        if (mCameraInfo.getNvrPort() < 0){

            if (mCameraInfo.getDevTypeID() == 3)
                mVideoPlayCallback.getRightImageView().setImageResource(R.mipmap.ic_gree_sd_y);
            else
                mVideoPlayCallback.getRightImageView().setImageResource(R.mipmap.ic_gree_sd);
        }else {

            if (mCameraInfo.getDevTypeID() == 3)
                mVideoPlayCallback.getRightImageView().setImageResource(R.mipmap.ic_square_nvr_y);
            else
                mVideoPlayCallback.getRightImageView().setImageResource(R.mipmap.ic_square_nvr);
        }
        }
        // The child is created even when no callback is set, so only the icon update depends on
        // the callback.
        mCurrentFragment = onCreateVideoFragment();
    }

    /**
     * 创建回放fragment，其中有sd卡和nvr的fragment
     * @return
     */
    public VideoFragment onCreateVideoFragment(){

        VideoFragment videoFragment;
        // An NVR port of -1 selects an SD playback child, and any other port selects an NVR child;
        // device type 3 picks the BabyMoniter variants. For example, port -1 with type 3 gives
        // BabyMoniterSDPlayback, and port 2 with type 1 gives SingleVideoPlaybackNVRFragment.
        if (mIsFirstCreateViedoPlay && mPlaybackType == TYPE_SD){

            if (mCameraInfo.getNvrPort() == -1) {

                if (mCameraInfo.getDevTypeID() == 2)
                    videoFragment = SingleVideoPlaybackSDFragment.newInstance(mSeekTime,mCameraInfo,mVideoPlayCallback);
                else if (mCameraInfo.getDevTypeID() == 4 || mCameraInfo.getDevTypeID() ==5)
                    videoFragment = SingleVideoPlaybackSDFragment.newInstance(mSeekTime,mCameraInfo,mVideoPlayCallback);
                else if (mCameraInfo.getDevTypeID() == 3)
                    videoFragment = BabyMoniterSDPlayback.newInstance(mSeekTime,mCameraInfo,mVideoPlayCallback);
                else
                    videoFragment = SingleVideoPlaybackSDFragment.newInstance(mSeekTime,mCameraInfo,mVideoPlayCallback);
            }
            else{

                if (mCameraInfo.getDevTypeID() == 3)
                    videoFragment = BabyMoniterPlaybackNVRFragment.newInstance(mSeekTime,mCameraInfo);
                else
                    videoFragment = SingleVideoPlaybackNVRFragment.newInstance(mSeekTime,mCameraInfo);
            }
            mIsFirstCreateViedoPlay = false;
        }else {

            if (mCameraInfo.getNvrPort() == -1) {

                if (mCameraInfo.getDevTypeID() == 3)
                    videoFragment = BabyMoniterSDPlayback.newInstance(mSeekTime,mCameraInfo,mVideoPlayCallback);
                else
                    videoFragment = SingleVideoPlaybackSDFragment.newInstance(mSeekTime,mCameraInfo,mVideoPlayCallback);
            }
            else{

                if (mCameraInfo.getDevTypeID() == 3)
                    videoFragment = BabyMoniterPlaybackNVRFragment.newInstance(mSeekTime,mCameraInfo);
                else
                    videoFragment = SingleVideoPlaybackNVRFragment.newInstance(mSeekTime,mCameraInfo);
            }
        }
        return videoFragment;
    }

    /**
     * 创建云回放fragment
     * @return
     */
    private VideoFragment onCreateCloudFragment(){
        VideoFragment videoFragment;

        // For example, after opening cloud playback with a seek time, switching to SD and back
        // builds a new cloud child with a null time.
        if (IsFirstCreadCloud && mPlaybackType == TYPE_CLOUD){

            if (mCameraInfo.getDevTypeID() == 3)
                videoFragment = BabyMonitorCloudFragment.newInstance(mSeekTime,mCameraInfo);
            else
                videoFragment = SingleVideoPlaybackCloudFragment.newInstance(mSeekTime,mCameraInfo);
            IsFirstCreadCloud = false;
        }else {
            if (mCameraInfo.getDevTypeID() == 3)
                videoFragment = BabyMonitorCloudFragment.newInstance(null,mCameraInfo);
            else
                videoFragment = SingleVideoPlaybackCloudFragment.newInstance(null,mCameraInfo);
        }
        return videoFragment;
    }

    public void setChangePlaybackCloud(){

        if (mVideoPlayCallback != null && mVideoPlayCallback.getRightImageView() != null){
        mVideoPlayCallback.getRightImageView().setTag(1);
        if (mCameraInfo.getDevTypeID() == 3)
            mVideoPlayCallback.getRightImageView().setImageResource(R.mipmap.ic_cloud_y);
        else
            mVideoPlayCallback.getRightImageView().setImageResource(R.mipmap.ic_setting_cloud);
        }
        mCurrentFragment = onCreateCloudFragment();
    }


    @Override
    public void videoViewStatus(int status) {
        super.videoViewStatus(status);
        // Status changes are passed on to the current child so its player reacts to them.
        if (mCurrentFragment != null){
            mCurrentFragment.videoViewStatus(status);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (mView == null || mVideoPlayCallback == null)
            return;
        // On show, the child is built if needed and marked active, and the right image view
        // replaces the right view. On hide, the child is marked inactive, the two views swap back,
        // and any recording is stopped and playback paused.
        if (isVisibleToUser){

            if (mCurrentFragment == null)
                changeTab(mPlaybackType);
            if (mCurrentFragment != null){
                mCurrentFragment.setFragmentStatus(true);
            }
            if (mVideoPlayCallback.getRightImageView() != null)
                mVideoPlayCallback.getRightImageView().setVisibility(View.VISIBLE);
            if (mVideoPlayCallback.getRightView() != null)
                mVideoPlayCallback.getRightView().setVisibility(View.GONE);
        }else{

            if (mCurrentFragment != null){
                mCurrentFragment.setFragmentStatus(false);
            }
            if (mVideoPlayCallback.getRightImageView() != null)
                mVideoPlayCallback.getRightImageView().setVisibility(View.GONE);
            if (mVideoPlayCallback.getRightView() != null)
                mVideoPlayCallback.getRightView().setVisibility(View.VISIBLE);
            if (mCurrentFragment != null){
                mCurrentFragment.stopVideoRecord();
                mCurrentFragment.pauseViPlayVideo();
            }

        }

    }

    @Override
    public void networkClose() {
        if (mView == null)
            return;
        if (mCurrentFragment != null){
            // Passes status 2 to the current child when the network closes.
            mCurrentFragment.videoViewStatus(2);
        }

    }
}
