/*
 * Shows a full-screen popup when a device search finds nothing, with a failure image chosen by
 * device type and three actions. ButterKnife.bind fills iv_scan_failed and wires the click
 * handlers, so the image can only be set after binding. Help opens DeviceStatusHelpActivity with
 * the type id. Retry and other-mode call back into the host only when it is a SmartWiFiActivity.
 * Every action dismisses the popup afterwards.
 */
package com.dormelin.weeye.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelin.weeye.DeviceStatusHelpActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.SmartWiFiActivity;

/**
 * 未扫描到设备弹窗
 */

public class SearchDevicePop extends PopupWindow {

    private View rootView;
    private Context mContext;
    @BindView(R.id.iv_scan_failed)
    public ImageView iv_scan_failed;
    /**
     * Passed in by the caller and kept both for choosing the image and for the help screen's
     * extras.
     */
    private int mDeviceTypeId;

    public SearchDevicePop(Context context, int deviceTypeId) {
        super(context);
        mDeviceTypeId = deviceTypeId;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.timepopwindow_anim_style);
        mContext = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.pop_search_device_failed,
                null);
        this.setContentView(rootView);
        // Must come before the image choice below, since iv_scan_failed stays null until binding.
        ButterKnife.bind(this, rootView);
        // Type ids 4 and 5 each get their own image; any other id, such as 0, falls back to the
        // generic failure image.
        if (mDeviceTypeId == 4){
            iv_scan_failed.setImageResource(R.mipmap.img_search_bell_failed);
        } else if (mDeviceTypeId == 5){
            iv_scan_failed.setImageResource(R.mipmap.img_search_bat_ipc_failed);
        } else {
            iv_scan_failed.setImageResource(R.mipmap.img_search_failed);
        }

    }

    @OnClick({R.id.tv_help})
    public void onClickHelp() {
        Bundle bundle = new Bundle();
        // The receiving activity must read this exact key, "deviceTypeID", to get the type.
        bundle.putInt("deviceTypeID", mDeviceTypeId);
        Intent intent = new Intent(mContext, DeviceStatusHelpActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        dismiss();
    }

    @OnClick({R.id.tv_retry})
    public void onRetryClick() {
        // With any other kind of host context, retry just closes the popup.
        if (mContext instanceof SmartWiFiActivity){
            ((SmartWiFiActivity) mContext).onRefreshClick();
        }
        dismiss();
    }

    @OnClick({R.id.tv_other_mode})
    public void onOtherModeClick() {
        if (mContext instanceof SmartWiFiActivity){
            ((SmartWiFiActivity) mContext).goAddCameraMethodActivity();
        }
        dismiss();
    }
}
