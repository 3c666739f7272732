/*
 * Lists a camera's sleep modes and checks the row whose type equals mSelectType. setSelectType
 * stores the choice and redraws every row; getSelectType reads it back.
 */
package com.dormelin.weeye.adapter;

import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.SleepMethmodInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * The sleep modes of a camera (settings), the chosen one checked.
 */
public class SleepModeAdapter extends BaseQuickAdapter<SleepMethmodInfo, BaseViewHolder> {
    /**
     * Null until set, so no row is checked at first.
     */
    private String mSelectType;

    public SleepModeAdapter(List<SleepMethmodInfo> modes) {
        super(R.layout.item_sleep_mode, modes);
    }

    public String getSelectType() {
        return mSelectType;
    }

    public void setSelectType(String type) {
        mSelectType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SleepMethmodInfo item) {
        View view = helper.getConvertView();
        ((TextView) view.findViewById(R.id.sleep_mode_name)).setText(item.getName());
        TextView desc = view.findViewById(R.id.sleep_mode_desc);
        desc.setText(item.getDesc());
        desc.setVisibility(item.getDesc() == null ? View.GONE : View.VISIBLE);
        // equals is called on the mode's type, so every mode needs a non-null type. A null
        // selection checks no row.
        view.findViewById(R.id.iv_status).setVisibility(item.getType().equals(mSelectType) ? View.VISIBLE : View.GONE);
    }
}
