/*
 * Binds friends to rows and holds one switch, mDeleteShown, that shows or hides every row's button
 * at once. setDeleteShown stores the switch and rebinds the whole list. A button appears only
 * while the switch is on and a listener exists, and a tap on it passes that row's FriendInfo to
 * the listener.
 */
package com.dormelin.weeye.adapter;

import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.FriendInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;

/**
 * Friends, one row each (nickname and account); a row's button, when shown, hands its friend to
 * the listener.
 */
public class FriendAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder> {

    public interface OnDeleteClickListener {
        void onDeleteClick(FriendInfo info);
    }

    private final int mDeleteText;
    private final OnDeleteClickListener mDeleteListener;
    /**
     * Starts false, so no button shows until setDeleteShown(true) is called.
     */
    private boolean mDeleteShown;

    /**
     * deleteText labels the rows' button; with no listener the button never shows.
     */
    public FriendAdapter(int deleteText, OnDeleteClickListener listener) {
        super(R.layout.item_friend);
        mDeleteText = deleteText;
        mDeleteListener = listener;
    }

    public void setDeleteShown(boolean shown) {
        mDeleteShown = shown;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendInfo item) {
        View row = helper.getConvertView();
        ((TextView) row.findViewById(R.id.friend_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.friend_account)).setText(item.getUserAccount());
        TextView delete = row.findViewById(R.id.friend_delete);
        delete.setVisibility(mDeleteShown && mDeleteListener != null ? View.VISIBLE : View.GONE);
        // The label and the click handler are set whether or not the button is visible, so turning
        // the switch on needs only the rebind. With a null listener, nothing is set and the button
        // stays gone.
        if (mDeleteListener != null) {
            delete.setText(mDeleteText);
            delete.setOnClickListener(v -> mDeleteListener.onDeleteClick(item));
        }
    }
}
