package com.dormelin.weeye.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup of a layout, of a given size, placed against an anchor view as its LayoutGravity says.
 * Subclasses set up its views in initView() and their listeners in initEvent(). A touch outside
 * closes it.
 */
public abstract class CommonPopupWindow extends PopupWindow {

    public CommonPopupWindow(Context context, int layoutId, int width, int height) {
        super(LayoutInflater.from(context).inflate(layoutId, null), width, height, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /** Shows the popup against the anchor as the gravity says, moved by xOff and yOff. */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xOff, int yOff) {
        int[] offset = layoutGravity.getOffset(anchor, getWidth(), getHeight());
        showAsDropDown(anchor, offset[0] + xOff, offset[1] + yOff);
    }

    /**
     * Where the popup goes: one horizontal flag (against the anchor's left or right edge, beyond
     * its left or right, or centred on it) and one vertical flag (against its top or bottom edge,
     * above or below it, or centred on it).
     */
    public static class LayoutGravity {
        public static final int ALIGN_LEFT = 0x01;
        public static final int ALIGN_RIGHT = 0x02;
        public static final int TO_LEFT = 0x04;
        public static final int TO_RIGHT = 0x08;
        public static final int CENTER_HORI = 0x100;
        public static final int ALIGN_TOP = 0x10;
        public static final int TO_ABOVE = 0x20;
        public static final int ALIGN_BOTTOM = 0x40;
        public static final int TO_BOTTOM = 0x80;
        public static final int CENTER_VERT = 0x200;
        private static final int HORIZONTAL = ALIGN_LEFT | ALIGN_RIGHT | TO_LEFT | TO_RIGHT | CENTER_HORI;

        private int mGravity;

        public LayoutGravity(int gravity) {
            mGravity = gravity;
        }

        public void setHoriGravity(int gravity) {
            mGravity = (mGravity & ~HORIZONTAL) | (gravity & HORIZONTAL);
        }

        public void setVertGravity(int gravity) {
            mGravity = (mGravity & HORIZONTAL) | (gravity & ~HORIZONTAL);
        }

        /** The offset from the anchor's bottom-left corner (as showAsDropDown places it). */
        int[] getOffset(View anchor, int width, int height) {
            int x = 0;
            int y = 0;
            if ((mGravity & ALIGN_RIGHT) != 0) {
                x = anchor.getWidth() - width;
            } else if ((mGravity & TO_LEFT) != 0) {
                x = -width;
            } else if ((mGravity & TO_RIGHT) != 0) {
                x = anchor.getWidth();
            } else if ((mGravity & CENTER_HORI) != 0) {
                x = (anchor.getWidth() - width) / 2;
            }
            if ((mGravity & ALIGN_TOP) != 0) {
                y = -anchor.getHeight();
            } else if ((mGravity & TO_ABOVE) != 0) {
                y = -anchor.getHeight() - height;
            } else if ((mGravity & ALIGN_BOTTOM) != 0) {
                y = -height;
            } else if ((mGravity & CENTER_VERT) != 0) {
                y = -(anchor.getHeight() + height) / 2;
            }
            return new int[] {x, y};
        }
    }
}
