/*
 * Builds a platform AlertDialog from the shared builder fields. create() copies the title and
 * message, adds each button whose text was set, and attaches a hidden TextView as the dialog's
 * view below the message.
 */
package com.dormelin.weeye.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The app's two-button message dialog, built with its Builder.
 */
public class CustomDialog extends AlertDialog {

    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder extends DialogBuilder<Builder> {
        private TextView mTips;

        public Builder(Context context) {
            super(context);
        }

        /**
         * A tappable line under the message of the dialog create() returned.
         */
        public Builder setMessageTips(String tips) {
            // mTips is assigned only in create(), so these setters act on the line of the dialog
            // that create() last returned.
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
            // A button whose text was never set is left off the dialog.
            if (mPositiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            if (mNegativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            mTips = new TextView(mContext);
            // The line stays hidden until setMessageTips() gives it text.
            mTips.setVisibility(View.GONE);
            dialog.setView(mTips);
            return dialog;
        }
    }
}
