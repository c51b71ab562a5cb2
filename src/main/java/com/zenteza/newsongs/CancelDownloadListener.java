/*
 * Dismisses the download confirmation dialog it was built with when Cancel is clicked, using that
 * stored dialog rather than the callback's dialog argument; nothing downloads.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
    private final AlertDialog confirmDownload;
    final DownloadClickListener owner;

    CancelDownloadListener(DownloadClickListener p_owner, AlertDialog confirmDownload) {
        this.owner = p_owner;
        this.confirmDownload = confirmDownload;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.confirmDownload.dismiss();
    }

}
