/*
 * Draws a light grey full ring, a blue arc over it for the progress, and a centred label.
 * setProgress() and setContent() each store their value and invalidate the view, and onDraw()
 * reads both. A content text therefore shows only until the next setProgress() call clears it.
 */
package com.dormelin.weeye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to 100), the percent written in its middle
 * (SD card format, firmware upgrade).
 */
public class RoundProgressBar extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;
    private String mContent;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(6 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(20 * density);
        mTextPaint.setColor(0xFF1E88E5);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // The value is clamped to 0–100, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, 100));
        mContent = null;
        invalidate();
    }

    /**
     * A text for the middle instead of the percent, until the progress changes.
     */
    public void setContent(String content) {
        mContent = content;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        // The oval is inset by the full stroke width on each side, so the thick ring stays inside
        // the view's bounds.
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mRingPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(0xFF1E88E5);
        // The arc starts at -90 degrees, the top of the ring, and sweeps clockwise. At 25 percent
        // it sweeps 90 degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mRingPaint);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // by about half the text height. This centres the glyphs vertically.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mContent != null ? mContent : mProgress + "%", getWidth() / 2f, y, mTextPaint);
    }
}
