/*
 * Base class for every test here: it prepares the simulated device before each test and provides
 * the helpers that walk the app from launch to a screen. setUpDevice points external storage at
 * /mnt/sdcard and gives every media source a 200-second length. It also makes players fail on
 * calls made in the wrong state, then blocks until the stub HTTP server answers on port 80. The
 * static helpers all advance the main looper explicitly, because posted main-thread work runs only
 * when they idle it. So press, waitFor and startDashboard are what move the app forward between
 * assertions.
 */
package com.zenteza.newsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.net.Socket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device that the app runs on: its SD card, its media and the app's servers (stubs/server,
 * which the build starts), and the steps from the app's start to a screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceTest {

    @Before
    public void setUpDevice() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/mnt/sdcard"));
        // MediaInfo(200000, 0) gives every source a duration of 200000 ms and no preparation
        // delay; this is the 200000 that PlayerTest expects.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        // A call in the wrong state reports an error, as on a device, instead of going ahead.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Waits up to 30 s for the server, trying every 200 ms; the first connection that opens
        // ends the wait and is closed at once by try-with-resources.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    // The last connect failure is kept as the cause, so the report shows why the
                    // port was unreachable.
                    throw new AssertionError("the stub server (stubs/server) is not running", e);
                }
                Thread.sleep(200);
            }
        }
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app reads as offline; the change lasts for the rest of
        // the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main thread's work until the condition holds, as background work goes on. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 15 s limit. Each round first runs all pending main-thread work and then checks, so a
        // condition met by that work returns without sleeping. The 20 ms sleep gives background
        // threads time to post more work.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Builds the activity that the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes one queued start intent off the queue. If the activity started nothing, the null
        // intent throws before the class check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent the app sent, so its extras reach the new
        // screen as they would in a real launch.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's start: the splash, its 5-second message, then the Dashboard. */
    static Dashboard startDashboard() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper's clock by 5 s, so the splash's delayed move to the Dashboard
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return next(splash, Dashboard.class);
    }

    /** Presses a button of the alert; the alert hands the press on through the main looper. */
    static void press(AlertDialog alert, int which) {
        alert.getButton(which).performClick();
        // Without this idle, the click's handler, posted to the main looper, would not yet have
        // run when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latestAlert() {
        // Returns whichever dialog was shown most recently, so callers must read it right after
        // the step that shows it. The cast fails for a dialog that is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
