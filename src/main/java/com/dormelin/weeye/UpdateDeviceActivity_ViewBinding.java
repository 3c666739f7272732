/*
 * Binds an UpdateDeviceActivity's views to its fields through ButterKnife and routes clicks on the
 * update view to onUpdateClick. The constructor looks up each required view in the source
 * hierarchy. unbind clears those fields, detaches the click listener and then defers to the
 * superclass.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.RoundProgressBar;

public class UpdateDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UpdateDeviceActivity target;

    private View view7f09055b;

    public UpdateDeviceActivity_ViewBinding(UpdateDeviceActivity target) {
        // Uses the window's decor view as the source, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateDeviceActivity_ViewBinding(final UpdateDeviceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mDeviceText = Utils.findRequiredViewAsType(source, R.id.device_text, "field 'mDeviceText'", TextView.class);
        target.mSerText = Utils.findRequiredViewAsType(source, R.id.ser_version_text, "field 'mSerText'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'mProgressBar'", RoundProgressBar.class);
        target.tv_update_content = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tv_update_content'", TextView.class);
        // Fetched as a plain View first so the same reference can be cast into the field and also
        // kept for removing the listener later.
        view = Utils.findRequiredView(source, R.id.update_text, "field 'mUpdateBtn' and method 'onUpdateClick'");
        target.mUpdateBtn = Utils.castView(view, R.id.update_text, "field 'mUpdateBtn'", TextView.class);
        view7f09055b = view;
        // Debounced so a quick burst of taps yields a single onUpdateClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateClick();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateDeviceActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeviceText = null;
        target.mSerText = null;
        target.mProgressBar = null;
        target.tv_update_content = null;
        target.mUpdateBtn = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f09055b.setOnClickListener(null);
        view7f09055b = null;

        super.unbind();
    }
}
