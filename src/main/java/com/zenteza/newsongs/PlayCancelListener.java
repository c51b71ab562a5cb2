/*
 * Closes the slow-connection dialog raised by PlayButtonListener when Cancel is pressed, without
 * starting any download.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PlayCancelListener implements DialogInterface.OnClickListener
{
	final PlayButtonListener playListener;
	
	private final AlertDialog dialog;
	
	PlayCancelListener( PlayButtonListener ref , AlertDialog d )
	{
		playListener=ref;
		
		dialog=d;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int id)
	{
		dialog.dismiss() ;
	}
}
