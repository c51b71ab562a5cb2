/*
 * Opens the system's live wallpaper chooser from the main screen. The system handles the choice,
 * and nothing is returned here.
 */
package com.zenteza.newsongs;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

/**
 * Opens the system's live wallpaper chooser.
 */
class LiveWallpaperClickListener implements View.OnClickListener {
    final main activity;

    LiveWallpaperClickListener(main p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
    }
}
