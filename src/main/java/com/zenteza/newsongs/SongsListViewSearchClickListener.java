/*
 * Gives focus to the tapped search box and asks for the soft keyboard.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Search box click: the box takes focus and shows the soft keyboard.
 */
class SongsListViewSearchClickListener implements View.OnClickListener {
    final Activity activity;

    SongsListViewSearchClickListener(Activity p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        // Focus comes first because the input method attaches to the focused view.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
        // decline to show the keyboard.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }
}
