/*
 * Plays one camera's cloud recordings for a chosen day, which the code splits into 48 half-hour
 * segments. A minute-data reply fills the ScaleView timeline through GetVideoCloudDataTask. That
 * task then requests the list for one segment, and the reply's playlist text is written by toM3U8
 * to a cache file and handed to CloudPlayerFragment with an optional seek string. Every server
 * reply comes back through callback, dispatched on the request id. Playback progress, scale drags,
 * event-strip taps, calendar picks and lifecycle events all read and write the same shared fields:
 * mYear through mSecond, mCurIndex, mCurUrl and mSeekString. Pause, sound and record state are
 * kept in the tags of the portrait and landscape buttons, which are updated together.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * Receives player state through MediaCallback, server replies through HttpRequestCallback,
 * scale-to-time lookups through ScaleTimeViewmplement, month queries from the calendar dialog, and
 * taps on event items from AlarmRecyclerAdapter.
 */
public class BabyMonitorCloudFragment extends VideoFragment implements
        View.OnClickListener, IjkVideoView.MediaCallback, ServerUrl,
        HttpRequestCallback, ScaleView.ScaleTimeViewmplement, CalendarDialog.CalendarDayInterface,
        AlarmRecyclerAdapter.VideoEventImplement {


    ImageView iv_full, iv_full_L;

    private View mFragmentView;
    private TimeVideoRecordManger mTuyaManager;
    private CameraInfo mCameraInfo;
    @BindView(R.id.ll_single_playback_bottom)
    public View mBottomView;
    @BindView(R.id.single_playback_voice)
    public ImageView mMute_btn;
    @BindView(R.id.single_playback_voice_L)
    public ImageView mMute_L_btn;
    @BindView(R.id.single_playback_video)
    public ImageView mVideo_btn;
    @BindView(R.id.single_playback_pause)
    public ImageView mPause_btn;
    @BindView(R.id.single_playback_imgBtn_refresh)
    public ImageView mRefresh_btn;
    @BindView(R.id.single_playback_camera)
    public ImageView mCamera_btn;

    @BindView(R.id.single_playback_video_L)
    public ImageView mVideo_L_btn;
    @BindView(R.id.single_playback_pause_L)
    public ImageView mPause_L_btn;
    @BindView(R.id.single_playback_camera_L)
    public ImageView mCamera_L_btn;
    @BindView(R.id.single_playback_scale)
    public ScaleView mScaleView;
    private AlphaAnimation mAnimation_REC;
    @BindView(R.id.single_playback_ll_REC)
    public View mView_REC;
    private View mVideoLayout;
    private CloudPlayerFragment mCloudPlayFragment;
    /**
     * 当前播放的半小时段索引
     */
    private int mCurIndex;
    @BindView(R.id.single_playback_waite_dialog)
    public View mDialog;
    private String mCurUrl;

    private LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.time_event_recycler)
    public RecyclerView mEventRecyclerView;

    private AlarmRecyclerAdapter mAdapter;

    private CalendarDialog mCalendarDialog;

    /**
     * Message codes. MSG_SEARCH_DAY is handled by calendarHandler; the other codes that are
     * handled go through eventHandler's switch.
     */
    private final int MSG_DATA_ERROR = 1001;
    private final int MSG_SEARCH_DAY = 1002;
    private final int MSG_EVENT_PHOTO = 1003;
    private final int MSG_EVENT_SCALE = 1004;
    private final int MSG_EVENT_HIDE_TOOLBAR = 1005;
    private final int MSG_PAUSE_OFF = 1008;
    private final int MSG_NO_RECORD_TIME_OUT = 1011;
    private final int MSG_PROGRESS = 1012;
    private boolean isShowToolBar;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int mSecond;
    /**
     * Pending seek target. The seek paths format it with the pattern %04d%02d%02d%02d%02d%02d, so
     * toM3U8 reads hour, minute and second from digits 8 to 13. It is set before a segment request
     * and set back to null once the resulting playlist is played, so a non-null value means a jump
     * is still waiting.
     */
    private String mSeekString;

    /**
     * 获取周历事件
     **/
    private final int MSG_GET_VIDEO_DAY = 1013;

    /**
     * Used by setVideoDays. When character i of the decoded month string is the digit 1, the value
     * mDays[i] is added to the day list. Characters beyond the table's 32 entries are ignored.
     */
    private int[] mDays = {7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8, 23, 22,
            21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24};
    /**
     * Day list from the most recent setVideoDays call; the same list object is also stored in
     * mVideoDays under its month key.
     */
    private ArrayList<Integer> mResultDays = new ArrayList<>();

    /**
     * Packs the camera and an optional start time into the arguments. infoData reads them back
     * under the same keys, "CameraInfo" and "time", so the keys must match in both places.
     */
    public static BabyMonitorCloudFragment newInstance(String mTime, CameraInfo mCameraInfo) {
        BabyMonitorCloudFragment fragment = new BabyMonitorCloudFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CameraInfo", mCameraInfo);
        bundle.putString("time", mTime);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Lets a host that does not implement VideoPlayCallback supply one. It has to be called before
     * onCreateView, because infoData finishes the activity when the callback is still null.
     */
    public void setVideoPlayCallback(VideoPlayCallback mVideoPlayCallback) {
        this.mVideoPlayCallback = mVideoPlayCallback;
    }

    /**
     * true 正在拖动刻度尺，拖动时不根据播放进度刷新刻度尺
     */
    private boolean mPullScaleView = false;


    /**
     * Start time taken from the arguments. When it is non-empty the fragment opens at that moment
     * instead of the current time.
     */
    private String mTime;
    /**
     * Records that have footage on the selected day. The list is shared with ScaleView through
     * setVideoTime, refilled by addVideoTimeRecord and scanned by getNextIndex and
     * IsHasViedoByIndex.
     */
    private List<VideoTimeRecord> videoTimeRecordList = new ArrayList<>();

    /**
     * 返回时是否处于暂停
     */
    private boolean bPause = false;

    /**
     * True only until the first minute data has been handled after opening with a start time;
     * while it is true, onPostExecute applies the 10 s step back and seeks to that time.
     */
    private boolean mIsFromMsgFirstRequest = false;
    private boolean mIsFromMsg = false;
    /**
     * When true, the first minute data moves the scale to the day's first record. initRuleView
     * clears it when a start time was given, so the scale stays at that time instead.
     */
    private boolean mIsNeedInitProgress = true;

    /**
     * When true, the next minute data starts playback by requesting a segment list. Picking a new
     * calendar day sets it again, and onPostExecute clears it.
     */
    private boolean mFirstPlayVideo = true;

    RelativeLayout rl_tool;

    /**
     * Stays true until minute data with footage has arrived. While it is true, a failed minute
     * request shows the refresh button and the error text.
     */
    private boolean mFirstRequestMin = true;

    /**
     * Set when smoothMoveToPosition jumps past the last visible item. RecyclerViewListener then
     * aligns item mIndex to the left edge once scrolling stops.
     */
    private boolean move = false;

    /**
     * 当前选择的录像在列表中的位置
     */
    private int mIndex = 0;

    private final int ADVANCE_SECOND = 10;

    /**
     * Time of the day's first recording, parsed from the minute reply and passed to both the scale
     * and the record manager.
     */
    private TimeInfo mTimeInfo = new TimeInfo();

    /**
     * File of the recording in progress. stopRecordVideo shows it in a toast and then clears it.
     */
    private String mVideoPath;

    /**
     * If there is no VideoPlayCallback, infoData has already finished the activity, so the bare
     * view is returned without a player. The order matters: infoData fills mTime and mCameraInfo
     * before initFragment uses them, and initView sets mVideoLayout before initConfiguration
     * resizes it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        mFragmentView = inflater.inflate(R.layout.fragment_baby_cloud_play, container, false);
        ButterKnife.bind(this, mFragmentView);
        infoData();
        if (mVideoPlayCallback == null) {
            return mFragmentView;
        }
        initFragment(mTime, mCameraInfo);
        initView();
        TextView title_name = (TextView) mFragmentView.findViewById(R.id.single_playback_title_l);
        if (title_name != null) {
            title_name.setText(mCameraInfo.getDeviceName());
        }
        /**判断横竖屏**/
        int orientation = getResources().getConfiguration().orientation;
        initConfiguration(orientation);
        return mFragmentView;
    }

    /**
     * onAttach runs before onCreateView, so an activity that implements VideoPlayCallback is in
     * place by the time infoData checks for it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VideoPlayCallback) {
            this.mVideoPlayCallback = (VideoPlayCallback) context;
        }
    }

    /**
     * 横屏时将播放区域铺满
     */
    private void initConfiguration(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVideoLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(params);
            showToolBar();
            hideBar();
        }
    }

    /**
     * 初始化数据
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
        mTuyaManager = new TimeVideoRecordManger(getActivity());
        mTuyaManager.setScaleTimeViewmplement(this);
        mCameraInfo = (CameraInfo) getArguments().getSerializable("CameraInfo");
        mTime = getArguments().getString("time");
        if (mTime == null || mTime.length() == 0) {
            Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get((Calendar.DAY_OF_MONTH));
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);
            mSecond = calendar.get(Calendar.SECOND);
        } else {
            mIsFromMsgFirstRequest = true;
            mIsFromMsg = true;
            initTime(mTime);

        }
    }

    /**
     * 初始化时间和搜索条件
     *
     * @param mTime
     */
    public void initTime(String mTime) {
        // Removes spaces, dashes and colons, then reads six fixed-width fields. For example, a
        // time written as yyyy-MM-dd HH:mm:ss becomes 14 digits yyyyMMddHHmmss. Input shorter than
        // 14 digits makes substring throw.
        String time = mTime.replace(" ", "").replace("-", "").replace(":", "");
        mYear = Integer.valueOf(time.substring(0, 4));
        mMonth = Integer.valueOf(time.substring(4, 6));
        mDay = Integer.valueOf(time.substring(6, 8));
        mHour = Integer.valueOf(time.substring(8, 10));
        mMinute = Integer.valueOf(time.substring(10, 12));
        mSecond = Integer.valueOf(time.substring(12, 14));
        mSeekString = String.format(getString(R.string.android_seek_forrmat), mYear, mMonth, mDay, mHour, mMinute, mSecond);
    }

    private void initView() {
        mVideoLayout = mFragmentView.findViewById(R.id.view_single_playback);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoLayout.getLayoutParams();
        // Portrait size is the full screen width at a 16:9 ratio, using integer division; a width
        // of 1080 gives a height of 9720/16 = 607.
        layoutParams.width = com.dormelin.weeye.common.Constant.width;
        layoutParams.height = com.dormelin.weeye.common.Constant.width * 9 / 16;
        mVideoLayout.setLayoutParams(layoutParams);
        infoAnimation();
        findViewByID();
        setViewClick();

        rl_tool = (RelativeLayout) mFragmentView.findViewById(R.id.rl_tool);
        rl_tool.setOnClickListener(this);
        iv_full = (ImageView) mFragmentView.findViewById(R.id.iv_full);
        iv_full.setOnClickListener(this);

        iv_full_L = (ImageView) mFragmentView.findViewById(R.id.iv_full_L);
        iv_full_L.setOnClickListener(this);

        autoHideToolBar();
    }

    /**
     * Hides rl_tool 5 s after the call if it is still visible. Each call posts its own runnable on
     * a new Handler, and none of them is removed.
     */
    public void autoHideToolBar(){

        /**定时开始或结束操作图标**/
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can fire after the fragment has left its activity, so it checks
                // that the fragment and view still exist before touching the view.
                if (isDetached() || getActivity() == null || rl_tool == null) {
                    return;
                }
                boolean visible = rl_tool.getVisibility() == View.VISIBLE;
                if (visible) {
                    rl_tool.setVisibility(View.GONE);
                }
            }
        }, 5000);

    }

    private void infoAnimation() {
        // Blinks the REC marker: alpha goes from 1 to 0 over 300 ms, then reverses, repeating
        // until setRecordView(false) clears it.
        mAnimation_REC = new AlphaAnimation(1.0f, 0.0f);
        mAnimation_REC.setDuration(300);
        mAnimation_REC.setRepeatCount(Animation.INFINITE);
        mAnimation_REC.setRepeatMode(Animation.REVERSE);
    }

    private void findViewByID() {
        // The waiting dialog stays up until mediaPlayingCallback or an error hides it.
        mDialog.setVisibility(View.VISIBLE);
        mRefresh_btn.setVisibility(View.GONE);
        initRuleView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mEventRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new AlarmRecyclerAdapter(getContext(), this);
        mEventRecyclerView.setAdapter(mAdapter);

        mEventRecyclerView.addOnScrollListener(new RecyclerViewListener());

        // When opened with a start time, selects a record starting at that time in the event strip
        // before any data arrives, so the matching event shows as current.
        if (mIsFromMsg) {
            VideoTimeRecord item = new VideoTimeRecord();
            item.StartHour = mHour;
            item.StartMinute = mMinute;
            item.StartSecond = mSecond;
            mAdapter.setSelectVideoRec(item);
        }
    }

    /**
     * 初始化刻度尺的view
     */
    private void initRuleView() {
        // Creates a new list and registers it with the scale. addVideoTimeRecord later fills this
        // same object, which both sides share.
        videoTimeRecordList = new ArrayList<>();
        mScaleView.init();
        mScaleView.setScaleTimeViewmplement(this);
        mScaleView.setPaintColor(R.color.com_yellow);
        TextView view = (TextView) mFragmentView.findViewById(R.id.scale_time);
        mScaleView.setTextView(view);
        view.setVisibility(View.INVISIBLE);
        mScaleView.setVideoTime(videoTimeRecordList);
        mScaleView.setOnScaleTouchListener(mScaleTouchListener);
        // The 500 ms delay gives the scale time before moving its progress to the start time.
        // Clearing mIsNeedInitProgress stops onPostExecute from moving it back to the first
        // record.
        if (mIsFromMsg) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScaleView.setTimeProgrogress(mHour, mMinute, mSecond);
                }
            }, 500);
            mIsNeedInitProgress = false;
        }
    }

    /**
     * 控件设置监听器
     */
    private void setViewClick() {
        // Tag meanings: sound tag true means audio on, record tag true means recording, pause tag
        // true means playing. The click handlers read these tags to decide which way to toggle.
        mMute_btn.setTag(true);
        mMute_L_btn.setTag(true);
        mVideo_btn.setTag(false);
        mVideo_L_btn.setTag(false);
        mMute_btn.setImageResource(R.drawable.btn_voice_baby_enable);
        mMute_L_btn.setImageResource(R.drawable.btn_voice_baby_enable);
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
     * 初始化云视频播放器
     *
     * @param time
     */
    private void initFragment(String time, CameraInfo mCameraInfo) {
        // The player is built on the view's video_view and reports back to this fragment through
        // MediaCallback.
        mCloudPlayFragment = new CloudPlayerFragment(getActivity(),
                time, mCameraInfo, mFragmentView.findViewById(R.id.video_view), this);
    }

    @Override
    public void onClick(View v) {
        // Portrait and landscape buttons share a handler, and each handler updates both copies.
        switch (v.getId()) {
            case R.id.single_playback_voice:
            case R.id.single_playback_voice_L:
                onVoiceClick(v);
                break;
            case R.id.single_playback_calendar:
            case R.id.single_playback_calendar_L:
                onCalendarClick();
                break;
            case R.id.calendarLeft:
                onScoroolLeftClick();
                break;
            case R.id.calendarRight:
                onScoroolRightClick();
                break;
            case R.id.single_playback_pause:
            case R.id.single_playback_pause_L:
                onPauseClick();
                break;
            case R.id.single_playback_video:
            case R.id.single_playback_video_L:
                onRecordClick(v);
                break;
            case R.id.single_playback_camera:
            case R.id.single_playback_camera_L:
                onCameraOnClick();
                break;
            case R.id.single_playback_imgBtn_refresh:
                onRefreshBtnClick();
                break;
            case R.id.img_back_btn:
                onBackClick();
                break;
            case R.id.view_single_playback:
                onVideoClick();
                break;
            case R.id.iv_full:
                // Only requests the rotation. The resize and the toolbar change happen in
                // onConfigurationChanged.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_tool.setVisibility(View.GONE);
                break;
            case R.id.iv_full_L:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.rl_tool:
                rl_tool.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void onScoroolLeftClick() {
        RecyclerView.LayoutManager temp = mEventRecyclerView.getLayoutManager();
        if(temp instanceof LinearLayoutManager){//可能在初始化之前mEventRecyclerView还没有设置LayoutManager
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)temp;
            //当前屏幕看到的子 item 中 position 最小的值
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            //当前屏幕完整看到的子 item 中 position 最大的值
            int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Pages back by one screen of fully visible items. With first visible 5 and last
            // complete 8 the target is 5 - 3 = 2; a result of 0 or less scrolls to the start.
            int pos = firstVisibleItemPosition - (lastVisibleItemPosition - firstVisibleItemPosition);
            if(pos > 0){
                //将最right的pos滑动到最left  滑动事件是dx
                smoothMoveToPosition(pos);
            }else {
                smoothMoveToPosition(0);
            }
        }

    }

    /**
     * Picks a scroll method by where pos lies relative to the visible range. It uses
     * mLinearLayoutManager, so it must not run before initRecyclerView.
     */
    private void smoothMoveToPosition(int pos) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (pos <= firstItem) {
            //如果跳转位置firstItem 之前(即在上面)，则使用smoothScrollToPosition
            mEventRecyclerView.smoothScrollToPosition(pos);
        } else if (pos <= lastItem) {
            //跳转位置在firstItem 之后，lastItem 之间（即在中间）
            //smoothScrollBy的dx参数表示：水平方向上相对当前位置移动多少距离；
            // dy参数表示：垂直方向上相对当前位置移动多少距离
            int top = mEventRecyclerView.getChildAt(pos - firstItem).getLeft();
            mEventRecyclerView.scrollBy(top, 0);
        } else {
            //如果要跳转的位置在lastItem 之后，（即在最下面），
            //　则先使用scrollToPosition，
            mEventRecyclerView.scrollToPosition(pos);
            // scrollToPosition only brings the item into view. mIndex and move let
            // RecyclerViewListener finish the alignment after scrolling settles.
            mIndex = pos;
            //　防止出现大幅度的跳转
            move = true;
        }
    }

    private void onScoroolRightClick() {
        RecyclerView.LayoutManager temp = mEventRecyclerView.getLayoutManager();
        if(temp instanceof LinearLayoutManager){//可能在初始化之前mEventRecyclerView还没有设置LayoutManager
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)temp;
            //当前屏幕看到的子 item 中 position 最小的值
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            //当前屏幕看到的子 item 中 position 最大的值
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // Pages forward by the visible span. With first 5, last 8 and 20 items the target is 8
            // + 3 = 11; a target at or past the item count is replaced by the last item.
            int visibleCount = lastVisibleItemPosition - firstVisibleItemPosition;
            if(lastVisibleItemPosition + visibleCount < mAdapter.getItemCount()){
                //将最right的pos滑动到最left  滑动事件是dx
                smoothMoveToPosition(lastVisibleItemPosition + visibleCount);
            }else {
                smoothMoveToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 刷新按钮
     */
    private void onRefreshBtnClick() {
        // Without a network only a toast is shown, and the refresh button stays visible.
        if (!NetUtil.checkNet(getActivity())) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        mFragmentView.findViewById(R.id.single_playback_imgBtn_refresh).setVisibility(View.GONE);
        mDialog.setVisibility(View.VISIBLE);
        // If the scale already has records, only the current segment's list is requested again;
        // otherwise the whole day's minute data is requested again.
        if (mScaleView.mVideoTimeRecordList != null && mScaleView.mVideoTimeRecordList.size() != 0) {
            postGetVideos(mTuyaManager.getUrlsList().get(mCurIndex), mCurIndex);
        } else
            postGetMinute(mYear, mMonth, mDay);
    }

    /**
     * 返回
     */
    private void onBackClick() {
        getActivity().finish();
    }

    private void onVideoClick() {
        // Landscape toggles the bottom tool bar and title bar through switchToolBar; portrait
        // toggles rl_tool and restarts its 5 s auto-hide when showing it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchToolBar();
        } else {
            boolean visible = rl_tool.getVisibility() == View.VISIBLE;
            if (visible) {
                rl_tool.setVisibility(View.GONE);
            } else {
                rl_tool.setVisibility(View.VISIBLE);
                autoHideToolBar();
            }
        }
    }

    /**
     * 声音
     *
     * @param v
     */
    private void onVoiceClick(View v) {
        // Does nothing until the player has a media player. The tag read here is the current
        // state, and the new state is its inverse.
        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }
        boolean isVoiceOn = (boolean) v.getTag();
        setVoiceView(!isVoiceOn);
        mCloudPlayFragment.onVoiceClick(!isVoiceOn);
    }

    /**
     * 设置声音按钮显示
     *
     * @param flag
     */
    public void setVoiceView(boolean flag) {
        // Keeps both buttons' tags in step so that either one reads the same state on its next
        // click.
        ImageView imgBtn_voice = (ImageView) mFragmentView.findViewById(R.id.single_playback_voice);
        ImageView imgBtn_voice_L = (ImageView) mFragmentView.findViewById(R.id.single_playback_voice_L);
        imgBtn_voice.setTag(flag);
        imgBtn_voice_L.setTag(flag);
        if (!flag) {
            imgBtn_voice.setImageResource(R.drawable.btn_voice_disenale);
            imgBtn_voice_L.setImageResource(R.mipmap.img_voice_w_close);
        } else {
            imgBtn_voice.setImageResource(R.drawable.btn_voice_baby_enable);
            imgBtn_voice_L.setImageResource(R.drawable.btn_voice_baby_enable);
        }
    }

    /**
     * 拍照
     */
    private void onCameraOnClick() {
        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }
        mCloudPlayFragment.onCameraOnClick();
    }

    private void switchToolBar() {
        eventHandler.removeCallbacks(hideToolBarRunnable);
        if (isShowToolBar) {
            hideToolBar();
        } else {
            showToolBar();
        }
    }

    /**
     * 暂停播放
     */
    private void onPauseClick() {
        // The tag is true while playing, so passing its inverse to the player pauses when playing
        // and resumes when paused. Calls are ignored while bPause is set, which is why onResume
        // clears bPause first.
        boolean isPauseOn = (boolean) mPause_btn.getTag();
        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }
        if (bPause) {
            return;
        }
        // Any recording in progress is stopped before the pause state changes.
        stopVideoRecord();
        mPause_btn.setTag(!isPauseOn);
        mPause_L_btn.setTag(!isPauseOn);
        mCloudPlayFragment.onPauseClick(!isPauseOn);
        if (!isPauseOn) {
            mPause_L_btn.setImageResource(R.mipmap.btn_pause_y);
            mPause_btn.setImageResource(R.mipmap.btn_pause_y);
        } else {
            mPause_btn.setImageResource(R.mipmap.btn_pause_p);
            mPause_L_btn.setImageResource(R.mipmap.btn_pause_p);
        }

    }

    /**
     * 录像
     *
     * @param v
     */
    private void onRecordClick(View v) {
        // Recording can start only while the player is actually playing; a stop request is always
        // passed on to the player.
        if (mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            return;
        }
        boolean isVideoOn = (boolean) v.getTag();
        if (!isVideoOn && !mCloudPlayFragment.getVideoView().getMediaPlayer().isPlaying()) {
            return;
        }
        if (!isVideoOn) {
            isExist(Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(getActivity()));
            // The file name is pp_ followed by the current time as yyyyMMddHHmmss and .mp4, placed
            // in a folder named after the user account. isExist creates that folder first.
            mVideoPath = Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(getActivity()) + "/pp_"
                    + getDateTime(System.currentTimeMillis()) + ".mp4";
            // The button shows recording only if the player reports that recording started.
            if (mCloudPlayFragment.onRecordClick(mVideoPath))
                setRecordView(true);
            else {
                setRecordView(false);
            }
        } else {
            mCloudPlayFragment.onStopRecordClick();
            setRecordView(false);
        }
    }

    /**
     * Creates the whole missing directory path; an existing directory is left as it is.
     */
    private void isExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 外围日历显示
     */
    public void onCalendarClick() {
        /**所选月中有无录像*/
        ArrayList<Integer> days = getDaysOfMonth(mYear, mMonth);
        if (days == null || days.size() == 0) {
            SearchVideoByMonth(mYear, mMonth);
        }
        if (mCalendarDialog != null) {
            mCalendarDialog.dismiss();
        }
        mCalendarDialog = new CalendarDialog(getActivity(), this, onItemClickListener, true);
        int width = 0;
        int height = 0;
        // Size is based on portrait dimensions, so in landscape the width and height are swapped.
        // A 1080x1920 screen gives 465*1080/540 = 930 by 464*1920/960 = 928.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            width = getResources().getDisplayMetrics().widthPixels;
            height = getResources().getDisplayMetrics().heightPixels;
        } else {
            width = getResources().getDisplayMetrics().heightPixels;
            height = getResources().getDisplayMetrics().widthPixels;
        }
        mCalendarDialog.getWindow().setLayout(465 * width / 540, 464 * height / 960);
        mCalendarDialog.setCanceledOnTouchOutside(true);
        mCalendarDialog.initCustomDialog(mYear, mMonth, mDay);
        postGetVideoDay(mYear, mMonth);
        mCalendarDialog.show();
    }

    /**
     * 周历渲染(有视频区域)
     *
     * @param loadTimeLists
     */
    private void addVideoTimeRecord(List<VideoTimeRecord> loadTimeLists) {
        // Clears both the list and the scale first, so passing null, as OnItemClick does, empties
        // the timeline.
        videoTimeRecordList.clear();
        mScaleView.cleanVideoTime();
        if (loadTimeLists != null && loadTimeLists.size() > 0) {
            String str = "{ ";
            for (int i = 0; i < loadTimeLists.size(); i++) {
                str += "(" + loadTimeLists.get(i).StartHour + ":"
                        + loadTimeLists.get(i).StartMinute + " "
                        + loadTimeLists.get(i).EndHour + ":"
                        + loadTimeLists.get(i).EndMinute + "),";
                videoTimeRecordList.add(loadTimeLists.get(i));
            }

            mScaleView.setVideoTime(videoTimeRecordList);

        }
    }

    /**
     * 周历渲染(事件区域)
     *
     * @param loadTimeLists
     */
    private void addEventRecord(List<VideoTimeRecord> loadTimeLists) {
        // A null or empty reply leaves the existing events as they are. Otherwise only events the
        // scale does not already hold are added, and the adapter is refilled from the scale's
        // complete event list.
        if (loadTimeLists != null && loadTimeLists.size() > 0) {
            ArrayList<VideoTimeRecord> timeRecordList = getAddEventTimeRecordList(loadTimeLists);
            mScaleView.setEventTime(timeRecordList);
            mAdapter.clearData();
            mAdapter.addData(mScaleView.getVideoEventCloudRecordList());
            mAdapter.notifyDataSetChanged();
            if (mScaleView.getVideoEventCloudRecordList().size() > 0) {
                mFragmentView.findViewById(R.id.arm_time_layout).setVisibility(View.VISIBLE);
                // Scrolls the strip to the item the adapter treats as current.
                smoothMoveToPosition(mAdapter.getCurPosition());

            } else {
                mFragmentView.findViewById(R.id.arm_time_layout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both record buttons and the REC marker are switched together; true starts the blinking
     * animation and false clears it.
     */
    public void setRecordView(boolean flag) {
        if (flag) {
            mVideo_btn.setTag(true);
            mVideo_L_btn.setTag(true);
            mVideo_btn.setImageResource(R.mipmap.ic_rec_video_y);
            mVideo_L_btn.setImageResource(R.mipmap.ic_rec_video_y);
            mView_REC.setVisibility(View.VISIBLE);
            mView_REC.startAnimation(mAnimation_REC);
        } else {
            mVideo_btn.setTag(false);
            mVideo_L_btn.setTag(false);
            mVideo_btn.setImageResource(R.mipmap.ic_rec_video_n);
            mVideo_L_btn.setImageResource(R.mipmap.ic_rec_video_w);
            try {
                mView_REC.clearAnimation();
            } catch (Exception e) {
            }
            mView_REC.setVisibility(View.GONE);
        }
    }

    private Handler videoDataHandler = new Handler();
    /**
     * Polls every 2 minutes while started. Minute and event data are requested again only when the
     * selected day is today, so footage recorded meanwhile appears on the timeline.
     */
    private Runnable videoDataRunnable = new Runnable() {
        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get((Calendar.DAY_OF_MONTH));
            if (year == mYear && month == mMonth && day == mDay) {
                postGetMinute(mYear, month, day);
                postEventTime(mYear, month, day);
            }
            // Re-posts itself. onResume removes any pending copy before posting, so only one copy
            // runs, and onStop stops it.
            videoDataHandler.postDelayed(this, 60000 * 2);
        }
    };

    private void hideBar() {
        mBottomView.setVisibility(View.GONE);
        // Landscape full screen: hides the bottom controls and sets immersive sticky flags so the
        // system bars stay hidden until swiped in.
        mVideoLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    private void showToolBar() {
        isShowToolBar = true;
        mFragmentView.findViewById(R.id.single_playback_tool_bottom).setVisibility(
                View.VISIBLE);
        mFragmentView.findViewById(R.id.single_playback_title_bar).setVisibility(
                View.VISIBLE);
        // Hides the toolbar 5 s after it is shown. switchToolBar removes this runnable first, so
        // each toggle restarts the timer.
        eventHandler.postDelayed(hideToolBarRunnable, 5 * 1000);
    }

    private void hideToolBar() {
        isShowToolBar = false;
        mFragmentView.findViewById(R.id.single_playback_tool_bottom).setVisibility(
                View.GONE);
        mFragmentView.findViewById(R.id.single_playback_title_bar).setVisibility(
                View.GONE);
    }

    private Runnable hideToolBarRunnable = new Runnable() {
        @Override
        public void run() {
            eventHandler.sendEmptyMessage(MSG_EVENT_HIDE_TOOLBAR);
        }
    };


    /**
     * Runs on the main thread. Any exception in a case is caught and dropped, and the handler
     * returns false in every case.
     */
    private Handler eventHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_EVENT_PHOTO:
                        if (msg.obj != null) {
                            String photoPath = (String) msg.obj;
                            CommonUtils.showToast(getString(R.string.photo_save) + photoPath);
                        }
                        break;
                    case MSG_DATA_ERROR:
                        CommonUtils.showToast(msg.obj.toString());
                        break;
                    case MSG_EVENT_HIDE_TOOLBAR:
                        hideToolBar();
                        break;
                    case MSG_NO_RECORD_TIME_OUT:
                        CommonUtils.showToast(getString(R.string.no_records_exists));
                        break;
                    case MSG_PROGRESS:
                        // The player position is divided by 1000 and turned by the record manager
                        // into a time of day within segment mCurIndex. Updates are skipped while
                        // the user drags the scale and when the position is 0.
                        long totalProgress = (long) msg.obj;
                        if (mPullScaleView || totalProgress == 0) {
                            return false;
                        }
                        totalProgress /= 1000;
                        VideoTimeRecord videoMin = mTuyaManager.getVideoMinByTime(mCurIndex, totalProgress);
                        mTuyaManager.getVideoMinByTime(mCurIndex, totalProgress);
                        // Moves the scale and the highlighted event to the playing time; the
                        // refresh button is hidden once playback is confirmed.
                        mScaleView.setTimeProgrogress(videoMin.StartHour, videoMin.StartMinute, videoMin.StartSecond);
                        mAdapter.refreshSelectVideoRec(videoMin);
                        if (mCloudPlayFragment.getVideoView().isPlaying()) {
                            mRefresh_btn.setVisibility(View.GONE);
                        }
                        break;
                    /** 周历事件 **/
                    case MSG_GET_VIDEO_DAY:
                        // The year and month travel in arg1 and arg2, set by SearchVideoByMonth.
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
     * A negative time is replaced by the current time. The result is 14 digits, yyyyMMddHHmmss.
     */
    private String getDateTime(long time) {
        if (time < 0) {
            time = System.currentTimeMillis();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date(time));
    }

    private ScaleView.OnScaleTouchListener mScaleTouchListener = new ScaleView.OnScaleTouchListener() {
        @Override
        public void onChange() {
            mPullScaleView = true;
            if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null
                    && mCloudPlayFragment.getVideoView().getMediaPlayer().isPlaying()) {
                mCloudPlayFragment.getVideoView().getMediaPlayer().pause();

            }
        }

        @Override
        public void onFinish(int hourOfDay, int minute, int second) {
            VideoTimeRecord object = new VideoTimeRecord();
            object.StartHour = hourOfDay;
            object.StartMinute = minute;
            object.StartSecond = second;
            mAdapter.refreshSelectVideoRec(object);
            mHour = hourOfDay;
            mMinute = minute;
            mSecond = second;
            setRecyclerViewScroll();
            int index = (hourOfDay * 60 + minute) / 30;
            // A segment index of 48 or more is outside the day, so only the drag flag is reset.
            if (index >= 48)
                mPullScaleView = false;
            else {
                mDialog.setVisibility(View.VISIBLE);
                mRefresh_btn.setVisibility(View.GONE);
                // A different segment needs its list from the server, and mSeekString carries the
                // target time to toM3U8. The same segment replays the cached playlist with a
                // direct seek.
                if (index != mCurIndex) {
                    mSeekString = String.format("%04d%02d%02d%02d%02d%02d", mYear, mMonth, mDay, mHour, mMinute, mSecond);
                    mCurIndex = index;
                    postGetVideos(mTuyaManager.getUrlsList().get(mCurIndex), mCurIndex);
                    mPullScaleView = false;
                } else {
                    if (mCurUrl != null) {
                        mSeekString = String.format("%04d%02d%02d%02d%02d%02d", mYear, mMonth, mDay, mHour, mMinute, mSecond);
                        mCloudPlayFragment.play(mCurUrl, mSeekString);
                        mSeekString = null;
                    }
                    mPullScaleView = false;
                }
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVideoLayout
                .getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(params);
            showToolBar();
            hideBar();
        } else {
            params.width = com.dormelin.weeye.common.Constant.width;
            params.height = com.dormelin.weeye.common.Constant.width * 9 / 16;
            mVideoLayout.setLayoutParams(params);
            mVideoLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            hideToolBar();
            mBottomView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With four or fewer events nothing is scrolled. Otherwise the strip scrolls so the event for
     * the current time comes first, unless it is already the first visible item.
     */
    public void setRecyclerViewScroll() {
        if (mScaleView.getVideoEventCloudRecordList().size() <= 4) {
            return;
        }
        int scrollPosition = mScaleView.getRecyclerViewScrollPosition(mHour, mMinute, mSecond);
        if (mLinearLayoutManager.findFirstVisibleItemPosition() == scrollPosition) {
            return;
        } else {
            smoothMoveToPosition(scrollPosition);
        }
    }

    private boolean second(int hour, int minute, int second) {
        for (int j = 0; j < videoTimeRecordList.size(); j++) {
            if (videoTimeRecordList.get(j).StartHour > hour
                    && videoTimeRecordList.get(j).EndHour < hour) {
                return true;
            } else {
                if (isExistForVideoTimeRecord(videoTimeRecordList.get(j), hour,
                        minute, second)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 播放的时间查找对应的视频录像
     *
     * @return
     */
    private boolean isExistForVideoTimeRecordList(int hour, int minute, int second) {

        for (int j = 0; j < videoTimeRecordList.size(); j++) {
            if (videoTimeRecordList.get(j).StartHour > hour
                    && videoTimeRecordList.get(j).EndHour < hour) {
                return true;
            } else {
                if (isExistForVideoTimeRecord(videoTimeRecordList.get(j), hour,
                        minute, second)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 当前播放的时间是否在videoTimeRecordList里面的录像时间段内
     *
     * @return
     */
    private boolean isExistForVideoTimeRecord(VideoTimeRecord videoTimeRecord,
                                              int hour, int minute, int second) {

        // Both ends are inclusive and counted in seconds. A record from 08:00:00 to 08:10:00
        // covers 28800 to 29400, so 08:10:00 still counts as inside.
        int StartTime = getSecond(videoTimeRecord.StartHour,
                videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
        int EndTime = getSecond(videoTimeRecord.EndHour,
                videoTimeRecord.EndMinute, videoTimeRecord.EndSecond);
        int CurH = getSecond(hour, minute, second);
        if (CurH >= StartTime && CurH <= EndTime) {
            return true;
        }
        return false;
    }

    /**
     * 转换时分秒为秒
     *
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    private int getSecond(int hour, int minute, int second) {
        int result = 0;
        // Seconds since midnight; 01:02:03 gives 3600 + 120 + 3 = 3723.
        result = hour * 3600 + minute * 60 + second;
        return result;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the 2-minute poll while the fragment is not visible; onResume starts it again.
        videoDataHandler.removeCallbacks(videoDataRunnable);
    }

    @Override
    public void mediaPlayingCallback() {
        // Called when the player starts. The pause tag becomes true (playing), and the waiting
        // dialog shown since the last request is hidden.
        mPause_btn.setImageResource(R.mipmap.btn_pause_y);
        mPause_L_btn.setImageResource(R.mipmap.btn_pause_y);
        mPause_btn.setTag(true);
        mPause_L_btn.setTag(true);
        mDialog.setVisibility(View.GONE);
    }

    @Override
    public void mediaPauseCallback() {
        mPause_btn.setImageResource(R.mipmap.btn_pause_p);
        mPause_L_btn.setImageResource(R.mipmap.btn_pause_p);
        mPause_btn.setTag(false);
        mPause_L_btn.setTag(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCloudPlayFragment == null || mCloudPlayFragment.getVideoView() == null || mCloudPlayFragment.getVideoView().getMediaPlayer() == null
                || !mCloudPlayFragment.getVideoView().getMediaPlayer().isPlaying()) {
            return;
        }
        if ((boolean) mPause_btn.getTag()) {
            bPause = true;
        }
        mPause_btn.setTag(false);
        mPause_L_btn.setTag(false);
        mCloudPlayFragment.onPauseClick(false);
        mPause_btn.setImageResource(R.mipmap.btn_pause_y);
        mPause_L_btn.setImageResource(R.mipmap.btn_pause_y);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting keeps a single poll cycle however often onResume runs.
        videoDataHandler.removeCallbacks(videoDataRunnable);
        videoDataHandler.postDelayed(videoDataRunnable, 60000 * 2);
        // Loading and resuming go ahead only when the host reports video type 1.
        if (mVideoPlayCallback == null || mVideoPlayCallback.getCurVideoType() != 1) {
            return;
        }
        mVideoPlayCallback.getTyLoginSid();

        // No playlist has been played yet, so loading starts with the day's minute data.
        if (mCurUrl == null) {
            postGetMinute(mYear, mMonth, mDay);
        } else {
            // bPause is cleared before onPauseClick, because onPauseClick returns early while it
            // is set.
            if (bPause) {
                if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
                    bPause = false;
                    onPauseClick();
                }
            }
        }
    }

    /**
     * 检查网络后请求当天的云录像分钟数据
     */
    private void postLoginData() {
        // Checks the network, then requests minute data for the selected day.
        if (!NetUtil.checkNet(getActivity())) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        postGetMinute(mYear, mMonth, mDay);
    }

    @Override
    public void setFragmentStatus(boolean isVisiable) {
        if (isVisiable) {
            if (mFragmentView == null) {
                return;
            } else {
                if (mCurUrl == null) {
                    postGetMinute(mYear, mMonth, mDay);
                } else {
                    if (bPause) {
                        if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
                            bPause = false;
                            onPauseClick();
                        }
                    }
                }
            }
        } else {
            if (mFragmentView == null) {
                return;
            }
            if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null
                    && mCloudPlayFragment.getVideoView().getMediaPlayer().isPlaying()) {
                if ((boolean) mPause_btn.getTag()) {
                    bPause = true;
                }
                mPause_btn.setTag(false);
                mPause_L_btn.setTag(false);
                mCloudPlayFragment.onPauseClick(false);
                mPause_btn.setImageResource(R.mipmap.btn_pause_y);
                mPause_L_btn.setImageResource(R.mipmap.btn_pause_y);
            }

        }
    }

    @Override
    public void callback(ResponseData data, int flag) {
        // Replies can arrive after the activity has started finishing; they are dropped in that
        // case.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        super.callback(data, flag);
        // Flag values match the request ids: 1 month days, 2 minute data, 3 segment list, 4 event
        // points; 0 is handled as a session id reply. Errors on 0 and 3 show the refresh button
        // and hide the waiting dialog; errors on 1 are shown through eventHandler.
        if (data.isErrorCaught()) {
            if (flag == 0) {
                mRefresh_btn.setVisibility(View.VISIBLE);
                mDialog.setVisibility(View.GONE);
                CommonUtils.showToast(getString(R.string.VideoView_error_text_invalid_progressive_playback));
            }
            if (flag == 3) {
                mRefresh_btn.setVisibility(View.VISIBLE);
                mDialog.setVisibility(View.GONE);
                CommonUtils.showToast(data.getErrorMessage());
            }
            if (flag == 1)
                eventHandler.obtainMessage(MSG_DATA_ERROR, data.getErrorMessage()).sendToTarget();
            /** 首次请求分钟数据失败 **/
            if (flag == 2 && mFirstRequestMin) {
                mRefresh_btn.setVisibility(View.VISIBLE);
                mDialog.setVisibility(View.GONE);
                CommonUtils.showToast(data.getErrorMessage());
            }
            return;
        }

        if (data == null || data.getJsonResult() == null) {
            return;
        }
        // Case 0 stores the session id and then requests minute data with it.
        switch (flag) {
            case 0:
                String tid = data.getJsonResult().optString("sid");
                if (mVideoPlayCallback != null) {
                    mVideoPlayCallback.setTyLoginSid(tid);
                    postGetMinute(mYear, mMonth, mDay);
                }
                break;
            //请求日历
            case 1:
                getDays(data);
                break;
            case 2:
                /** 首条开始时间 **/
                BaseJSONObject firstMinutes = data.getJsonResult().optBaseJSONObject("firstMinutes");
                if(firstMinutes!=null){
                    String firstTime = firstMinutes.optString("v", "");
                    if(firstTime!=null){
                        String time = firstTime.replace("/", "").trim();
                        if(time.length()==14){
                            mTimeInfo.setYear(Integer.valueOf(time.substring(0, 4)));
                            mTimeInfo.setMonth(Integer.valueOf(time.substring(4, 6)));
                            mTimeInfo.setDay(Integer.valueOf(time.substring(6, 8)));
                            mTimeInfo.setHour(Integer.valueOf(time.substring(8, 10)));
                            mTimeInfo.setMinute(Integer.valueOf(time.substring(10, 12)));
                            mTimeInfo.setSecond(Integer.valueOf(time.substring(12, 14)));
                            mScaleView.setTimeInfo(mTimeInfo);
                            mTuyaManager.setTimeInfo(mTimeInfo);
                        }
                    }
                }
                getTimeDateMin(data);
                break;
            case 3:
                getViedeoData(data);
                break;
            case 4:
                getAlertodata(data);
                break;
        }

    }

    private void getAlertodata(ResponseData data) {
        List<VideoTimeRecord> loadTimeLists = JsonUtil.getEventList(data.getJsonResult());
        addEventRecord(loadTimeLists);
    }

    private GetVideoCloudDataTask mVideoTask;

    public void getTimeDateMin(ResponseData data) {
        // cancel(false) does not interrupt a running task, but a task cancelled before it finishes
        // does not reach onPostExecute. Only the newest reply is applied.
        if (mVideoTask != null) {
            mVideoTask.cancel(false);
        }
        mVideoTask = new GetVideoCloudDataTask(data);
        mVideoTask.execute();

    }

    /**
     * 处理视频数据，并进行播放
     *
     * @param data
     */
    private void getViedeoData(ResponseData data) {
        // vedioInfo holds the playlist text. startTime and endTime are slash-separated times that
        // toM3U8 uses to check that the pending seek falls inside this list.
        String vedioInfo = data.getJsonResult().optString("vedioInfo");
        String url = data.getJsonResult().getString("startTime");
        String endTime = data.getJsonResult().optString("endTime");

        toM3U8(vedioInfo, url, endTime);
    }

    /**
     * 解析云视频有录像的日期
     *
     * @param data
     * @return
     */
    public boolean getDays(ResponseData data) {
        // Only the first key with a non-empty value is decoded and stored. The method returns true
        // then, and false when every value is empty.
        BaseJSONObject vedioDays = data.getJsonResult().optBaseJSONObject("vedioDays");
        String questDate = data.getJsonResult().optString("month", "");
        Iterator<String> iterator = vedioDays.keys();
        ArrayList<String> indexs = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String days = vedioDays.optString(key.toString(), "");
            if (days.length() != 0) {
                setVideoDays(CommonUtils.getFromBASE64(days), questDate);
                return true;
            }

        }

        return false;
    }

    public void setVideoDays(String result, String questDate) {
        // Each character of the decoded string is parsed as a digit, and a 1 at position i adds
        // mDays[i]. The month string from the reply becomes the cache key, so it has to match the
        // %04d/%02d key that getDaysOfMonth builds.
        mResultDays = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            if (Integer.parseInt(result.substring(i, i + 1)) == 1) {
                if (i < mDays.length) {
                    mResultDays.add(mDays[i]);
                }
            }
        }
        mVideoDays.put(questDate, mResultDays);
        if (mCalendarDialog != null) {
            mCalendarDialog.refreshVideoDay();
        }
    }

    /**
     * 获取可视周期的某月的内的录像日期
     *
     * @param year
     * @param month
     */
    public void postGetVideoDay(int year, int month) {
        // Replies come back as flag 1. The month is sent as year/two-digit month, so month 3 is
        // sent as 03.
        if (getContext() == null || getActivity() == null || getActivity().isFinishing())
            return;
        mVideoPlayCallback.getTyLoginSid();
        String Path = Preference.BASE_URL_DEFAULT + "/ppstrongs/cloudstorage/video/day";
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        params.put("month", String.format("%d/%02d", year, month));
        params.put("sid", mVideoPlayCallback.getTyLoginSid());

        OkGo.<String>post(Path)//
                .params(params.getParams())
                .headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/cloudstorage/video/day"))
                .id(1)
                .tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * 获取云视频周历 分钟
     */

    public void postGetMinute(int year, int month, int day) {
        // Replies come back as flag 2 and start GetVideoCloudDataTask. The day is sent as
        // year/MM/dd.
        if (getContext() == null || getActivity() == null || getActivity().isFinishing())
            return;
        mVideoPlayCallback.getTyLoginSid();
        String url = Preference.BASE_URL_DEFAULT + "/ppstrongs/cloudstorage/video/min";
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        params.put("day", String.format("%d/%02d/%02d", year, month, day));
        params.put("sid", mVideoPlayCallback.getTyLoginSid());
        OkGo.<String>post(url)
                .headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/cloudstorage/video/min"))
                .params(params.getParams())
                .id(2)
                .tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * Replies come back as flag 4. The date is sent as yyyyMMdd, without the separators the cloud
     * storage requests use.
     */
    public void postEventTime(int year, int month, int day) {
        if (getContext() == null || getActivity() == null || getActivity().isFinishing())
            return;
        mVideoPlayCallback.getTyLoginSid();
        String theUrl = Preference.BASE_URL_DEFAULT + "/ppstrongs/getAlertDatePoint.action";
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        params.put("alertDate", String.format("%d%02d%02d", year, month, day));
        params.put("sid", mVideoPlayCallback.getTyLoginSid());
        OkGo.<String>post(theUrl)
                .headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/getAlertDatePoint.action"))
                .params(params.getParams())
                .id(4)
                .tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * 获取云视频周历 录像
     *
     * @param element
     * @param Index
     */
    private void postGetVideos(VideoTimeRecord element, int Index) {
        // Replies come back as flag 3. The start and end times combine the selected day with the
        // segment record's times, as yyyy/MM/dd/HH/mm/ss.
        if (getContext() == null || getActivity() == null || getActivity().isFinishing())
            return;
        mVideoPlayCallback.getTyLoginSid();
        String theUrl = Preference.BASE_URL_DEFAULT + "/ppstrongs/cloudstorage/video/list";

        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceID", String.valueOf(mCameraInfo.getDeviceID()));
        params.put("index", String.valueOf(Index));
        params.put("sid", mVideoPlayCallback.getTyLoginSid());
        params.put("endTime", String.format("%04d/%02d/%02d/%02d/%02d/%02d", mYear, mMonth, mDay, element.EndHour, element.EndMinute, element.EndSecond));
        params.put("startTime", String.format("%04d/%02d/%02d/%02d/%02d/%02d", mYear, mMonth, mDay, element.StartHour, element.StartMinute, element.StartSecond));
        OkGo.<String>post(theUrl)
                .headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/cloudstorage/video/list"))
                .params(params.getParams())
                .id(3)
                .tag(this)
                .execute(new StringCallback(this));
    }

    /**
     * 日历切换
     */
    private CalendarView.OnItemClickListener onItemClickListener = new CalendarView.OnItemClickListener() {
        @Override
        public void OnItemClick(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (calendar.get(Calendar.YEAR) == mYear
                    && calendar.get(Calendar.MONTH) + 1 == mMonth
                    && calendar.get(Calendar.DAY_OF_MONTH) == mDay) {
                mCalendarDialog.hide();
                return;
            }
            mFirstPlayVideo = true;
            addVideoTimeRecord(null);
            Message msg = Message.obtain();
            msg.what = MSG_SEARCH_DAY;
            msg.obj = date;
            calendarHandler.sendMessage(msg);
        }
    };


    /**
     * Hides the dialog and then loads the picked day on the main thread.
     */
    private Handler calendarHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (MSG_SEARCH_DAY == msg.what) {
                if (mCalendarDialog != null) {
                    mCalendarDialog.hide();
                }
                searchVideo((Date) msg.obj);
            }
            return false;
        }
    });


    /**
     * 按日搜索视频
     *
     * @param date
     */
    private void searchVideo(Date date) {
        // Sets the shared date before requesting minute data, so the task's check against the
        // reply's day matches the new day. Events, the strip and the selection are cleared until
        // fresh data arrives.
        if (date == null)
            return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get((Calendar.DAY_OF_MONTH));
        mYear = year;
        mMonth = month;
        mDay = day;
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
     * 分钟监听处理
     *
     * @param progress
     */
    @Override
    public void upDataProgress(long progress) {
        // The player's progress callback is forwarded through eventHandler, so the scale and
        // adapter are updated on the main thread.
        Message msg = Message.obtain();
        msg.what = MSG_PROGRESS;
        msg.obj = progress;
        eventHandler.sendMessage(msg);
    }


    /**
     * 播放失败时隐藏等待框
     */
    @Override
    public void mediaPlayFailedCallback() {


        mDialog.setVisibility(View.GONE);

    }

    /**
     * 播放下一段录像
     */
    @Override
    public void playNex() {
        // Moves on only if a later segment of the day has footage. getNextIndex returns the same
        // index when none does, and then playback simply ends.
        int index = getNextIndex(mCurIndex);
        if (mCurIndex < index) {
            mCurIndex = index;
            postGetVideos(mTuyaManager.getUrlsList().get(index), index);
        }
    }

    @Override
    public void stopRecordVideo() {
        // Called by the player. If recording, the record click toggles it off, and the saved path
        // is shown and cleared.
        View mVideo_btn = mFragmentView.findViewById(R.id.single_playback_video);
        if ((boolean) mVideo_btn.getTag()) {
            onRecordClick(mVideo_btn);
            if(mVideoPath!=null&&mVideoPath.length()!=0){
                CommonUtils.showToast(MeariApplication.getInstance().getString(R.string.record_save) + mVideoPath);
            }
            mVideoPath = null;
        }
    }

    /**
     * 跳转mCurIndex起向后查最近的有视频的位置
     */
    private int getNextIndex(int index) {
        // Scans segments after index up to 47 and returns the first that overlaps a record, or
        // index itself when none does.
        if (videoTimeRecordList.size() == 0)
            return index;
        for (int i = index + 1; i < 48; i++) {
            if (IsHasViedoByIndex(i))
                return i;
        }
        return index;
    }

    /**
     * 该index段内是否有视频
     */
    private boolean IsHasViedoByIndex(int index) {
        // Segment i spans i*1800 to (i+1)*1800 seconds, with inclusive overlap. Segment 17 spans
        // 30600 to 32400, so a record from 08:59:00 to 09:10:00 (32340 to 33000) counts.
        int startSecond = index * 30 * 60;
        int endSecond = (index + 1) * 30 * 60;
        if (videoTimeRecordList.size() == 0)
            return false;
        for (int i = 0; i < videoTimeRecordList.size(); i++) {
            VideoTimeRecord curTime = videoTimeRecordList.get(i);
            int curstartSecond = curTime.StartHour * 3600 + curTime.StartMinute * 60 + curTime.StartSecond;
            int curendSecond = curTime.EndHour * 3600 + curTime.EndMinute * 60 + curTime.EndSecond;
            if (startSecond <= curendSecond && endSecond >= curstartSecond)
                return true;
        }
        return false;
    }

    public void onPauseVideo() {
        // Pauses or starts the media player directly; the button tags are not changed.
        if (mCloudPlayFragment != null && mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null)
            mCloudPlayFragment.getVideoView().getMediaPlayer().pause();
    }

    public void onStartVideo() {
        if (mCloudPlayFragment != null && mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null)
            mCloudPlayFragment.getVideoView().getMediaPlayer().start();
    }


    public void toM3U8(String data, String time, String endTime) {
        // Each reply is written to a new cache file named after the current millisecond, then
        // played. If the write fails, the refresh button is shown and nothing is played.
        String path = com.dormelin.weeye.common.Constant.DOCUMENT_CACHE_URL_PATH + System.currentTimeMillis() + ".m3u8";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            fos.write(data.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            mRefresh_btn.setVisibility(View.VISIBLE);
            mDialog.setVisibility(View.GONE);
            return;
        }
        // With no pending seek the playlist plays from its start. If the pause tag still says
        // paused, onPauseClick flips it to playing.
        if (mSeekString == null) {
            mCloudPlayFragment.play(path, mSeekString);
            mCurUrl = path;
            mSeekString = null;
            if (!(boolean) mPause_btn.getTag())
                onPauseClick();
        } else {
            String[] head = time.split("/");
            String[] end = endTime.split("/");
            // Both times must split into exactly six slash-separated parts; otherwise the reply is
            // dropped and the waiting dialog stays.
            if (head.length != 6 || end.length != 6)
                return;
            int hour = Integer.valueOf(head[3]);
            int minute = Integer.valueOf(head[4]);
            int second = Integer.valueOf(head[5]);

            int EndHour = Integer.valueOf(end[3]);
            int EndMinute = Integer.valueOf(end[4]);
            int EndSecond = Integer.valueOf(end[5]);

            int startTime = hour * 3600 + minute * 60 + second;
            int endTimeS = EndHour * 3600 + EndMinute * 60 + EndSecond;
            int curHour = Integer.valueOf(mSeekString.substring(8, 10));
            int curMinute = Integer.valueOf(mSeekString.substring(10, 12));
            int curSecond = Integer.valueOf(mSeekString.substring(12, 14));
            int curTime = curHour * 3600 + curMinute * 60 + curSecond;
            // The seek must fall inside the list's range. For a list from 08:30:00 to 09:00:00
            // (30600 to 32400), a seek to 08:45:00 (31500) plays; anything outside shows the
            // no-records toast.
            if (startTime <= curTime && curTime <= endTimeS) {
                mCloudPlayFragment.play(path, mSeekString);
                mCurUrl = path;
                mSeekString = null;
                if (!(boolean) mPause_btn.getTag())
                    onPauseClick();
            } else {
                mDialog.setVisibility(View.GONE);
                eventHandler.sendEmptyMessage(MSG_NO_RECORD_TIME_OUT);
            }
        }

    }

    public void toM3U8(String data) {
        // Same file writing as the three-argument form, but it plays without checking the seek
        // against any time range.
        String path = com.dormelin.weeye.common.Constant.DOCUMENT_CACHE_URL_PATH + System.currentTimeMillis() + ".m3u8";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            fos.write(data.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            mRefresh_btn.setVisibility(View.VISIBLE);
            mDialog.setVisibility(View.GONE);
            return;
        }

        mCloudPlayFragment.play(path, mSeekString);
        mCurUrl = path;
        mSeekString = null;
        if (!(boolean) mPause_btn.getTag())
            onPauseClick();

    }

    /**
     * Cache of days with footage, keyed by year/two-digit month, filled by setVideoDays and read
     * by getDaysOfMonth.
     */
    HashMap<String, ArrayList<Integer>> mVideoDays = new HashMap<>();

    /**
     * 发送消息请求该月有录像的日期
     */
    @Override
    public void SearchVideoByMonth(int year, int month) {
        // Posted through eventHandler so the calendar's request leaves the caller's call stack;
        // handled as MSG_GET_VIDEO_DAY.
        Message msg = Message.obtain();
        msg.what = MSG_GET_VIDEO_DAY;
        msg.arg1 = year;
        msg.arg2 = month;
        eventHandler.sendMessage(msg);
    }

    /**
     * 获得该月的录像天数
     */
    @Override
    public ArrayList<Integer> getDaysOfMonth(int year, int month) {
        // Returns null for a month that has not been fetched yet, which onCalendarClick treats the
        // same as an empty month.
        return mVideoDays.get(String.format("%04d/%02d", year, month));
    }

    public void stopVideo() {
        // The landscape record button's tag is used because setRecordView keeps both tags the
        // same.
        if (mVideo_L_btn == null)
            return;
        boolean isVideoOn = (boolean) mVideo_L_btn.getTag();
        if (mCloudPlayFragment != null) {
            if (isVideoOn) {
                mCloudPlayFragment.onStopRecordClick();
            }
            mCloudPlayFragment.onStop();
        }
    }

    /**
     * 外围点击事件监听
     * 联动刻度尺和进度条 播放事件片段
     *
     * @param element
     */
    @Override
    public void seekVideo(VideoTimeRecord element, boolean fromAlarm) {
        // Ignored while the scale is scrolling. Otherwise the tapped event is selected and
        // playback is paused before seeking.
        if (mScaleView.getScrolltatus() != 0) {
            return;
        }
        mAdapter.setSelectVideoRec(element);
        mAdapter.notifyDataSetChanged();
        if ((mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView()
                .getMediaPlayer() != null))
            mCloudPlayFragment.getVideoView().getMediaPlayer().pause();
        int hour = element.StartHour;
        int minute = element.StartMinute;
        int second = element.StartSecond;

        int realSecond = hour * 3600 + minute * 60 + second;
        // Steps back 10 s before the event, but only inside the same segment and where the scale
        // has footage. For 08:45:20, 31520 - 10 = 31510, and 525/30 = 17 for both, so the time
        // becomes 08:45:10 if footage exists there.
        realSecond -= 10;
        int index = (realSecond / 60) / 30;
        int tagIndex = (hour * 60 + minute) / 30;
        if (tagIndex >= 48) {

            return;
        }
        if (index == tagIndex && mScaleView.isExisted(realSecond)) {
            hour = realSecond / 3600;
            minute = (realSecond - hour * 3600) / 60;
            second = realSecond % 60;
        }
        mHour = hour;
        mMinute = minute;
        mSecond = second;
        mScaleView.setTimeProgrogress(mHour, mMinute, second);
        mDialog.setVisibility(View.VISIBLE);
        mRefresh_btn.setVisibility(View.GONE);
        // Same split as the scale's onFinish: a new segment is fetched with the seek pending, and
        // the current segment replays mCurUrl at once.
        if (tagIndex != mCurIndex) {
            mSeekString = String.format("%04d%02d%02d%02d%02d%02d", mYear, mMonth, mDay, mHour, mMinute, mSecond);
            mCurIndex = tagIndex;
            postGetVideos(mTuyaManager.getUrlsList().get(mCurIndex), mCurIndex);

        } else {
            if (mCurUrl != null) {
                mSeekString = String.format("%04d%02d%02d%02d%02d%02d", mYear, mMonth, mDay, mHour, mMinute, mSecond);
                mScaleView.setTimeProgrogress(mHour, mMinute, mSecond);
                mCloudPlayFragment.play(mCurUrl, mSeekString);
                mSeekString = null;
            }
        }


    }


    /**
     * Keeps only events the scale does not already have, so repeated polls do not add duplicates.
     */
    public ArrayList<VideoTimeRecord> getAddEventTimeRecordList(List<VideoTimeRecord> loadTimeLists) {
        ArrayList<VideoTimeRecord> mAddEventList = new ArrayList<>();
        for (VideoTimeRecord obj : loadTimeLists) {
            boolean isExist = mScaleView.enventVideoEventExisted(obj);
            if (isExist)
                continue;
            mAddEventList.add(obj);
        }
        return mAddEventList;
    }

    @Override
    public TimeInfo getCurTimeInfo() {
        // Builds a new object on every call from the shared fields; the local name hides the field
        // of the same name.
        TimeInfo mTimeInfo = new TimeInfo();
        mTimeInfo.setYear(mYear);
        mTimeInfo.setMonth(mMonth);
        mTimeInfo.setDay(mDay);
        mTimeInfo.setHour(mHour);
        mTimeInfo.setMinute(mMinute);
        mTimeInfo.setSecond(mSecond);
        return mTimeInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment so no reply arrives after it is destroyed,
        // then releases the player.
        OkGo.getInstance().cancelTag(this);
        if (mCloudPlayFragment != null && mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
            mCloudPlayFragment.getVideoView().getMediaPlayer().release();
        }
    }

    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Runs only after smoothMoveToPosition's jump case. Once scrolling stops, the target
            // child's left offset is scrolled away so item mIndex ends up at the left edge.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();

                if (0 <= n && n < mEventRecyclerView.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mEventRecyclerView.getChildAt(n).getLeft();
                    //最后的移动
                    mEventRecyclerView.smoothScrollBy(top, 0);
                }
            }
        }
    }

    @Override
    public void stopVideoRecord() {
        if (mFragmentView == null) {
            return;
        }
        if (mCloudPlayFragment != null && mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
            boolean isVideoOn = (boolean) mVideo_btn.getTag();
            if (isVideoOn) {
                mCloudPlayFragment.onStopRecordClick();
                setRecordView(false);
            }
        }
    }

    /**
     * 初始化视频列表和日历跳转时间
     */
    public class GetVideoCloudDataTask extends AsyncTask<Void, Void, Integer> {
        /**
         * Decodes minute data off the main thread, then sets the starting segment and seek on the
         * main thread. mList is written in doInBackground and read only when the result is 0.
         */
        ArrayList<VideoTimeRecord> mList;
        private ResponseData mData;

        public GetVideoCloudDataTask(ResponseData data) {
            mData = data;
        }


        @Override
        protected Integer doInBackground(Void... params) {
            // A reply for a day other than the one now selected returns 1, and onPostExecute
            // ignores it. This drops stale replies after the user has switched days.
            String day = mData.getJsonResult().optString("day");
            String targetDay = String.format("%04d/%02d/%02d", mYear, mMonth, mDay);
            if (!day.equals(targetDay))
                return 1;
            BaseJSONObject vedioMins = mData.getJsonResult().optBaseJSONObject("vedioMins");
            String str = vedioMins.optString("v", "");
            if (str.isEmpty())
                return 2;
            // Cleared as soon as footage is known to exist, so later failed minute requests stay
            // silent.
            mFirstRequestMin = false;
            str = CommonUtils.getFromBASE64(str);
            mList = mTuyaManager.getVideoMin(str, mYear, mMonth, mDay, mScaleView);
            return 0;

        }

        @Override
        protected void onPostExecute(Integer result) {
            // Like callback, it skips the work if the activity has gone away while the task ran.
            if (getContext() == null || getActivity() == null || getActivity().isFinishing())
                return;
            if (result == 2) {
                CommonUtils.showToast(R.string.no_cloud_records_exists);
                mDialog.setVisibility(View.GONE);
            } else if (result == 0) {
                if (mList.size() != 0) {
                    addVideoTimeRecord(mList);
                    VideoTimeRecord item = videoTimeRecordList.get(0);
                    int curTime;
                    /** 是否从消息进入后的首次请求 */
                    if (mIsFromMsgFirstRequest) {
                        // Opened from a message: step back 10 s so playback starts just before the
                        // event. The shift is applied only when the earlier second and the
                        // original time fall in the same half-hour segment and the scale has
                        // footage there. Example: 08:30:07 gives 30607 - 10 = 30597; (30597/60)/30
                        // = 16 but 510/30 = 17, so the time stays 08:30:07.
                        int realSecond = mHour * 3600 + mMinute * 60 + mSecond;
                        realSecond -= 10;
                        int index = (realSecond / 60) / 30;
                        // Comparing with the original time's segment detects a step back across a
                        // half-hour boundary, so the shifted time never moves into the previous segment.
                        int tagIndex = (mHour * 60 + mMinute) / 30;//存在跨点
                        if (index == tagIndex && mScaleView.isExisted(realSecond)) {
                            mHour = realSecond / 3600;
                            mMinute = (realSecond - mHour * 3600) / 60;
                            mSecond = realSecond % 60;
                        }
                        curTime = (mHour * 60 + mMinute);
                        mSeekString = String.format("%04d%02d%02d%02d%02d%02d", mYear, mMonth, mDay, mHour, mMinute, mSecond);
                    } else {
                        curTime = (item.StartHour * 60 + item.StartMinute);
                    }
                    // Segment of the start time: with no start time given and a first record at
                    // 07:10, 430/30 = 14, and that segment's list is requested.
                    int index = (curTime) / 30;
                    mCurIndex = index;
                    // On the normal path this moves the scale and the seek to the first record's
                    // start. Without it, toM3U8 would play the list from its start with no seek.
                    if (mIsNeedInitProgress) {
                        /** 播放进度块初始化 */
                        mScaleView.setTimeProgrogress(item.StartHour, item.StartMinute, item.StartSecond);
                        mIsNeedInitProgress = false;
                        mSeekString = String.format("%04d%02d%02d%02d%02d%02d", mYear, mMonth, mDay, item.StartHour, item.StartMinute, item.StartSecond);
                    }
                    // Only the first load of a day starts playback. Later polls for the same day
                    // update the timeline but leave the player alone.
                    if (mFirstPlayVideo) {
                        postGetVideos(mTuyaManager.getUrlsList().get(index), index);
                    }
                    mIsFromMsgFirstRequest = false;
                    mFirstPlayVideo = false;
                    postEventTime(mYear, mMonth, mDay);
                } else {
                    CommonUtils.showToast(R.string.no_cloud_records_exists);
                }
            }
        }
    }
}
