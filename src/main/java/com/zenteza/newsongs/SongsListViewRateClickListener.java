/*
 * Menu action that opens this app's market page so the user can rate it.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Menu item Rate App: opens the app's market page for rating.
 */
class SongsListViewRateClickListener implements View.OnClickListener {
    final Activity activity;

    SongsListViewRateClickListener(Activity p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        // This is an implicit VIEW intent, so the system picks whichever app handles the market
        // scheme.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.newsongssongs")));
    }
}
