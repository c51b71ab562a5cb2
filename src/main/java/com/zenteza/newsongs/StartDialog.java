/*
 * View subclass whose constructor does all its work: it inflates the startdialog layout into a
 * Dialog, finds a close button and a pre-checked checkbox, and shows the dialog unless the
 * "showdialog" preference holds "1".
 */
package com.zenteza.newsongs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public class StartDialog extends View  {

	String key;
	Button closeButton;
	Dialog dialog;
	CheckBox neverShowAgain;
	View dialogView;
	SharedPreferences pref;

	public StartDialog(Context context)  {
		super(context);
		dialog = new Dialog(context);
		dialogView = View.inflate(context, R.layout.startdialog, null);
		dialog.setContentView(dialogView);
		neverShowAgain = (CheckBox) dialogView.findViewById(R.id.nevershowagain);
		closeButton = (Button) dialogView.findViewById(R.id.closedialog);
		neverShowAgain.setChecked(true);

		// The close listener gets this object and the context, so it can reach the fields set
		// above.
		closeButton.setOnClickListener(new CloseStartDialogListener(this, context));

		//persistent storage
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		String value = pref.getString("showdialog", "");
		// A missing key yields the default, which is not "1", so the dialog shows until something
		// stores exactly "1".
		if(!value.equals("1")) {
			dialog.show();
		}
	}
}
