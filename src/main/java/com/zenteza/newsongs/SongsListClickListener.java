package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the SongsList activity. The screen that opens it is not finished, so Back returns to it.
 */
class SongsListClickListener implements View.OnClickListener {
    final Activity activity;

    SongsListClickListener(Activity p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        Intent openSongsList = new Intent(activity.getApplicationContext(), SongsList.class);
        activity.startActivity(openSongsList);
    }
}
