/*
 * Lists SettingInfo entries by name and shows a status icon only on the row whose name equals the
 * adapter's current name. Taps report the row's position to a ClickCallback.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.SettingInfo;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
    private Context context;
    private List<SettingInfo> settingInfoList;
    private ClickCallback clickCallback;
    /**
     * The selected entry's name, compared with equals against each row's name; null matches no
     * row.
     */
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Only stores the value; rows show the new selection after the caller notifies the adapter and
     * they are rebound.
     */
    public void setName(String name) {
        this.name = name;
    }

    public SettingAdapter(Context context, List<SettingInfo> settingInfoList) {
        this.context = context;
        this.settingInfoList = settingInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes get no parent to
        // apply them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview_setting, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_name.setText(settingInfoList.get(position).getName());
        SettingInfo settingInfo = settingInfoList.get(position);
        if (settingInfo.getName().equals(name)) {
            holder.iv_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_status.setVisibility(View.GONE);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows moves since binding.
                // setClickCallback must have been called before any tap, since the callback is
                // invoked directly.
                clickCallback.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return settingInfoList.size();
    }

    public interface ClickCallback {
        void onClick(int position);
    }

    public ClickCallback getClickCallback() {
        return clickCallback;
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Looks up the row's name text and status icon once per holder, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tv_name;
        private ImageView iv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
        }
    }
}
