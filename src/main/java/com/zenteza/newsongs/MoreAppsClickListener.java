/*
 * Dialog-button handler on the Dashboard: with an active network it opens a market search through
 * an ACTION_VIEW intent and finishes the Dashboard. Without one it shows a "No Internet
 * Connection" alert whose OK button goes to MoreAppsDismissListener.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

class MoreAppsClickListener implements DialogInterface.OnClickListener {
    final Dashboard dashboard;

    MoreAppsClickListener(Dashboard p_dashboard) {
        this.dashboard = p_dashboard;
    }

    public void onClick(DialogInterface dialog, int which) {
        ConnectivityManager cm = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only a null active network counts as offline; any non-null NetworkInfo takes the market
        // branch.
        if(activeNetwork == null) {
            final AlertDialog alertdialog = new AlertDialog.Builder(dashboard).create();
            alertdialog.setTitle("Connection Problem");
            alertdialog.setMessage("No Internet Connection");
            alertdialog.setButton("OK", new MoreAppsDismissListener(this, alertdialog));
            alertdialog.show();
        } else {
            Intent exploreApps = new Intent(Intent.ACTION_VIEW
                    , Uri.parse("market://search?q=pub:Acme Apps"));
            dashboard.startActivity(exploreApps);
            // Finishing after startActivity removes the Dashboard from the back stack behind the
            // market screen.
            dashboard.finish();
        }
    }
}
