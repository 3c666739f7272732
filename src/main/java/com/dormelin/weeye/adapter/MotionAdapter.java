package com.dormelin.weeye.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.ArmingInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;

/**
 * A list of levels (sensitivities, durations, day/night modes), each shown by its desc; the one
 * whose value equals the current setting's is checked.
 */
public class MotionAdapter extends BaseQuickAdapter<ArmingInfo, BaseViewHolder> {
    private ArmingInfo mArmingInfo;

    public MotionAdapter(Context context, ArmingInfo armingInfo) {
        super(R.layout.item_preview_setting);
        mContext = context;
        mArmingInfo = armingInfo;
    }

    /**
     * The current setting; call notifyDataSetChanged afterwards.
     */
    public void setArmingInfo(ArmingInfo armingInfo) {
        mArmingInfo = armingInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArmingInfo item) {
        ((TextView) helper.getConvertView().findViewById(R.id.tv_name)).setText(item.desc);
        boolean checked = mArmingInfo != null && mArmingInfo.cfg.sensitivity == item.cfg.sensitivity;
        helper.getConvertView().findViewById(R.id.iv_status).setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
