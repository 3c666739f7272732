/*
 * Robolectric tests of app start-up: what the application sets up at launch, where the splash
 * screen routes (login, the welcome adverts or home), the advert page, and a test screen. setUp
 * starts the CloudServer stub and resets it, and a test may then give it adverts before calling
 * launchSplash. launchSplash builds the splash from a launcher intent and waits until the stub has
 * seen the advert request and its replies have been delivered. It then moves the main looper's
 * clock past the splash delay and returns the first activity the splash started. Each test then
 * builds that activity from the returned intent and checks its views.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.AdvInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.receiver.GlobalPhoneReceiver;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Advert image and target page handed to the stub's adverts; PAGE is also what the advert
     * screen's web view must end up loading.
     */
    private static final String IMAGE = "https://api.vendor.example/img/a.png";
    private static final String PAGE = "https://api.vendor.example/page/a.html";

    /**
     * Stub cloud server; setUp starts and resets it before every test, so adverts set by one test
     * do not carry into the next.
     */
    private CloudServer mServer;

    @Before
    public void setUp() {
        mServer = CloudServer.start();
        // Reset after start so every test begins from the stub's default state, with no adverts
        // unless the test adds them.
        mServer.reset();
    }

    /** Starts the splash as the launcher does and returns the screen it routes to. */
    private Intent launchSplash(ActivityController<SplashActivity>[] out) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The splash is only timed forward once the advert request has reached the stub and its
        // answer has come back, so the routing below is decided with the advert reply already in
        // the app.
        idleUntil(() -> mServer.last("/ppstrongs/adv") != null
                && Waits.repliesDelivered());
        // Moves the paused main looper's clock by 1000 ms plus SPLASHTIME plus a 100 ms margin, so
        // delayed work posted by the splash within that span runs; with a SPLASHTIME of 2000 that
        // would be 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 + MeariApplication.SPLASHTIME + 100));
        // out is an optional one-slot holder: a caller that must later hand a result back to the
        // splash passes an array and gets the controller in slot 0, while null skips it.
        if (out != null) {
            out[0] = splash;
        }
        // getNextStartedActivity takes the first intent the splash started, so the result names
        // the screen it routed to.
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void freshInstallStartsTheAppAndRoutesToLogin() {
        // Start-up checks that need no activity: preferences exist, a GlobalPhoneReceiver is
        // registered on the application, and exactly one job is pending with the JobScheduler.
        MeariApplication app = (MeariApplication) RuntimeEnvironment.getApplication();
        assertNotNull(Preference.getPreference());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof GlobalPhoneReceiver));
        assertEquals(1, app.getSystemService(JobScheduler.class).getAllPendingJobs().size());

        // No adverts on the stub and no saved login, so the splash goes straight to login, marked
        // with activityType 1.
        Intent next = launchSplash(null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("activityType", 0));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.login_btn.getVisibility());
        // A fresh install shows the login button and +1 as the starting region code.
        assertEquals("+1", login.region_code_tv.getText().toString());
    }

    @Test
    public void oneAdvertCountsDownThenTheSplashRoutesOn() {
        // One advert with an image and an empty page; the first argument comes back as the welcome
        // intent's fq extra and as the number the skip label counts down from.
        mServer.setAdverts(3, new String[]{IMAGE, ""});
        // Generic arrays cannot be created directly, so a raw array is cast to hold the splash
        // controller.
        @SuppressWarnings("unchecked")
        ActivityController<SplashActivity>[] splash = new ActivityController[1];
        Intent welcome = launchSplash(splash);
        assertEquals(WelComeActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals(3, welcome.getIntExtra("fq", 0));

        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class, welcome).setup().get();
        TextView skip = activity.findViewById(R.id.left_progress);
        // The skip label starts at 3, reads 2 after one second, and after two more seconds (three
        // in all) the welcome screen finishes itself.
        assertEquals("3 Skip", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 Skip", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());

        // The test delivers the welcome screen's cancelled result back to the splash by hand; on
        // that result the splash starts login.
        shadowOf(splash[0].get()).receiveResult(welcome, Activity.RESULT_CANCELED, null);
        Intent login = shadowOf(splash[0].get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void severalAdvertsShowDotsAndOpenTheAdvertPage() {
        // Two adverts, for five seconds, and only the first has a page to open.
        mServer.setAdverts(5, new String[]{IMAGE, PAGE}, new String[]{IMAGE, ""});
        Intent welcome = launchSplash(null);
        @SuppressWarnings("unchecked")
        ArrayList<AdvInfo> infos = (ArrayList<AdvInfo>) welcome.getSerializableExtra("advInfos");
        // Both adverts travel to the welcome screen in the advInfos extra.
        assertEquals(2, infos.size());

        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class, welcome).setup().get();
        // The welcome screen builds one indicator dot and one pager page per advert: 2 and 2 here.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.indicator)).getChildCount());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // The first page has a target page, so clicking it starts the advert screen, which loads
        // PAGE in its web view.
        activity.viewPager.getChildAt(0).performClick();
        Intent adv = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvActivity.class.getName(), adv.getComponent().getClassName());

        AdvActivity page = Robolectric.buildActivity(AdvActivity.class, adv).setup().get();
        assertEquals(PAGE, shadowOf(page.mWebView).getLastLoadedUrl());
        // Back, given a null view, finishes the advert screen.
        page.onBackClick(null);
        assertTrue(page.isFinishing());

        // Clicking the skip label finishes the welcome screen before its countdown ends.
        activity.findViewById(R.id.left_progress).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoggedInUserStartsIntoHome() {
        // Saves auto-login data for user 7, so the splash tries to log in instead of showing login
        // straight away.
        UserInfo user = new UserInfo();
        user.setUserID(7);
        user.setUserAccount("ann@example.com");
        CommonUtils.saveAutoLoginData(user, "secret1");

        // With an empty base URL the auto-login cannot reach the stub, so the splash falls back to
        // login and shows the failure toast.
        Preference.BASE_URL_DEFAULT = "";
        Intent next = launchSplash(null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Login failed. Please sign in again.", ShadowToast.getTextOfLatestToast());

        // Pointing the base URL back at the stub lets the same saved login succeed, and the splash
        // routes to home.
        Preference.setBaseUrlDefault(CloudServer.API_SERVER);
        next = launchSplash(null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void testScreenReportsTheMissingSensorAndShowsResults() {
        // Creating the test screen shows a toast with the text asserted below.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("sensor weikong", ShadowToast.getTextOfLatestToast());

        ResponseData data = new ResponseData();
        data.setResult("{\"resultCode\":\"1001\"}");
        // The result reaches the text view only after the main looper runs, hence the idle before
        // checking that it shows the raw result string.
        activity.callback(data, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"resultCode\":\"1001\"}", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }
}
