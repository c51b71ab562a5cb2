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
			  AlertDialog dialog2 = dialogBuilder.create();
			  dialog2.setTitle( "Download File" );
			  dialog2.setMessage( "Want To Download File ??" );
			  dialog2.setButton( DialogInterface.BUTTON_POSITIVE , "OK" , new DownloadConfirmListener( this ) );
			  dialog2.setButton(DialogInterface.BUTTON_NEGATIVE , "Cancel", new DownloadCancelListener( this , dialog2 ) );
			  dialog2.show();
		}
		else
		{
			/*If User Clicked Share */
			
			longClickListener.player.shareSong();
			  
		}
	}
	
}
