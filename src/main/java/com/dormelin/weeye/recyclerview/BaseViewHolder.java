/*
 * A RecyclerView row holder that adds only getConvertView, which hands back the row's root view
 * unchanged.
 */
package com.dormelin.weeye.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a BaseQuickAdapter row.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }
}
