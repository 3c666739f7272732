/*
 * Looks up views in a HomeModelActivity layout, stores three of them in the activity's fields and
 * wires three debounced click listeners to its handler methods. unbind reverses this. The
 * superclass binds its own views first, and unbind clears this class's references before
 * delegating back, so each binding can be cleared only once.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeModelActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HomeModelActivity target;
    private View msgDelBtnView;
    private View addTimeView;
    private View submitBtnView;

    public HomeModelActivity_ViewBinding(HomeModelActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public HomeModelActivity_ViewBinding(final HomeModelActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mMsgDelBtn' and method 'onMessageDeviceDelclick'");
        target.mMsgDelBtn = view;
        msgDelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMessageDeviceDelclick();
            }
        });
        target.mDescText = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mDescText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // This view and the submit button are kept only in this binding's fields, not on the
        // target, so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.add_time, "method 'onAddTimeClick'");
        addTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.submitRegisterBtn, "method 'onEditClick'");
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeModelActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgDelBtn = null;
        target.mDescText = null;
        target.mRecyclerView = null;

        msgDelBtnView.setOnClickListener(null);
        msgDelBtnView = null;
        addTimeView.setOnClickListener(null);
        addTimeView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

        // The superclass unbind runs last, after this class's own bindings are cleared.
        super.unbind();
    }
}
