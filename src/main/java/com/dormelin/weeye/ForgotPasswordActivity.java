package com.dormelin.weeye;

/**
 * Resets a forgotten password; the form comes with the account work.
 */
public class ForgotPasswordActivity extends BaseActivity {
}
