/*
 * Connects RegisterActivity's views and click handlers: the constructor finds each required view
 * by id in the source view, stores it in the activity's fields and attaches click listeners that
 * call onSubmitRegisterClick, onGetVerificationClick and onLoginClick. unbind reverses this by
 * nulling the fields and listeners, and may run only once.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RegisterActivity target;
    private View submitClickView;
    private View timeLeftClickView;
    private View loginClickView;

    public RegisterActivity_ViewBinding(RegisterActivity activity) {
        // Searches the window's decor view, which must already contain every id below, or
        // findRequiredView throws.
        this(activity, activity.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        // The base binding connects the parent activity's views first.
        super(target, source);
        this.target = target;
        target.pwd_tv = Utils.findRequiredViewAsType(source, R.id.pwd_tv, "field 'pwd_tv'", EditText.class);
        // The description text appears in the exception message if the id is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onSubmitRegisterClick'");
        target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        this.submitClickView = view;
        // A debouncing listener drops rapid repeat clicks, so a double tap does not start two
        // submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmitRegisterClick();
            }
        });
        target.verification_et = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verification_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_time_left, "field 'mTimeLeftText' and method 'onGetVerificationClick'");
        target.mTimeLeftText = Utils.castView(view, R.id.text_time_left, "field 'mTimeLeftText'", TextView.class);
        this.timeLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGetVerificationClick();
            }
        });
        target.nickname_et = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'nickname_et'", EditText.class);
        // The login button only gets a listener and is not stored in a field.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onLoginClick'");
        this.loginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginClick();
            }
        });
    }


    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pwd_tv = null;
        target.submit_tv = null;
        target.verification_et = null;
        target.mTimeLeftText = null;
        target.nickname_et = null;
        // Clearing the listeners stops the views from holding references to the activity.
        this.submitClickView.setOnClickListener(null);
        this.submitClickView = null;
        this.timeLeftClickView.setOnClickListener(null);
        this.timeLeftClickView = null;
        this.loginClickView.setOnClickListener(null);
        this.loginClickView = null;
        super.unbind();
    }
}
