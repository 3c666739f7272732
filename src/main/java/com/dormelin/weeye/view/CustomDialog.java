package com.dormelin.weeye.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * The app's two-button message dialog, built with its Builder.
 */
public class CustomDialog extends AlertDialog {

    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        private TextView mTips;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * A tappable line under the message of the dialog create() returned.
         */
        public Builder setMessageTips(String tips) {
            mTips.setText(tips);
            mTips.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessageClick(View.OnClickListener listener) {
            mTips.setOnClickListener(listener);
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            if (mPositiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            if (mNegativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            mTips = new TextView(mContext);
            mTips.setVisibility(View.GONE);
            dialog.setView(mTips);
            return dialog;
        }
    }
}
