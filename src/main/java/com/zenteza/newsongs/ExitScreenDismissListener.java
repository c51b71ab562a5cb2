/*
 * Button handler for an exit alert that closes both the alert and the activity behind it.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dismisses the alert and then finishes its screen (the dashboard or a song list). Dismissing
 * first keeps the dialog window from outliving its activity.
 */
class ExitScreenDismissListener implements DialogInterface.OnClickListener {
    final Activity screen;
    private final AlertDialog alertdialog;

    ExitScreenDismissListener(Activity p_screen, AlertDialog alertdialog) {
        this.screen = p_screen;
        this.alertdialog = alertdialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        // This dismisses the alert given to the constructor, not the dialog argument the framework
        // passes in.
        alertdialog.dismiss();
        screen.finish();
    }
}
