/*
 * Holds a calendar date and a time of day as separate int fields that are set one by one.
 * getSecondOfDay folds the three time fields into a single count from midnight.
 */
package com.dormelin.weeye.objects;

/**
 * A date and time of day, as the playback screens pass it to their timeline.
 */
public class TimeInfo {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /** Seconds since midnight. */
    public int getSecondOfDay() {
        // Example: hour 1, minute 2, second 3 gives 3600 + 120 + 3 = 3723. No range is checked, so
        // minute 75 still adds 4500.
        return hour * 3600 + minute * 60 + second;
    }
}
