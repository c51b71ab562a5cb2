/*
 * Starts playback as soon as the media player reports it is prepared, so finishing preparation
 * means the song plays.
 */
package com.zenteza.newsongs;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
	final playsong player;
	
	MediaPreparedListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void onPrepared( MediaPlayer mp ) 
	{
		mp.start();	
	}
}
