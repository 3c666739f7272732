/*
 * Draws one month as a seven-column grid under a row of weekday names. showMonth(), setVideoDays()
 * and setAccentColor() only store their values and call refresh(). refresh() rebuilds every cell's
 * text, colours, activated and selected states and click listener from the shown year and month,
 * the picked day and the list of video days. Nothing is drawn until a month is set, so setting the
 * accent colour or the video days first just waits for showMonth().
 */
package com.dormelin.weeye.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One month as a grid of days, Sunday first. Days that have video are marked (activated) in the
 * accent colour and the picked day is selected; tapping a day reports it.
 */
public class CalendarView extends LinearLayout {
    public interface OnItemClickListener {
        void OnItemClick(Date date);
    }

    /**
     * Six weeks of seven cells hold any month. A month starting on Saturday (offset 6) with 31
     * days ends at cell 36.
     */
    private final TextView[] mCells = new TextView[42];
    private OnItemClickListener mOnItemClickListener;
    private List<Integer> mVideoDays;
    private int mAccentColor = Color.parseColor("#1E88E5");
    private int mYear, mMonth;
    private int mSelectedYear, mSelectedMonth, mSelectedDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // getShortWeekdays() is indexed from Calendar.SUNDAY (1) to SATURDAY (7), and index 0 is
        // unused, so the header loop runs over those constants rather than from 0.
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout header = row();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            TextView name = cell();
            name.setText(weekdays[day]);
            name.setTextColor(Color.GRAY);
            header.addView(name);
        }
        for (int week = 0; week < 6; week++) {
            LinearLayout row = row();
            for (int day = 0; day < 7; day++) {
                TextView cell = cell();
                // Cells are stored row by row, so index week * 7 + day lines up with the offset
                // arithmetic in refresh().
                mCells[week * 7 + day] = cell;
                row.addView(cell);
            }
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Every row, the header included, gets zero height and weight 1, so the seven rows split
        // the view's height evenly. cell() does the same for width within a row.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return row;
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return cell;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAccentColor(int color) {
        mAccentColor = color;
        refresh();
    }

    /** Shows a month (1-12) with a day picked in it or in another month. */
    public void showMonth(int year, int month, int selectedYear, int selectedMonth, int selectedDay) {
        mYear = year;
        mMonth = month;
        mSelectedYear = selectedYear;
        mSelectedMonth = selectedMonth;
        mSelectedDay = selectedDay;
        refresh();
    }

    /** The days of the shown month that have video, or null while unknown. */
    public void setVideoDays(List<Integer> days) {
        mVideoDays = days;
        refresh();
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    private void refresh() {
        // mYear stays 0 until showMonth() runs, so an earlier setAccentColor() or setVideoDays()
        // leaves the cells untouched.
        if (mYear == 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time-of-day fields, so the calendar holds midnight on the 1st
        // of the shown month.
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        // This is how far the 1st falls from Sunday. For a month starting on Wednesday,
        // DAY_OF_WEEK is 4 and first is 3, so cell 3 shows day 1 and cells 0 to 2 stay blank.
        int first = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int day = i - first + 1;
            // Blank cells also lose their listener and states, because the same cells are reused
            // when the month changes and could otherwise keep a day from the previous month.
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setClickable(false);
                cell.setActivated(false);
                cell.setSelected(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            boolean video = mVideoDays != null && mVideoDays.contains(day);
            // This is true only when the shown month is the picked day's month, so browsing to
            // another month shows no selection.
            boolean selected = mYear == mSelectedYear && mMonth == mSelectedMonth && day == mSelectedDay;
            cell.setText(String.valueOf(day));
            cell.setActivated(video);
            cell.setSelected(selected);
            cell.setTypeface(null, video ? Typeface.BOLD : Typeface.NORMAL);
            // Selected wins over video: a selected day gets white text on the accent colour, a
            // video day gets accent text, and any other day gets dark grey.
            cell.setTextColor(selected ? Color.WHITE : video ? mAccentColor : Color.DKGRAY);
            cell.setBackgroundColor(selected ? mAccentColor : Color.TRANSPARENT);
            // The lambda captures this cell's day. The year and month are read when the cell is
            // tapped, and they match because refresh() replaces every listener whenever they
            // change. The reported Date is midnight of that day.
            cell.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    Calendar date = Calendar.getInstance();
                    date.clear();
                    date.set(mYear, mMonth - 1, day);
                    mOnItemClickListener.OnItemClick(date.getTime());
                }
            });
        }
    }
}
