package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.stubs.CloudServer;
import com.dormelin.weeye.stubs.MqttBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): brings the cloud stand-in and the MQTT broker up, launches the app
 * from its launcher screen, follows where it routes, prints the screen reached and writes a
 * picture of it to target/start.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        CloudServer server = CloudServer.start();
        MqttBroker.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Replies come back on OkHttp threads, so this polls in real time until server.last
        // reports a request on /ppstrongs/adv and no OkHttp call is still running; only then are
        // the answers queued on the main looper.
        idleUntil(() -> server.last("/ppstrongs/adv") != null
                && Waits.repliesDelivered());
        // The paused main looper runs delayed tasks only when its clock moves. This advances the
        // clock by SPLASHTIME plus 1100 ms, so any task the splash posted with a delay up to that
        // long runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 + MeariApplication.SPLASHTIME + 100));
        // Robolectric records started intents instead of launching them. If the splash has started
        // nothing by now, next is null and activityClass fails with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = screen.getWindow().getDecorView();
        // Robolectric has laid out the decor view by now, so its size follows the qualifiers: at
        // xhdpi (2 px per dp), 360x640 dp gives a 720x1280 px display. A zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Under GraphicsMode NATIVE the canvas renders real pixels; without it, the saved picture
        // would stay blank.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached screen: " + screen.getClass().getSimpleName() + " (picture: " + png.getAbsolutePath() + ")");
    }

    /**
     * The cast is unchecked, so a component class that is not an Activity passes here and fails
     * later, inside buildActivity.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
