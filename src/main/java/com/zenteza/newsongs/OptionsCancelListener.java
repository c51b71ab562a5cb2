/*
 * Dismisses the download confirmation raised by OptionsItemListener when Cancel is pressed, so no
 * download is queued.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class OptionsCancelListener implements DialogInterface.OnClickListener
{

	final OptionsItemListener optionsItemListener;
	
	/**
	 * Given by the creator so that this exact dialog is the one closed.
	 */
	private final AlertDialog dialog;
	
	
	OptionsCancelListener( OptionsItemListener ref , AlertDialog d )
	{
		optionsItemListener=ref;
		
		dialog = d;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int id) 
	{
		dialog.dismiss();
	}
  }
