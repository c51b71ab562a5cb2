/*
 * Builds and shows a one-button alert with the given title and message; the app logo icon is set
 * whenever status is non-null, true or false alike, and OK goes to MessageOkClickListener.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog {
	
	public void  showMessage(Context activity, String dialogTitle, String dialogMessage, Boolean status) {
		
		AlertDialog messageDialog = new AlertDialog.Builder(activity).create();
		messageDialog.setTitle(dialogTitle);
		messageDialog.setMessage(dialogMessage);
		if (status != null) {
			if (status) {
			}
			messageDialog.setIcon(R.drawable.applogo);
		}
		messageDialog.setButton("OK", new MessageOkClickListener(MessageDialog.this));
		messageDialog.show();
	}

}
