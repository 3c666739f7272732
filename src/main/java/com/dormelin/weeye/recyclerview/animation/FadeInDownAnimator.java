/*
 * Keeps the default fade-in for added rows and adds a slide: each row starts a quarter of its
 * height above its slot and moves down to it over the add duration.
 */
package com.dormelin.weeye.recyclerview.animation;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Added rows fade in while sliding down into place.
 */
public class FadeInDownAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        boolean result = super.animateAdd(holder);
        view.setTranslationY(-view.getHeight() / 4f);
        view.animate().translationY(0).setDuration(getAddDuration());
        return result;
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        // Zeroes the shift so a reused holder starts without one.
        item.itemView.setTranslationY(0);
    }
}
