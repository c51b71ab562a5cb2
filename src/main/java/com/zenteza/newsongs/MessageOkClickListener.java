/*
 * Closes MessageDialog's alert when its OK button is pressed.
 */
package com.zenteza.newsongs;

import android.content.DialogInterface;

/**
 * OK button of MessageDialog's alert; it dismisses the alert.
 */
class MessageOkClickListener implements DialogInterface.OnClickListener {
    final MessageDialog messageDialog;

    MessageOkClickListener(MessageDialog p_messageDialog) {
        this.messageDialog = p_messageDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        // This is the dialog the framework passes in, which is the alert whose button was pressed.
        dialog.dismiss();
    }
}
