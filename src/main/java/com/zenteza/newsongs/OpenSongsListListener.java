/*
 * Opens the SongsList screen on a click, using the player activity as the context that starts it.
 */
package com.zenteza.newsongs;

import android.content.Intent;
import android.view.View;

class OpenSongsListListener implements View.OnClickListener
{
	final playsong player;
	
	OpenSongsListListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void onClick( View v ) 
	{
			 Intent intent = new Intent( player, SongsList.class );
             player.startActivity( intent );
	}
}
