/*
 * Shows the user policy layout under its title, setting BaseActivity's isPauseJpush flag first.
 */
package com.dormelin.weeye;

import android.os.Bundle;

/**
 * Shows the user policy.
 */
public class UserPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_policy);
        isPauseJpush = true;
        mCenter.setText(R.string.user_policy_title);
    }
}
