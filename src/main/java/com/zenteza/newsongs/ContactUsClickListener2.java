package com.zenteza.newsongs;

import android.content.Intent;
import android.view.View;

/**
 * Opens the contactus screen. The dashboard remains underneath, so Back returns to it.
 */
class ContactUsClickListener2 implements View.OnClickListener {
    final Dashboard dashboard;

    ContactUsClickListener2(Dashboard p_dashboard) {
        this.dashboard = p_dashboard;
    }

    @Override
    public void onClick(View v) {
        Intent openContactus = new Intent(dashboard.getApplicationContext(), contactus.class);
        dashboard.startActivity(openContactus);
    }
}
