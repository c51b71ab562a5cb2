/*
 * Downloads a song into the "New Songs" folder on external storage on a background thread while
 * keeping a status-bar notification, owned by the playsong activity, up to date. onPreExecute has
 * the player show the notification. doInBackground streams the first URL into a file named by
 * player.songFileName and publishes whole-number percentage strings. onProgressUpdate writes each
 * one into the notification. onPostExecute changes the notification only when a failure message
 * was returned. If the file already exists, no request is made and the task ends as a success.
 */
package com.zenteza.newsongs;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadSongTask extends AsyncTask<String, String, String>  {
    final playsong player;

    DownloadSongTask(playsong p_player) {
        this.player = p_player;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        player.showDownloadNotification();
    }

    @Override
    protected String doInBackground(String... Url) {
        return downloadFile(Url);
    }

    protected String downloadFile(String... Url) {
        // If mkdirs fails, opening the FileOutputStream throws, and the catch below turns that
        // into "Download failed".
        File mydir = new File("/mnt/sdcard/New Songs");
        if (!mydir.exists()) {
            mydir.mkdirs();
        }
        String songFilePath = player.songFileName;
        File file = new File(mydir, songFilePath);
        boolean fileexists = file.exists();
        try {
            // A file already present under that name counts as downloaded, and the method falls
            // through to return null, the success value.
            if (!fileexists) {
                URL url = new URL(Url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + fileLength);
                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream());
                        OutputStream output = new FileOutputStream(file)) {
                // total is a long so total*100 cannot overflow; with a length of 4000, after 1024
                // bytes the progress is 102400/4000 = 25.6, published as "25".
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress, when the server gave the length....
                    if (fileLength > 0) publishProgress(""+(int)((total*100)/fileLength));
                    output.write(data, 0, count);
                }
                output.flush();
                }
            }
        } catch (Exception e) {
            // A partial file would later be taken for the whole song, so it goes.
            Log.e("ANDRO_ASYNC", "Download failed: " + e);
            file.delete();
            return "Download failed";
        }
        // Returns null once the song is saved, else the failure that onPostExecute shows.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        Log.d("ANDRO_ASYNC",progress[0]);
        // parseInt reads back the strings made in downloadFile, so "25" becomes "25% complete".
        player.progressText = Integer.parseInt(progress[0])+"% complete";
        player.downloadNotification.setLatestEventInfo(player.notificationContext, player.notificationTitle, player.progressText, player.notificationIntent);
        // Reusing notificationId replaces the existing notification instead of adding a new one.
        player.notificationManager.notify(player.notificationId, player.downloadNotification);
        super.onProgressUpdate(progress);
    }


    @Override
    protected void onPostExecute(String failure) {
        finishDownload(failure);
    }

    protected void finishDownload(String failure) {
        // On success nothing is changed here, so the notification keeps its last progress text.
        if (failure != null) {
            player.progressText = failure;
            player.downloadNotification.setLatestEventInfo(player.notificationContext, player.notificationTitle, player.progressText, player.notificationIntent);
            player.notificationManager.notify(player.notificationId, player.downloadNotification);
        }
    }
}
