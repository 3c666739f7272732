/*
 * Drives the login screen under Robolectric against a CloudServer that setUp starts, resets and
 * seeds with one account whose password is stored DES-encoded, in the same form the app sends.
 * Each test opens LoginActivity through the TestUsers helpers and acts on its views. It then
 * checks the screen started next, the latest toast, the requests the server recorded, and the user
 * and MQTT info that CommonUtils stored. The tests cover a login that looks up the server once and
 * reuses it, the error toasts, the saved-account dropdown, registration through the input and
 * register screens, and the back press that exits.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.TestUsers.openLogin;
import static com.dormelin.weeye.TestUsers.submitLogin;
import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static com.dormelin.weeye.Waits.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Comes from CloudServer.start() in each setUp and records the requests that requestsOn and
     * last() read.
     */
    private CloudServer mServer;
    private Context mContext;

    @Before
    public void setUp() throws Exception {
        mServer = CloudServer.start();
        // reset() runs before the seed account is added, so the account goes into the reset
        // server.
        mServer.reset();
        mContext = RuntimeEnvironment.getApplication();
        // The stored password is DesUtils.encode of the plain one, which is the form the login
        // request must carry to match.
        mServer.accounts().add("ann@example.com", DesUtils.encode("secret1"), "Ann", "US", "1");
    }

    /**
     * Counts the recorded requests whose path equals the given one exactly; the first test
     * compares two counts to show that a second login made no new redirect request.
     */
    private int requestsOn(String path) {
        return (int) mServer.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void logInFindsTheServerThenOpensHome() throws Exception {
        LoginActivity login = openLogin();
        submitLogin(login, "ann@example.com", "secret1");
        // nextScreen returns the intent the login started, and a successful login must target
        // MainActivity.
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());

        // The server lookup is sent with the seeded account's country code.
        assertEquals("US", mServer.last("/ppstrongs/redirect").param("countryCode"));
        assertEquals(DesUtils.encode("secret1"), mServer.last("/ppstrongs/app/user/login2").param("password"));
        long userID = mServer.accounts().get("ann@example.com").userID;
        // The ID the server assigned to the account is the one saved locally after login.
        assertEquals(userID, CommonUtils.getUserInfo(mContext).getUserID());
        // The MQTT username is tied to the same ID and ends in "user" plus it, so ID 42 would give
        // a name ending in user42.
        assertTrue(CommonUtils.getMqttInfo(mContext).getUsername().endsWith("user" + userID));
        // After the lookup, the default base URL equals the server's API address.
        assertEquals(CloudServer.API_SERVER, Preference.BASE_URL_DEFAULT);

        // The count is taken before the second login so that equal counts afterwards mean the
        // stored server was reused without another redirect.
        int redirects = requestsOn("/ppstrongs/redirect");
        LoginActivity again = openLogin();
        submitLogin(again, "ann@example.com", "secret1");
        assertEquals(MainActivity.class.getName(), nextScreen(again).getComponent().getClassName());
        assertEquals(redirects, requestsOn("/ppstrongs/redirect"));
    }

    @Test
    public void logInErrorsAreShown() throws Exception {
        LoginActivity login = openLogin();
        // An empty account or password is rejected on the spot with its own toast, so no waiting
        // is needed here.
        submitLogin(login, "", "secret1");
        assertEquals(mContext.getString(R.string.accountIsNull), ShadowToast.getTextOfLatestToast());
        submitLogin(login, "ann@example.com", "");
        assertEquals(mContext.getString(R.string.passIsNull), ShadowToast.getTextOfLatestToast());

        submitLogin(login, "ann@example.com", "wrong99");
        // The wrong-password reply arrives asynchronously, so the test idles until the login
        // request is recorded and a third toast has appeared, the first two being the validation
        // toasts above.
        idleUntil(() -> mServer.last("/ppstrongs/app/user/login2") != null && ShadowToast.shownToastCount() == 3);
        assertEquals(mContext.getString(R.string.net_status_1008), ShadowToast.getTextOfLatestToast());
        // A failed login starts no screen and stores no user, so the user ID stays 0.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, CommonUtils.getUserInfo(mContext).getUserID());

        // Adds a second account with country DE and a registration date; the expected
        // net_status_1048 text is formatted with that date and the country's display name.
        mServer.accounts().add("dora@example.com", DesUtils.encode("secret1"), "Dora", "DE", "49").regDate = "2024-05-01";
        submitLogin(login, "dora@example.com", "secret1");
        // The fourth toast is the one for this login, after the three above.
        idleUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals(String.format(mContext.getString(R.string.net_status_1048), "2024-05-01", "Germany"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedAccountsListTheLastLoginFirst() throws Exception {
        // A second account is added so that two different logins are saved, the first before the
        // second.
        mServer.accounts().add("bob@example.com", DesUtils.encode("secret2"), "Bob", "US", "1");
        LoginActivity first = openLogin();
        submitLogin(first, "ann@example.com", "secret1");
        nextScreen(first);
        LoginActivity second = openLogin();
        submitLogin(second, "bob@example.com", "secret2");
        nextScreen(second);

        LoginActivity login = openLogin();
        // A new login screen prefills the account field with the most recent login.
        assertEquals("bob@example.com", login.account_edit.getText().toString());
        assertEquals(View.VISIBLE, login.mArrowImage.getVisibility());
        // The arrow opens the saved-account list in a PopupWindow, which is fetched from the
        // application shadow.
        click(login.mArrowImage);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.account_recyclerview);
        // RecyclerView creates its rows only during layout, so the list is measured and laid out
        // by hand at 600 by 600 before its rows can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 600);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 holds the older login because the list puts the latest first; picking it fills the
        // field and closes the popup.
        click(list.getChildAt(1));
        assertEquals("ann@example.com", login.account_edit.getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void registerWithAnEmailLogsInAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        // The register link starts InputAccountActivity, and its intent is reused to build that
        // screen.
        click(login.register_text);
        Intent input = shadowOf(login).getNextStartedActivity();
        assertEquals(InputAccountActivity.class.getName(), input.getComponent().getClassName());

        InputAccountActivity account = Robolectric.buildActivity(InputAccountActivity.class, input).setup().get();
        View next = account.findViewById(R.id.btn_next);
        // Next starts disabled.
        assertFalse(next.isEnabled());
        click(account.findViewById(R.id.tv_user_policy));
        // The policy link opens UserPolicyActivity.
        assertEquals(UserPolicyActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        ((EditText) account.findViewById(R.id.account_edit)).setText("carl@example");
        ((CheckBox) account.findViewById(R.id.chb_user_policy)).setChecked(true);
        // An address with no dot after the @ fails the format check and shows
        // account_format_error.
        click(next);
        assertEquals(mContext.getString(R.string.account_format_error), ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.account_edit)).setText("carl@example.com");
        // A valid address opens a confirmation dialog, and its positive button starts
        // RegisterActivity with a RegionInfo whose country code is US.
        click(next);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent registerIntent = shadowOf(account).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), registerIntent.getComponent().getClassName());
        assertEquals("US", ((RegionInfo) registerIntent.getSerializableExtra("regionInfo")).getCountryCode());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        ((EditText) register.findViewById(R.id.et_nickname)).setText("Carl");
        ((EditText) register.findViewById(R.id.pwd_tv)).setText("abc");
        // A three-character password is rejected with the password_hint toast; the seven-character
        // one below passes.
        click(register.findViewById(R.id.submit_tv));
        assertEquals(mContext.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.pwd_tv)).setText("abcdef1");
        click(register.findViewById(R.id.submit_tv));
        // Registration finishes asynchronously, so the test idles until the screen is finishing
        // before it checks the result.
        idleUntil(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The server stores the new account's password DES-encoded, and the nickname is saved
        // locally, which shows registration also logged in.
        assertEquals(DesUtils.encode("abcdef1"), mServer.accounts().get("carl@example.com").password);
        assertEquals("Carl", CommonUtils.getUserInfo(mContext).getNickName());

        // Results are handed back by hand, the register result to the input screen and then OK to
        // the login screen, which closes the input screen and starts home.
        shadowOf(account).receiveResult(registerIntent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertTrue(account.isFinishing());
        shadowOf(login).receiveResult(input, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceOnLoginExitsTheApp() {
        LoginActivity login = openLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the exit_app toast.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(mContext.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Idling the looper for 3 seconds lets the first press lapse, so the next press again only
        // warns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(login.isFinishing());
        // A second press inside the window sends the exit broadcast with msgId 0, which finishes
        // the MainActivity built above.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        Intent exit = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.dormelin.weeye.exit_app", exit.getAction());
        assertEquals(0, exit.getIntExtra("msgId", -1));
        assertTrue(main.isFinishing());
    }
}
