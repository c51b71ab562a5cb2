/*
 * Dismisses the start dialog, and first records the "never show again" choice in the default
 * shared preferences when the box is ticked.
 */
package com.zenteza.newsongs;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Close button of the start dialog: with "never show again" checked it stores "showdialog" = "1",
 * then it dismisses the dialog.
 */
class CloseStartDialogListener implements View.OnClickListener {
    final StartDialog startDialog;
    /**
     * Used only to look up the default shared preferences.
     */
    private final Context context;

    CloseStartDialogListener(StartDialog p_startDialog, Context p_context) {
        this.startDialog = p_startDialog;
        this.context = p_context;
    }

    @Override
    public void onClick(View v) {
        if (startDialog.neverShowAgain.isChecked()) {
            // The flag is stored before the dialog is dismissed. An unticked box writes nothing,
            // so an earlier "1" is kept.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("showdialog", "1").commit();
        }
        startDialog.dialog.dismiss();
    }
}
