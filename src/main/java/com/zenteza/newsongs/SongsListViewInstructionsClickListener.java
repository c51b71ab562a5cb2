/*
 * Opens the instru screen from the song list's menu, with the list staying underneath.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Menu item App Instructions: opens the instru screen.
 */
class SongsListViewInstructionsClickListener implements View.OnClickListener {
    final Activity activity;

    SongsListViewInstructionsClickListener(Activity p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        // The hosting activity serves as the context of the explicit intent.
        activity.startActivity(new Intent(activity, instru.class));
    }
}
