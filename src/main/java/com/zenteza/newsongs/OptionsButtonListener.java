/*
 * On a click of the options button, shows an Options dialog with Download and Share entries.
 * OptionsItemListener reads the chosen index, 0 for download and 1 for share, so the array order
 * must stay in step with it.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.view.View;

class OptionsButtonListener implements View.OnClickListener
{
	final playsong player;
	
	OptionsButtonListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void onClick( View v ) 
	{
		String[] items = 
			{
				"Download Song",
				"Share Song Via"
			};
		
		AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder( player );
		downloadDialogBuilder.setIcon( R.drawable.options );
		downloadDialogBuilder.setTitle( "Options" )
		.setItems( items, new OptionsItemListener( this ) );
		
		downloadDialogBuilder.create();
		
		downloadDialogBuilder.show();

	}
}
