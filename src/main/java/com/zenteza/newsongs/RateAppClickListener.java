/*
 * Dialog-button handler on the Dashboard: with an active network it opens a market details page
 * through an ACTION_VIEW intent and finishes the Dashboard. Otherwise it shows a "No Internet
 * Connection" alert that RateAppDismissListener closes.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

class RateAppClickListener implements DialogInterface.OnClickListener {
    final Dashboard dashboard;

    RateAppClickListener(Dashboard p_dashboard) {
        this.dashboard = p_dashboard;
    }

    public void onClick(DialogInterface dialog, int which) {
        ConnectivityManager cm = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only a null active network counts as offline; any non-null NetworkInfo goes to the
        // market.
        if(activeNetwork == null) {
            final AlertDialog alertdialog = new AlertDialog.Builder(dashboard).create();
            alertdialog.setTitle("Connection Problem");
            alertdialog.setMessage("No Internet Connection");
            alertdialog.setButton("OK", new RateAppDismissListener(this, alertdialog));
            alertdialog.show();
        } else {
            Intent ratemarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.newsongssongs"));
            dashboard.startActivity(ratemarket);
            // Finishing after startActivity keeps the Dashboard from staying in the back stack
            // behind the market page.
            dashboard.finish();
        }
    }
}
