/*
 * Reads one day's recordings through the CameraPlayer that the host supplies, draws them on the
 * ScaleView timeline and plays from a time. onResume, or being shown, calls loadDay, which
 * searches only when the host's connect status is 1. Otherwise it waits, or asks the host to
 * reconnect, and videoViewStatus(2) calls loadDay again. showRecords parses the reply and calls
 * play, which sends a "yyyyMMddHHmmss" time; the player's reply then corrects the shown position.
 * mPlaying, mLoaded and mPausedByHide drive the pause button and the hide/show behaviour.
 * Subclasses change the search, the playback and the texts through the protected hooks.
 */
package com.dormelin.weeye.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.VideoTimeRecord;
import com.dormelin.weeye.R;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.common.VideoPlayCallback;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.TimeInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.ScaleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Playback of the recordings on the camera's SD card: the day's recordings (the day of the time
 * it is opened for, or today) on the timeline; it plays from that time or the first recording,
 * and from wherever the timeline is let go; pause and play again.
 */
public class SingleVideoPlaybackSDFragment extends VideoFragment implements ScaleView.ScaleTimeViewmplement {
    /**
     * Protected so that subclass hooks can read it, for example the NVR port.
     */
    protected CameraInfo mCameraInfo;
    /**
     * The searched day and the last position asked for or played. The month runs 1-12, and
     * getCurTimeInfo reports all six values.
     */
    private int mYear, mMonth, mDay, mHour, mMinute, mSecond;
    /**
     * True only when the opening time had at least 14 digits; the first play then starts there
     * instead of at the first recording.
     */
    private boolean mFromTime;

    private View mView;
    private PPSGLSurfaceView mVideoView;
    private ScaleView mScaleView;
    private View mLoading;
    private TextView mEmpty;
    private View mRefresh;
    private ImageView mPause;
    /**
     * mLoaded is set once a search reply is parsed, even if it is empty or malformed, so later
     * resumes and shows do not search again; the refresh button still can. mPausedByHide records
     * that playback was running when the fragment was hidden, so showing it again resumes.
     */
    private boolean mLoaded;
    private boolean mPlaying;
    private boolean mPausedByHide;

    public static SingleVideoPlaybackSDFragment newInstance(String time, CameraInfo cameraInfo, VideoPlayCallback callback) {
        SingleVideoPlaybackSDFragment fragment = new SingleVideoPlaybackSDFragment();
        fragment.setArguments(arguments(time, cameraInfo));
        // Set here for a host that passes it directly; onAttach replaces it when the host context
        // itself implements VideoPlayCallback.
        fragment.mVideoPlayCallback = callback;
        return fragment;
    }

    /**
     * Shared with the NVR subclass, so both read "CameraInfo" and "time" from the same keys.
     */
    static Bundle arguments(String time, CameraInfo cameraInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CameraInfo", cameraInfo);
        bundle.putString("time", time);
        return bundle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VideoPlayCallback) {
            mVideoPlayCallback = (VideoPlayCallback) context;
        }
    }

    /** Reads the recordings of a day (month 1-12). */
    protected void searchDay(CameraPlayer player, int year, int month, int day, CameraPlayerListener listener) {
        player.searchRecordDay(year, month, day, listener);
    }

    /** Plays from a time ("yyyyMMddHHmmss"). */
    protected void startPlayback(CameraPlayer player, PPSGLSurfaceView view, String time, CameraPlayerListener listener) {
        player.startPlayback(view, time, listener);
    }

    protected int noRecordsText() {
        return R.string.playback_sd_no_records;
    }

    protected int timelineColor() {
        return R.color.com_blue;
    }

    protected int playingIcon() {
        return R.mipmap.btn_pause_n;
    }

    protected int pausedIcon() {
        return R.mipmap.btn_pause_p;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_playback_sd, container, false);
        mCameraInfo = (CameraInfo) getArguments().getSerializable("CameraInfo");
        String time = getArguments().getString("time");
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 keeps mMonth in 1-12, like the month parsed
        // from the time.
        mMonth = now.get(Calendar.MONTH) + 1;
        mDay = now.get(Calendar.DAY_OF_MONTH);
        mHour = now.get(Calendar.HOUR_OF_DAY);
        mMinute = now.get(Calendar.MINUTE);
        mSecond = now.get(Calendar.SECOND);
        // Non-digits are stripped first, so "yyyy-MM-dd HH:mm:ss" becomes 14 digits that are read
        // in that order. With fewer than 14 digits, or a null time, the current moment is used and
        // mFromTime stays false.
        if (time != null && time.replaceAll("\\D", "").length() >= 14) {
            time = time.replaceAll("\\D", "");
            mFromTime = true;
            mYear = Integer.parseInt(time.substring(0, 4));
            mMonth = Integer.parseInt(time.substring(4, 6));
            mDay = Integer.parseInt(time.substring(6, 8));
            mHour = Integer.parseInt(time.substring(8, 10));
            mMinute = Integer.parseInt(time.substring(10, 12));
            mSecond = Integer.parseInt(time.substring(12, 14));
        }

        // The height is 9/16 of Constant.width using integer division; for example, 1080 gives
        // 607.
        mVideoView = new PPSGLSurfaceView(getActivity(), Constant.width, Constant.width * 9 / 16);
        ((FrameLayout) view.findViewById(R.id.playback_sd_video)).addView(mVideoView, 0,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = view.findViewById(R.id.playback_sd_loading);
        mEmpty = view.findViewById(R.id.playback_sd_empty);
        mRefresh = view.findViewById(R.id.playback_sd_refresh);
        mRefresh.setOnClickListener(v -> loadDay());
        mPause = view.findViewById(R.id.playback_sd_pause);
        // Shows the paused icon until a playback reply arrives.
        mPause.setImageResource(pausedIcon());
        mPause.setOnClickListener(v -> onPauseClick());
        ((TextView) view.findViewById(R.id.playback_sd_day)).setText(String.format("%04d-%02d-%02d", mYear, mMonth, mDay));

        mScaleView = view.findViewById(R.id.playback_sd_scale);
        mScaleView.init();
        mScaleView.setPaintColor(timelineColor());
        mScaleView.setScaleTimeViewmplement(this);
        mScaleView.setTextView((TextView) view.findViewById(R.id.playback_sd_time));
        mScaleView.setOnScaleTouchListener(new ScaleView.OnScaleTouchListener() {
            @Override
            public void onChange() {
            }

            @Override
            public void onFinish(int hour, int minute, int second) {
                // Letting go of the timeline plays from the chosen time on the same searched day.
                play(hour, minute, second);
            }
        });
        mView = view;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only once, and only when the host reports video type 1; otherwise
        // setFragmentStatus(true) does the first load.
        if (!mLoaded && mVideoPlayCallback != null && mVideoPlayCallback.getCurVideoType() == 1) {
            loadDay();
        }
    }

    /**
     * Every player call goes through the host, so mVideoPlayCallback must already be set by
     * newInstance or onAttach.
     */
    private CameraPlayer player() {
        return mVideoPlayCallback.getCameraPlayer();
    }

    /**
     * Reads the day's recordings once the camera is connected (asking the host to connect it).
     */
    private void loadDay() {
        mRefresh.setVisibility(View.GONE);
        mEmpty.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        // Only status 1 searches. Status 0 leaves the loading view up and waits; any other status
        // asks the host to reconnect through onRefresh, and the host's later videoViewStatus(2)
        // calls loadDay again.
        int status = mVideoPlayCallback.getConnectStatus();
        if (status != 1) {
            if (status != 0) {
                mVideoPlayCallback.onRefresh();
            }
            return;
        }
        searchDay(player(), mYear, mMonth, mDay, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                // Replies that arrive after the view is destroyed are dropped, here and in every
                // other player callback.
                if (mView != null) {
                    showRecords(result);
                }
            }

            @Override
            public void PPFailureError(String error) {
                if (mView != null) {
                    mLoading.setVisibility(View.GONE);
                    // The refresh button lets the user try the search again.
                    mRefresh.setVisibility(View.VISIBLE);
                    CommonUtils.showToast(R.string.playback_search_failed);
                }
            }
        });
    }

    private void showRecords(String result) {
        // Set before parsing, so a day whose reply fails to parse still counts as loaded.
        mLoaded = true;
        List<VideoTimeRecord> records = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(result).getJSONArray("records");
            for (int i = 0; i < array.length(); i++) {
                // Start and end are "H:M:S" strings; for example, "08:15:00" gives 8, 15 and 0.
                String[] start = array.getJSONObject(i).getString("start").split(":");
                String[] end = array.getJSONObject(i).getString("end").split(":");
                VideoTimeRecord record = new VideoTimeRecord();
                record.StartHour = Integer.parseInt(start[0]);
                record.StartMinute = Integer.parseInt(start[1]);
                record.StartSecond = Integer.parseInt(start[2]);
                record.EndHour = Integer.parseInt(end[0]);
                record.EndMinute = Integer.parseInt(end[1]);
                record.EndSecond = Integer.parseInt(end[2]);
                records.add(record);
            }
        } catch (JSONException | RuntimeException e) {
            // Any malformed record, such as a missing key, fewer than three parts or a part that
            // is not a number, discards every record, and the day shows as having none.
            records.clear();
        }
        mScaleView.setVideoTime(records);
        if (records.isEmpty()) {
            mLoading.setVisibility(View.GONE);
            mEmpty.setText(noRecordsText());
            mEmpty.setVisibility(View.VISIBLE);
            return;
        }
        if (mFromTime) {
            play(mHour, mMinute, mSecond);
        } else {
            // Plays from the first record in the order the reply listed them.
            VideoTimeRecord first = records.get(0);
            play(first.StartHour, first.StartMinute, first.StartSecond);
        }
    }

    private void play(int hour, int minute, int second) {
        // Stored first, so a resume failure or getCurTimeInfo uses the chosen position before the
        // player answers.
        mHour = hour;
        mMinute = minute;
        mSecond = second;
        mScaleView.setTimeProgrogress(hour, minute, second);
        mLoading.setVisibility(View.VISIBLE);
        // Each field is zero-padded; for example, hour 9, minute 7 and second 30 end the string
        // with "090730".
        String time = String.format("%04d%02d%02d%02d%02d%02d", mYear, mMonth, mDay, hour, minute, second);
        startPlayback(player(), mVideoView, time, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                if (mView == null) {
                    return;
                }
                String from = time;
                try {
                    // A "time" in the reply replaces the requested time; a reply without that key,
                    // or one that is not JSON, keeps the requested time.
                    from = new JSONObject(result).optString("time", time);
                } catch (JSONException e) {
                    // plays from the time asked for
                }
                // Only the hour, minute and second are read from it; the day stays the one that
                // was searched.
                mHour = Integer.parseInt(from.substring(8, 10));
                mMinute = Integer.parseInt(from.substring(10, 12));
                mSecond = Integer.parseInt(from.substring(12, 14));
                mScaleView.setTimeProgrogress(mHour, mMinute, mSecond);
                mLoading.setVisibility(View.GONE);
                setPlaying(true);
            }

            @Override
            public void PPFailureError(String error) {
                if (mView != null) {
                    mLoading.setVisibility(View.GONE);
                    setPlaying(false);
                    CommonUtils.showToast(R.string.playback_play_failed);
                }
            }
        });
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing;
        mPause.setImageResource(playing ? playingIcon() : pausedIcon());
    }

    private void onPauseClick() {
        if (mPlaying) {
            pause();
        } else if (mLoaded && !mScaleView.mVideoTimeRecordList.isEmpty()) {
            player().resumePlayback(new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String result) {
                    if (mView != null) {
                        setPlaying(true);
                    }
                }

                @Override
                public void PPFailureError(String error) {
                    if (mView != null) {
                        // If resuming fails, playback starts again from the last stored position.
                        play(mHour, mMinute, mSecond);
                    }
                }
            });
        }
    }

    private void pause() {
        // The icon flips at once, and the player's pause reply is ignored.
        setPlaying(false);
        player().pausePlayback(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
            }

            @Override
            public void PPFailureError(String error) {
            }
        });
    }

    /** 2: the camera is connected again; -1: it could not be. */
    @Override
    public void videoViewStatus(int status) {
        if (mView == null) {
            return;
        }
        if (status == 2) {
            loadDay();
        } else if (status == -1) {
            mLoading.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFragmentStatus(boolean isShow) {
        if (mView == null) {
            return;
        }
        if (!isShow) {
            // Remembers whether playback was running, so that showing the fragment again resumes
            // only in that case.
            mPausedByHide = mPlaying;
            if (mPlaying) {
                pause();
            }
        } else if (!mLoaded) {
            // Being shown for the first time does the search that onResume skipped.
            loadDay();
        } else if (mPausedByHide) {
            mPausedByHide = false;
            // After pause, mPlaying is false, so onPauseClick takes its resume branch.
            onPauseClick();
        }
    }

    @Override
    public void pauseViPlayVideo() {
        // Pauses only while playing, so a second pause request is ignored.
        if (mView != null && mPlaying) {
            pause();
        }
    }

    @Override
    public void closeFragment() {
        // Needs both the view and the host callback, because player() reads the callback.
        if (mView == null || mVideoPlayCallback == null) {
            return;
        }
        setPlaying(false);
        player().stopPlayback(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
            }

            @Override
            public void PPFailureError(String error) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null view after destruction tells the player callbacks still pending to return without
        // touching views.
        mView = null;
    }

    @Override
    public TimeInfo getCurTimeInfo() {
        // Reports the searched day together with the last position asked for or played.
        TimeInfo time = new TimeInfo();
        time.setYear(mYear);
        time.setMonth(mMonth);
        time.setDay(mDay);
        time.setHour(mHour);
        time.setMinute(mMinute);
        time.setSecond(mSecond);
        return time;
    }
}
