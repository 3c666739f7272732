package com.dormelin.weeye;

/**
 * Shows the user policy; the text comes with the account work.
 */
public class UserPolicyActivity extends BaseActivity {
}
