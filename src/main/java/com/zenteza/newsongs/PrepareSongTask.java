/*
 * Prepares the playsong activity's MediaPlayer for player.songUrl off the UI thread, behind a
 * cancelable "Loading Song" progress dialog. onPreExecute shows the dialog and stores it in
 * player.loadingDialog. prepareMedia sets the data source, blocks in prepare(), records the
 * duration and the prepared flag, calls player.onSongPrepared and sets the volume to 0.7.
 * onPostExecute dismisses the dialog. The Url arguments are not read; the source always comes from
 * the player.
 */
package com.zenteza.newsongs;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;

class PrepareSongTask extends AsyncTask<String, String, String>  {
    final playsong player;

    PrepareSongTask(playsong p_player) {
        this.player = p_player;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        player.loadingDialog = ProgressDialog.show(player, "Loading Song", "Please Wait...", false);
        // Cancelable lets Back close the dialog, but the task keeps preparing, since nothing ties
        // the two together.
        player.loadingDialog.setCancelable(true);
    }

    @Override
    protected String doInBackground(String... Url) {
        return prepareMedia(Url);
    }

    protected String prepareMedia(String... Url) {
        try {
            boolean loaded = false;
            try {
                player.mediaPlayer.setDataSource(player.songUrl);
                player.mediaPlayer.prepare();
                player.duration = player.mediaPlayer.getDuration();
                loaded = true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs whether or not the calls above threw, because those exceptions are caught and
            // logged; prepared tells onSongPrepared which it was.
            player.prepared = loaded;
            player.onSongPrepared();
            // Player volume, the stored volume and the bar's 70 are set together so they stay in
            // step.
            player.mediaPlayer.setVolume(0.7f, 0.7f);
            player.volume = 0.7f;
            player.volumeBar.setProgress(70);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null is returned in every case; success is reported only through player.prepared.
        return null;
    }

    @Override
    protected void onPostExecute(String unused) {
        hideProgressDialog(unused);
    }

    protected void hideProgressDialog(String unused) {
        // Both branches dismiss, so the dialog closes whether or not playback has started.
        if(player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            player.loadingDialog.dismiss();
        } else {
            player.loadingDialog.dismiss();
        }
    }
}
