/*
 * Menu action that opens the market app on a search for the publisher's apps.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Menu item More Applications: opens a market search for the publisher's apps.
 */
class SongsListViewMoreAppsClickListener implements View.OnClickListener {
    final Activity activity;

    SongsListViewMoreAppsClickListener(Activity p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        // This is an implicit VIEW intent, so the system picks whichever app handles the market
        // scheme.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Acme Apps")));
    }
}
