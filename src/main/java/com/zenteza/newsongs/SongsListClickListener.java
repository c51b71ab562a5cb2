package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the SongsList activity. The dashboard is not finished, so Back returns to it.
 */
class SongsListClickListener implements View.OnClickListener {
    final Activity dashboard;

    SongsListClickListener(Activity p_dashboard) {
        this.dashboard = p_dashboard;
    }

    @Override
    public void onClick(View v) {
        Intent openSongsList = new Intent(dashboard.getApplicationContext(), SongsList.class);
        dashboard.startActivity(openSongsList);
    }
}
