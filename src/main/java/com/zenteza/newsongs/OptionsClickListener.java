/*
 * Handles the choice made in the long-press Options dialog. Index 0 opens an OK/Cancel
 * confirmation whose OK runs DownloadConfirmListener and whose Cancel closes the dialog. Any other
 * index asks the player to share the song.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class OptionsClickListener implements DialogInterface.OnClickListener
{
	
	final LongClickOptionsListener longClickListener;
	
	OptionsClickListener( LongClickOptionsListener ref )
	{
		longClickListener=ref;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int item ) 
	{
		
		if( item == 0 )
		{
			/* If User Clicked Download */
			
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( longClickListener.player );
			  AlertDialog confirmDownload = dialogBuilder.create();
			  confirmDownload.setTitle( "Download File" );
			  confirmDownload.setMessage( "Want To Download File ??" );
			  // OK needs only this listener to reach the player; Cancel also gets the confirmation
			  // so it can close it.
			  confirmDownload.setButton( DialogInterface.BUTTON_POSITIVE , "OK" , new DownloadConfirmListener( this ) );
			  confirmDownload.setButton(DialogInterface.BUTTON_NEGATIVE , "Cancel", new DownloadCancelListener( this , confirmDownload ) );
			  confirmDownload.show();
		}
		else
		{
			/*If User Clicked Share */
			
			longClickListener.player.shareSong();
			  
		}
	}
	
}
