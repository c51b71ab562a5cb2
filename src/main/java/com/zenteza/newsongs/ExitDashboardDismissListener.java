package com.zenteza.newsongs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dismisses the alert and then finishes its screen (the dashboard or a song list). Dismissing
 * first keeps the dialog window from outliving its activity.
 */
class ExitDashboardDismissListener implements DialogInterface.OnClickListener {
    final Activity dashboard;
    private final AlertDialog alertdialog;

    ExitDashboardDismissListener(Activity p_dashboard, AlertDialog alertdialog) {
        this.dashboard = p_dashboard;
        this.alertdialog = alertdialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        alertdialog.dismiss();
        dashboard.finish();
    }
}
