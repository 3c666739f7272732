/*
 * Robolectric tests drive the account screens against a CloudServer: editing the account from the
 * home header (nickname, password, avatar, logout), deleting the account, and approving a TV
 * login. Each test logs a user in through TestUsers, builds activities one by one, and builds each
 * next screen from the intent the previous screen started. Waits.idleUntil runs the main looper
 * until network replies have been handled. Assertions then check the screens and toasts as well as
 * the requests and account fields the server recorded.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.stubs.Accounts;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.ClearEditText;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {
    /** A 1×1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private CloudServer mServer;
    private Context mContext;

    @Before
    public void setUp() {
        mServer = CloudServer.start();
        // Resetting before every test keeps accounts and recorded requests from an earlier test
        // out of this one.
        mServer.reset();
        mContext = RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks the positive button of the most recent dialog, which must be an AlertDialog or the
     * cast fails. It then idles the main looper so that work posted by the click runs before the
     * caller asserts.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes the next intent off the activity's started queue, so calls must follow the
     * order of the taps. If nothing was started, getComponent throws on the null intent.
     */
    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Checks a full logout: the server dropped the token, the local user info is back to id 0, and
     * LoginActivity was started.
     */
    private static void assertLoggedOutTo(Activity activity, Accounts.Account account) {
        assertNull(account.userToken);
        assertEquals(0, CommonUtils.getUserInfo(activity).getUserID());
        Intent login = nextStarted(activity, LoginActivity.class);
        // The defaults true and 0 make these checks fail when the extras are missing.
        assertFalse(login.getBooleanExtra("token", true));
        assertEquals(1, login.getIntExtra("loginType", 0));
    }

    @Test
    public void accountScreenFromTheUserHeaderEditsTheAccountAndLogsOut() throws Exception {
        // logIn returns the server's account record, whose fields later show what the server
        // stored.
        Accounts.Account ann = TestUsers.logIn(mServer, "ann@example.com", "Ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.user_layout));
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                nextStarted(main, AccountActivity.class)).setup().get();
        assertEquals("ann@example.com", account.mAccount.getText().toString());
        assertEquals("Ann", account.mNickname.getText().toString());
        assertEquals("United States", account.region_tv.getText().toString());

        // nickname: empty and unchanged are refused on the phone, a new one is saved
        click(account.findViewById(R.id.nickmae_layout));
        Intent editIntent = nextStarted(account, EditNicknameActivity.class);
        EditNicknameActivity edit = Robolectric.buildActivity(EditNicknameActivity.class, editIntent).setup().get();
        ClearEditText nickname = edit.findViewById(R.id.nickname_text);
        assertEquals("Ann", nickname.getText().toString());
        // A whitespace-only nickname counts as empty, so the check trims the text.
        nickname.setText("  ");
        click(edit.findViewById(R.id.btn_save));
        assertEquals(mContext.getString(R.string.nicknameIsNull), ShadowToast.getTextOfLatestToast());
        nickname.setText("Ann");
        click(edit.findViewById(R.id.btn_save));
        assertEquals(mContext.getString(R.string.niname_unchanged), ShadowToast.getTextOfLatestToast());
        // Both refusals happen on the phone, so the server recorded no update request.
        assertNull(mServer.last("/ppstrongs/updateNickName.action"));
        nickname.setText("Annie");
        click(edit.findViewById(R.id.btn_save));
        // The edit screen finishes only after the server's reply is handled.
        idleUntil(edit::isFinishing);
        assertEquals("Annie", mServer.last("/ppstrongs/updateNickName.action").param("nickName"));
        assertEquals("Annie", ann.nickName);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Activities built separately are not linked, so the edit screen's result is handed to the
        // account screen here. The account screen then shows the new nickname.
        shadowOf(account).receiveResult(editIntent, Activity.RESULT_OK, null);
        assertEquals("Annie", account.mNickname.getText().toString());

        // password: a code from the stand-in and a new password
        click(account.findViewById(R.id.change_password_layout));
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class,
                nextStarted(account, PasswordActivity.class)).setup().get();
        click(password.mTimeLeftText);
        // The wait ends when the text turns disabled, which the screen does once the code request
        // is under way.
        idleUntil(() -> !password.mTimeLeftText.isEnabled());
        // The code is read from the server's accounts, as if taken from the user's mail.
        password.verification_et.setText(mServer.accounts().code(ann.account));
        password.pwd_tv.setText("newpass1");
        click(password.mSubmitBtn);
        idleUntil(password::isFinishing);
        assertNotNull(mServer.last("/ppstrongs/updatePassword2"));
        assertEquals(mContext.getString(R.string.changepassword_suc), ShadowToast.getTextOfLatestToast());
        // The server stores the DesUtils encoding, so the new password is compared in that form.
        assertEquals(DesUtils.encode("newpass1"), ann.password);

        // avatar: the camera writes through the file provider; a gallery pick is uploaded
        click(account.mIcon);
        ChangeHeadIconActivity head = Robolectric.buildActivity(ChangeHeadIconActivity.class,
                nextStarted(account, ChangeHeadIconActivity.class)).setup().get();
        click(head.btnCamera);
        Intent camera = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera must write through a content URI, not a file URI.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        click(head.btnGallery);
        ShadowActivity.IntentForResult pick = shadowOf(head).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        File png = new File(mContext.getCacheDir(), "picked.png");
        Files.write(png.toPath(), PNG);
        // A file-URI pick of the written PNG is delivered as the gallery's result.
        shadowOf(head).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload has finished once the stored image URL is no longer empty.
        idleUntil(() -> !CommonUtils.getUserInfo(mContext).getImageUrl().isEmpty());
        assertArrayEquals(PNG, ann.headIcon);
        String avatar = CommonUtils.getUserInfo(mContext).getImageUrl();
        assertEquals(Activity.RESULT_OK, shadowOf(head).getResultCode());
        shadowOf(head).clearNextStartedActivities();

        // log out, after confirming
        click(account.findViewById(R.id.logout_tv));
        // Logging out happens only after the dialog is confirmed.
        confirmDialog();
        idleUntil(account::isFinishing);
        assertNotNull(mServer.last("/ppstrongs/logOut.action"));
        assertLoggedOutTo(account, ann);

        // the next login brings the avatar back, the picture as uploaded
        LoginActivity login = TestUsers.openLogin();
        TestUsers.submitLogin(login, ann.account, "newpass1");
        Waits.nextScreen(login);
        // A fresh login brings back the same avatar URL from the server.
        assertEquals(avatar, CommonUtils.getUserInfo(mContext).getImageUrl());
        // Fetching that URL with the app's own OkHttp client returns the uploaded bytes unchanged.
        try (Response image = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(PNG, image.body().bytes());
        }
    }

    @Test
    public void deletingTheAccountMarksItThenLogsOut() throws Exception {
        Accounts.Account ann = TestUsers.logIn(mServer, "ann@example.com", "Ann");
        AccountDeleteActivity delete = Robolectric.buildActivity(AccountDeleteActivity.class,
                new Intent(mContext, AccountDeleteActivity.class)).setup().get();
        click(delete.findViewById(R.id.tv_delete));
        // Deletion also needs a confirmed dialog, and the mark request is followed by a logout.
        confirmDialog();
        idleUntil(delete::isFinishing);
        assertTrue(ann.markedForDeletion);
        assertNotNull(mServer.last("/pps/user/recycle/mark"));
        assertNotNull(mServer.last("/ppstrongs/logOut.action"));
        assertLoggedOutTo(delete, ann);
    }

    @Test
    public void tvLoginLogsTheTvInWithTheAccount() throws Exception {
        Accounts.Account ann = TestUsers.logIn(mServer, "ann@example.com", "Ann");
        // Registers a pending TV login under tmpToken tv-1. Pressing login should bind it to the
        // logged-in account.
        mServer.accounts().addTvLogin("tv-1");
        LoginTVActivity tv = Robolectric.buildActivity(LoginTVActivity.class, new Intent(mContext, LoginTVActivity.class)
                .putExtra("tmpToken", "tv-1").putExtra("clientID", "c1").putExtra("topic", "/tv/c1")).setup().get();
        click(tv.findViewById(R.id.btn_login));
        idleUntil(tv::isFinishing);
        assertEquals(mContext.getString(R.string.string_login_success), ShadowToast.getTextOfLatestToast());
        assertEquals(ann.account, mServer.accounts().tvLogin("tv-1"));

        // The token tv-2 was never registered, so the server refuses it.
        LoginTVActivity unknown = Robolectric.buildActivity(LoginTVActivity.class, new Intent(mContext, LoginTVActivity.class)
                .putExtra("tmpToken", "tv-2").putExtra("clientID", "c2").putExtra("topic", "/tv/c2")).setup().get();
        click(unknown.findViewById(R.id.btn_login));
        // The hidden progress dialog is the sign that the refusal was handled. The screen stays
        // open, shows the error toast, and the token stays unbound.
        idleUntil(() -> !unknown.getProgressDialog().isShowing());
        assertEquals(mContext.getString(R.string.net_status_1005), ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.isFinishing());
        assertNull(mServer.accounts().tvLogin("tv-2"));
    }
}
