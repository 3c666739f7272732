package com.dormelin.weeye.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.ppsplayer.VideoTimeRecord;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud playback's event points as a row of times; the one at or before the time playing is
 * selected, and a tap hands the event to the VideoEventImplement.
 */
public class AlarmRecyclerAdapter extends RecyclerView.Adapter<AlarmRecyclerAdapter.EventHolder> {

    public interface VideoEventImplement {
        void seekVideo(VideoTimeRecord event, boolean isCloudPlay);
    }

    private final Context mContext;
    private final VideoEventImplement mVideoEventImplement;
    private final List<VideoTimeRecord> mDatas = new ArrayList<>();
    /** The time selected, or null. */
    private VideoTimeRecord mSelectVideoRec;

    public AlarmRecyclerAdapter(Context context, VideoEventImplement implement) {
        mContext = context;
        mVideoEventImplement = implement;
    }

    public void setSelectVideoRec(VideoTimeRecord record) {
        mSelectVideoRec = record;
    }

    /** Selects the time playing and redraws the row if that changes the selected event. */
    public void refreshSelectVideoRec(VideoTimeRecord record) {
        int before = getCurPosition();
        boolean hadSelection = mSelectVideoRec != null;
        mSelectVideoRec = record;
        if (getCurPosition() != before || hadSelection != (record != null)) {
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mDatas.clear();
    }

    public void addData(List<VideoTimeRecord> events) {
        mDatas.addAll(events);
    }

    /** The position of the last event at or before the selected time (0 if none). */
    public int getCurPosition() {
        int position = 0;
        if (mSelectVideoRec == null) {
            return position;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (seconds(mDatas.get(i)) <= seconds(mSelectVideoRec)) {
                position = i;
            }
        }
        return position;
    }

    private static int seconds(VideoTimeRecord record) {
        return record.StartHour * 3600 + record.StartMinute * 60 + record.StartSecond;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventHolder(LayoutInflater.from(mContext).inflate(R.layout.item_alarm_event, parent, false));
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        final VideoTimeRecord event = mDatas.get(position);
        holder.mTime.setText(String.format("%02d:%02d:%02d", event.StartHour, event.StartMinute, event.StartSecond));
        holder.itemView.setSelected(mSelectVideoRec != null && position == getCurPosition());
        holder.itemView.setOnClickListener(v -> mVideoEventImplement.seekVideo(event, true));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        final TextView mTime;

        EventHolder(View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.alarm_event_time);
        }
    }
}
