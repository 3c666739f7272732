package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;

import android.content.Intent;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.stubs.Accounts;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.utils.CommonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Users of the cloud stand-in: logged in through its data, as LoginActivity leaves them, or
 * through the login screen.
 */
final class TestUsers {
    private TestUsers() {
    }

    /**
     * Adds the account (password "secret1", region US) and stores it as the logged-in user, token
     * "t1", on the stand-in's server.
     */
    static Accounts.Account logIn(CloudServer server, String account, String nickName) throws Exception {
        Accounts.Account added = server.accounts().add(account, DesUtils.encode("secret1"), nickName, "US", "1");
        added.userToken = "t1";
        store(added);
        Preference.setBaseUrlDefault(CloudServer.API_SERVER);
        return added;
    }

    /** Stores the account, with its token, as the logged-in user. */
    static void store(Accounts.Account account) {
        UserInfo user = new UserInfo();
        user.setUserID(account.userID);
        user.setUserToken(account.userToken);
        user.setUserAccount(account.account);
        user.setNickName(account.nickName);
        user.setCountryCode(account.countryCode);
        user.setPhoneCode(account.phoneCode);
        CommonUtils.saveAutoLoginData(user, "pwd");
    }

    /** LoginActivity as the splash opens it. */
    static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginActivity.class).putExtra("activityType", 1)).setup().get();
    }

    /** Types the account and password on the login screen and taps log in. */
    static void submitLogin(LoginActivity login, String account, String password) {
        login.account_edit.setText(account);
        login.password_edit.setText(password);
        click(login.login_btn);
    }
}
