/*
 * Looks up MotionActivity's list and switch views in a root view and stores them in the activity's
 * fields, and makes taps on the region-of-interest layout call onRoiClick. unbind later nulls
 * those fields and detaches the listener.
 */
package com.dormelin.weeye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class MotionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MotionActivity target;

    private View layoutRoiView;

    public MotionActivity_ViewBinding(MotionActivity activity) {
        // The window's decor view is used as the root, so the activity's content must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    public MotionActivity_ViewBinding(final MotionActivity target, View source) {
        // The superclass binds inherited fields first, and unbind releases them last.
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frameRateList, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwitchChk = Utils.findRequiredViewAsType(source, R.id.mirror_switchchk, "field 'mSwitchChk'", SwitchButton.class);

        // for roi
        layoutRoiView = Utils.findRequiredView(source, R.id.layout_roi, "method 'onRoiClick'");
        // The debouncing listener drops rapid repeated taps.
        layoutRoiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRoiClick();
            }
        });
    }

    @Override
    public void unbind() {
        MotionActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwitchChk = null;

        // The anonymous listener holds the activity, so detaching it lets the activity be
        // collected.
        layoutRoiView.setOnClickListener(null);
        layoutRoiView = null;

        super.unbind();
    }
}
