/*
 * Shares a plain-text message naming the current song through the system chooser, which lists
 * every app that accepts ACTION_SEND with text/plain.
 */
package com.zenteza.newsongs;

import android.content.Intent;
import android.view.View;

class ShareTextListener implements View.OnClickListener
{
	final playsong player;
	
	ShareTextListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void onClick( View shareView )
	{
		// The title is read at click time, so the message names whatever song the player holds
		// then.
		String shareString = "Now Listening " + player.songTitle + " Song In New Songs App.Download Free App https://play.google.com/store/apps/details?id=com.example.newsongs";
	    Intent shareIntent = new Intent();
        shareIntent.setAction( Intent.ACTION_SEND );
        shareIntent.setType( "text/plain" );
        shareIntent.putExtra( Intent.EXTRA_TEXT , shareString );
        player.startActivity( Intent.createChooser( shareIntent, "Share Via" ) );
	}
}
