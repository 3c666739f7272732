/*
 * Fills one row per OrderInfo from a single row layout, in the convert hook that the
 * BaseQuickAdapter base calls for each bound row. Every row gets the same click listener, which
 * receives only the clicked row view and no OrderInfo.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.CloudOrderPayActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.OrderInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;

/**
 * A camera's cloud storage orders, one row each: number, date, package, amount and whether it is
 * paid. A tapped row goes to the click listener.
 */
public class CloudOrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
    private final Context mActivity;
    private final View.OnClickListener mClickListener;

    public CloudOrderAdapter(Context context, View.OnClickListener listener) {
        super(R.layout.item_cloud_order);
        mActivity = context;
        mClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        // Each field is looked up on the row view at every bind. A pay status of exactly 1 shows
        // as paid; any other value shows as unpaid.
        View row = helper.getConvertView();
        ((TextView) row.findViewById(R.id.item_order_num)).setText(item.getOrderNum());
        ((TextView) row.findViewById(R.id.item_order_date)).setText(item.getCreateDate());
        // Only the meal type "Y" picks the yearly package text; any other value, null included,
        // picks the monthly one, and "Y".equals cannot throw on null. Both texts are formatted
        // with the storage time first and the service time second.
        int plan = "Y".equals(item.getMealType()) ? R.string.cloud_order_package_year : R.string.cloud_order_package_month;
        ((TextView) row.findViewById(R.id.item_order_package))
                .setText(mActivity.getString(plan, item.getStorageTime(), item.getServerTime()));
        ((TextView) row.findViewById(R.id.item_order_money)).setText(CloudOrderPayActivity.doubleToString(item.getPayMoney()));
        ((TextView) row.findViewById(R.id.item_order_status))
                .setText(item.getPayStatus() == 1 ? R.string.cloud_order_paid : R.string.cloud_order_unpaid);
        // The listener is set again at each bind because the base adapter reuses row views for
        // other orders.
        row.setOnClickListener(mClickListener);
    }
}
