/*
 * Closes the player's shared song dialog when one of its buttons is pressed, holding the player
 * only to reach that dialog.
 */
package com.zenteza.newsongs;

import android.content.DialogInterface;

class DismissSongDialogListener implements DialogInterface.OnClickListener
{
	final playsong player;
	
	DismissSongDialogListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) 
	{
		   
		player.songDialog.dismiss();
	}
}
