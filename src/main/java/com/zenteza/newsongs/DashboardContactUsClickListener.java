/*
 * Opens the contact form from the dashboard's contact button without finishing the dashboard.
 */
package com.zenteza.newsongs;

import android.content.Intent;
import android.view.View;

/**
 * Opens the contactus screen. The dashboard remains underneath, so Back returns to it.
 */
class DashboardContactUsClickListener implements View.OnClickListener {
    final Dashboard dashboard;

    DashboardContactUsClickListener(Dashboard p_dashboard) {
        this.dashboard = p_dashboard;
    }

    @Override
    public void onClick(View v) {
        // The application context only names the package for the explicit intent. The start itself
        // goes through the dashboard activity.
        Intent openContactus = new Intent(dashboard.getApplicationContext(), contactus.class);
        dashboard.startActivity(openContactus);
    }
}
