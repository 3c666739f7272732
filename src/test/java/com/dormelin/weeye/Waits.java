package com.dormelin.weeye;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dormelin.weeye.http.OkGo;

import java.util.function.BooleanSupplier;

/**
 * Replies of the cloud stand-in arrive on OkHttp's threads and reach the screens through the main
 * looper: this runs the looper until they have.
 */
final class Waits {
    private Waits() {
    }

    /**
     * Taps a view. ButterKnife's click listeners ignore further taps until the main looper has
     * run, so it is run after each tap.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when no request of the app is under way: every reply has been handed to the main
     * looper.
     */
    static boolean repliesDelivered() {
        return OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    static void idleUntil(BooleanSupplier condition) {
        idleUntil(10, condition);
    }

    /** Waits in real time, up to this many seconds (a screen's own timer thread may take long). */
    static void idleUntil(int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another screen, and returns that screen's intent. */
    static Intent nextScreen(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
