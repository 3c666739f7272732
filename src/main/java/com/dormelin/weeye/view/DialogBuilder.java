package com.dormelin.weeye.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What the builders of the app's dialogs share: a title, a message and two buttons with their
 * listeners. B is the builder itself, so the setters chain on.
 */
abstract class DialogBuilder<B extends DialogBuilder<B>> {
    final Context mContext;
    String mTitle;
    String mMessage;
    String mPositiveText;
    String mNegativeText;
    DialogInterface.OnClickListener mPositiveListener;
    DialogInterface.OnClickListener mNegativeListener;

    DialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setTitle(String title) {
        mTitle = title;
        return self();
    }

    public B setMessage(String message) {
        mMessage = message;
        return self();
    }

    public B setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return self();
    }

    public B setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return self();
    }
}
