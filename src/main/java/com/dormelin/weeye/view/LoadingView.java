package com.dormelin.weeye.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner shown while a video loads.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * light: a white spinner, for a dark picture; otherwise the theme's colour.
     */
    public void init(boolean light) {
        setIndeterminateTintList(light ? ColorStateList.valueOf(Color.WHITE) : null);
    }
}
