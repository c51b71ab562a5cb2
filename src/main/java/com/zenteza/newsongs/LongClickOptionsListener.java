/*
 * On a long press, shows an Options dialog whose choices OptionsClickListener handles: index 0
 * downloads the song and index 1 shares it, so the array order must match that listener's checks.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.view.View;

class LongClickOptionsListener implements View.OnLongClickListener
{
	final playsong player;
	
	LongClickOptionsListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public boolean onLongClick( View v )
	{
	
		String[] downloadItems = 
			{
				"Download Song",
				"Share Song Via"
			};
		
		AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder( player );
		downloadDialogBuilder.setIcon( R.drawable.options );
		downloadDialogBuilder.setTitle( "Options" )
		.setItems( downloadItems, new OptionsClickListener( this ) );
		
		downloadDialogBuilder.create();
		
		downloadDialogBuilder.show();
		
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}

}
