/*
 * Covers the screens that list songs: the new-songs and favorites lists loaded from the stub
 * server, and the downloaded-songs list read from the SD card's New Songs folder. The private
 * helpers open a screen from the dashboard and wait for its progress dialog to close. They also
 * read titles out of the adapter's row maps, tap the first row and check the resulting player
 * intent. Both server lists share a sliding menu, which the same helpers exercise on each.
 * clearSongs runs after every test and is also called first by tests that need the folder's
 * contents to be known.
 */
package com.zenteza.newsongs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class SongsListsTest extends DeviceTest {
    /**
     * listFiles returns null when the folder is missing, so it must exist whenever clearSongs
     * runs; the test that deletes it recreates it straight away.
     */
    private static final File SONGS = new File("/mnt/sdcard/New Songs");

    @After
    public void clearSongs() {
        for (File f : SONGS.listFiles()) {
            f.delete();
        }
    }

    @Test
    public void newSongsNarrowTapAndKeyboard() throws Exception {
        SongsListView s = newSongs(startDashboard());
        assertEquals(asList("Endless Love", "Summer Rain", "City Lights"), titles(s.listView));
        // The search narrows the list without regard to case: "rain" matches Summer Rain.
        s.searchBox.setText("rain");
        assertEquals(asList("Summer Rain"), titles(s.listView));
        tapFirst(s, "Summer Rain", "http://www.songs-server.example/New%20Songs/songs/Summer%20Rain.mp3");
        // Clicking the search box must focus it and bring up the soft keyboard.
        s.searchBox.performClick();
        assertTrue(s.searchBox.hasFocus());
        assertTrue(shadowOf((InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void favoritesNarrowAndTap() throws Exception {
        FavoriteSongs f = favorites(startDashboard());
        assertEquals(asList("Morning Star", "Golden River", "Quiet Harbor"), titles(f.listView));
        f.searchBox.setText("river");
        assertEquals(asList("Golden River"), titles(f.listView));
        tapFirst(f, "Golden River", "http://www.songs-server.example/New%20Songs/songs/Golden%20River.mp3");
    }

    @Test
    public void favoritesLoadWithoutChangingTheShownListBehindItsBack() throws Exception {
        List<Runnable> background = new ArrayList<>();
        // Background tasks are collected in this list instead of being run, so the test decides
        // when the loading happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        FavoriteSongs f = open(startDashboard(), R.id.main_songreqst, FavoriteSongs.class);
        // Running them here does the loading work, but its results are posted to the main looper
        // and not yet delivered.
        background.forEach(Runnable::run);
        // The loaded songs wait for the main thread: meanwhile the shown list and its adapter agree.
        assertEquals(f.listView.getCount(), f.listView.getAdapter().getCount());
        // The idling in waitFor then delivers the three favorites.
        waitFor(() -> f.listView.getAdapter().getCount() == 3);
    }

    @Test
    public void offlineListsShowConnectionProblemAndExit() {
        Dashboard d = startDashboard();
        goOffline();
        checkOffline(open(d, R.id.main_newsongs, SongsListView.class));
        // Each list checks the network when it starts; the same dashboard opens both.
        checkOffline(open(d, R.id.main_songreqst, FavoriteSongs.class));
    }

    @Test
    public void menuOpensAndClosesOnBothLists() throws Exception {
        Dashboard d = startDashboard();
        SongsListView s = newSongs(d);
        // The open flag is read through a supplier because it changes as the button is clicked;
        // the width is read once.
        checkMenu(s, () -> s.menuOpen, s.menuWidth);
        FavoriteSongs f = favorites(d);
        checkMenu(f, () -> f.menuOpen, f.menuWidth);
    }

    @Test
    public void menuItemsOpenTheirScreensOnBothLists() throws Exception {
        Dashboard d = startDashboard();
        checkMenuItems(newSongs(d));
        checkMenuItems(favorites(d));
    }

    @Test
    public void downloadedSongsListsMp3sAndOpensTappedOne() throws Exception {
        clearSongs();
        // Only .mp3 files are listed, shown without the extension; the text file is ignored.
        assertTrue(new File(SONGS, "A Song.mp3").createNewFile());
        assertTrue(new File(SONGS, "notes.txt").createNewFile());
        SongsList l = open(startDashboard(), R.id.main_downloadedsongs, SongsList.class);
        ListView list = l.songListView;
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("A Song", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        Intent play = shadowOf(l).getNextStartedActivity();
        assertEquals(playsong.class.getName(), play.getComponent().getClassName());
        assertEquals("A Song", play.getStringExtra("title"));
        // The tapped file's title and path are passed to the player as extras.
        assertEquals("/sdcard/New Songs/A Song.mp3", play.getStringExtra("songurl"));
    }

    @Test
    public void noDownloadedSongsAlertsAndBackCloses() throws Exception {
        clearSongs();
        assertTrue(new File(SONGS, "notes.txt").createNewFile());
        SongsList l = open(startDashboard(), R.id.main_downloadedsongs, SongsList.class);
        // With no mp3 files, the screen shows an alert instead of a list, and pressing its OK
        // closes the screen.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Downloaded Songs", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("No Songs Available"));
        press(alert, AlertDialog.BUTTON_POSITIVE);
        assertTrue(l.isFinishing());

        // The folder removed while the app runs: the same alert.
        Dashboard d = startDashboard();
        clearSongs();
        // Deleting the folder after the dashboard has started means the list must cope with the
        // folder missing when it opens.
        assertTrue(SONGS.delete());
        SongsList missing = open(d, R.id.main_downloadedsongs, SongsList.class);
        // Recreated at once, so that clearSongs after the test still finds the folder.
        SONGS.mkdirs();
        assertEquals(0, missing.songListView.getAdapter().getCount());
        assertEquals("Downloaded Songs", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private static <T extends Activity> T open(Dashboard d, int button, Class<T> type) {
        d.findViewById(button).performClick();
        return next(d, type);
    }

    private static SongsListView newSongs(Dashboard d) throws InterruptedException {
        SongsListView s = open(d, R.id.main_newsongs, SongsListView.class);
        // The list is usable only once its loading dialog has closed.
        waitFor(() -> !s.progressDialog.isShowing());
        return s;
    }

    private static FavoriteSongs favorites(Dashboard d) throws InterruptedException {
        FavoriteSongs f = open(d, R.id.main_songreqst, FavoriteSongs.class);
        waitFor(() -> !f.progressDialog.isShowing());
        return f;
    }

    private static void checkOffline(Activity a) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connection Problem", shadowOf(alert).getTitle().toString());
        press(alert, AlertDialog.BUTTON_POSITIVE);
        assertFalse(alert.isShowing());
        assertTrue(a.isFinishing());
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is a map of row fields; only title is collected, in list order.
            titles.add(((Map<String, String>) list.getAdapter().getItem(i)).get("title"));
        }
        return titles;
    }

    private static void tapFirst(Activity a, String title, String url) {
        ListView list = a.findViewById(R.id.list);
        // populateItems lays out the rows, so getChildAt(0) exists.
        shadowOf(list).populateItems();
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(playsong.class.getName(), play.getComponent().getClassName());
        assertEquals(title, play.getStringExtra("title"));
        assertEquals(url, play.getStringExtra("songurl"));
    }

    private static void checkMenu(Activity a, BooleanSupplier open, int width) {
        FrameLayout.LayoutParams panel = (FrameLayout.LayoutParams) a.findViewById(R.id.slidingPanel).getLayoutParams();
        a.findViewById(R.id.menuViewButton).performClick();
        assertTrue(open.getAsBoolean());
        // Opening slides the panel right by the menu width; the width must be positive so this
        // check cannot pass trivially.
        assertTrue(width > 0 && panel.leftMargin == width);
        a.findViewById(R.id.menuViewButton).performClick();
        assertFalse(open.getAsBoolean());
        // Closing brings the margin back to 0.
        assertEquals(0, panel.leftMargin);
    }

    private static void checkMenuItems(Activity a) {
        assertEquals(SongsList.class.getName(), clickItem(a, R.id.menu_item_01).getComponent().getClassName());
        assertEquals(instru.class.getName(), clickItem(a, R.id.menu_item_1).getComponent().getClassName());
        Intent chooser = clickItem(a, R.id.menu_item_2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The share text must carry the app's store web link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.newsongs"));
        assertEquals("market://details?id=com.example.newsongssongs", clickItem(a, R.id.menu_item_3).getDataString());
        assertEquals(contactus.class.getName(), clickItem(a, R.id.menu_item_4).getComponent().getClassName());
        assertEquals("market://search?q=pub:Acme Apps", clickItem(a, R.id.menu_item_5).getDataString());
    }

    private static Intent clickItem(Activity a, int id) {
        a.findViewById(id).performClick();
        // Each click starts one activity; taking it here leaves the queue empty for the next
        // click.
        return shadowOf(a).getNextStartedActivity();
    }
}
