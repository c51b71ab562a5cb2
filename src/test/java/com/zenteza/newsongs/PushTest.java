/*
 * Checks the push path: MainActivity's GCM registration reaching the app's server, and a pushed
 * message turning into a notification and a toast. deliver runs GCMIntentService directly on a
 * given intent, so the test controls exactly what the service receives. Registration state lives
 * in GCMRegistrar's storage for the application. It is therefore shared by both MainActivity
 * starts in the first test, and flipping the on-server flag between them sends the second start
 * down the RegisterTask route.
 */
package com.zenteza.newsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PushTest extends DeviceTest {

    /**
     * The application whose storage GCMRegistrar reads and writes for registration state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands an intent that the app started to GCMIntentService, as the device would. */
    private static void deliver(Intent intent) {
        // Calls create and then startCommand with flags 0 and start id 1, as one start of the
        // service; the service does its work from there.
        Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void registrationReachesTheServer() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A first start with no known id starts a service; the test checks that it targets
        // GCMIntentService and then hands the intent to it.
        Intent registration = shadowOf(first).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
        deliver(registration);
        waitFor(() -> GCMRegistrar.isRegisteredOnServer(app));
        // The id the service saved must equal the registration_id extra of the delivered intent.
        assertEquals(registration.getStringExtra("registration_id"), GCMRegistrar.getRegistrationId(app));

        // Known id, not yet on the server: the next start registers it through RegisterTask.
        GCMRegistrar.setRegisteredOnServer(app, false);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With an id already known, no new registration service is started.
        assertNull(shadowOf(second).getNextStartedService());
        // registerTask is null once the task is over; together with the flag, this shows the task
        // ran to its end.
        waitFor(() -> second.registerTask == null && GCMRegistrar.isRegisteredOnServer(app));
    }

    @Test
    public void pushMessageIsNotifiedAndShown() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A message intent with the receive action and a price extra, addressed to the service by
        // class name.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.setClassName(app, GCMIntentService.class.getName());
        message.putExtra("price", "A new song is out");
        deliver(message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification has id 0; the wait covers the service handling the message off the main
        // thread.
        waitFor(() -> shadowOf(manager).getNotification(0) != null);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("A new song is out", notification.tickerText.toString());
        Intent link = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's content intent opens the app's store page.
        assertEquals("market://details?id=com.example.newsongs", link.getDataString());
        // The message also shows as a toast posted on the main thread, so it is awaited too.
        waitFor(() -> "A new song is out".equals(ShadowToast.getTextOfLatestToast()));
    }
}
