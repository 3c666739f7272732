package com.dormelin.weeye.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelin.weeye.R;

/**
 * A dialog with a title, one text field and two buttons, built with its Builder. The buttons don't
 * close it: their listeners do, so a listener can refuse the text and keep it open.
 */
public class CustomEditDialog extends Dialog {
    private final EditText mEdit;
    private Object mTag;

    private CustomEditDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom_edit);
        mEdit = findViewById(R.id.dialog_edit);
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * Puts the text in the field, the cursor after it.
     */
    public void setMessage(String message) {
        mEdit.setText(message);
        mEdit.setSelection(mEdit.getText().length());
    }

    /**
     * The text in the field, trimmed.
     */
    public String getMessage() {
        return mEdit.getText().toString().trim();
    }

    public static class Builder extends DialogBuilder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public CustomEditDialog create() {
            CustomEditDialog dialog = new CustomEditDialog(mContext);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(mTitle);
            dialog.setMessage(mMessage);
            button(dialog, R.id.dialog_ok, mPositiveText, mPositiveListener, BUTTON_POSITIVE);
            button(dialog, R.id.dialog_cancel, mNegativeText, mNegativeListener, BUTTON_NEGATIVE);
            return dialog;
        }

        private static void button(CustomEditDialog dialog, int id, String text,
                                   DialogInterface.OnClickListener listener, int which) {
            TextView button = dialog.findViewById(id);
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
