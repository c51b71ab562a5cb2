/*
 * Player screen for one song. onCreate reads the title and the address from the intent, wires
 * every control to its own listener, and starts PrepareSongTask, which calls onSongPrepared to
 * start playback on the UI thread. Downloading runs through DownloadSongTask, with
 * showDownloadNotification reporting its start. Sharing runs through ShareSongThread, with a
 * progress dialog shown meanwhile. Each helper is given this activity, and the package-visible
 * fields carry the state they share.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

/**
 * Player screen: streams the song named by the extras "title" and "songurl", and offers to
 * download and share it.
 */
public class playsong extends Activity {

    String songTitle;
    /**
     * This can be a web address, or a local file path as DownloadedSongClickListener passes it.
     */
    String songUrl;
    String songFileName;

    MediaPlayer mediaPlayer;
    /**
     * onSongPrepared reads this to decide whether to call start. When it is false, no start is
     * tried.
     */
    boolean prepared;
    int duration;
    boolean isPaused;
    boolean canResume;
    boolean repeatEnabled;
    float volume;
    int volumeLevel;

    Button playButton;
    ImageButton repeatButton;
    SeekBar volumeBar;
    ProgressBar progressBar;
    TextView currentTimeView;
    TextView totalTimeView;
    View progressView;
    TimeFormatter timeFormatter = new TimeFormatter();

    ProgressDialog loadingDialog;
    ProgressDialog shareDialog;
    AlertDialog songDialog;

    NotificationManager notificationManager;
    Notification downloadNotification;
    Context notificationContext;
    String notificationTitle;
    PendingIntent notificationIntent;
    /**
     * A fixed id, so each notify with it replaces the one notification instead of adding another.
     */
    int notificationId = 1;
    String progressText;

    /**
     * The player and its listeners are built before PrepareSongTask starts. String.valueOf turns a
     * missing title into "null" in the file name. On Android, where the separator is '/', a title
     * "Live/Mix" gives "Live_Mix.mp3".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playsong);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        songTitle = getIntent().getStringExtra("title");
        songUrl = getIntent().getStringExtra("songurl");
        // The name DownloadSongTask saves the song under in the New Songs folder.
        songFileName = String.valueOf(songTitle).replace(File.separatorChar, '_') + ".mp3";

        TextView titleView = (TextView) findViewById(R.id.songTitle);
        titleView.setText(songTitle);
        // A long press on the title opens the options through LongClickOptionsListener.
        titleView.setOnLongClickListener(new LongClickOptionsListener(this));

        playButton = (Button) findViewById(R.id.playButton);
        playButton.setOnClickListener(new PlayButtonListener(this));
        repeatButton = (ImageButton) findViewById(R.id.repeatButton);
        repeatButton.setOnClickListener(new RepeatToggleListener(this));
        volumeBar = (SeekBar) findViewById(R.id.volumeBar);
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        progressBar = (ProgressBar) findViewById(R.id.songProgressBar);
        currentTimeView = (TextView) findViewById(R.id.songCurrentTime);
        totalTimeView = (TextView) findViewById(R.id.songTotalTime);
        progressView = findViewById(R.id.progressView);
        findViewById(R.id.downloadButton).setOnClickListener(new DownloadClickListener(this));
        findViewById(R.id.optionsButton).setOnClickListener(new OptionsButtonListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new ShareTextListener(this));
        findViewById(R.id.songsButton).setOnClickListener(new OpenSongsListListener(this));

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The prepared and error listeners are set before preparation begins, so no event arrives
        // with no listener in place.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
        // The task gets an empty argument array. It has the activity from its constructor.
        new PrepareSongTask(this).execute(new String[0]);
    }

    /**
     * Called by PrepareSongTask from its background thread: starts playback of a prepared song on
     * the UI thread, or says that the song can't be played.
     */
    void onSongPrepared() {
        // The caller is on a background thread, and views may only be touched on the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                if (prepared) {
                    mediaPlayer.start();
                }
                // This is checked even after start, so a song that prepared but did not begin
                // playing still gets the dialog.
                if (mediaPlayer.isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.pause_up);
                    // Posting to progressView runs ProgressUpdater on the UI thread after this
                    // block ends.
                    progressView.post(new ProgressUpdater(playsong.this));
                } else {
                    songDialog = new AlertDialog.Builder(playsong.this).create();
                    songDialog.setTitle("Song Not Available");
                    songDialog.setMessage("Not Able To Play This Song");
                    songDialog.setButton("OK", new DismissSongDialogListener(playsong.this));
                    songDialog.show();
                }
            }
        });
    }

    /** Posts the download's notification at 0%; DownloadSongTask's progress then updates it. */
    void showDownloadNotification() {
        notificationContext = getApplicationContext();
        notificationTitle = "Downloading " + songTitle;
        progressText = "0% complete";
        // The tap action wraps an empty Intent, with request code 0 and no flags.
        notificationIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
        // Uses the system download icon, with the current time as the notification's timestamp.
        downloadNotification = new Notification(android.R.drawable.stat_sys_download, notificationTitle, System.currentTimeMillis());
        downloadNotification.setLatestEventInfo(notificationContext, notificationTitle, progressText, notificationIntent);
        // The notification is shown at once, under the shared notificationId.
        notificationManager.notify(notificationId, downloadNotification);
    }

    /** Downloads the song into the New Songs folder without DownloadManager. */
    void downloadSongLegacy() {
        // songUrl is the task's only argument.
        new DownloadSongTask(this).execute(songUrl);
    }

    /** Fetches the song and offers it to other apps, with a dialog up meanwhile. */
    void shareSong() {
        // The dialog is kept in shareDialog, so code outside this method can close it when the
        // sharing ends.
        shareDialog = ProgressDialog.show(this, "Sharing Song", "Please Wait...", false);
        // The fetch runs on a plain thread, not on the UI thread.
        new ShareSongThread(this).start();
    }
}
