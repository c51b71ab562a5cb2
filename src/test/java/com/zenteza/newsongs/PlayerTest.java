/*
 * Exercises the song player screen against the stub server. openSong walks from the dashboard
 * through the new-songs list to the first song and waits until it plays, so most tests start with
 * Endless Love streaming from URL. Play, repeat and volume tests read the shadow MediaPlayer.
 * Download tests read either the shadow DownloadManager's queued requests or the legacy download's
 * file and notification. Share tests read the chooser intent the player starts. Time moves only
 * through idle, which advances the main looper's clock, so positions and labels are checked
 * against exact elapsed seconds.
 */
package com.zenteza.newsongs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PlayerTest extends DeviceTest {

    /**
     * The first song of the server's list, URL-encoded as the app sends it: spaces appear as %20,
     * while the title and the saved file keep plain spaces.
     */
    static final String URL = "http://www.songs-server.example/New%20Songs/songs/Endless%20Love.mp3";

    private static playsong openSong() throws Exception {
        Dashboard dashboard = startDashboard();
        dashboard.newSongsButton.performClick();
        SongsListView list = next(dashboard, SongsListView.class);
        // The list fills from the server in the background, so the wait is for exactly the three
        // listed songs before the first one is tapped.
        waitFor(() -> list.listView.getAdapter().getCount() == 3);
        list.listView.performItemClick(null, 0, 0);
        playsong player = next(list, playsong.class);
        // Waits for both playback and the loading dialog's dismissal, so later clicks never run
        // while the player is still being set up.
        waitFor(() -> player.mediaPlayer.isPlaying() && !player.loadingDialog.isShowing());
        return player;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static byte[] served() throws Exception {
        // The exact bytes the server serves for the song, read from its files folder relative to
        // the working directory.
        return Files.readAllBytes(Paths.get("stubs/server/files/New Songs/songs/Endless Love.mp3"));
    }

    private static int background(playsong player) {
        // Identifies the play button's state by the drawable resource its background was created
        // from.
        return shadowOf(player.playButton.getBackground()).getCreatedFromResId();
    }

    private static void assertRequested(playsong player, long id) {
        DownloadManager dm = (DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request ids start at 0, so a count of id + 1 means this request is the latest; for
        // example, the second download has id 1 and needs a count of 2.
        assertEquals(id + 1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        assertEquals(Uri.parse(URL), shadowOf(request).getUri());
        assertEquals("Endless Love", shadowOf(request).getTitle().toString());
        // The saved file name keeps the title's plain spaces, while the URL uses %20.
        assertEquals("/mnt/sdcard/New Songs/Endless Love.mp3", shadowOf(request).getDestination().getPath());
    }

    private static void assertSharesText(playsong player) {
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the presence of the title is checked; the rest of the text is not.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Endless Love"));
    }

    @Test
    public void tappedSongPlaysAndTimesMove() throws Exception {
        playsong player = openSong();
        assertEquals("Endless Love", ((TextView) player.findViewById(R.id.songTitle)).getText().toString());
        // The player must stream straight from the URL, not from a local copy.
        assertEquals(DataSource.toDataSource(URL), shadowOf(player.mediaPlayer).getDataSource());
        assertEquals(R.drawable.pause_up, background(player));
        // 200000 ms is the length that DeviceTest's media provider gives every source.
        assertEquals(200000, player.duration);
        // After 10 s of simulated time, the current-time label must show the formatter's text for
        // 10000 ms. Comparing against formatTime keeps the test independent of the label's format.
        idle(10);
        assertEquals(player.timeFormatter.formatTime(10000), player.currentTimeView.getText().toString());
        assertEquals(player.timeFormatter.formatTime(200000), player.totalTimeView.getText().toString());
        assertTrue(player.progressBar.getProgress() > 0);
    }

    @Test
    public void unplayableSongIsReported() throws Exception {
        String gone = "http://www.songs-server.example/New%20Songs/songs/Gone.mp3";
        // Registering an IOException for this source makes preparing it fail; the player must show
        // that as a dialog instead of playing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("Prepare failed"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), playsong.class);
        intent.putExtra("title", "Gone").putExtra("songurl", gone);
        playsong player = Robolectric.buildActivity(playsong.class, intent).setup().get();
        // songDialog stays null until the failure is handled, so the null check comes first.
        waitFor(() -> player.songDialog != null && !player.loadingDialog.isShowing());
        assertFalse(player.prepared);
        assertFalse(player.mediaPlayer.isPlaying());
        press(player.songDialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(player.songDialog.isShowing());
    }

    @Test
    public void playButtonPausesAndResumes() throws Exception {
        playsong player = openSong();
        idle(5);
        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.playup, background(player));
        // While paused, another 5 s of clock must not move the position, so resuming starts
        // exactly where the pause left off.
        int position = player.mediaPlayer.getCurrentPosition();
        idle(5);
        player.playButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_up, background(player));
        assertEquals(position, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void offlinePlayAndDownloadShowConnectionProblem() throws Exception {
        playsong player = openSong();
        goOffline();
        player.playButton.performClick();
        assertEquals("Connection Problem", shadowOf(latestAlert()).getTitle().toString());
        // Offline, the play button only shows the warning, and the song that was already playing
        // keeps playing.
        assertTrue(player.mediaPlayer.isPlaying());
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(latestAlert().isShowing());

        player.findViewById(R.id.downloadButton).performClick();
        // The download button first asks for confirmation; only the confirmed download checks the
        // network, and offline it queues nothing.
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Connection Problem", shadowOf(latestAlert()).getTitle().toString());
        DownloadManager dm = (DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
    }

    @Test
    public void repeatTurnsLoopingOnAndOff() throws Exception {
        playsong player = openSong();
        // Each click flips looping and shows a toast naming the new state.
        player.repeatButton.performClick();
        assertEquals("Repeat is ON", ShadowToast.getTextOfLatestToast());
        assertTrue(player.mediaPlayer.isLooping());
        player.repeatButton.performClick();
        assertEquals("Repeat is OFF", ShadowToast.getTextOfLatestToast());
        assertFalse(player.mediaPlayer.isLooping());
    }

    @Test
    public void volumeBarSetsVolume() throws Exception {
        playsong player = openSong();
        // The bar starts at 70, which the player gets as 0.7. Progress maps to volume as progress
        // / 100 on both channels, so 40 gives 0.4.
        assertEquals(70, player.volumeBar.getProgress());
        assertEquals(0.7f, shadowOf(player.mediaPlayer).getLeftVolume(), 0.001f);
        player.volumeBar.setProgress(40);
        assertEquals(0.4f, shadowOf(player.mediaPlayer).getLeftVolume(), 0.001f);
        assertEquals(0.4f, shadowOf(player.mediaPlayer).getRightVolume(), 0.001f);
    }

    @Test
    public void confirmedDownloadEnqueuesSong() throws Exception {
        playsong player = openSong();
        player.findViewById(R.id.downloadButton).performClick();
        assertEquals("Download Song", shadowOf(latestAlert()).getTitle().toString());
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        // The first request the DownloadManager receives has id 0.
        assertRequested(player, 0);
    }

    @Test
    public void optionsAndLongClickDownloadEnqueueSong() throws Exception {
        playsong player = openSong();
        player.findViewById(R.id.optionsButton).performClick();
        // Item 0 of the options list is the download, which opens the confirmation titled Download
        // File.
        shadowOf(latestAlert()).clickOnItem(0);
        assertEquals("Download File", shadowOf(latestAlert()).getTitle().toString());
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        assertRequested(player, 0);

        // A long click on the title opens a second menu whose first item is also the download.
        // performLongClick returns true only if a listener handled the click.
        assertTrue(player.findViewById(R.id.songTitle).performLongClick());
        shadowOf(latestAlert()).clickOnItem(0);
        assertEquals("Download File", shadowOf(latestAlert()).getTitle().toString());
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        // The second download gets id 1, so the shadow now holds two requests.
        assertRequested(player, 1);
    }

    @Test
    public void longClickShareSendsSongFile() throws Exception {
        // The shared copy goes to a fixed file at the SD card root; deleting it first ensures the
        // bytes compared later come from this run.
        File shared = new File("/mnt/sdcard/wassupsharesong.mp3");
        shared.delete();
        playsong player = openSong();
        player.findViewById(R.id.songTitle).performLongClick();
        // Item 1 of the long-click menu shares the song file, which is first fetched in the
        // background while shareDialog shows.
        shadowOf(latestAlert()).clickOnItem(1);
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null && !player.shareDialog.isShowing());
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared file must match the served bytes exactly, which shows the whole song was
        // copied before it was shared.
        assertArrayEquals(served(), Files.readAllBytes(shared.toPath()));
        shared.delete();
    }

    @Test
    public void shareTextAndSongsButtons() throws Exception {
        playsong player = openSong();
        player.findViewById(R.id.shareButton).performClick();
        assertSharesText(player);
        player.findViewById(R.id.optionsButton).performClick();
        shadowOf(latestAlert()).clickOnItem(1);
        assertSharesText(player);
        // The songs button must open the downloaded-songs screen.
        player.findViewById(R.id.songsButton).performClick();
        next(player, SongsList.class);
    }

    @Test
    public void songMissingFromServerIsNeitherSharedNorSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), playsong.class);
        // The server is not expected to serve Removed.mp3, yet playback still starts, because the
        // shadow media player never fetches the URL.
        intent.putExtra("title", "Removed").putExtra("songurl", "http://www.songs-server.example/New%20Songs/songs/Removed.mp3");
        playsong player = Robolectric.buildActivity(playsong.class, intent).setup().get();
        waitFor(() -> player.mediaPlayer.isPlaying() && !player.loadingDialog.isShowing());
        // shareSong is called directly; when the fetch fails, the dialog closes and nothing is
        // started.
        player.shareSong();
        waitFor(() -> !player.shareDialog.isShowing());
        assertEquals(null, shadowOf(player).getNextStartedActivity());

        // The legacy download reports failure through progressText and its notification, and must
        // leave no file behind.
        player.downloadSongLegacy();
        waitFor(() -> "Download failed".equals(player.progressText));
        Notification notification = shadowOf(player.notificationManager).getNotification(player.notificationId);
        assertEquals("Download failed", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(new File("/mnt/sdcard/New Songs/Removed.mp3").exists());
    }

    @Test
    public void legacyDownloadSavesSongAndNotifies() throws Exception {
        File song = new File("/mnt/sdcard/New Songs/Endless Love.mp3");
        song.delete();
        playsong player = openSong();
        // downloadSongLegacy writes the file itself, outside DownloadManager, and updates
        // progressText and the notification as it goes.
        player.downloadSongLegacy();
        byte[] served = served();
        // Both the full length and the final text are awaited, because the file can reach full
        // size before the last progress update.
        waitFor(() -> song.length() == served.length && "100% complete".equals(player.progressText));
        assertArrayEquals(served, Files.readAllBytes(song.toPath()));
        Notification notification = shadowOf(player.notificationManager).getNotification(player.notificationId);
        assertEquals("Downloading Endless Love", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("100% complete", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Deleted so that other tests start without this file.
        song.delete();
    }
}
