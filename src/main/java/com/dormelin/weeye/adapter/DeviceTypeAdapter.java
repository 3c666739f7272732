/*
 * Binds each DeviceTypeInfo to a row, setting the row's image resource and its name in the base
 * adapter's convert hook.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.DeviceTypeInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;

/**
 * The kinds of device to add, a picture and a name each.
 */
public class DeviceTypeAdapter extends BaseQuickAdapter<DeviceTypeInfo, BaseViewHolder> {

    public DeviceTypeAdapter(Context context) {
        super(R.layout.item_device_type);
        // mContext is not declared here, so it is the base adapter's field. It is set by hand
        // because the super call receives only the layout.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTypeInfo item) {
        ((ImageView) helper.getConvertView().findViewById(R.id.iv_device_type)).setImageResource(item.getDeviceImageId());
        ((TextView) helper.getConvertView().findViewById(R.id.tv_device_type)).setText(item.getDeviceName());
    }
}
