/*
 * Drives MainActivity under Robolectric by advancing the main looper's clock. Online, it must wait
 * the full five seconds before it starts Dashboard and finishes. Offline, it shows a connection
 * alert, and after five more seconds a second alert whose positive button finishes the activity.
 */
package com.zenteza.newsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends DeviceTest {

    @Test
    public void onlineSplashStartsDashboardAfterFiveSeconds() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three idle seconds must start nothing, and the next two reach the five-second mark, so a
        // start that comes early or late fails here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dashboard dashboard = next(splash, Dashboard.class);
        assertTrue(splash.isFinishing());
        assertEquals("New Songs", dashboard.newSongsButton.getText().toString());
    }

    @Test
    public void offlineSplashWarnsThenExits() {
        goOffline();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Internet Connection Error", shadowOf(latestAlert()).getTitle().toString());
        assertNull(shadowOf(splash).getNextStartedService());
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(latestAlert().isShowing());

        // Dismissing the first alert does not cancel the delayed step: it still fires at five
        // seconds, but with a second alert instead of the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog problem = latestAlert();
        assertEquals("Connection Problem", shadowOf(problem).getTitle().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        press(problem, AlertDialog.BUTTON_POSITIVE);
        assertFalse(problem.isShowing());
        assertTrue(splash.isFinishing());
    }
}
