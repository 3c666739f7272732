/*
 * Lists Wi-Fi scan results. Each row shows the SSID, a 2.4G or 5G band label, and either a
 * signal-strength icon or a connect button. The isDistribution flag, set only by the second
 * constructor, decides which of the icon and the button is visible. When the host context
 * implements WifiActionCallback, a tap on connect passes that row's ScanResult to it, but only for
 * 2.4 GHz networks. WifiHolder gets its view fields through ButterKnife binding in its
 * constructor.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelin.weeye.R;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.CommonUtils;

public class WifiAdapter extends BaseQuickAdapter<ScanResult, WifiAdapter.WifiHolder> {
    private WifiActionCallback mCallback;
    private boolean isDistribution;

    /**
     * The callback is set only if the context implements WifiActionCallback. Without it, every
     * connect tap falls through to the toast.
     */
    public WifiAdapter(Context context) {
        super(R.layout.item_wifi);
        if (context instanceof WifiActionCallback) {
            mCallback = (WifiActionCallback) context;
        }
    }

    public WifiAdapter(Context context,boolean isDistribution){
        super(R.layout.item_wifi);
        this.isDistribution = isDistribution;
        if (context instanceof WifiActionCallback) {
            mCallback = (WifiActionCallback) context;
        }
    }

    @Override
    protected void convert(WifiHolder holder, ScanResult item) {
        // The top divider is shown only on the first row. Setting GONE on every other row keeps
        // recycled rows from showing it too.
        if (holder.getLayoutPosition() == 0) {
            holder.getConvertView().findViewById(R.id.line_top).setVisibility(View.VISIBLE);
        } else {
            holder.getConvertView().findViewById(R.id.line_top).setVisibility(View.GONE);
        }
        holder.wifi_name_tv.setText(item.SSID);
        // The ScanResult is stored as the view's tag, so the listener reads whichever result the
        // row was last bound to.
        holder.wifi_connect_tv.setTag(item);
        holder.wifi_connect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanResult scanResult = (ScanResult) v.getTag();

                // Taps on 5 GHz networks, or taps made when no callback is set, show the wifi_tip
                // toast instead.
                if (mCallback != null &&is24GHz(scanResult.frequency) ) {
                    mCallback.setConnectWifiCallback(scanResult);
                } else {
                    CommonUtils.showToast(mContext.getString(R.string.wifi_tip));
                }

            }
        });
        // Maps the RSSI onto 100 levels, 0 to 99. For example, level 65 selects ic_wifi_3 and
        // level 15 selects ic_wifi_0.
        int level = WifiManager.calculateSignalLevel(item.level, 100);
        if (Math.abs(level) >= 80) {
            holder.iv_wifi_status.setImageResource(R.mipmap.ic_wifi_4);
        } else if (level >= 60) {
            holder.iv_wifi_status.setImageResource(R.mipmap.ic_wifi_3);
        } else if (level >= 40) {
            holder.iv_wifi_status.setImageResource(R.mipmap.ic_wifi_2);
        } else if (level >= 20) {
            holder.iv_wifi_status.setImageResource(R.mipmap.ic_wifi_1);
        } else if (level >= 0) {
            holder.iv_wifi_status.setImageResource(R.mipmap.ic_wifi_0);
        }

        ((holder).tv_wifi_type).setText(is24GHz(item.frequency)?"2.4G":"5G");

        if (isDistribution){
            holder.iv_wifi_status.setVisibility(View.GONE);
            holder.wifi_connect_tv.setVisibility(View.VISIBLE);
        }else {
            holder.iv_wifi_status.setVisibility(View.VISIBLE);
            holder.wifi_connect_tv.setVisibility(View.GONE);
        }
    }



    @Override
    public long getItemId(int position) {
        // The list position serves as the item id.
        return position;
    }

    /**
     * Both bounds are strict, in MHz. For example, 2437 returns true, while 5180 returns false and
     * is labelled 5G.
     */
    public boolean is24GHz(int freq){
        return freq > 2400 && freq < 2500;
    }
    public class WifiHolder extends BaseViewHolder {
        @BindView(R.id.wifi_name_tv)
        TextView wifi_name_tv;
        @BindView(R.id.wifi_connect_tv)
        TextView wifi_connect_tv;
        @BindView(R.id.tv_wifi_type)
        TextView tv_wifi_type;
        @BindView(R.id.iv_wifi_status)
        ImageView iv_wifi_status;
         public WifiHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The host context implements this interface to receive the network picked for connecting.
     */
    public interface WifiActionCallback {
        void setConnectWifiCallback(ScanResult scanResult);
    }

}
