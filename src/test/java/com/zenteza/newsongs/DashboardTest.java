/*
 * Drives the dashboard and its smaller screens through Robolectric, starting from the real splash
 * via startDashboard so each test reaches the dashboard the way a user does. Button tests click a
 * view and read back which activity class was requested. Back-key tests follow the alert chain
 * through press and latestAlert, which depend on DeviceTest idling the main looper. The
 * start-dialog test builds the Dashboard three times in one test, so the default preferences carry
 * the never-show-again choice from one launch to the next.
 */
package com.zenteza.newsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends DeviceTest {

    /**
     * Clicks the button and returns the class of the activity it launched; getNextStartedActivity
     * takes that intent off the queue, so consecutive calls on one dashboard each see only their
     * own click's launch. If the click starts nothing, the null intent makes this throw instead of
     * returning.
     */
    private static String opened(Dashboard dashboard, int button) {
        dashboard.findViewById(button).performClick();
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Dashboard dashboard = startDashboard();
        assertEquals(SongsListView.class.getName(), opened(dashboard, R.id.main_newsongs));
        assertEquals(SongsList.class.getName(), opened(dashboard, R.id.main_downloadedsongs));
        assertEquals(contactus.class.getName(), opened(dashboard, R.id.main_userfavrt));
        assertEquals(FavoriteSongs.class.getName(), opened(dashboard, R.id.main_songreqst));
    }

    @Test
    public void backOffersMoreAppsOrExit() {
        Dashboard dashboard = startDashboard();
        // Other keys, such as volume, are left to the system.
        assertFalse(dashboard.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The return value of the back key is not checked here; what matters is the alert it
        // shows.
        dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("More Apps", shadowOf(latestAlert()).getTitle().toString());
        // The negative button is the exit choice, so the dashboard must be finishing afterwards.
        press(latestAlert(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(dashboard.isFinishing());

        // A fresh Dashboard is built directly, without the splash, because the first one is
        // already finishing; setup takes it through create, start and resume.
        Dashboard again = Robolectric.buildActivity(Dashboard.class).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        // The positive button opens the store search for the publisher's apps and also finishes
        // the activity.
        assertEquals("market://search?q=pub:Acme Apps", shadowOf(again).getNextStartedActivity().getDataString());
        assertTrue(again.isFinishing());
    }

    @Test
    public void moreAppsOfflineOnlyWarns() {
        Dashboard dashboard = startDashboard();
        // Going offline only after the start means the dashboard itself loaded normally, and only
        // the later More Apps choice finds no network.
        goOffline();
        dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The positive More Apps choice checks the network first and, finding none, shows a second
        // alert instead of launching the store.
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog problem = latestAlert();
        assertEquals("Connection Problem", shadowOf(problem).getTitle().toString());
        // Dismissing the warning leaves the user on the dashboard: it is not finishing and no
        // store intent is queued.
        press(problem, AlertDialog.BUTTON_POSITIVE);
        assertFalse(problem.isShowing());
        assertFalse(dashboard.isFinishing());
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void startDialogStopsShowingOnceClosedWithTheBoxChecked() {
        startDashboard();
        // The launch in startDashboard shows the start dialog; the test holds no reference to it,
        // so it is fetched as the latest dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        ((CheckBox) first.findViewById(R.id.nevershowagain)).setChecked(false);
        first.findViewById(R.id.closedialog).performClick();
        assertFalse(first.isShowing());

        // Within one test the default preferences persist, so this launch reads whatever the first
        // close stored.
        Robolectric.buildActivity(Dashboard.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        // A new dialog starts with the box checked, so a plain close is enough to suppress it from
        // then on.
        assertTrue(((CheckBox) second.findViewById(R.id.nevershowagain)).isChecked());
        second.findViewById(R.id.closedialog).performClick();

        Robolectric.buildActivity(Dashboard.class).setup();
        // No new dialog is created, so the latest one is still the second, now dismissed.
        assertTrue(ShadowDialog.getLatestDialog() == second && !second.isShowing());
    }

    @Test
    public void privacyPolicyShowsTheLinkAndStoresTheChoice() {
        // PrivacyPolicy is built on its own, without the dashboard, and its public fields are read
        // directly.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertEquals("Privacy Policy ", ((TextView) policy.findViewById(R.id.policytext)).getText().toString());
        assertTrue(policy.neverShowAgain.isChecked());
        policy.closeButton.performClick();
        assertTrue(policy.isFinishing());
        // Closing with the box left checked stores the string "1" under showdialog in the default
        // preferences.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(policy).getString("showdialog", ""));
    }

    @Test
    public void mainScreenNotifiesAndOpensTheWallpaperChooser() {
        main screen = Robolectric.buildActivity(main.class).setup().get();
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // The main screen posts a notification with id 1010 when it is created; the test finds it
        // by that id and checks its ticker text.
        assertEquals("A New Message !!!", shadowOf(manager).getNotification(1010).tickerText.toString());
        screen.liveWallpaperButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.getAction());
    }

    @Test
    public void instructionsOpen() {
        instru screen = Robolectric.buildActivity(instru.class).setup().get();
        // innerText gathers the text of every view in the window, so the heading can sit anywhere
        // in the layout.
        assertTrue(shadowOf(screen.getWindow().getDecorView()).innerText().contains("How to use New Songs"));
    }
}
