package com.dormelin.weeye.utils;

import android.content.Context;

import com.dormelin.ppsplayer.VideoTimeRecord;
import com.dormelin.weeye.objects.TimeInfo;
import com.dormelin.weeye.view.ScaleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud video of one day: which minutes have video (from the day's minute map), and the day's
 * 48 half-hour slots, each of which is played as one playlist.
 */
public class TimeVideoRecordManger {
    private static final int SLOT_SECONDS = 30 * 60;

    private final List<VideoTimeRecord> mUrlsList = new ArrayList<>();
    private volatile List<VideoTimeRecord> mRecords = new ArrayList<>();
    private ScaleView.ScaleTimeViewmplement mScaleTimeViewmplement;
    private TimeInfo mFirstTime;

    public TimeVideoRecordManger(Context context) {
        for (int slot = 0; slot < 48; slot++) {
            mUrlsList.add(record(slot * SLOT_SECONDS, (slot + 1) * SLOT_SECONDS - 1));
        }
    }

    public void setScaleTimeViewmplement(ScaleView.ScaleTimeViewmplement implement) {
        mScaleTimeViewmplement = implement;
    }

    /**
     * The time of the day's first video, to the second.
     */
    public void setTimeInfo(TimeInfo timeInfo) {
        mFirstTime = timeInfo;
    }

    /**
     * The 48 half-hour slots of the day, by slot index: each the start and end of its playlist.
     */
    public List<VideoTimeRecord> getUrlsList() {
        return mUrlsList;
    }

    /**
     * Reads a day's minute map: one '0'/'1' character per minute from midnight. Each run of
     * minutes with video becomes one record; the first starts at the first video's second when
     * that is known.
     */
    public ArrayList<VideoTimeRecord> getVideoMin(String minutes, int year, int month, int day, ScaleView scaleView) {
        ArrayList<VideoTimeRecord> records = new ArrayList<>();
        int length = Math.min(minutes.length(), 24 * 60);
        int start = -1;
        for (int minute = 0; minute <= length; minute++) {
            boolean video = minute < length && minutes.charAt(minute) == '1';
            if (video && start < 0) {
                start = minute;
            } else if (!video && start >= 0) {
                records.add(record(start * 60, minute * 60 - 1));
                start = -1;
            }
        }
        TimeInfo first = mFirstTime;
        if (!records.isEmpty() && first != null && first.getYear() == year && first.getMonth() == month
                && first.getDay() == day) {
            VideoTimeRecord record = records.get(0);
            int second = first.getSecondOfDay();
            if (second > seconds(record.StartHour, record.StartMinute, record.StartSecond)
                    && second <= seconds(record.EndHour, record.EndMinute, record.EndSecond)) {
                records.set(0, record(second, seconds(record.EndHour, record.EndMinute, record.EndSecond)));
            }
        }
        mRecords = records;
        return records;
    }

    /**
     * The time of day reached after playing a number of seconds of a slot's video, skipping the
     * gaps between its records. A slot with no video gives the time the screen shows.
     */
    public VideoTimeRecord getVideoMinByTime(int slot, long playedSeconds) {
        int slotStart = slot * SLOT_SECONDS;
        int slotEnd = slotStart + SLOT_SECONDS - 1;
        long left = playedSeconds;
        int last = -1;
        for (VideoTimeRecord record : mRecords) {
            int from = Math.max(slotStart, seconds(record.StartHour, record.StartMinute, record.StartSecond));
            int to = Math.min(slotEnd, seconds(record.EndHour, record.EndMinute, record.EndSecond));
            if (from > to) {
                continue;
            }
            if (left <= to - from) {
                return record((int) (from + left), (int) (from + left));
            }
            left -= to - from + 1;
            last = to;
        }
        if (last >= 0) {
            return record(last, last);
        }
        TimeInfo now = mScaleTimeViewmplement == null ? new TimeInfo() : mScaleTimeViewmplement.getCurTimeInfo();
        return record(now.getSecondOfDay(), now.getSecondOfDay());
    }

    private static int seconds(int hour, int minute, int second) {
        return hour * 3600 + minute * 60 + second;
    }

    private static VideoTimeRecord record(int start, int end) {
        VideoTimeRecord record = new VideoTimeRecord();
        record.StartHour = start / 3600;
        record.StartMinute = start / 60 % 60;
        record.StartSecond = start % 60;
        record.EndHour = end / 3600;
        record.EndMinute = end / 60 % 60;
        record.EndSecond = end % 60;
        return record;
    }
}
