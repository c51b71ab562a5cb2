/*
 * Handles the Exit button of the no-connection alert shown by SplashHandler: it dismisses the
 * alert, then finishes the handler's MainActivity instead of moving on.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitAppDialogListener implements DialogInterface.OnClickListener {
    final SplashHandler owner;
    private final AlertDialog alertdialog;

    ExitAppDialogListener(SplashHandler p_owner, AlertDialog alertdialog) {
        this.owner = p_owner;
        this.alertdialog = alertdialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        alertdialog.dismiss();
        owner.screen.finish();
    }
}
