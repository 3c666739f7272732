/*
 * Binds each UserInfo to an item_account row, showing only its account name in the row's text
 * view.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;

import android.widget.TextView;

/**
 * The accounts logged in before on this phone, shown under the login account field.
 */
public class AccountAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public AccountAdapter(Context context) {
        super(R.layout.item_account);
        // Stores the given context in the inherited mContext field.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        ((TextView) helper.getConvertView().findViewById(R.id.account_item_text)).setText(item.getUserAccount());
    }
}
