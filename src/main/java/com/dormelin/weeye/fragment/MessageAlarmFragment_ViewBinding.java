/*
 * Connects two views in a MessageAlarmFragment's layout to its handlers: the select-all layout
 * calls onSelectAllClick and the delete button calls onMessageDeviceDelclick. Neither view is
 * stored on the fragment, so the binding keeps both itself and uses them in unbind to detach the
 * listeners.
 */
package com.dormelin.weeye.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MessageAlarmFragment_ViewBinding implements Unbinder {
    private MessageAlarmFragment target;

    /**
     * These two fields exist so unbind can reach the views whose listeners it removes.
     */
    private View selectAllView;
    private View deleteView;

    public MessageAlarmFragment_ViewBinding(final MessageAlarmFragment target, View source) {
        this.target = target;

        View view;
        // Throws if select_all_layout is missing, with the bound method named in the message.
        view = Utils.findRequiredView(source, R.id.select_all_layout, "method 'onSelectAllClick'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onMessageDeviceDelclick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMessageDeviceDelclick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target marks the binding as used, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes' captured references to the fragment.
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
