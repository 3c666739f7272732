/*
 * Maps seconds of the day to x positions around a fixed cursor in the middle. x() puts curSecond()
 * at mid-width and spreads mWidthSeconds across the view. onDraw() paints the video bars, event
 * marks, tick lines with hour labels and then the cursor, in that order. onTouchEvent() feeds a
 * pinch detector that changes mWidthSeconds. A one-finger move past the touch slop drags
 * mCurSecond and reports its start and end through OnScaleTouchListener. setTimeProgrogress()
 * moves the cursor from playback only while the user isn't touching, so it never fights a drag.
 */
package com.dormelin.weeye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormelin.ppsplayer.VideoTimeRecord;
import com.dormelin.weeye.objects.TimeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The day's timeline under a playback: the recorded stretches as bars, event points as marks, and
 * a cursor in the middle at the time shown. Dragging moves the day under the cursor (one hour
 * across the width until pinched); letting go reports the time the cursor is on.
 */
public class ScaleView extends View {
    /**
     * There are 86400 seconds in a day. Drags are clamped to this range, and the widest pinch
     * shows all of it.
     */
    private static final int DAY_SECONDS = 24 * 3600;
    private static final float ROUGH_SECONDS = 3600;

    public interface ScaleTimeViewmplement {
        TimeInfo getCurTimeInfo();
    }

    public interface OnScaleTouchListener {
        /** The user started dragging the timeline. */
        void onChange();

        /** The user let go with the cursor on this time. */
        void onFinish(int hour, int minute, int second);
    }

    /**
     * setVideoTime() replaces this list with a new ArrayList holding the given records.
     */
    public List<VideoTimeRecord> mVideoTimeRecordList = new ArrayList<>();
    private final ArrayList<VideoTimeRecord> mEventList = new ArrayList<>();

    private ScaleTimeViewmplement mScaleTimeViewmplement;
    private OnScaleTouchListener mOnScaleTouchListener;
    private TextView mTextView;
    private ScaleGestureDetector mScaleGestureDetector;
    private final Paint mVideoPaint = new Paint();
    private final Paint mEventPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCursorPaint = new Paint();

    /** Seconds shown across the width. */
    private float mWidthSeconds = ROUGH_SECONDS;
    /** The time under the cursor, or -1 until set (then the screen's time is shown). */
    private int mCurSecond = -1;
    private float mDownX;
    private float mLastX;
    /** 0 idle, 1 dragging, 2 pinching. */
    private int mScrollStatus;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        mVideoPaint.setColor(Color.parseColor("#1E88E5"));
        mEventPaint.setColor(Color.parseColor("#E53935"));
        mLinePaint.setColor(Color.parseColor("#9E9E9E"));
        mLinePaint.setTextSize(getResources().getDisplayMetrics().density * 10);
        mCursorPaint.setColor(Color.parseColor("#212121"));
        mCursorPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScrollStatus = 2;
                // A scale factor above 1 (fingers spreading) shows fewer seconds, so a factor of 2
                // from 3600 gives 1800. The result is clamped between ten minutes and one full
                // day.
                mWidthSeconds = Math.max(600, Math.min(DAY_SECONDS, mWidthSeconds / detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    public void setScaleTimeViewmplement(ScaleTimeViewmplement implement) {
        mScaleTimeViewmplement = implement;
        invalidate();
    }

    /** The colour of the recorded stretches. */
    public void setPaintColor(int colorRes) {
        mVideoPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /** The label that shows the cursor's time while dragging. */
    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setOnScaleTouchListener(OnScaleTouchListener listener) {
        mOnScaleTouchListener = listener;
    }

    public void setVideoTime(List<VideoTimeRecord> records) {
        // Because the records are held in a new ArrayList, later adds or removes on the caller's
        // list don't change what is drawn.
        mVideoTimeRecordList = new ArrayList<>(records);
        invalidate();
    }

    public void cleanVideoTime() {
        mVideoTimeRecordList.clear();
        invalidate();
    }

    /** Adds event points to those shown. */
    public void setEventTime(ArrayList<VideoTimeRecord> events) {
        // New events are appended, so repeated calls add up until cleanEventTime(). Sorting keeps
        // the list in start-time order, which getRecyclerViewScrollPosition() relies on.
        mEventList.addAll(events);
        Collections.sort(mEventList, (a, b) -> seconds(a) - seconds(b));
        invalidate();
    }

    public void cleanEventTime() {
        mEventList.clear();
        invalidate();
    }

    /** The event points shown, in time order. */
    public List<VideoTimeRecord> getVideoEventCloudRecordList() {
        return mEventList;
    }

    public boolean enventVideoEventExisted(VideoTimeRecord event) {
        for (VideoTimeRecord shown : mEventList) {
            // Two events count as the same when their start times match; end times are not
            // compared.
            if (seconds(shown) == seconds(event)) {
                return true;
            }
        }
        return false;
    }

    /** The position of the last event at or before a time (0 if none). */
    public int getRecyclerViewScrollPosition(int hour, int minute, int second) {
        int time = hour * 3600 + minute * 60 + second;
        int position = 0;
        // The list is sorted, so this ends on the last index whose start is at or before the time.
        // With events at 60, 120 and 300 seconds and a time of 200, it returns 1. When no event is
        // that early, it returns 0.
        for (int i = 0; i < mEventList.size(); i++) {
            if (seconds(mEventList.get(i)) <= time) {
                position = i;
            }
        }
        return position;
    }

    /** The day's first video: the cursor goes there unless it was already put somewhere. */
    public void setTimeInfo(TimeInfo timeInfo) {
        // Only the first call moves the cursor. Once a drag or setTimeProgrogress() has set
        // mCurSecond, later calls are ignored.
        if (mCurSecond < 0) {
            mCurSecond = timeInfo.getSecondOfDay();
            invalidate();
        }
    }

    /** Whether a recorded stretch covers this second of the day. */
    public boolean isExisted(int second) {
        for (VideoTimeRecord record : mVideoTimeRecordList) {
            // Both ends of a stretch are inclusive.
            if (seconds(record) <= second && second <= record.EndHour * 3600 + record.EndMinute * 60 + record.EndSecond) {
                return true;
            }
        }
        return false;
    }

    /** Back to the first scale, an hour across. */
    public void onChangeRoughRule() {
        mWidthSeconds = ROUGH_SECONDS;
        invalidate();
    }

    public int getScrolltatus() {
        return mScrollStatus;
    }

    /** Puts the cursor on a time, unless the user is dragging. */
    public void setTimeProgrogress(int hour, int minute, int second) {
        // The cursor is left alone during a drag or pinch, so a playback tick doesn't pull it from
        // under the finger.
        if (mScrollStatus != 0) {
            return;
        }
        mCurSecond = hour * 3600 + minute * 60 + second;
        invalidate();
    }

    private int curSecond() {
        if (mCurSecond >= 0) {
            return mCurSecond;
        }
        // Until a time is set, the cursor follows the implement's current time, or sits at 0 when
        // there is no implement.
        return mScaleTimeViewmplement == null ? 0 : mScaleTimeViewmplement.getCurTimeInfo().getSecondOfDay();
    }

    private static int seconds(VideoTimeRecord record) {
        return record.StartHour * 3600 + record.StartMinute * 60 + record.StartSecond;
    }

    private float x(int second) {
        // For example, with a width of 1080, 3600 seconds across and the cursor at 10:00 (36000),
        // 10:30 lands at 540 + 1800 × 1080 / 3600 = 1080, the right edge.
        return getWidth() / 2f + (second - curSecond()) * getWidth() / mWidthSeconds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        for (VideoTimeRecord record : mVideoTimeRecordList) {
            int end = record.EndHour * 3600 + record.EndMinute * 60 + record.EndSecond;
            // The end second is inclusive, so the bar runs up to the start of the following
            // second.
            canvas.drawRect(x(seconds(record)), height / 3f, x(end + 1), height, mVideoPaint);
        }
        for (VideoTimeRecord event : mEventList) {
            float x = x(seconds(event));
            // Each event is a bar 4 px wide, centred on its start time.
            canvas.drawRect(x - 2, height / 3f, x + 2, height, mEventPaint);
        }
        // Ticks come every 10 minutes, or every hour once more than four hours are shown. Only
        // ticks that fall on the view are drawn, and hour ticks are taller and labelled.
        int step = mWidthSeconds > 4 * 3600 ? 3600 : 600;
        // The loop runs up to and including DAY_SECONDS, so a 24:00 tick is drawn at the end of
        // the day.
        for (int second = 0; second <= DAY_SECONDS; second += step) {
            float x = x(second);
            if (x < 0 || x > getWidth()) {
                continue;
            }
            boolean hour = second % 3600 == 0;
            canvas.drawLine(x, hour ? height / 3f : height / 2f, x, height, mLinePaint);
            if (hour) {
                canvas.drawText(String.format("%02d:00", second / 3600), x + 4, height / 3f - 4, mLinePaint);
            }
        }
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, height, mCursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event so it can recognise a pinch. Its onScale() sets
        // mScrollStatus to 2, which stays until the fingers lift.
        mScaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the pager would otherwise take the drag for a page swipe
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownX = event.getX();
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a pinch has started, or while more than one finger is down, moves don't
                // drag the timeline.
                if (mScrollStatus == 2 || event.getPointerCount() > 1) {
                    break;
                }
                if (mScrollStatus == 0) {
                    // A move becomes a drag only after the finger travels horizontally past the
                    // touch slop. onChange() fires once, at that moment.
                    if (Math.abs(event.getX() - mDownX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        break;
                    }
                    mScrollStatus = 1;
                    if (mOnScaleTouchListener != null) {
                        mOnScaleTouchListener.onChange();
                    }
                }
                // Pixels are converted to seconds at the current scale, measured from the previous
                // move rather than from the down point. A finger moving 108 px left with 3600
                // seconds across 1080 px advances the cursor 360 seconds.
                float moved = (mLastX - event.getX()) * mWidthSeconds / getWidth();
                mLastX = event.getX();
                // The cursor is clamped to 0 through 86399, so it can't leave the day.
                mCurSecond = Math.max(0, Math.min(DAY_SECONDS - 1, Math.round(curSecond() + moved)));
                if (mTextView != null) {
                    mTextView.setVisibility(VISIBLE);
                    mTextView.setText(String.format("%02d:%02d:%02d", mCurSecond / 3600, mCurSecond / 60 % 60, mCurSecond % 60));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onFinish() fires only after a real drag, not after a tap or a pinch.
                boolean dragged = mScrollStatus == 1;
                mScrollStatus = 0;
                if (mTextView != null) {
                    mTextView.setVisibility(INVISIBLE);
                }
                if (dragged && mOnScaleTouchListener != null) {
                    int second = curSecond();
                    mOnScaleTouchListener.onFinish(second / 3600, second / 60 % 60, second % 60);
                }
                break;
        }
        // The view consumes every event, so it receives the rest of each gesture.
        return true;
    }
}
