/*
 * Handles the choice made in the options-button dialog. Index 0 asks for confirmation, with OK
 * wired to DownloadStartListener and Cancel to OptionsCancelListener. Any other index shares a
 * text message naming the current song through the system chooser.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

class OptionsItemListener implements DialogInterface.OnClickListener
{
	
	final OptionsButtonListener optionsButtonListener;
	
	OptionsItemListener( OptionsButtonListener ref )
	{
		optionsButtonListener=ref;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int item ) 
	{
		
		if( item == 0 )
		{
			/* If User Clicked Download */
			
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( optionsButtonListener.player );
			  AlertDialog confirmDownload = dialogBuilder.create();
			  confirmDownload.setTitle( "Download File" );
			  confirmDownload.setMessage( "Want To Download File ??" );
			  // Only OK leads to a download; Cancel is given the dialog so it can close it.
			  confirmDownload.setButton( DialogInterface.BUTTON_POSITIVE , "OK" , new DownloadStartListener( this ) );
			  confirmDownload.setButton( DialogInterface.BUTTON_NEGATIVE , "Cancel", new OptionsCancelListener( this , confirmDownload ) );
			  confirmDownload.show();
		}
		else
		{
			/*If User Clicked Share */
			
				String shareString = "Now Listening " + optionsButtonListener.player.songTitle + " Song New Songs App.Download Free App https://play.google.com/store/apps/details?id=com.example.newsongs";
			    // An ACTION_SEND intent of type text/plain lets the chooser list every app that
			    // accepts plain text.
			    Intent shareIntent = new Intent();
		        shareIntent.setAction( Intent.ACTION_SEND );
		        shareIntent.setType( "text/plain" );
		        shareIntent.putExtra( Intent.EXTRA_TEXT , shareString );
		        optionsButtonListener.player.startActivity( Intent.createChooser( shareIntent, "Share Via" ) );
		        
			  
		}
	}
}
