/*
 * Plays one camera's cloud-stored recordings for a chosen day and keeps a time ruler, an event
 * strip and a calendar in step with playback. On creation it reads the camera and an optional
 * start time from its arguments, builds the embedded cloud player and the views, then asks the
 * server for the day's recorded minutes. A background task decodes that answer into time records,
 * which fill the ruler and pick a half-hour slot. The slot's playlist is then requested, written
 * to a local m3u8 file and handed to the player, with an optional pending seek time held in
 * mSeekString. Every request answers through callback, which routes on the request id, while
 * progress, toolbar hiding and calendar picks pass through Handlers; the selected date, time, slot
 * and URL fields are shared and rewritten along all these paths.
 */
package com.dormelin.weeye.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.VideoTimeRecord;
import com.dormelin.weeye.R;
import com.dormelin.weeye.adapter.AlarmRecyclerAdapter;
import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.common.VideoPlayCallback;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.ServerUrl;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.TimeInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.utils.TimeVideoRecordManger;
import com.dormelin.weeye.view.CalendarDialog;
import com.dormelin.weeye.view.CalendarView;
import com.dormelin.weeye.view.ScaleView;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 单设备云存储播放
 */
public class SingleVideoPlaybackCloudFragment extends VideoFragment implements View.OnClickListener, IjkVideoView.MediaCallback, ServerUrl, HttpRequestCallback, ScaleView.ScaleTimeViewmplement, CalendarDialog.CalendarDayInterface, AlarmRecyclerAdapter.VideoEventImplement {

    /**
     * Decodes minute data into time records and holds the per-slot entries whose start and end
     * times postGetVideos sends; infoData registers this fragment as its ruler listener.
     */
    private TimeVideoRecordManger mManager;
    private LinearLayoutManager mLinearLayoutManager;
    // 适配器
    private AlarmRecyclerAdapter mAdapter;
    /**
     * 云存储播放
     */
    private CloudPlayerFragment mCloudPlayFragment;

    /**
     * Selected date; mMonth is 1-based (Calendar month plus one), and all three go into the
     * requests for minute data, playlists and events.
     */
    private int mYear, mMonth, mDay;
    /**
     * Current position within the selected day, set by the start argument, ruler drags, event taps
     * and the first minute answer; slot indexes are derived from it as (hour * 60 + minute) / 30,
     * so 13:45 gives 825 / 30 = 27.
     */
    private int mHour, mMinute, mSecond;
    /**
     * Path of the last m3u8 file given to the player; it stays null until the first playlist
     * plays, and onResume and setFragmentStatus use that to decide whether minute data must be
     * loaded again.
     */
    private String mCurUrl;
    /**
     * 延迟跳转播放时间
     */
    private String mSeekString;
    private View mFragmentView;
    // UI
    private ImageView mVideo_btn, mMute_btn, mPause_btn, mCamera_btn, mRefresh_btn, mVideo_L_btn, mMute_L_btn, mPause_L_btn, mCamera_L_btn;
    private View mBottomView, mDialog;
    private View mVideoLayout;

    /**
     * 闪烁动画
     */
    private AlphaAnimation mAnimation_REC;
    private View mView_REC;
    private boolean isShowToolBar;

    /**
     * The decoding task in flight; getTimeDateMin cancels it before starting another, and a task
     * cancelled before it finishes does not run onPostExecute.
     */
    private GetVideoCloudDataTask mVideoTask;

    /**
     * 刻度尺
     */
    private ScaleView mScaleView;
    /**
     * Recorded spans of the selected day; addVideoTimeRecord clears and refills it, and
     * getNextIndex and IsHasVideoByIndex search it.
     */
    private List<VideoTimeRecord> videoTimeRecordList = new ArrayList<>();
    /**
     * 当前正在播放的url index
     */
    private int mCurIndex;
    /**
     * 搜索某一天的录像
     */
    private final int HANDLER_MSG_SEARCH_DAY = 102;
    /**
     * 隐藏工具条
     */
    private final int HANDLER_MSG_EVENT_HIDE_TOOLBAR = 105;
    /**
     * HANDLER_MSG_PROGRESS carries the player position in milliseconds in obj;
     * HANDLER_MSG_GET_VIDEO_DAY carries the year in arg1 and the month in arg2. Both are handled
     * by eventHandler.
     */
    private final int HANDLER_MSG_PROGRESS = 112;
    private final int HANDLER_MSG_GET_VIDEO_DAY = 113;

    /**
     * 标示为是否暂停
     */
    private boolean bPause = false;

    /**
     * 标示为从消息页面来,第一次需要手动跳转
     */
    private boolean mIsFromMsgFirstRequest = false;

    /**
     * True when a time argument was given; it makes the ruler, the event selection and the first
     * seek start at that time instead of at the first recording.
     */
    private boolean mIsFromMsg = false;

    /**
     * 需要手动滚动或跳转
     */
    private boolean mIsNeedInitProgress = true;

    /**
     * 是否首次播放视频
     */
    private boolean mFirstPlayVideo = true;

    /**
     * 是否是首次请求分钟数据
     */
    private boolean mFirstRequestMin = true;

    /**
     * {@link RecyclerView} 是否需要滚动
     */
    private boolean move = false;

    /**
     * {@link RecyclerView} 需要滚动到的目标位置
     */
    private int mMovePosition;

    /**
     * cur 提前 10秒
     */
    private final int ADVANCE_SECOND = 10;

    /**
     * 构造方法,传递摄像机信息和时间(可选)
     *
     * @param time       时间(yyyyMMddHHmm)
     * @param cameraInfo 摄像机
     */
    public static SingleVideoPlaybackCloudFragment newInstance(String time, CameraInfo cameraInfo) {
        // The arguments are stored under "CameraInfo" and "time", the keys infoData reads back.
        final SingleVideoPlaybackCloudFragment instance = new SingleVideoPlaybackCloudFragment();
        final Bundle args = new Bundle();
        args.putSerializable("CameraInfo", cameraInfo);
        args.putString("time", time);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Order matters: infoData fills mTime, mCameraInfo and the message flags, initFragment needs
     * those plus the inflated view, and initView builds the ruler and event strip, which read the
     * flags.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mFragmentView = inflater.inflate(R.layout.fragment_single_video_cloud_play, container, false);
        infoData();
        initFragment(mTime, mCameraInfo);
        initView();
        TextView title_l = (TextView) mFragmentView.findViewById(R.id.single_playback_title_l);
        if (title_l != null) {
            title_l.setText(mCameraInfo.getDeviceName());
        }
        initConfiguration(getResources().getConfiguration().orientation);
        return mFragmentView;
    }

    /**
     * The host is kept as mVideoPlayCallback only if it implements VideoPlayCallback; every
     * request reads the login sid from it, and infoData finishes the activity when it is missing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VideoPlayCallback) {
            mVideoPlayCallback = (VideoPlayCallback) context;
        }
    }

    private String mTime;

    private CameraInfo mCameraInfo;

    /**
     * Applies the landscape layout when the fragment is created already rotated; in portrait the
     * 16:9 size set in initView stays.
     */
    private void initConfiguration(int ori) {
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVideoLayout.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(params);
            showToolBar();
            hideBar();
        }
    }

    /**
     * The flags are reset on every view creation, so a recreated view starts a fresh load and
     * first playback.
     */
    private void infoData() {
        if (mVideoPlayCallback == null) {
            getActivity().finish();
            return;
        }

        mIsFromMsg = false;
        mFirstPlayVideo = true;
        mIsNeedInitProgress = true;
        mIsFromMsgFirstRequest = false;
        mManager = new TimeVideoRecordManger(getActivity());
        mManager.setScaleTimeViewmplement(this);

        mCameraInfo = (CameraInfo) getArguments().getSerializable("CameraInfo");
        mTime = getArguments().getString("time");

        // A non-empty time marks an entry with a start time: both flags go true and initTime fills
        // the date and position from it.
        if (mTime != null && mTime.length() != 0) {
            mIsFromMsgFirstRequest = true;
            mIsFromMsg = true;
            initTime(mTime);
        } else {
            // Without a time argument the selected day and position start at the current local
            // time.
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH) + 1;
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
            mSecond = c.get(Calendar.SECOND);
        }
    }

    //初始化时间
    public void initTime(String time) {
        // Spaces, dashes and colons are removed so a spaced form and a compact form both reduce to
        // yyyyMMddHHmmss; the result must hold at least 14 characters or substring throws, and
        // non-digits make valueOf throw. mSeekString is set here so the first playlist seeks to
        // this time.
        time = time.replace(" ", "").replace("-", "").replace(":", "");
        mYear = Integer.valueOf(time.substring(0, 4));
        mMonth = Integer.valueOf(time.substring(4, 6));
        mDay = Integer.valueOf(time.substring(6, 8));
        mHour = Integer.valueOf(time.substring(8, 10));
        mMinute = Integer.valueOf(time.substring(10, 12));
        mSecond = Integer.valueOf(time.substring(12, 14));

        mSeekString = String.format(getString(R.string.android_seek_forrmat), mYear, mMonth, mDay, mHour, mMinute, mSecond);
    }

    RelativeLayout rl_tool;
    ImageView iv_full, iv_full_L;

    /*
     * 初始化View
     */
    private void initView() {
        mVideoLayout = mFragmentView.findViewById(R.id.view_single_playback);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVideoLayout.getLayoutParams();
        // Portrait video area: full screen width with height width * 9 / 16; a width of 1080 gives
        // 9720 / 16 = 607 after integer division.
        params.width = Constant.width;
        params.height = params.width * 9 / 16;
        mVideoLayout.setLayoutParams(params);
        infoAnimation();
        findViewByID();
        setViewClick();
        //播放控制view
        rl_tool = (RelativeLayout) mFragmentView.findViewById(R.id.rl_tool);
        rl_tool.setOnClickListener(this);
        //全屏播放按钮
        iv_full = (ImageView) mFragmentView.findViewById(R.id.iv_full);
        iv_full.setOnClickListener(this);
        iv_full_L = (ImageView) mFragmentView.findViewById(R.id.iv_full_L);
        iv_full_L.setOnClickListener(this);
        // The portrait overlay starts visible and is hidden five seconds after the view is built.
        autoHideToolBar();
    }

    /**
     * 自动隐藏播放控制工具栏
     */
    public void autoHideToolBar() {
        // The delayed check guards against the fragment being detached or its view gone when the
        // five seconds pass, and hides the overlay only if it is still visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDetached() || getActivity() == null || rl_tool == null) {
                    return;
                }
                boolean state = rl_tool.getVisibility() == View.VISIBLE;
                if (state) {
                    rl_tool.setVisibility(View.GONE);
                }
            }
        }, 5000);
    }

    /**
     * Fades the REC marker from opaque to transparent in 300 ms, repeats without end (-1) and
     * reverses each cycle, so it blinks; setRecordView starts and clears it.
     */
    private void infoAnimation() {
        mAnimation_REC = new AlphaAnimation(1.0f, 0.0f);
        mAnimation_REC.setDuration(300);
        mAnimation_REC.setRepeatCount(-1);
        mAnimation_REC.setRepeatMode(Animation.REVERSE);

    }

    private void findViewByID() {
        mVideo_btn = mFragmentView.findViewById(R.id.single_playback_video);
        mVideo_L_btn = mFragmentView.findViewById(R.id.single_playback_video_L);
        mPause_btn = mFragmentView.findViewById(R.id.single_playback_pause);
        mPause_L_btn = mFragmentView.findViewById(R.id.single_playback_pause_L);
        mMute_btn = mFragmentView.findViewById(R.id.single_playback_voice);
        mMute_L_btn = mFragmentView.findViewById(R.id.single_playback_voice_L);
        mCamera_btn = mFragmentView.findViewById(R.id.single_playback_camera);
        mCamera_L_btn = mFragmentView.findViewById(R.id.single_playback_camera_L);
        mRefresh_btn = mFragmentView.findViewById(R.id.single_playback_imgBtn_refresh);
        mView_REC = mFragmentView.findViewById(R.id.single_playback_ll_REC);
        mBottomView = mFragmentView.findViewById(R.id.ll_single_playback_bottom);

        mDialog = mFragmentView.findViewById(R.id.single_playback_waite_dialog);
        // The waiting dialog shows from creation until mediaPlayingCallback,
        // mediaPlayFailedCallback, an empty-records answer or an error response hides it.
        mDialog.setVisibility(View.VISIBLE);
        mRefresh_btn.setVisibility(View.GONE);
        initRuleView();
        initRecyclerView();
    }


    private RecyclerView mEventRecyclerView;

    private void initRecyclerView() {
        mEventRecyclerView = (RecyclerView) mFragmentView.findViewById(R.id.time_event_recycler);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mEventRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new AlarmRecyclerAdapter(getContext(), this);
        mEventRecyclerView.setAdapter(mAdapter);
        mEventRecyclerView.addOnScrollListener(new RecyclerViewListener());
        // With a start time, the matching event is pre-selected so the adapter can mark it once
        // events arrive.
        if (mIsFromMsg) {
            VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
            videoTimeRecord.StartHour = mHour;
            videoTimeRecord.StartMinute = mMinute;
            videoTimeRecord.StartSecond = mSecond;
            mAdapter.setSelectVideoRec(videoTimeRecord);
        }
    }


    /**
     * 初始化刻度尺
     */
    private void initRuleView() {
        // A fresh list is given to the ruler; addVideoTimeRecord later clears and refills this
        // field and passes it to the ruler again.
        videoTimeRecordList = new ArrayList<>();
        mScaleView = (ScaleView) mFragmentView.findViewById(R.id.single_playback_scale);
        mScaleView.init();
        mScaleView.setScaleTimeViewmplement(this);
        TextView time = (TextView) mFragmentView.findViewById(R.id.scale_time);
        mScaleView.setTextView(time);
        time.setVisibility(View.INVISIBLE);
        mScaleView.setVideoTime(videoTimeRecordList);
        mScaleView.setOnScaleTouchListener(mScaleTouchListener);


        // With a start time, the ruler moves there after 500 ms and mIsNeedInitProgress is cleared
        // so the first minute answer does not move it back to the first recording.
        if (mIsFromMsg) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScaleView.setTimeProgrogress(mHour, mMinute, mSecond);
                }
            }, 500);
            mIsNeedInitProgress = false;
        }
    }

    /**
     * Tags hold button state for the click handlers: sound true means on, record true means
     * recording, pause true means playing, which mediaPlayingCallback and mediaPauseCallback keep
     * in step.
     */
    private void setViewClick() {
        mMute_btn.setTag(true);
        mMute_L_btn.setTag(true);
        mVideo_btn.setTag(false);
        mVideo_L_btn.setTag(false);
        mMute_btn.setImageResource(R.drawable.btn_void_enable);
        mMute_L_btn.setImageResource(R.drawable.btn_void_enable);
        mPause_btn.setTag(false);
        mPause_L_btn.setTag(false);

        mVideo_btn.setOnClickListener(this);
        mVideo_L_btn.setOnClickListener(this);
        mPause_btn.setOnClickListener(this);
        mPause_L_btn.setOnClickListener(this);
        mMute_btn.setOnClickListener(this);
        mMute_L_btn.setOnClickListener(this);
        mCamera_btn.setOnClickListener(this);
        mCamera_L_btn.setOnClickListener(this);
        mRefresh_btn.setOnClickListener(this);
        mVideoLayout.setOnClickListener(this);
        mFragmentView.findViewById(R.id.calendarLeft).setOnClickListener(this);
        mFragmentView.findViewById(R.id.calendarRight).setOnClickListener(this);
        mFragmentView.findViewById(R.id.img_back_btn).setOnClickListener(this);
        mFragmentView.findViewById(R.id.single_playback_calendar).setOnClickListener(this);
        mFragmentView.findViewById(R.id.single_playback_calendar_L).setOnClickListener(this);
    }

    /**
     * The cloud player is built over video_view inside the inflated layout, so mFragmentView must
     * already exist.
     */
    private void initFragment(String time, CameraInfo cameraInfo) {
        mCloudPlayFragment = new CloudPlayerFragment(getActivity(), time, cameraInfo, mFragmentView.findViewById(R.id.video_view), this);
    }


    /**
     * Portrait buttons and their landscape "_L" twins share one handler each, so state stays the
     * same across both layouts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_single_playback:
                onVideoClick();
                break;
            case R.id.single_playback_imgBtn_refresh:
                onRefreshBtnClick();
                break;
            case R.id.img_back_btn:
                onBackClick();
                break;
            case R.id.single_playback_voice:
            case R.id.single_playback_voice_L:
                onVoiceClick(v);
                break;
            case R.id.single_playback_video:
            case R.id.single_playback_video_L:
                onRecordClick(v);
                break;
            case R.id.single_playback_camera:
            case R.id.single_playback_camera_L:
                onCameraOnClick();
                break;
            case R.id.single_playback_pause:
            case R.id.single_playback_pause_L:
                onPauseClick();
                break;
            case R.id.calendarLeft:
                onScrollLeftClick();
                break;
            case R.id.calendarRight:
                onScrollRightClick();
                break;
            case R.id.single_playback_calendar:
            case R.id.single_playback_calendar_L:
                onCalendarClick();
                break;
            case R.id.iv_full://全屏，
                // Requests landscape and hides the portrait overlay; the full-screen layout itself
                // is applied in onConfigurationChanged.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_tool.setVisibility(View.GONE);
                break;
            case R.id.iv_full_L://恢复全屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.rl_tool:
                rl_tool.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Pages the event strip back by one screenful: first visible 10 and last fully visible 14 give
     * 4, so the target is 6; a target of zero or less goes to position 0.
     */
    private void onScrollLeftClick() {
        RecyclerView.LayoutManager layoutManager = mEventRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取第一个可见view的位置
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            //获取最后一个完全可见的item位置
            int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            //可见的item数量
            int visibleItemCount = lastItemPosition - firstItemPosition;
            //想要移动的位置
            int movePosition = firstItemPosition - visibleItemCount;
            if (movePosition > 0) {
                smoothMoveToPosition(movePosition);
            } else {
                smoothMoveToPosition(0);
            }
        }
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param position 目标项的位置
     */
    private void smoothMoveToPosition(int position) {
        // 第一个可见位置
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

        // Three cases: a target at or before the first visible item is smooth-scrolled to; a
        // visible one is scrolled by its left edge so it lands at the start; one past the end is
        // jumped to and finished by RecyclerViewListener.
        if (position <= firstItem) {
            // 如果跳转位置firstItem 之前(再上面,看不见的区域)
            mEventRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 之后，lastItem 之间(看得见的区域)
            int top = mEventRecyclerView.getChildAt(position - firstItem).getLeft();
            mEventRecyclerView.scrollBy(top, 0);
        } else {
            // 如果要跳转的位置在(lastItem后面,看不见的区域) 移动到position位置,滚动到屏幕的最后
            mEventRecyclerView.scrollToPosition(position);
            // A jump leaves the target at the trailing edge; move and mMovePosition let the
            // listener align it to the leading edge once scrolling goes idle.
            mMovePosition = position;
            move = true;
        }
    }

    /**
     * Pages forward by one screenful: first 10 and last visible 15 give 5, so the target is 20; a
     * target past the end is clamped to the last item.
     */
    private void onScrollRightClick() {
        RecyclerView.LayoutManager layoutManager = mEventRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取第一个可见view的位置
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            //获取最后一个可见的item位置
            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            //可见的item数量
            int visibleItemCount = lastItemPosition - firstItemPosition;
            //想要移动的位置
            int movePosition = lastItemPosition + visibleItemCount;
            if (movePosition < mAdapter.getItemCount()) {
                smoothMoveToPosition(movePosition);
            } else {
                smoothMoveToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Retries whatever failed: with no recorded spans on the ruler the minute data is requested
     * again, otherwise the current slot's playlist.
     */
    private void onRefreshBtnClick() {
        if (!NetUtil.checkNet(getActivity())) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        mFragmentView.findViewById(R.id.single_playback_imgBtn_refresh).setVisibility(View.GONE);
        mDialog.setVisibility(View.VISIBLE);
        mVideoPlayCallback.getTyLoginSid();
        if (mScaleView.mVideoTimeRecordList == null || mScaleView.mVideoTimeRecordList.size() == 0) {
            postGetMinute(mYear, mMonth, mDay);
        } else {
            postGetVideos(mManager.getUrlsList().get(mCurIndex), mCurIndex);
        }
    }

    //返回点击
    private void onBackClick() {
        getActivity().finish();
    }

    /**
     * In landscape the title and bottom toolbars toggle; in portrait the overlay toggles, and
     * showing it schedules another five-second hide.
     */
    private void onVideoClick() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchToolBar();
        } else {
            boolean state = rl_tool.getVisibility() == View.VISIBLE;
            if (state) {
                rl_tool.setVisibility(View.GONE);
            } else {
                rl_tool.setVisibility(View.VISIBLE);
                autoHideToolBar();
            }
        }
    }


    /**
     * The tag holds whether sound is on; setVoiceView updates both buttons' tags, so tapping
     * either twin flips the same state. Taps are ignored until a media player exists.
     */
    private void onVoiceClick(View v) {
        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }
        boolean isOpen = (boolean) v.getTag();
        setVoiceView(!isOpen);
        mCloudPlayFragment.onVoiceClick(!isOpen);
    }

    /**
     * The portrait and landscape buttons use different drawables for the muted state but the same
     * one for sound on.
     */
    public void setVoiceView(boolean isOpen) {
        ImageView voice = (ImageView) mFragmentView.findViewById(R.id.single_playback_voice);
        ImageView voice_L = (ImageView) mFragmentView.findViewById(R.id.single_playback_voice_L);
        voice.setTag(isOpen);
        voice_L.setTag(isOpen);
        if (!isOpen) {
            voice.setImageResource(R.drawable.btn_voice_disenale);
            voice_L.setImageResource(R.mipmap.img_voice_w_close);
        } else {
            voice.setImageResource(R.drawable.btn_void_enable);
            voice_L.setImageResource(R.drawable.btn_void_enable);
        }
    }

    /**
     * Snapshots are ignored until the player has a media player.
     */
    private void onCameraOnClick() {
        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }
        mCloudPlayFragment.onCameraOnClick();
    }

    /**
     * The pending hide is removed first, so a toolbar shown now gets a full five seconds before
     * showToolBar's new hide runs.
     */
    private void switchToolBar() {
        eventHandler.removeCallbacks(hideToolBarRunnable);
        if (isShowToolBar) {
            hideToolBar();
        } else {
            showToolBar();
        }
    }

    /**
     * The pause tag is true while playing, and the player receives its flipped value, so false
     * pauses and true resumes. While bPause is set by onPause or setFragmentStatus, taps are
     * ignored until onResume or setFragmentStatus clears it and replays the toggle. Any recording
     * is stopped before the state changes.
     */
    private void onPauseClick() {
        boolean isOpen = (boolean) mPause_btn.getTag();
        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }

        if (bPause) {
            return;
        }

        stopVideoRecord();
        mPause_btn.setTag(!isOpen);
        mPause_L_btn.setTag(!isOpen);
        mCloudPlayFragment.onPauseClick(!isOpen);
        if (isOpen) {
            mPause_btn.setImageResource(R.mipmap.btn_pause_p);
            mPause_L_btn.setImageResource(R.mipmap.btn_pause_p);
        } else {
            mPause_btn.setImageResource(R.mipmap.btn_pause_n);
            mPause_L_btn.setImageResource(R.mipmap.btn_pause_n);

        }

    }

    private String mVideoPath;

    /**
     * Recording starts only while the media player is playing; a tap with the record tag true
     * stops it.
     */
    private void onRecordClick(View v) {

        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }

        boolean isOpen = (boolean) v.getTag();
        if (!isOpen) {
            if (!mCloudPlayFragment.getVideoView().getMediaPlayer().isPlaying()) {
                return;
            }
        }

        if (!isOpen) {
            isExist(Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(getActivity()));
            // The file goes under the document root in a folder named by the user account, as
            // "pp_" plus the formatted current time plus ".mp4"; the folder is created first.
            mVideoPath = Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(getActivity()) + "/pp_" + getDateTime(System.currentTimeMillis()) + ".mp4";
            // The record view is set from the player's result, so a start that fails leaves the
            // button off.
            if (mCloudPlayFragment.onRecordClick(mVideoPath)) {
                setRecordView(true);
            } else {
                setRecordView(false);
            }
        } else {
            mCloudPlayFragment.onStopRecordClick();
            setRecordView(false);
        }
    }

    /**
     * Creates the whole directory chain when missing; the result of mkdirs is not checked.
     */
    private void isExist(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    /**
     * 显示Dialog
     */
    private CalendarDialog mCalendarDialog;

    /*
          日历按钮
         */
    public void onCalendarClick() {
        // When no days are cached for the selected month, a request is queued through
        // eventHandler; any previous dialog is dismissed before a new one is built.
        ArrayList<Integer> days = getDaysOfMonth(mYear, mMonth);
        if (days == null || days.size() == 0) {
            SearchVideoByMonth(mYear, mMonth);
        }

        if (mCalendarDialog != null) {
            mCalendarDialog.dismiss();
        }
        mCalendarDialog = new CalendarDialog(getActivity(), this, onItemClickListener, false);
        int screenWidth, screenHeight;
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            screenHeight = getResources().getDisplayMetrics().heightPixels;
        } else {
            screenWidth = getResources().getDisplayMetrics().heightPixels;
            screenHeight = getResources().getDisplayMetrics().widthPixels;
        }

        // The dialog scales with the screen, and in landscape the width and height are swapped so
        // it keeps portrait proportions; 1080 by 1920 gives 465 * 1080 / 540 = 930 by 464 * 1920 /
        // 960 = 928.
        mCalendarDialog.getWindow().setLayout(465 * screenWidth / 540, 464 * screenHeight / 960);
        mCalendarDialog.setCanceledOnTouchOutside(true);

        mCalendarDialog.initCustomDialog(mYear, mMonth, mDay);

        // Days for the month are requested each time the dialog opens; setVideoDays refreshes the
        // open dialog when the answer arrives.
        postGetVideoDay(mYear, mMonth);
        mCalendarDialog.show();
    }

    /**
     * Replaces the day's spans; with null or an empty list the ruler is only cleared, which
     * OnItemClick uses to blank it before a new day loads.
     */
    private void addVideoTimeRecord(List<VideoTimeRecord> videoTimeList) {
        videoTimeRecordList.clear();
        mScaleView.cleanVideoTime();
        if (videoTimeList != null && videoTimeList.size() > 0) {
            for (int i = 0; i < videoTimeList.size(); i++) {
                videoTimeRecordList.add(videoTimeList.get(i));
            }
            mScaleView.setVideoTime(videoTimeRecordList);
        }

    }

    /**
     * A null or empty answer leaves the current events in place. Otherwise only events the ruler
     * does not hold yet are added to it, the adapter is rebuilt from the ruler's full event list,
     * and the strip is shown and scrolled to the adapter's current item.
     */
    private void addEventRecord(List<VideoTimeRecord> eventTimeList) {
        if (eventTimeList != null && eventTimeList.size() > 0) {
            ArrayList<VideoTimeRecord> list = getAddEventTimeRecordList(eventTimeList);
            mScaleView.setEventTime(list);
            mAdapter.clearData();
            mAdapter.addData(mScaleView.getVideoEventCloudRecordList());
            mAdapter.notifyDataSetChanged();
            if (mScaleView.getVideoEventCloudRecordList().size() > 0) {
                View view = mFragmentView.findViewById(R.id.arm_time_layout);
                view.setVisibility(View.VISIBLE);
                int position = mAdapter.getCurPosition();
                smoothMoveToPosition(position);
            } else {
                mFragmentView.findViewById(R.id.arm_time_layout).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Both tags and images change together so either record button reads the same state.
     */
    public void setRecordView(boolean isOpen) {
        if (isOpen) {
            mVideo_btn.setTag(true);
            mVideo_L_btn.setTag(true);
            mVideo_btn.setImageResource(R.mipmap.ic_rec_video_p);
            mVideo_L_btn.setImageResource(R.mipmap.ic_rec_video_p);
            mView_REC.setVisibility(View.VISIBLE);
            mView_REC.startAnimation(mAnimation_REC);
        } else {
            mVideo_btn.setTag(false);
            mVideo_L_btn.setTag(false);
            mVideo_btn.setImageResource(R.mipmap.ic_rec_video_n);
            mVideo_L_btn.setImageResource(R.mipmap.ic_rec_video_n);
            // Any exception from clearing the animation is dropped so the marker is still hidden.
            try {
                mView_REC.clearAnimation();
            } catch (Exception e) {
            }
            mView_REC.setVisibility(View.GONE);
        }
    }

    /**
     * Immersive sticky flags on the video layout hide the status and navigation bars, and the
     * bottom panel is hidden so the video fills the screen.
     */
    private void hideBar() {
        mBottomView.setVisibility(View.GONE);
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        mVideoLayout.setSystemUiVisibility(uiOptions);
    }

    /**
     * 显示toolbar
     */
    private void showToolBar() {
        // Each show schedules a hide five seconds later through eventHandler.
        isShowToolBar = true;
        mFragmentView.findViewById(R.id.single_playback_tool_bottom).setVisibility(View.VISIBLE);
        mFragmentView.findViewById(R.id.single_playback_title_bar).setVisibility(View.VISIBLE);
        eventHandler.postDelayed(hideToolBarRunnable, 5000);
    }


    /**
     * 隐藏toolbar
     */
    private void hideToolBar() {
        isShowToolBar = false;
        mFragmentView.findViewById(R.id.single_playback_tool_bottom).setVisibility(View.GONE);
        mFragmentView.findViewById(R.id.single_playback_title_bar).setVisibility(View.GONE);
    }

    /**
     * 隐藏toolBar
     */
    private Runnable hideToolBarRunnable = new Runnable() {
        // Hides by sending HANDLER_MSG_EVENT_HIDE_TOOLBAR, so the hide runs in eventHandler's
        // handleMessage.
        @Override
        public void run() {
            eventHandler.sendEmptyMessage(HANDLER_MSG_EVENT_HIDE_TOOLBAR);
        }
    };

    /**
     * A negative time means now; the pattern comes from a string resource, and the result becomes
     * part of the recording file name.
     */
    private String getDateTime(long time) {
        if (time < 0) {
            time = System.currentTimeMillis();
        }

        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.android_time_year_format));
        return format.format(new Date(time));
    }

    /**
     * Landscape fills the screen, shows the toolbars with their timed hide and hides the system
     * bars; portrait restores the 16:9 height from Constant.width, clears the system UI flags,
     * hides the toolbars and shows the bottom panel.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVideoLayout.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(params);
            showToolBar();
            hideBar();
        } else {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = Constant.width * 9 / 16;
            mVideoLayout.setLayoutParams(params);
            mVideoLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            hideToolBar();
            mBottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With four events or fewer no scrolling is done; otherwise the ruler maps the current time to
     * a position, and the strip scrolls only when that position is not already the first visible
     * item.
     */
    public void setRecyclerViewScroll() {
        if (mScaleView.getVideoEventCloudRecordList().size() <= 4) {
            return;
        }
        int scrollPosition = mScaleView.getRecyclerViewScrollPosition(mHour, mMinute, mSecond);
        if (mLinearLayoutManager.findFirstVisibleItemPosition() == scrollPosition) {
            return;
        }
        smoothMoveToPosition(scrollPosition);
    }

    private boolean second(int hour, int minute, int second) {
        boolean isExist;

        for (int i = 0; i < videoTimeRecordList.size(); i++) {
            if (videoTimeRecordList.get(i).StartHour > hour && videoTimeRecordList.get(i).EndHour < hour) {
                return true;
            }
            isExist = isExistForVideoTimeRecord(videoTimeRecordList.get(i), hour, minute, second);
            if (isExist) {
                return true;
            }
        }
        return false;
    }


    /***
     * 判断是否包含
     */
    private boolean isExistForVideoTimeRecordList(int hour, int minute, int second) {
        // Returns true at the first record that passes the hour check or contains the time; an
        // empty list gives false.
        boolean isExist;

        for (int i = 0; i < videoTimeRecordList.size(); i++) {
            if (videoTimeRecordList.get(i).StartHour > hour && videoTimeRecordList.get(i).EndHour < hour) {
                return true;
            }
            isExist = isExistForVideoTimeRecord(videoTimeRecordList.get(i), hour, minute, second);
            if (isExist) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断hour 分钟和秒是否在
     *
     * @param vidoTime vidoTime
     */
    private boolean isExistForVideoTimeRecord(VideoTimeRecord vidoTime, int hour, int minute, int second) {
        // Compares seconds of the day with both ends inclusive: a span of 01:00:00 to 01:10:00 is
        // 3600 to 4200, so 01:05:30 (3930) is inside and 01:10:00 itself also counts.
        boolean isExisted;
        int startTime = getSecond(vidoTime.StartHour, vidoTime.StartMinute, vidoTime.StartSecond);
        int endTime = getSecond(vidoTime.EndHour, vidoTime.EndMinute, vidoTime.EndSecond);
        int cueTime = getSecond(hour, minute, second);

        if (cueTime >= startTime && cueTime <= endTime) {
            isExisted = true;
        } else {
            isExisted = false;
        }
        return isExisted;
    }

    /**
     * Stops the two-minute refresh while not visible; onResume posts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        videoDataHandler.removeCallbacks(videoDataRunnable);
    }


    /**
     * Playback started: the pause tag becomes true and the waiting dialog closes.
     */
    @Override
    public void mediaPlayingCallback() {
        mPause_btn.setImageResource(R.mipmap.btn_pause_n);
        mPause_L_btn.setImageResource(R.mipmap.btn_pause_n);
        mPause_btn.setTag(true);
        mPause_L_btn.setTag(true);
        mDialog.setVisibility(View.GONE);
    }

    /**
     * Playback paused: the pause tag becomes false, matching what onPauseClick reads.
     */
    @Override
    public void mediaPauseCallback() {
        mPause_btn.setImageResource(R.mipmap.btn_pause_p);
        mPause_L_btn.setImageResource(R.mipmap.btn_pause_p);
        mPause_btn.setTag(false);
        mPause_L_btn.setTag(false);
    }

    /**
     * When the media player is playing, playback is paused and the tag set to false; bPause
     * records that it was playing, so onResume can resume it and taps are ignored meanwhile.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }
        if (mCloudPlayFragment.getVideoView().getMediaPlayer().isPlaying()) {
            boolean isOpen = (boolean) mPause_btn.getTag();
            if (isOpen) {
                bPause = true;
            }
            mPause_btn.setTag(false);
            mPause_L_btn.setTag(false);
            mCloudPlayFragment.onPauseClick(false);
            mPause_btn.setImageResource(R.mipmap.btn_pause_n);
            mPause_L_btn.setImageResource(R.mipmap.btn_pause_n);
        }
    }

    /**
     * The refresh is removed before being posted so resumes do not stack copies. Only when the
     * host's video type is 1 does it go on: with no playlist yet the minute data loads, otherwise
     * a pause made by onPause is undone.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoDataHandler.removeCallbacks(videoDataRunnable);
        videoDataHandler.postDelayed(videoDataRunnable, 120000);
        if (mVideoPlayCallback.getCurVideoType() != 1) {
            return;
        }
        mVideoPlayCallback.getTyLoginSid();
        if (mCurUrl == null) {
            postGetMinute(mYear, mMonth, mDay);
        } else {
            if (bPause && mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
                bPause = false;
                onPauseClick();
            }
        }
    }

    /**
     * 切换窗口时恢复或暂停播放
     */
    @Override
    public void setFragmentStatus(boolean isShow) {
        // Same resume and pause logic as onResume and onPause, run when the host shows or hides
        // this page; both branches do nothing before the view exists.
        if (isShow) {

            if (mFragmentView == null) {
                return;
            }

            if (mCurUrl == null) {
                postGetMinute(mYear, mMonth, mDay);
            } else {
                if (bPause && mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
                    bPause = false;
                    onPauseClick();
                }
            }
        } else {

            if (mFragmentView == null) {
                return;
            }

            if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
                return;
            }
            if (mCloudPlayFragment.getVideoView().getMediaPlayer().isPlaying()) {
                boolean isOpen = (boolean) mPause_btn.getTag();
                if (isOpen) {
                    bPause = true;
                }
                mPause_btn.setTag(false);
                mPause_L_btn.setTag(false);
                mCloudPlayFragment.onPauseClick(false);
                mPause_btn.setImageResource(R.mipmap.btn_pause_n);
                mPause_L_btn.setImageResource(R.mipmap.btn_pause_n);
            }
        }
    }

    /**
     * Requests minute data only when the network is reachable, otherwise shows a toast.
     */
    private void postLoginData() {

        if (!NetUtil.checkNet(getActivity())) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }

        postGetMinute(mYear, mMonth, mDay);
    }

    /**
     * One object reused for the first-recording time from each minute answer and shared with the
     * ruler and the manager.
     */
    private TimeInfo mTimeInfo = new TimeInfo();

    /**
     * Requests are routed by id: 0 carries a login sid, 1 days of a month, 2 recorded minutes, 3 a
     * playlist and 4 event points. Nothing runs once the activity is gone or finishing.
     */
    @Override
    public void callback(final ResponseData responseData, int index) {

        // Fragment might kill
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        super.callback(responseData, index);
        // Errors show the refresh button only for ids 0, 3 and 2; failures of day or event
        // requests are silent.
        if (responseData.isErrorCaught()) {
            if (index == 0) {
                mRefresh_btn.setVisibility(View.VISIBLE);
                mDialog.setVisibility(View.GONE);
                CommonUtils.showToast(getString(R.string.VideoView_error_text_invalid_progressive_playback));
            }

            if (index == 3) {
                mRefresh_btn.setVisibility(View.VISIBLE);
                mDialog.setVisibility(View.GONE);
                CommonUtils.showToast(responseData.getErrorMessage());
            }

            // Minute errors are reported only until the first non-empty minute answer, so failures
            // of later periodic refreshes do not interrupt playback.
            if (index == 2 && mFirstRequestMin) {
                mRefresh_btn.setVisibility(View.VISIBLE);
                mDialog.setVisibility(View.GONE);
                CommonUtils.showToast(responseData.getErrorMessage());
            }
        } else if (responseData != null && responseData.getJsonResult() != null) {
            switch (index) {
                case 0:
                    // The sid is stored on the host, then the minute request is sent again with
                    // it.
                    String sid = responseData.getJsonResult().optString("sid");
                    if (mVideoPlayCallback != null) {
                        mVideoPlayCallback.setTyLoginSid(sid);
                        postGetMinute(mYear, mMonth, mDay);
                    }
                    break;
                case 1:
                    getDays(responseData);
                    break;
                case 2:
                    BaseJSONObject object = responseData.getJsonResult().optBaseJSONObject("firstMinutes");
                    if (object != null) {
                        // The "v" value has its slashes removed and is used only when exactly 14
                        // characters remain, sliced like initTime into the first-recording time.
                        String time = object.optString("v", "");
                        if (time != null) {
                            time = time.replace("/", "").trim();
                            if (time.length() == 14) {
                                mTimeInfo.setYear(Integer.valueOf(time.substring(0, 4)));
                                mTimeInfo.setMonth(Integer.valueOf(time.substring(4, 6)));
                                mTimeInfo.setDay(Integer.valueOf(time.substring(6, 8)));
                                mTimeInfo.setHour(Integer.valueOf(time.substring(8, 10)));
                                mTimeInfo.setMinute(Integer.valueOf(time.substring(10, 12)));
                                mTimeInfo.setSecond(Integer.valueOf(time.substring(12, 14)));
                                mScaleView.setTimeInfo(mTimeInfo);
                                mManager.setTimeInfo(mTimeInfo);
                            }
                        }
                    }
                    getTimeDateMin(responseData);
                    break;
                case 3:
                    getViedeodata(responseData);
                    break;

                case 4:
                    getAlertodata(responseData);
                    break;
            }
        }
    }

    /**
     * Event points parsed from the answer go to addEventRecord, which ignores an empty list.
     */
    private void getAlertodata(ResponseData responseData) {
        List<VideoTimeRecord> videoTimeList = JsonUtil.getEventList(responseData.getJsonResult());
        addEventRecord(videoTimeList);
    }

    /**
     * Decoding runs off the main thread; the previous task is cancelled without interrupting it.
     */
    public void getTimeDateMin(ResponseData responseData) {
        if (mVideoTask != null) {
            mVideoTask.cancel(false);
        }
        mVideoTask = new GetVideoCloudDataTask(responseData);
        mVideoTask.execute();
    }

    /**
     * vedioInfo is written as the playlist, and startTime and endTime bound it so toM3U8 can check
     * whether the pending seek falls inside.
     */
    private void getViedeodata(ResponseData responseData) {
        toM3U8(responseData.getJsonResult().optString("vedioInfo"), responseData.getJsonResult().getString("startTime"),
                responseData.getJsonResult().optString("endTime"));
    }

    /**
     * Decodes one minute answer in the background and applies it on the main thread; the result
     * code is 0 for data, 1 for a stale day and 2 for no recordings.
     */
    private class GetVideoCloudDataTask extends AsyncTask<Void, Void, Integer> {

        private ResponseData mData;
        ArrayList<VideoTimeRecord> mList;

        public GetVideoCloudDataTask(ResponseData data) {
            mData = data;
        }

        /**
         * Reads the selected date from the background thread; an answer for a day other than the
         * one now selected returns 1, which onPostExecute ignores.
         */
        @Override
        protected Integer doInBackground(Void... voids) {

            if (!mData.getJsonResult().optString("day").equals(String.format(getString(R.string.android_year_month_day_format), mYear, mMonth, mDay))) {
                return 1;
            }

            // An empty minute field means the day has no cloud recordings.
            String base64Data = mData.getJsonResult().optBaseJSONObject("vedioMins").optString("v", "");
            if (base64Data.isEmpty()) {
                return 2;
            }
            // From here on minute errors are silent, see callback.
            mFirstRequestMin = false;
            base64Data = CommonUtils.getFromBASE64(base64Data);
            // The manager decodes the data into the day's records and is also given the ruler.
            mList = mManager.getVideoMin(base64Data, mYear, mMonth, mDay, mScaleView);
            return 0;
        }

        /**
         * The fragment may have gone while the task ran, so nothing touches views then.
         */
        @Override
        protected void onPostExecute(Integer stats) {
            // Fragment might kill
            if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (stats == 2) {
                CommonUtils.showToast(R.string.no_cloud_records_exists);
                mDialog.setVisibility(View.GONE);
            } else if (stats == 0) {
                if (mList.size() != 0) {
                    addVideoTimeRecord(mList);
                    // The first record is the default start and the one used to place the ruler
                    // when mIsNeedInitProgress is still set.
                    VideoTimeRecord time = videoTimeRecordList.get(0);
                    int seek = 0;
                    if (mIsFromMsgFirstRequest) {

                        // With a start time, playback begins ADVANCE_SECOND earlier if that stays
                        // in the same half-hour slot and has video: 10:05:00 gives 36290, slot 20
                        // both ways, so the time becomes 10:04:50; 10:00:05 gives slots 19 and 20
                        // and stays.
                        int cur = mHour * 60 * 60 + mMinute * 60 + mSecond - ADVANCE_SECOND;
                        int curMin = cur / 60 / 30;
                        int nexMin = (cur + ADVANCE_SECOND) / 60 / 30;
                        if (curMin == nexMin && mScaleView.isExisted(cur)) {
                            mHour = cur / 60 / 60;
                            mMinute = (cur - (mHour * 60 * 60)) / 60;
                            mSecond = cur % 60;
                        }

                        // Minutes of the day at the seek time, used only to choose its slot.
                        seek = mHour * 60 + mMinute;
                        String seekString = getString(R.string.android_seek_forrmat);
                        mSeekString = String.format(seekString, mYear, mMonth, mDay, mHour, mMinute, mSecond);

                    } else {
                        // Without a start time, playback begins at the first record's start; 07:40
                        // gives 460 minutes.
                        seek = time.StartHour * 60 + time.StartMinute;
                    }
                    // Half-hour slot: 460 / 30 = 15.
                    int index = seek / 30;
                    mCurIndex = index;
                    // Only the first load without a start time moves the ruler, and the seek then
                    // targets the first record's start.
                    if (mIsNeedInitProgress) {
                        mScaleView.setTimeProgrogress(time.StartHour, time.StartMinute, time.StartSecond);
                        mIsNeedInitProgress = false;
                        mSeekString = String.format(getString(R.string.android_seek_forrmat), mYear, mMonth, mDay, time.StartHour, time.StartMinute, time.StartSecond);
                    }

                    // Only the first answer for a day starts a playlist; periodic refreshes just
                    // redraw the ruler.
                    if (mFirstPlayVideo) {
                        postGetVideos(mManager.getUrlsList().get(index), index);
                    }

                    // Later answers for the same day neither seek nor start playback again, and
                    // events are then requested for the day.
                    mIsFromMsgFirstRequest = false;
                    mFirstPlayVideo = false;

                    // 获取事件信息点
                    postEventTime(mYear, mMonth, mDay);
                } else {
                    CommonUtils.showToast(R.string.no_cloud_records_exists);
                }
            }
        }
    }

    /**
     * 监听是否需要 滚动至中间
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        /**
         * Finishes the jump made by smoothMoveToPosition: once idle, the target's child index is
         * found and the strip scrolls by its left edge, only when it is attached.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                move = false;
                int index = mMovePosition;
                int mIndex = index - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= mIndex && mIndex < mEventRecyclerView.getChildCount()) {
                    int top = mEventRecyclerView.getChildAt(mIndex).getLeft();
                    mEventRecyclerView.smoothScrollBy(top, 0);
                }

            }
        }
    }

    /**
     * Picking another day blanks the ruler and sets mFirstPlayVideo so the new day's first answer
     * starts playback, then the load runs through calendarHandler; picking the selected day just
     * hides the dialog.
     */
    private CalendarView.OnItemClickListener onItemClickListener = new CalendarView.OnItemClickListener() {

        @Override
        public void OnItemClick(Date dateTime) {
            Calendar c = Calendar.getInstance();
            c.setTime(dateTime);
            if (c.get(Calendar.YEAR) != mYear || (c.get(Calendar.MONTH) + 1) != mMonth || c.get(Calendar.DAY_OF_MONTH) != mDay) {
                mFirstPlayVideo = true;

                addVideoTimeRecord(null);
                Message msg = Message.obtain();
                msg.what = HANDLER_MSG_SEARCH_DAY;
                msg.obj = dateTime;
                calendarHandler.sendMessage(msg);
            } else {
                mCalendarDialog.hide();
            }
        }
    };

    /**
     * 解析有录像的日期
     */
    public boolean getDays(ResponseData data) {
        // Only the first non-empty Base64 entry among the vedioDays keys is decoded and used; with
        // none, false is returned and nothing changes.
        BaseJSONObject object = data.getJsonResult().optBaseJSONObject("vedioDays");
        String month = data.getJsonResult().optString("month", "");
        Iterator<?> it = object.keys();

        while (it.hasNext()) {
            String body = object.optString(it.next().toString(), "");
            if (body.length() != 0) {
                setVideoDays(CommonUtils.getFromBASE64(body), month);
                return true;
            }
        }
        return false;
    }

    /**
     * Position lookup for setVideoDays: a '1' at character i adds mDays[i], so position 0 adds 7
     * and position 8 adds 15; positions at or past its 32 entries are ignored.
     */
    private int[] mDays = new int[]{
            7, 6, 5, 4, 3, 2, 1, 0,
            15, 14, 13, 12, 11, 10, 9, 8,
            23, 22, 21, 20, 19, 18, 17, 16,
            31, 30, 29, 28, 27, 26, 25, 24,
    };

    private ArrayList<Integer> mResultDays = new ArrayList<>();

    /**
     * Builds a new list for each answer, stores it under the response's month string and refreshes
     * an open calendar.
     */
    public void setVideoDays(String body, String month) {
        char[] days = body.toCharArray();
        mResultDays = new ArrayList<>();
        for (int i = 0; i < days.length; i++) {
            // Each character is parsed as one digit, so any non-digit throws; the bound check runs
            // after the parse.
            if (Integer.parseInt(body.substring(i, i + 1)) == 1 && i < mDays.length) {
                mResultDays.add(Integer.valueOf(mDays[i]));
            }
        }
        // getDaysOfMonth looks keys up as "%04d/%02d", so the response's month string must use
        // that form to be found.
        mVideoDays.put(month, mResultDays);
        if (mCalendarDialog != null) {
            mCalendarDialog.refreshVideoDay();
        }

    }

    /**
     * 是否正在拖动刻度尺
     */
    private boolean mPullScaleView = false;

    /**
     * While the ruler is dragged, mPullScaleView makes progress updates be ignored, so the ruler
     * does not jump back under the finger.
     */
    private ScaleView.OnScaleTouchListener mScaleTouchListener = new ScaleView.OnScaleTouchListener() {
        @Override
        public void onChange() {
            // Playback pauses on the first drag move.
            mPullScaleView = true;
            if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null && mCloudPlayFragment.getVideoView().getMediaPlayer().isPlaying()) {
                mCloudPlayFragment.getVideoView().getMediaPlayer().pause();
            }
        }

        @Override
        public void onFinish(int hour, int minute, int second) {
            VideoTimeRecord cur = new VideoTimeRecord();
            cur.StartHour = hour;
            cur.StartMinute = minute;
            cur.StartSecond = second;
            mAdapter.refreshSelectVideoRec(cur);
            mHour = hour;
            mMinute = minute;
            mSecond = second;
            setRecyclerViewScroll();
            // Slots past the day (48 or more) are ignored; 23:59 gives 1439 / 30 = 47, the last
            // slot.
            int index = (hour * 60 + minute) / 30;
            if (index >= 48) {
                mPullScaleView = false;
                return;
            }

            mDialog.setVisibility(View.VISIBLE);
            mRefresh_btn.setVisibility(View.GONE);

            // A different slot needs its own playlist: the seek time is stored and consumed by
            // toM3U8 when the playlist arrives.
            if (index != mCurIndex) {

                mSeekString = String.format(("%04d%02d%02d%02d%02d%02d"), mYear, mMonth, mDay, mHour, mMinute, mSecond);
                mCurIndex = index;
                postGetVideos(mManager.getUrlsList().get(mCurIndex), mCurIndex);
                mPullScaleView = false;
                return;
            }

            // Within the loaded slot, the current playlist replays from the released time; before
            // any playlist exists nothing plays.
            if (mCurUrl != null) {
                mSeekString = String.format(("%04d%02d%02d%02d%02d%02d"), mYear, mMonth, mDay, mHour, mMinute, mSecond);
                mCloudPlayFragment.play(mCurUrl, mSeekString);
                mSeekString = null;
            }
            mPullScaleView = false;
        }
    };

    /**
     * 定时更新时间轴
     */
    private Handler videoDataHandler = new Handler();
    /**
     * Every two minutes the minute and event data are fetched again, but only while the selected
     * day is today, since past days do not change.
     */
    private Runnable videoDataRunnable = new Runnable() {
        @Override
        public void run() {
            Calendar c = Calendar.getInstance();
            //设置真实的年月日
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);

            if (year == mYear && month == mMonth && day == mDay) {
                postGetMinute(mYear, month, day);
                postEventTime(mYear, month, day);
            }
            // Reschedules itself whether or not it fetched, until onStop removes it.
            videoDataHandler.postDelayed(this, 120000);
        }
    };

    /**
     * 工具栏、进度和日期消息处理
     */
    private Handler eventHandler = new Handler(new Handler.Callback() {

        // Any exception thrown while handling a message is caught and dropped, and false is always
        // returned.
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case HANDLER_MSG_EVENT_HIDE_TOOLBAR:
                        hideToolBar();
                        break;
                    case HANDLER_MSG_PROGRESS:
                        // Updates are dropped while the ruler is dragged or when the position is
                        // zero.
                        long progress = (long) msg.obj;
                        if (mPullScaleView || progress == 0) {
                            return false;
                        }

                        // Milliseconds to seconds: 95400 becomes 95.
                        progress = progress / 1000;

                        // The manager maps the slot and seconds played into a time of day, which
                        // moves the ruler and the event selection.
                        VideoTimeRecord min = mManager.getVideoMinByTime(mCurIndex, progress);
                        mManager.getVideoMinByTime(mCurIndex, progress);
                        mScaleView.setTimeProgrogress(min.StartHour, min.StartMinute, min.StartSecond);
                        mAdapter.refreshSelectVideoRec(min);
                        if (mCloudPlayFragment.getVideoView().isPlaying()) {
                            mRefresh_btn.setVisibility(View.GONE);
                        }
                        break;
                    case HANDLER_MSG_GET_VIDEO_DAY:
                        // Year and month arrive from SearchVideoByMonth through arg1 and arg2.
                        int year = msg.arg1;
                        int month = msg.arg2;
                        postGetVideoDay(year, month);
                        break;
                }
            } catch (Exception e) {

            }

            return false;
        }
    });

    /**
     * Seconds of the day: 01:02:03 gives 3600 + 120 + 3 = 3723.
     */
    private int getSecond(int hour, int minute, int second) {
        return hour * 60 * 60 + minute * 60 + second;
    }

    /**
     * Month goes as year slash two-digit month; id 1 makes callback route the answer to getDays.
     * Tagging with this lets onDestroy cancel it.
     */
    public void postGetVideoDay(int year, int month) {
        // Fragment might kill
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mVideoPlayCallback.getTyLoginSid();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        params.put("month", String.format("%d/%02d", year, month));
        params.put("sid", mVideoPlayCallback.getTyLoginSid());

        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/cloudstorage/video/day")
                .params(params.getParams())
                .headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/cloudstorage/video/day"))
                .id(1).tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * Day is formatted by a string resource and must match the "day" field GetVideoCloudDataTask
     * compares; id 2 routes the answer to minute parsing.
     */
    public void postGetMinute(int year, int month, int day) {

        // Fragment might kill
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mVideoPlayCallback.getTyLoginSid();
        String format = getString(R.string.android_year_month_day_format);
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        params.put("day", String.format(format, year, month, day));
        params.put("sid", mVideoPlayCallback.getTyLoginSid());

        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/cloudstorage/video/min")
                .headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/cloudstorage/video/min"))
                .params(params.getParams())
                .id(2).tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * 获取某一天事件信息点
     *
     * @param year
     * @param month
     * @param day
     */
    public void postEventTime(int year, int month, int day) {
        // Fragment might kill
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mVideoPlayCallback.getTyLoginSid();

        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        // The event date is sent as eight digits without separators; id 4 routes the answer to
        // getAlertodata.
        params.put("alertDate", String.format("%d%02d%02d", year, month, day));
        params.put("sid", mVideoPlayCallback.getTyLoginSid());

        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/getAlertDatePoint.action")
                .headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/getAlertDatePoint.action"))
                .params(params.getParams())
                .id(4).tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * Sends the slot entry's start and end on the selected date as slash-separated fields, plus
     * the slot index; id 3 routes the playlist to toM3U8.
     */
    private void postGetVideos(VideoTimeRecord time, int index) {

        // Fragment might kill
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mVideoPlayCallback.getTyLoginSid();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        params.put("index", String.valueOf(index));
        params.put("sid", mVideoPlayCallback.getTyLoginSid());

        params.put("endTime", String.format("%04d/%02d/%02d/%02d/%02d/%02d", mYear, mMonth, mDay, time.EndHour, time.EndMinute, time.EndSecond));
        params.put("startTime", String.format("%04d/%02d/%02d/%02d/%02d/%02d", mYear, mMonth, mDay, time.StartHour, time.StartMinute, time.StartSecond));

        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/cloudstorage/video/list")
                .headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/cloudstorage/video/list"))
                .params(params.getParams())
                .id(3).tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * A calendar pick is handled here: the dialog hides and searchVideo loads the picked day.
     */
    private Handler calendarHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_SEARCH_DAY:
                    if (mCalendarDialog != null) {
                        mCalendarDialog.hide();
                    }
                    searchVideo((Date) msg.obj);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Switches the selected day, requests its minutes, and clears events, selection and spans so
     * nothing from the old day remains while the dialog shows.
     */
    private void searchVideo(Date date) {
        if (date == null) {
            return;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        mYear = c1.get(Calendar.YEAR);
        mMonth = c1.get(Calendar.MONTH) + 1;
        mDay = c1.get(Calendar.DAY_OF_MONTH);
        postGetMinute(mYear, mMonth, mDay);
        mScaleView.cleanEventTime();
        mAdapter.clearData();

        mFragmentView.findViewById(R.id.arm_time_layout).setVisibility(View.GONE);
        mAdapter.setSelectVideoRec(null);

        mScaleView.cleanVideoTime();
        mScaleView.onChangeRoughRule();
        mDialog.setVisibility(View.VISIBLE);
        mRefresh_btn.setVisibility(View.GONE);
    }

    /**
     * Days with recordings per month string, filled by setVideoDays and read by getDaysOfMonth; a
     * month not fetched yet has no entry.
     */
    HashMap<String, ArrayList<Integer>> mVideoDays = new HashMap<>();

    /**
     * The position goes through eventHandler so the ruler and adapter are updated in
     * handleMessage.
     */
    @Override
    public void upDataProgress(long progress) {
        Message msg = Message.obtain();
        msg.what = HANDLER_MSG_PROGRESS;
        msg.obj = progress;
        eventHandler.sendMessage(msg);
    }

    /**
     * A failed start only closes the waiting dialog; the refresh button is not shown.
     */
    @Override
    public void mediaPlayFailedCallback() {
        mDialog.setVisibility(View.GONE);
    }

    /**
     * Moves to the next slot after the current one that has video and requests its playlist; when
     * none remains the index stays and nothing is requested.
     */
    @Override
    public void playNex() {
        int nex = getNextIndex(mCurIndex);
        if (mCurIndex < nex) {
            mCurIndex = nex;
            postGetVideos(mManager.getUrlsList().get(mCurIndex), mCurIndex);
        }
    }


    /**
     * Stops an active recording by replaying the record click, then shows the saved file path and
     * forgets it.
     */
    @Override
    public void stopRecordVideo() {
        View view = mFragmentView.findViewById(R.id.single_playback_video);
        boolean isOpen = (boolean) view.getTag();
        if (isOpen) {
            onRecordClick(view);
            if (mVideoPath != null && mVideoPath.length() != 0) {
                CommonUtils.showToast(MeariApplication.getInstance().getString(R.string.record_save) + mVideoPath);
            }
            mVideoPath = null;
        }
    }

    /**
     * With no spans loaded the current index is returned unchanged.
     */
    private int getNextIndex(int cur) {
        int nexIndex = cur;
        if (videoTimeRecordList.size() == 0) {
            return nexIndex;
        }
        // Scans slots cur+1 through 47. If none has video, cur is returned and playNex requests
        // nothing.
        for (int i = cur + 1; i < 48; i++) {
            if (IsHasVideoByIndex(i)) {
                nexIndex = i;
                break;
            }
        }
        return nexIndex;
    }


    /**
     * Slot index covers index * 1800 to (index + 1) * 1800 seconds, ends inclusive: slot 3 is 5400
     * to 7200, so a span of 01:50:00 to 02:10:00 (6600 to 7800) counts, and so does one ending
     * exactly at 5400.
     */
    private boolean IsHasVideoByIndex(int index) {
        int startTime = index * 30 * 60;
        int endTime = (index + 1) * 30 * 60;
        VideoTimeRecord time;
        int temp1;
        if (videoTimeRecordList.size() == 0) {
            return false;
        }
        for (int i = 0; i < videoTimeRecordList.size(); i++) {
            time = videoTimeRecordList.get(i);
            temp1 = time.StartHour * 60 * 60 + time.StartMinute * 60 + time.StartSecond;
            if (startTime <= time.EndHour * 60 * 60 + time.EndMinute * 60 + time.EndSecond && endTime >= temp1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the playlist text to a cache file and plays it, honouring a pending seek only when it
     * lies inside the playlist's range.
     */
    public void toM3U8(String videoInfo, String startTime, String endTime) {
        // The current time in milliseconds makes each playlist file name new.
        String name = Constant.DOCUMENT_CACHE_URL_PATH + System.currentTimeMillis() + ".m3u8";
        File file = new File(name);

        if (file.exists()) {
            file.delete();
        }

        // Append mode, but any file with this name was deleted just before, so the file holds only
        // this playlist; a write failure shows the refresh button instead of playing.
        try (FileOutputStream output = new FileOutputStream(file, true)) {
            output.write(videoInfo.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            mRefresh_btn.setVisibility(View.VISIBLE);
            mDialog.setVisibility(View.GONE);
            return;
        }

        // Without a pending seek the playlist plays from its start, and a paused state (tag false)
        // is flipped so it plays.
        if (mSeekString == null) {
            mCloudPlayFragment.play(name, mSeekString);
            mCurUrl = name;
            mSeekString = null;
            if (!(boolean) mPause_btn.getTag()) {
                onPauseClick();
            }
        } else {
            // Start and end must each have six slash-separated fields; fields 3 to 5 are hour,
            // minute and second.
            String[] start = startTime.split("/");
            String[] end = endTime.split("/");
            if (start.length == 6 && end.length == 6) {
                int sHour = Integer.valueOf(start[3]);
                int sMinute = Integer.valueOf(start[4]);
                int sSecond = Integer.valueOf(start[5]);
                int eHour = Integer.valueOf(end[3]);
                int eMinute = Integer.valueOf(end[4]);
                int eSecond = Integer.valueOf(end[5]);
                // Characters 8 to 14 of the seek string are hour, minute and second; 10:04:50
                // gives 36290 seconds.
                int clickTime = Integer.valueOf(mSeekString.substring(8, 10)) * 60 * 60 + Integer.valueOf(mSeekString.substring(10, 12)) * 60 + Integer.valueOf(mSeekString.substring(12, 14));
                int startTimes = sHour * 60 * 60 + sMinute * 60 + sSecond;
                int endTimes = eHour * 60 * 60 + eMinute * 60 + eSecond;
                // A seek outside the range plays nothing and keeps mSeekString and mCurUrl as they
                // were.
                if (startTimes <= clickTime && clickTime <= endTimes) {
                    mCloudPlayFragment.play(name, mSeekString);
                    mCurUrl = name;
                    mSeekString = null;
                    if (!(boolean) mPause_btn.getTag()) {
                        onPauseClick();
                    }
                }
            }
        }
    }


    /**
     * Returns null for a month not fetched yet, which onCalendarClick treats as needing a request.
     */
    @Override
    public ArrayList<Integer> getDaysOfMonth(int year, int month) {
        return mVideoDays.get(String.format("%04d/%02d", year, month));
    }


    /**
     * Queues the request on eventHandler rather than sending it directly.
     */
    @Override
    public void SearchVideoByMonth(int year, int month) {
        Message msg = Message.obtain();
        msg.what = HANDLER_MSG_GET_VIDEO_DAY;
        msg.arg1 = year;
        msg.arg2 = month;
        eventHandler.sendMessage(msg);
    }

    /**
     * 点击Event 拖动
     */
    @Override
    public void seekVideo(VideoTimeRecord time, boolean isCloudPlay) {
        // Taps are ignored while the ruler is scrolling; otherwise the tapped event is selected
        // and playback paused before seeking.
        if (mScaleView.getScrolltatus() != 0) {
            return;
        }
        mAdapter.setSelectVideoRec(time);
        mAdapter.notifyDataSetChanged();

        if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
            mCloudPlayFragment.getVideoView().getMediaPlayer().pause();
        }

        int h = time.StartHour;
        int m = time.StartMinute;
        int s = time.StartSecond;

        String format = getString(R.string.android_seek_forrmat);
        int allTime = h * 60 * 60 + m * 60 + s;
        // Ten seconds earlier, kept only if it stays in the event's slot and has video: an event
        // at 10:05:00 gives 36290, so playback starts at 10:04:50.
        allTime = allTime - 10;
        int seekIndex = allTime / 60 / 30;
        int clickIndex = (h * 60 + m) / 30;
        // An event at or past slot 48 is ignored after the selection changes.
        if (clickIndex >= 48) {
            return;
        }

        if (seekIndex == clickIndex && mScaleView.isExisted(allTime)) {
            mHour = allTime / 60 / 60;
            mMinute = (allTime - (mHour * 60 * 60)) / 60;
            mSecond = allTime % 60;
        } else {
            mHour = h;
            mMinute = m;
            mSecond = s;
        }

        mScaleView.setTimeProgrogress(mHour, mMinute, mSecond);
        mDialog.setVisibility(View.VISIBLE);
        mRefresh_btn.setVisibility(View.GONE);

        // Another slot needs its playlist, and the seek waits in mSeekString for toM3U8.
        if (clickIndex != mCurIndex) {
            mSeekString = String.format(format, mYear, mMonth, mDay, mHour, mMinute, mSecond);
            mCurIndex = clickIndex;
            postGetVideos(mManager.getUrlsList().get(mCurIndex), mCurIndex);
            return;
        }

        // Inside the loaded slot the current playlist replays from the seek time; before any
        // playlist exists only the ruler moves.
        if (mCurUrl != null) {
            mSeekString = String.format(format, mYear, mMonth, mDay, mHour, mMinute, mSecond);
            mScaleView.setTimeProgrogress(mHour, mMinute, mSecond);
            mCloudPlayFragment.play(mCurUrl, mSeekString);
            mSeekString = null;
        }
    }

    /**
     * 获取事件信息,
     *
     * @param newList
     * @return
     */
    public ArrayList<VideoTimeRecord> getAddEventTimeRecordList(List<VideoTimeRecord> newList) {
        // Keeps only events the ruler does not already hold, so repeated refreshes add nothing
        // twice.
        ArrayList<VideoTimeRecord> result = new ArrayList<>();
        for (VideoTimeRecord videoTimeRecord : newList) {
            boolean exist = mScaleView.enventVideoEventExisted(videoTimeRecord);
            if (!exist) result.add(videoTimeRecord);
        }
        return result;
    }

    /**
     * A new snapshot of the selected date and position on each call, so callers cannot change the
     * fields through it.
     */
    @Override
    public TimeInfo getCurTimeInfo() {
        TimeInfo time = new TimeInfo();
        time.setYear(mYear);
        time.setMonth(mMonth);
        time.setDay(mDay);
        time.setHour(mHour);
        time.setMinute(mMinute);
        time.setSecond(mSecond);
        return time;
    }

    /**
     * Cancels every request tagged with this fragment, then releases the media player when one
     * exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        if (mCloudPlayFragment != null) {
            if (mCloudPlayFragment.getVideoView() == null
                    || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
                return;
            }
            mCloudPlayFragment.getVideoView().getMediaPlayer().release();
        }
    }

    /**
     * Ends an active recording and resets the record buttons; does nothing before the view, the
     * player or its media player exist.
     */
    @Override
    public void stopVideoRecord() {
        if (mFragmentView == null) {
            return;
        }
        if (mCloudPlayFragment == null) {
            return;
        }

        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }
        boolean isOpen = (boolean) mVideo_btn.getTag();
        if (isOpen) {
            mCloudPlayFragment.onStopRecordClick();
            setRecordView(false);
        }
    }
}
