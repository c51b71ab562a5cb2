/*
 * Closes RateAppClickListener's no-connection alert when OK is clicked; the Dashboard stays open,
 * whereas that listener's online branch finishes it.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class RateAppDismissListener implements DialogInterface.OnClickListener {
    final RateAppClickListener owner;
    private final AlertDialog alertdialog;

    RateAppDismissListener(RateAppClickListener p_owner, AlertDialog alertdialog) {
        this.owner = p_owner;
        this.alertdialog = alertdialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        alertdialog.dismiss();
    }
}
