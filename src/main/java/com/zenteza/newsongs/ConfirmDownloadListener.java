package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * Runs when the user confirms the download: with no active network it only shows an alert,
 * otherwise it starts the download.
 */
class ConfirmDownloadListener implements DialogInterface.OnClickListener {
    final DownloadClickListener owner;

    ConfirmDownloadListener(DownloadClickListener p_owner) {
        this.owner = p_owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        ConnectivityManager cm = (ConnectivityManager) owner.player.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is connected, so null is treated as
        // offline.
        if(activeNetwork == null) {
            final AlertDialog alertdialog = new AlertDialog.Builder(owner.player).create();
            alertdialog.setTitle("Connection Problem");
            alertdialog.setMessage("No Internet Connection");
            alertdialog.setButton("OK", new DismissDialogListener(this, alertdialog));
            alertdialog.show();
        } else {
            // DownloadManager exists from API level 9, but setNotificationVisibility only from 11;
            // older devices fall back to the activity's own download path.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                File mydir = new File("/mnt/sdcard/New Songs");
                if (!mydir.exists()) {
                    mydir.mkdirs();
                }
                DownloadManager mgr = (DownloadManager) owner.player.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri downloadUri = Uri.parse(owner.player.songUrl);
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                request.setDescription("Downloading a Song");
                // Saves as the song title (a path separator made "_") plus ".mp3" under the public "New Songs" folder, over
                // Wi-Fi or mobile data but not while roaming, with a notification shown during and
                // after the download.
                mgr.enqueue(request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setAllowedOverRoaming(false).setTitle(owner.player.songTitle)
                        .setDescription("Downloading Song In New Songs Folder")
                        .setDestinationInExternalPublicDir("/New Songs/", String.valueOf(owner.player.songTitle).replace(File.separatorChar, '_') + ".mp3").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
            } else {
                //We used downloadmanager with a call introduced in API11 and here API < 11
                owner.player.downloadSongLegacy();
            }
        }
    }
}
