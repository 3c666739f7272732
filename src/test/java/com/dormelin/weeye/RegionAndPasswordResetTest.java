/*
 * Tests the account screens reached from login. These are the country picker, password reset and
 * the user policy. Each test starts from a fresh stub server holding Ann's account with the
 * password "secret1". Screens opened for a result are built from the intent their caller started.
 * Results are handed back by hand with receiveResult, following the order a user would go through.
 * The reset tests check the toasts, the server's stored password, and which server the app chose
 * for the account's region.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.TestUsers.openLogin;
import static com.dormelin.weeye.TestUsers.submitLogin;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static com.dormelin.weeye.Waits.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.RegionInfo;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegionAndPasswordResetTest {
    private static final String ACCOUNT = "ann@example.com";

    private CloudServer mServer;
    private Context mContext;

    @Before
    public void setUp() throws Exception {
        mServer = CloudServer.start();
        mServer.reset();
        mContext = RuntimeEnvironment.getApplication();
        // The server stores the password DES-encoded, so the later checks compare against
        // DesUtils.encode of the plain text.
        mServer.accounts().add(ACCOUNT, DesUtils.encode("secret1"), "Ann", "US", "1");
    }

    /** ForgotPasswordActivity with the extras InputAccountActivity passes. */
    private ForgotPasswordActivity openForgotPassword() {
        RegionInfo region = new RegionInfo();
        region.setCountryCode("US");
        region.setPhoneCode("1");
        region.setLanguage("en");
        region.setRegionName("United States");
        Bundle bundle = new Bundle();
        // activityType 1 selects the reset mode of ForgotPasswordActivity.
        bundle.putInt("activityType", 1);
        bundle.putSerializable("regionInfo", region);
        bundle.putString("userAccount", ACCOUNT);
        return Robolectric.buildActivity(ForgotPasswordActivity.class,
                new Intent(mContext, ForgotPasswordActivity.class).putExtras(bundle)).setup().get();
    }

    /**
     * Fills the verification code and the new password, then taps submit; the callers check the
     * toast or the server to see the outcome.
     */
    private static void submit(ForgotPasswordActivity reset, String code, String password) {
        ((EditText) reset.findViewById(R.id.verification_et)).setText(code);
        ((EditText) reset.findViewById(R.id.pwd_tv)).setText(password);
        click(reset.findViewById(R.id.submit_tv));
    }

    /** Taps a view, then runs the main looper so ButterKnife's click debounce lets the next tap through. */

    /** Lays the whole list out so every row is a child, and returns the rows' views. */
    private static List<View> layOutRows(RecyclerView list) {
        // A RecyclerView only creates children for rows that fit. Measuring it 720 wide and
        // 100,000 tall makes every row a child, which the count check below confirms.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // If the height were not enough, fewer children than adapter items would exist, and this
        // assertion would fail.
        assertEquals(list.getAdapter().getItemCount(), rows.size());
        return rows;
    }

    @Test
    public void pickedCountryIsShownOnLogin() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.region_rl));
        // The region picker is started for a result with request code 52, and the test checks that
        // code.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegionActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(52, started.requestCode);

        RegionActivity region = Robolectric.buildActivity(RegionActivity.class, started.intent).setup().get();
        assertEquals(mContext.getString(R.string.region_title), region.mCenter.getText().toString());
        List<String> letters = new ArrayList<>();
        View germany = null;
        String letterOfGermany = null;
        for (View row : layOutRows(region.findViewById(R.id.region_recyclerview))) {
            TextView name = row.findViewById(R.id.region_name_tv);
            // Rows without a region name view are letter headers; their text is collected in list
            // order.
            if (name == null) {
                letters.add(((TextView) row).getText().toString());
            } else if (name.getText().toString().equals("Germany")) {
                germany = row;
                // A country's letter is the last header seen before its row, so Germany must come
                // under "G".
                letterOfGermany = letters.get(letters.size() - 1);
                assertEquals("+49", ((TextView) row.findViewById(R.id.region_code_tv)).getText().toString());
            }
        }
        // The letter headers must already be in sorted order.
        List<String> sorted = new ArrayList<>(letters);
        sorted.sort(null);
        assertEquals(sorted, letters);
        assertEquals("G", letterOfGermany);
        assertNotNull(germany);

        click(germany);
        assertTrue(region.isFinishing());
        // Picking a row finishes the picker with RESULT_OK and returns the region as a serialized
        // extra: DE with phone code 49, shown as "+49".
        assertEquals(Activity.RESULT_OK, shadowOf(region).getResultCode());
        Intent result = shadowOf(region).getResultIntent();
        RegionInfo picked = (RegionInfo) result.getSerializableExtra("regionInfo");
        assertEquals("DE", picked.getCountryCode());
        assertEquals("49", picked.getPhoneCode());

        // The result is handed to the login screen by hand, which then shows the picked region.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("Germany", login.region_tv.getText().toString());
        assertEquals("+49", login.region_code_tv.getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        LoginActivity login = openLogin();
        // The account typed on login is passed to the account screen, which opens prefilled with
        // it.
        login.account_edit.setText(ACCOUNT);
        click(login.mPasswordText);
        ShadowActivity.IntentForResult input = shadowOf(login).getNextStartedActivityForResult();
        // Request code 11 is used both by the login screen and, one step on, by the account
        // screen.
        assertEquals(11, input.requestCode);

        InputAccountActivity account = Robolectric.buildActivity(InputAccountActivity.class, input.intent).setup().get();
        assertEquals(ACCOUNT, account.account_edit.getText().toString());
        click(account.btn_next);
        ShadowActivity.IntentForResult forgot = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.intent.getComponent().getClassName());
        assertEquals(11, forgot.requestCode);

        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot.intent).setup().get();
        assertEquals(mContext.getString(R.string.password_title), reset.mCenter.getText().toString());
        assertEquals(ACCOUNT, ((TextView) reset.findViewById(R.id.account_tv)).getText().toString());
        // Asking for a code starts a countdown from at most 60 seconds that disables the button.
        // The first reading is expected above 50.
        click(reset.findViewById(R.id.text_time_left));
        idleUntil(() -> !reset.mTimeLeftText.isEnabled());
        int secondsLeft = Integer.parseInt(reset.mTimeLeftText.getText().toString());
        assertTrue(secondsLeft > 50 && secondsLeft <= 60);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.tv_send_verification).getVisibility());
        // With no stored server for the account, the app asks the redirect endpoint by country
        // code, and the default base URL becomes the stub's API server.
        assertEquals("US", mServer.last("/ppstrongs/redirect").param("countryCode"));
        assertEquals(CloudServer.API_SERVER, Preference.BASE_URL_DEFAULT);

        // The code is read back from the server, so the reset succeeds whatever code the server
        // generated.
        submit(reset, mServer.accounts().code(ACCOUNT), "newpass1");
        idleUntil(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(mContext.getString(R.string.changepassword_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(DesUtils.encode("newpass1"), mServer.accounts().get(ACCOUNT).password);
        // A successful reset also logs Ann in: the stored user ID matches her server record.
        assertEquals(mServer.accounts().get(ACCOUNT).userID, CommonUtils.getUserInfo(mContext).getUserID());
        // Handing the reset screen's OK to the account screen makes that screen finish with OK as
        // well.
        shadowOf(account).receiveResult(forgot.intent, Activity.RESULT_OK, null);
        assertTrue(account.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());

        LoginActivity again = openLogin();
        // Clears intents started while opening, so nextScreen sees only the one started by this
        // login.
        shadowOf(again).clearNextStartedActivities();
        submitLogin(again, ACCOUNT, "newpass1");
        assertEquals(MainActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    @Test
    public void resetErrorsAreShownAndTheScreenStays() throws Exception {
        // Storing a server for US and Ann in advance means no redirect request is needed, which is
        // checked after the code is requested.
        Preference.addUserServerUrl("US", ACCOUNT, CloudServer.API_SERVER);
        ForgotPasswordActivity reset = openForgotPassword();

        // Checks run in order: an empty code gives one toast, and a short password such as "abc"
        // gives another, before any request is made.
        submit(reset, "", "newpass1");
        assertEquals(mContext.getString(R.string.velidateIsNull), ShadowToast.getTextOfLatestToast());
        submit(reset, "123456", "abc");
        assertEquals(mContext.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());

        click(reset.findViewById(R.id.text_time_left));
        idleUntil(() -> !reset.mTimeLeftText.isEnabled());
        assertNull(mServer.last("/ppstrongs/redirect"));
        assertEquals(CloudServer.API_SERVER, Preference.BASE_URL_DEFAULT);

        String code = mServer.accounts().code(ACCOUNT);
        int toasts = ShadowToast.shownToastCount();
        // Uses a code that differs from the server's; if the real code is "111111", "222222" is
        // sent instead.
        submit(reset, code.equals("111111") ? "222222" : "111111", "newpass1");
        // The server's rejection arrives asynchronously, so the test waits for a new toast rather
        // than for the screen to finish.
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(mContext.getString(R.string.net_status_1005), ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        // A rejected code leaves the stored password as "secret1", and the screen stays open.
        assertEquals(DesUtils.encode("secret1"), mServer.accounts().get(ACCOUNT).password);
    }

    @Test
    public void userPolicyOpensFromRegistrationAndGoesBack() {
        LoginActivity login = openLogin();
        click(login.register_text);
        InputAccountActivity account = Robolectric.buildActivity(InputAccountActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The policy is opened from the registration screen's account step, not from login.
        click(account.tv_user_policy);
        Intent policyIntent = shadowOf(account).getNextStartedActivity();
        assertEquals(UserPolicyActivity.class.getName(), policyIntent.getComponent().getClassName());

        UserPolicyActivity policy = Robolectric.buildActivity(UserPolicyActivity.class, policyIntent).setup().get();
        assertEquals(mContext.getString(R.string.user_policy_title), policy.mCenter.getText().toString());
        // The back button only finishes the policy screen, returning to the account screen.
        click(policy.mBackBtn);
        assertTrue(policy.isFinishing());
    }
}
