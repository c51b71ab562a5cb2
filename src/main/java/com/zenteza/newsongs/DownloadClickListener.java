/*
 * Answers a tap on the download control by building a two-button confirmation dialog on the
 * playsong activity and showing it.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final playsong player;

    DownloadClickListener(playsong p_player) {
        this.player = p_player;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and new listeners are built on each tap, so no state carries over between
        // taps.
        final AlertDialog confirmDownload = new AlertDialog.Builder(player).create();
        confirmDownload.setTitle("Download Song");
        confirmDownload.setMessage("Want To Download Song ??");
        confirmDownload.setButton(AlertDialog.BUTTON1, "Download", new ConfirmDownloadListener(this));
        // Cancel gets the dialog reference so it can dismiss it; Download goes to
        // ConfirmDownloadListener, which checks connectivity before downloading.
        confirmDownload.setButton(AlertDialog.BUTTON2, "Cancel", new CancelDownloadListener(this, confirmDownload));
        confirmDownload.show();
    }
}
