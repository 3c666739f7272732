/*
 * Connects AddCameraMethodActivity's fields to views found under the given root and routes taps on
 * three views to the activity's click handlers through debouncing listeners. The constructor looks
 * up each required view and keeps the clickable ones in fields so that unbind can detach their
 * listeners later. unbind reverses the work: it clears the target's view fields and the listeners,
 * then hands off to the base binding. unbind may run once per binding, and a second call throws.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCameraMethodActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private AddCameraMethodActivity target;
    private View view7f0b0310;
    private View view7f0b0693;
    private View view7f0b0711;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public AddCameraMethodActivity_ViewBinding(AddCameraMethodActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    public AddCameraMethodActivity_ViewBinding(final AddCameraMethodActivity target, View source)
    {
        super(target, source);
        this.target = target;
        target.chb_wifi_status = Utils.findRequiredViewAsType(source, com.maxsmart.msvideoplus.R.id.chb_wifi_status, "field 'chb_wifi_status'", CheckBox.class);
        View view = Utils.findRequiredView(source, R.id.wifi_add_btn, "field 'wifi_add_btn' and method 'onWifiClick'");
        target.wifi_add_btn = view;
        this.view7f0b0711 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onWifiClick();
            }
        });
        target.wifi_content = Utils.findRequiredViewAsType(source, R.id.wifi_content, "field 'wifi_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.help_text, "method 'onHelpClick'");
        this.view7f0b0310 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onHelpClick();
            }
        });
        // Reuses the source parameter to hold the found view; no later line searches the root, so
        // the reassignment affects no other lookup.
        source = Utils.findRequiredView(source, R.id.right_text, "method 'onRightClick'");
        this.view7f0b0693 = source;
        source.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onRightClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        // Copying target to a local and nulling the field first means a repeat call reaches the
        // exception branch instead of touching cleared fields.
        AddCameraMethodActivity target = this.target;
        if (target != null)
        {
            this.target = null;
            target.chb_wifi_status = null;
            target.wifi_add_btn = null;
            target.wifi_content = null;
            this.view7f0b0711.setOnClickListener(null);
            this.view7f0b0711 = null;
            this.view7f0b0310.setOnClickListener(null);
            this.view7f0b0310 = null;
            this.view7f0b0693.setOnClickListener(null);
            this.view7f0b0693 = null;
            super.unbind();
        }
        else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
