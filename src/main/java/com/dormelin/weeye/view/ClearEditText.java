/*
 * Keeps a clear icon at the end of the field in step with its text. updateClearIcon() shows the
 * icon while there is text and removes it when the field is empty. onTouchEvent() empties the
 * field when a finger lifts on the icon's strip. setShakeAnimation() plays the shake_x animation.
 */
package com.dormelin.weeye.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.dormelin.weeye.R;

/**
 * An EditText with a clear button at its end while it holds text, and a short sideways shake to
 * point at a wrong entry.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is the end drawable set in the layout, if there is one; otherwise it is the
        // platform's clear-cancel icon.
        mClearDrawable = getCompoundDrawablesRelative()[2];
        if (mClearDrawable == null) {
            mClearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is square, 1.4 times the text size, so 40 px text gives a 56 px icon. The
        // bounds must be set here because setCompoundDrawablesRelative() does not size drawables
        // itself.
        int size = (int) (getTextSize() * 1.4f);
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // onTextChanged runs once from the super constructor, before the icon exists.
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = length() > 0 ? mClearDrawable : null;
        // The drawables are set again only when the end slot actually changes, and the other three
        // slots keep what they had.
        if (drawables[2] != end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0 && isOnClearIcon(event.getX())) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnClearIcon(float x) {
        // The hit strip is the icon width plus the drawable padding, measured in from the inner
        // edge of the end padding. For example, a width of 600, right padding of 20 and a strip of
        // 56 make any x of 524 or more a hit.
        int iconWidth = mClearDrawable.getBounds().width() + getCompoundDrawablePadding();
        // In right-to-left layouts the end side is on the left, so the strip is measured from the
        // left padding.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return x <= getPaddingLeft() + iconWidth;
        }
        return x >= getWidth() - getPaddingRight() - iconWidth;
    }

    public void setShakeAnimation() {
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake_x);
        // A repeat count of 5 plays the animation six times in all.
        shake.setRepeatCount(5);
        startAnimation(shake);
    }
}
