/*
 * Reads the stored user info into the views on create and again whenever a child screen returns
 * RESULT_OK. Logging out runs through a confirm dialog, then a server call; only a successful
 * reply clears the auto-login data, opens the login screen, sends the app's exit broadcast and
 * finishes this screen.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

/**
 * The logged-in user's account: avatar, account, nickname and region, with the ways to change the
 * avatar, nickname and password, and to log out.
 */
public class AccountActivity extends BaseActivity {
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_HEAD_ICON = 2;

    public TextView mAccount;
    public TextView mNickname;
    public TextView region_tv;
    public SimpleDraweeView mIcon;

    /**
     * Runs on the dialog's OK button: it closes the dialog, keeps a progress dialog up during the
     * request, and posts the logout with id 0, whose reply comes to callback.
     */
    private DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
        dialog.dismiss();
        startProgressDialog(getString(R.string.login_out));
        postPath("/ppstrongs/logOut.action", new OKHttpRequestParams(), 0);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        mCenter.setText(R.string.account_title);
        showUser();
    }

    private void showUser() {
        UserInfo user = CommonUtils.getUserInfo(this);
        mAccount.setText(user.getUserAccount());
        mNickname.setText(user.getNickName());
        // A Locale with an empty language and only a country gives that country's name in the
        // device's language, e.g. "FR" shows as "France" on an English phone.
        region_tv.setText(new Locale("", user.getCountryCode()).getDisplayCountry());
        // With an empty image URL the icon view is left as it is.
        if (!TextUtils.isEmpty(user.getImageUrl())) {
            mIcon.setImageURI(Uri.parse(user.getImageUrl()));
        }
    }

    public void goChangeHeadIconActivity() {
        start2ActivityForResult(ChangeHeadIconActivity.class, null, REQUEST_HEAD_ICON);
    }

    public void goEditNicknameActivity() {
        start2ActivityForResult(EditNicknameActivity.class, null, REQUEST_NICKNAME);
    }

    public void onMoreChangePasswordClick() {
        start2Activity(PasswordActivity.class);
    }

    public void onLogOutClick() {
        CommonUtils.showDlg(this, getString(R.string.tips), getString(R.string.alert_logout_des),
                getString(R.string.ok), positiveListener, getString(R.string.cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from either the nickname or the icon
        // screen reloads every field.
        if (resultCode == RESULT_OK) {
            showUser();
        }
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        // On an error the user stays logged in and only a toast is shown.
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        CommonUtils.clearAutoLoginData();
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("token", false);
        bundle.putInt("loginType", 1);
        intent.putExtras(bundle);
        startActivity(intent);
        // The action is the one BaseActivity's exit receiver listens for, so the open screens
        // built on it finish.
        Intent exit = new Intent("com.dormelin.weeye.exit_app");
        exit.putExtra("msgId", 0);
        sendBroadcast(exit);
        finish();
    }
}
