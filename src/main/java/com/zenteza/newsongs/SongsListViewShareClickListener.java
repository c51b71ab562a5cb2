/*
 * Shares a fixed promotional text that carries the app's store link, through the system chooser.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Menu item Share This App: sends a text with the app's store link through a chooser.
 */
class SongsListViewShareClickListener implements View.OnClickListener {
    final Activity activity;

    SongsListViewShareClickListener(Activity p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        String shareString = "Play And Download New Songs With New Songs App.Download Free App https://play.google.com/store/apps/details?id=com.example.newsongs";
        Intent shareIntent = new Intent();
        // ACTION_SEND with the type text/plain and EXTRA_TEXT lets any app that accepts text offer
        // itself.
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        // The chooser, titled "Share Via", is shown even when the user has a default app for this
        // action.
        activity.startActivity(Intent.createChooser(shareIntent, "Share Via"));
    }
}
