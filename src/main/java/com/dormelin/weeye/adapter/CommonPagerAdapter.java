/*
 * Hands a ViewPager the caller's list of prebuilt views. A page's view joins the container when
 * the pager instantiates it and leaves when the pager destroys it, and the view itself serves as
 * the page key.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages through a fixed list of views.
 */
public class CommonPagerAdapter extends PagerAdapter {
    private final ArrayList<View> mViews;

    public CommonPagerAdapter(Context context, ArrayList<View> views) {
        // The caller's list is kept by reference, so after changing it the caller must call
        // notifyDataSetChanged, which PagerAdapter requires whenever the count changes.
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Comparing by identity works because instantiateItem returns the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
