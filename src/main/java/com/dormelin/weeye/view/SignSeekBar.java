/*
 * Maps the seek bar's zero-based progress onto a min-to-max range and draws the value with its
 * unit centred above the thumb. The label sits in the top padding reserved in the constructor.
 * Call setRange before setValue or getValue, because both shift by the stored minimum.
 */
package com.dormelin.weeye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over a range (min to max) that shows its value, with a unit, above the thumb.
 */
public class SignSeekBar extends AppCompatSeekBar {
    private final Paint mSignPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMin;
    private String mUnit = "";

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sets the label to 12 dp, converted to pixels.
        mSignPaint.setTextSize(12 * density);
        mSignPaint.setTextAlign(Paint.Align.CENTER);
        mSignPaint.setColor(0xFF1E88E5);
        // The 18 dp top padding leaves room for the label, whose baseline is drawn at y equal to
        // the text size.
        setPadding(getPaddingLeft(), (int) (18 * density), getPaddingRight(), getPaddingBottom());
    }

    public void setRange(int min, int max, String unit) {
        mMin = min;
        mUnit = unit;
        // Progress starts at 0, so the bar's max is the span; for example, min 10 and max 60 give
        // setMax(50), and a progress of 20 reads as 30.
        setMax(max - min);
    }

    public int getValue() {
        return mMin + getProgress();
    }

    public void setValue(int value) {
        setProgress(value - mMin);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // The label x is proportional to progress along the track; for example, a 200 px track at
        // progress 25 of 50 gives paddingLeft plus 100. A max of 0 pins x to the left padding
        // instead of dividing by zero.
        float x = getPaddingLeft() + (getMax() == 0 ? 0 : track * getProgress() / (float) getMax());
        canvas.drawText(getValue() + mUnit, x, mSignPaint.getTextSize(), mSignPaint);
    }
}
