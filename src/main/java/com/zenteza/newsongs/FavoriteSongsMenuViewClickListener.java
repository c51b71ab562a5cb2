/*
 * Toggles the favourite songs screen's slide-out menu. Each click reads the activity's shared
 * menuOpen flag to pick a branch and then flips it.
 */
package com.zenteza.newsongs;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Menu button: opens the slide-out menu by moving the list right by the menu's width, or closes it
 * again with SlideAnimation.
 */
class FavoriteSongsMenuViewClickListener implements View.OnClickListener {
    final FavoriteSongs activity;

    FavoriteSongsMenuViewClickListener(FavoriteSongs p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.menuOpen) {
            // Moving both margins by the same amount shifts the panel without resizing it. With
            // menuWidth 300, left becomes 300 and right becomes -300.
            activity.slidingParams.leftMargin = activity.menuWidth;
            activity.slidingParams.rightMargin = -activity.menuWidth;
            activity.slidingPanel.setLayoutParams(activity.slidingParams);
            activity.menuOpen = true;
        } else {
            new SlideAnimation(activity.slidingPanel, 1, TranslateAnimation.ABSOLUTE, activity.menuWidth,
                    TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0);
            // The flag is cleared at once, although the slide back runs afterwards, so a quick
            // second click takes the opening branch.
            activity.menuOpen = false;
        }
    }
}
