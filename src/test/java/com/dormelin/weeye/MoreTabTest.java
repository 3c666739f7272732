/*
 * Drives the More tab the way a user does: its sound switch, its rows, the feedback screen and
 * logging out. Each test starts from a fresh stub cloud server with Ann logged in. The main
 * activity has the More fragment committed into its content area. Each test then checks three
 * things: the screens that open, the requests the stub server receives, and the user info the app
 * stores.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelin.weeye.fragment.MoreSquareFragment;
import com.dormelin.weeye.service.MyFirebaseMessagingService;
import com.dormelin.weeye.stubs.Accounts;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    /**
     * Stub cloud server; tests read the requests it received and the account records it changed.
     */
    private CloudServer mServer;
    private Context mContext;
    /**
     * Ann's account record on the stub server; the sound-flag and logout tests read its fields
     * after the app's requests.
     */
    private Accounts.Account mAnn;
    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        mServer = CloudServer.start();
        mServer.reset();
        mContext = RuntimeEnvironment.getApplication();
        // The flag is static, so it is reset here; otherwise the later check that it becomes "1"
        // could pass on a value left by another test.
        MyFirebaseMessagingService.mSoundFlag = "0";
        mAnn = TestUsers.logIn(mServer, "ann@example.com", "Ann");
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow puts the More fragment in place synchronously, so its views can be found as
        // soon as setUp returns.
        mMain.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, MoreSquareFragment.newInstance()).commitNow();
        // Drops any activity started while setting up, so the first getNextStartedActivity in tap
        // sees only the screen opened by the click.
        shadowOf(mMain).clearNextStartedActivities();
    }

    /**
     * Clicks a row and asserts which screen it started, then returns the intent so the caller can
     * build that screen. If nothing was started the intent is null and the test fails on
     * getComponent.
     */
    private Intent tap(int id, Class<?> expected) {
        click(mMain.findViewById(id));
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void soundSwitchIsSavedAndRowsOpenTheirScreens() {
        SwitchButton sound = mMain.findViewById(R.id.jpush_switchchk);
        // The switch starts checked; unchecking it must store the flag "1", so a checked switch
        // goes with a flag other than "1".
        assertTrue(sound.isChecked());
        assertEquals("1.8.9", ((TextView) mMain.findViewById(R.id.version_text)).getText().toString());
        sound.setChecked(false);
        // The flag is saved asynchronously, so the test waits for the stored user info before it
        // checks the server request, the account record and the static field.
        idleUntil(() -> "1".equals(CommonUtils.getUserInfo(mContext).getSoundFlag()));
        assertEquals("1", mServer.last("/ppstrongs/updateSoundFlag.action").param("soundFlag"));
        assertEquals("1", mAnn.soundFlag);
        assertEquals("1", MyFirebaseMessagingService.mSoundFlag);

        // The About screen is built from the intent the row started, so it receives the same
        // extras the app would pass.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, tap(R.id.about_text, AboutActivity.class)).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.version_tv)).getText().toString().contains("1.8.9"));
        tap(R.id.video_pic_btn, BrowseActivity.class);
        tap(R.id.user_recycle_rl, AccountDeleteActivity.class);
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsTheRest() {
        // The feedback screen is reached through the More tab's row and built from the intent that
        // row started.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                tap(R.id.feed_back_text, FeedbackActivity.class)).setup().get();
        EditText content = feedback.findViewById(R.id.feedback_et);
        // Whitespace only counts as empty: the send is refused with a toast and no feedback
        // request reaches the server.
        content.setText("   ");
        click(feedback.findViewById(R.id.btn_send));
        assertEquals(mContext.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNull(mServer.last("/ppstrongs/feedback.action"));

        content.setText("The night view is too dark");
        click(feedback.findViewById(R.id.btn_send));
        // Sending is asynchronous; the screen finishing marks that the server accepted the
        // feedback.
        idleUntil(feedback::isFinishing);
        // The server stores feedback per account, so exactly this one text must be under Ann's
        // account.
        assertEquals(Collections.singletonList("The night view is too dark"), mServer.accounts().feedback(mAnn.account));
        assertEquals(mContext.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutAsksThenLogsOut() {
        // Logging out first shows a confirmation dialog; nothing is sent until its positive button
        // is pressed.
        click(mMain.findViewById(R.id.logout_tv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted to the main looper before waiting for the main
        // screen to finish.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(mMain::isFinishing);
        assertNotNull(mServer.last("/ppstrongs/logOut.action"));
        // The server record's token is cleared, and the user info saved on the device is reset to
        // user ID 0.
        assertNull(mAnn.userToken);
        assertEquals(0, CommonUtils.getUserInfo(mContext).getUserID());
        Intent login = shadowOf(mMain).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Default true makes this fail unless the login intent actually carries "token" set to
        // false.
        assertFalse(login.getBooleanExtra("token", true));
    }
}
