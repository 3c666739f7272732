/*
 * Shows one camera, with a live view tab and a playback tab in a ViewPager. onCreate creates a
 * CameraPlayer for the camera from the intent and hands it to CommonUtils.setSdkUtil. Both
 * fragments are built up front. They reach shared state through the VideoPlayCallback methods
 * here: the player, connection status, sleep and sound flags, and a login sid. onRefresh connects
 * the player and reports the outcome to whichever tab is shown. A static instance lets other code
 * reach the open screen until onDestroy disconnects the player and clears it.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.common.VideoPlayCallback;
import com.dormelin.weeye.fragment.PlaybackFragment;
import com.dormelin.weeye.fragment.SingleVideoPreviewFragment;
import com.dormelin.weeye.fragment.VideoFragment;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.utils.CommonUtils;

import java.util.ArrayList;

/**
 * One camera, opened from the home list with its "cameraInfo": connects to it through the camera
 * SDK and shows the live view and playback tabs.
 */
public class SingleVideoActivity extends BaseActivity implements VideoPlayCallback {
    private static final int REQUEST_SETTING = 1;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this screen.
     */
    private static SingleVideoActivity mInstance;

    private CameraInfo mCameraInfo;
    private CameraPlayer mCameraPlayer;
    /**
     * -2 before any attempt, 0 while connecting, 1 when connected, -1 after a failure.
     */
    private int mConnectStatus = -2;
    private boolean mSleepMode;
    private boolean mSoundStatus;
    private String mTyLoginSid = "";
    private ViewPager mViewPager;
    private final ArrayList<VideoFragment> mFragments = new ArrayList<>();

    public static SingleVideoActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        mCameraPlayer = new CameraPlayer();
        // The player is bound to this camera before it is handed to CommonUtils for other code to
        // use.
        mCameraPlayer.setCameraInfo(mCameraInfo);
        CommonUtils.setSdkUtil(mCameraPlayer);
        setContentView(R.layout.activity_single_video);
        mCenter.setText(mCameraInfo.getDeviceName());
        // sharing, as on the live tab, is for the owner's cameras
        boolean owner = mCameraInfo.getUserAccount().equals(CommonUtils.getUserAccount(this));
        findViewById(R.id.iv_share).setVisibility(owner ? View.VISIBLE : View.GONE);

        // Page 0 is the live view and page 1 playback, which receives the "time" extra;
        // getCurVideoType returns this index.
        mFragments.add(SingleVideoPreviewFragment.newInstance(mCameraInfo));
        mFragments.add(PlaybackFragment.newInstance(getIntent().getStringExtra("time"), mCameraInfo));
        mViewPager = findViewById(R.id.single_video_pager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above rather than new ones, so calls such as
                // changeTab reach the fragment on screen.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }

    /**
     * Full screen (landscape) leaves the title bar and tabs out; the shown tab lays itself out.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int bars = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE;
        action_bar_rl.setVisibility(bars);
        findViewById(R.id.single_video_tabs).setVisibility(bars);
    }

    public void onPreviewClick() {
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onPlaybackClick() {
        // Only moves when the playback page exists.
        if (mFragments.size() > 1) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * The title's SD/NVR ⇄ cloud button: its tag is the playback shown (0 SD/NVR, 1 cloud).
     */
    public void onVideoPlayTabClick(View view) {
        // A button without a tag counts as showing 0, so the first tap switches to cloud (1), and
        // the next tap switches back.
        int shown = view.getTag() == null ? 0 : (int) view.getTag();
        ((PlaybackFragment) mFragments.get(1)).changeTab(shown == 0 ? 1 : 0);
    }

    public void onSettingClick() {
        Intent intent = new Intent(this, CameraSettingActivity.class);
        intent.putExtra("cameraInfo", mCameraInfo);
        startActivityForResult(intent, REQUEST_SETTING);
    }

    /**
     * Settings hand back the camera (renamed, say); a deleted or updating camera closes the view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any result carrying a camera replaces the local copy and
        // the title.
        if (requestCode == REQUEST_SETTING && data != null && data.hasExtra("cameraInfo")) {
            mCameraInfo = (CameraInfo) data.getSerializableExtra("cameraInfo");
            mCenter.setText(mCameraInfo.getDeviceName());
            if (data.getBooleanExtra("isClosePreview", false)) {
                finish();
            }
        }
    }

    public void onShareClick() {
        Intent intent = new Intent(this, ShareDeviceActivity.class);
        intent.putExtra("cameraInfo", mCameraInfo);
        startActivity(intent);
    }

    /**
     * Connects to the camera; the shown tab plays once connected, or offers to try again.
     */
    @Override
    public void onRefresh() {
        mConnectStatus = 0;
        mCameraPlayer.connectIPC2(CommonUtils.getCameraString(mCameraInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                // The reply is sent to whichever tab is current when it arrives, as status 2 on
                // success or -1 on failure.
                mConnectStatus = 1;
                currentFragment().videoViewStatus(2);
            }

            @Override
            public void PPFailureError(String error) {
                mConnectStatus = -1;
                currentFragment().videoViewStatus(-1);
            }
        });
    }

    private VideoFragment currentFragment() {
        return mFragments.get(mViewPager.getCurrentItem());
    }

    @Override
    public ImageView getRightImageView() {
        return mRightBtn;
    }

    @Override
    public TextView getRightView() {
        return mRightText;
    }

    @Override
    public CameraPlayer getCameraPlayer() {
        return mCameraPlayer;
    }

    public CameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    @Override
    public void setCameraInfo(CameraInfo cameraInfo) {
        mCameraInfo = cameraInfo;
    }

    @Override
    public boolean getSleepMode() {
        return mSleepMode;
    }

    @Override
    public void setSleepMode(boolean sleepMode) {
        mSleepMode = sleepMode;
    }

    @Override
    public boolean iSSoundStatus() {
        return mSoundStatus;
    }

    @Override
    public void changeSoundStatus(boolean soundStatus) {
        mSoundStatus = soundStatus;
    }

    @Override
    public boolean isL2hPad() {
        // This screen always reports false.
        return false;
    }

    @Override
    public void postUpDataDevice(String firmwareVersion) {
        // The firmware version reported by a fragment is stored as the camera's device version ID.
        mCameraInfo.setDeviceVersionID(firmwareVersion);
    }

    @Override
    public int getConnectStatus() {
        return mConnectStatus;
    }

    @Override
    public int getCurVideoType() {
        // 0 while the live view is shown, 1 on playback.
        return mViewPager.getCurrentItem();
    }

    @Override
    public boolean getFinshStatus() {
        return isFinishing();
    }

    @Override
    public ViewGroup getViewPage() {
        return mViewPager;
    }

    @Override
    public String getTyLoginSid() {
        return mTyLoginSid;
    }

    @Override
    public void setTyLoginSid(String sid) {
        mTyLoginSid = sid;
    }

    @Override
    protected void onDestroy() {
        // The disconnect result is ignored; the screen closes either way.
        mCameraPlayer.disconnectIPC(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
            }

            @Override
            public void PPFailureError(String error) {
            }
        });
        // A newer instance may already be registered, so the field is cleared only when it still
        // points here.
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }
}
