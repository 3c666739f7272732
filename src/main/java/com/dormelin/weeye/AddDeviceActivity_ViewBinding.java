/*
 * Binds AddDeviceActivity's RecyclerView from the given root on top of the base activity bindings.
 * unbind clears that field before the base cleanup, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.dormelin.weeye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class AddDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddDeviceActivity target;

    /**
     * Searches the window's decor view, so the layout must be set before this runs.
     */
    public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frameRateList,
                "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
