/*
 * Connects SearchDevicePop to its inflated layout by finding the image view and three text views
 * by id and giving each text view a click listener that calls the matching popup handler. The
 * findRequired calls throw if an id is missing from the layout, and the message names the field or
 * method that needed it. unbind detaches the listeners and drops the references, and it can run
 * only once.
 */
package com.dormelin.weeye.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class SearchDevicePop_ViewBinding implements Unbinder {
    private SearchDevicePop target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View tvHelp;
    private View tvRetry;
    private View tvOtherMode;

    public SearchDevicePop_ViewBinding(final SearchDevicePop target, View source) {
        this.target = target;

        target.iv_scan_failed = Utils.findRequiredViewAsType(source, R.id.iv_scan_failed, "field 'iv_scan_failed'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClickHelp'");
        tvHelp = view;
        // The debouncing listener ignores a second tap that arrives before the first is handled,
        // so a double tap opens the help screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHelp();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onRetryClick'");
        tvRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_other_mode, "method 'onOtherModeClick'");
        tvOtherMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherModeClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchDevicePop target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_scan_failed = null;

        tvHelp.setOnClickListener(null);
        tvHelp = null;
        tvRetry.setOnClickListener(null);
        tvRetry = null;
        tvOtherMode.setOnClickListener(null);
        tvOtherMode = null;
    }
}
