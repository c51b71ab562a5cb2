/*
 * Opens the favourite songs screen from the dashboard's song request button, leaving the dashboard
 * running underneath.
 */
package com.zenteza.newsongs;

import android.content.Intent;
import android.view.View;

/**
 * Opens the FavoriteSongs list. The dashboard remains underneath, so Back returns to it.
 */
class SongRequestClickListener implements View.OnClickListener {
    final Dashboard dashboard;

    SongRequestClickListener(Dashboard p_dashboard) {
        this.dashboard = p_dashboard;
    }

    @Override
    public void onClick(View v) {
        // The application context only names the package for the explicit intent.
        Intent openFavoriteSongs = new Intent(dashboard.getApplicationContext(), FavoriteSongs.class);
        dashboard.startActivity(openFavoriteSongs);
    }
}
