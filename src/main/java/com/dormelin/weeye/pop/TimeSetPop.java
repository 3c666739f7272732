/*
 * Bottom popup that lists options as plain text rows built in code and highlights the selected
 * one. setPicker rebuilds the rows from any list, using String.valueOf of each element, and then
 * reapplies the remembered selection. A row tap records its position, closes the popup and reports
 * that position to the listener. The selection is kept across setPicker calls, so it can be set
 * before or after the rows exist.
 */
package com.dormelin.weeye.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormelin.weeye.R;

import java.util.ArrayList;

/**
 * A popup from the bottom listing times to pick from, the selected one marked; a tap closes it and
 * hands the picked position to the listener.
 */
public class TimeSetPop extends PopupWindow {

    public interface OnOptionsSelectListener {
        /**
         * Taps in this class always pass 0 as option2.
         */
        void onOptionsSelect(int options1, int option2);
    }

    private final Context mContext;
    private final LinearLayout mList;
    private OnOptionsSelectListener mListener;
    private int mSelected;

    public TimeSetPop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_time_set, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        mList = getContentView().findViewById(R.id.time_set_list);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }

    public void setPicker(ArrayList options) {
        mList.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(String.valueOf(options.get(i)));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(18);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(v -> {
                setSelectOptions(position);
                dismiss();
                if (mListener != null) {
                    mListener.onOptionsSelect(position, 0);
                }
            });
            mList.addView(item);
        }
        // If the remembered position lies past the end of the new list, no row is highlighted.
        setSelectOptions(mSelected);
    }

    public void setSelectOptions(int position) {
        // Stored even while there are no rows, so a later setPicker applies it.
        mSelected = position;
        for (int i = 0; i < mList.getChildCount(); i++) {
            ((TextView) mList.getChildAt(i)).setTextColor(i == position ? 0xFF1E88E5 : 0xFF212121);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }
}
