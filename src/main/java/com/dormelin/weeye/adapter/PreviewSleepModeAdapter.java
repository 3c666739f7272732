/*
 * A plain RecyclerView adapter that shows each sleep mode as a name plus an optional description.
 * A tap on a row calls changeSleepType with that row's mode. setDatas replaces the whole list, and
 * nothing redraws until the caller notifies the adapter.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.SleepMethmodInfo;

import java.util.ArrayList;

/**
 * The live view's sleep mode popup: one row per mode the camera can switch to; a tap hands the
 * mode to the SleepTypeInterface.
 */
public class PreviewSleepModeAdapter extends RecyclerView.Adapter<PreviewSleepModeAdapter.SleepHolder> {

    public interface SleepTypeInterface {
        void changeSleepType(SleepMethmodInfo sleepModes);
    }

    private final Context mContext;
    private final SleepTypeInterface mSleepTypeInterface;
    /**
     * Starts empty, so getItemCount returns 0 until setDatas is called.
     */
    private ArrayList<SleepMethmodInfo> mDatas = new ArrayList<>();

    public PreviewSleepModeAdapter(Context context, SleepTypeInterface sleepTypeInterface) {
        mContext = context;
        mSleepTypeInterface = sleepTypeInterface;
    }

    public void setDatas(ArrayList<SleepMethmodInfo> datas) {
        // The caller's list object is held itself, so later changes to that list show after the
        // next notify.
        mDatas = datas;
    }

    @Override
    public SleepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SleepHolder(LayoutInflater.from(mContext).inflate(R.layout.item_preview_sleep_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(SleepHolder holder, int position) {
        final SleepMethmodInfo info = mDatas.get(position);
        holder.mName.setText(info.getName());
        holder.mDesc.setText(info.getDesc());
        // Only a null description hides the line; an empty string keeps the line visible but
        // blank.
        holder.mDesc.setVisibility(info.getDesc() == null ? View.GONE : View.VISIBLE);
        // The handler captures this position's mode, so a recycled holder gets a new handler at
        // each bind.
        holder.itemView.setOnClickListener(v -> mSleepTypeInterface.changeSleepType(info));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches both text views so that binding does not call findViewById each time.
     */
    static class SleepHolder extends RecyclerView.ViewHolder {
        final TextView mName;
        final TextView mDesc;

        SleepHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.sleep_mode_name);
            mDesc = itemView.findViewById(R.id.sleep_mode_desc);
        }
    }
}
