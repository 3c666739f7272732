package com.dormelin.weeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A row the user can drag about: let go further than its own height (at least 48 dp) from where
 * it was picked up and it is deleted (OnDelListener); otherwise it goes back, and a touch that did
 * not move is a click.
 */
public class DragDelView extends LinearLayout {
    public interface OnDelListener {
        void onDelete();
    }

    private OnDelListener mOnDelListener;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public DragDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDelListener(OnDelListener listener) {
        mOnDelListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getRawX() - mDownX;
        float dy = event.getRawY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoved |= Math.hypot(dx, dy) > 8 * getResources().getDisplayMetrics().density;
                setTranslationX(dx);
                setTranslationY(dy);
                return true;
            case MotionEvent.ACTION_UP:
                setTranslationX(0);
                setTranslationY(0);
                float limit = Math.max(getHeight(), 48 * getResources().getDisplayMetrics().density);
                if (Math.hypot(dx, dy) > limit) {
                    if (mOnDelListener != null) {
                        mOnDelListener.onDelete();
                    }
                } else if (!mMoved) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setTranslationX(0);
                setTranslationY(0);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
