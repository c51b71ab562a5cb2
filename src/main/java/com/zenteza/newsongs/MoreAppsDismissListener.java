/*
 * Handles OK on MoreAppsClickListener's no-connection alert by dismissing the stored alert only,
 * leaving the Dashboard open, unlike that listener's online branch.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class MoreAppsDismissListener implements DialogInterface.OnClickListener {
    final MoreAppsClickListener owner;
    private final AlertDialog alertdialog;

    MoreAppsDismissListener(MoreAppsClickListener p_owner, AlertDialog alertdialog) {
        this.owner = p_owner;
        this.alertdialog = alertdialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        alertdialog.dismiss();
    }
}
