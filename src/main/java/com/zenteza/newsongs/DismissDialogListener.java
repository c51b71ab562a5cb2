/*
 * Handles OK on the no-connection alert raised by ConfirmDownloadListener: it dismisses the stored
 * alert and does nothing else, so the download simply does not start.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ConfirmDownloadListener owner;
    private final AlertDialog alertdialog;

    DismissDialogListener(ConfirmDownloadListener p_owner, AlertDialog alertdialog) {
        this.owner = p_owner;
        this.alertdialog = alertdialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        alertdialog.dismiss();
    }
}
