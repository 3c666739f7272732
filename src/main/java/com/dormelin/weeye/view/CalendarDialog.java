package com.dormelin.weeye.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormelin.weeye.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a day of cloud video: a month at a time, with the days that have video marked. Months
 * not known yet are asked for through the CalendarDayInterface, which calls refreshVideoDay()
 * once they are in.
 */
public class CalendarDialog extends Dialog {
    public interface CalendarDayInterface {
        /** The days of a month that have video, or null if not known yet. */
        ArrayList<Integer> getDaysOfMonth(int year, int month);

        void SearchVideoByMonth(int year, int month);
    }

    private final CalendarDayInterface mCalendarDayInterface;
    private final CalendarView mCalendarView;
    private final TextView mMonthText;
    private int mYear, mMonth, mDay;

    public CalendarDialog(Activity activity, CalendarDayInterface dayInterface,
                          CalendarView.OnItemClickListener listener, boolean isBaby) {
        super(activity);
        mCalendarDayInterface = dayInterface;
        setContentView(R.layout.dialog_calendar);
        mMonthText = findViewById(R.id.calendar_month);
        mCalendarView = findViewById(R.id.calendar_view);
        mCalendarView.setOnItemClickListener(listener);
        mCalendarView.setAccentColor(ContextCompat.getColor(activity, isBaby ? R.color.com_yellow : R.color.com_blue));
        findViewById(R.id.calendar_previous).setOnClickListener(v -> moveMonth(-1));
        findViewById(R.id.calendar_next).setOnClickListener(v -> moveMonth(1));
    }

    /** Shows the month of the picked day (month 1-12). */
    public void initCustomDialog(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mCalendarView.showMonth(year, month, year, month, day);
        showMonth();
    }

    /** Redraws the shown month's days with video. */
    public void refreshVideoDay() {
        mCalendarView.setVideoDays(mCalendarDayInterface.getDaysOfMonth(mCalendarView.getYear(), mCalendarView.getMonth()));
    }

    private void moveMonth(int step) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mCalendarView.getYear(), mCalendarView.getMonth() - 1 + step, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        mCalendarView.showMonth(year, month, mYear, mMonth, mDay);
        showMonth();
        if (mCalendarDayInterface.getDaysOfMonth(year, month) == null) {
            mCalendarDayInterface.SearchVideoByMonth(year, month);
        }
    }

    private void showMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mCalendarView.getYear(), mCalendarView.getMonth() - 1, 1);
        mMonthText.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
        refreshVideoDay();
    }
}
