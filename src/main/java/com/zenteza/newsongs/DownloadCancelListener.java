/*
 * Dismisses the download confirmation dialog it is given when its Cancel button is pressed, so
 * nothing is queued.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener
{
	final OptionsClickListener optionsListener;
	
	/**
	 * The same dialog whose Cancel button carries this listener, passed in by its creator so
	 * exactly that dialog closes.
	 */
	private final AlertDialog dialog;
	
	DownloadCancelListener( OptionsClickListener ref , AlertDialog d )
	{
		optionsListener = ref;
		dialog = d;
	}
	
	@Override
	public void onClick( DialogInterface dialogInterface, int id ) 
	{
		dialog.dismiss();
		
	}
}
