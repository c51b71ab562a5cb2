/*
 * On a playback error, resets the player to idle, and returning false lets its completion listener
 * run too.
 */
package com.zenteza.newsongs;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener
{
	final playsong player;
	
	MediaErrorListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public boolean onError( MediaPlayer mp, int what, int extra ) 
	{
		mp.reset();
		return false;
	}
}
