/*
 * Stores the volume bar's position on the player and, only while a song is playing, applies it to
 * both channels as a fraction of 100, e.g. 35 becomes 0.35.
 */
package com.zenteza.newsongs;

import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final playsong player;
	
	VolumeSeekListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
	{
		 player.volumeLevel = progress; 
		 if( player.mediaPlayer.isPlaying() )
		 {
			 player.volume = (float) ( player.volumeLevel / 100.0 );
			 player.mediaPlayer.setVolume( player.volume, player.volume );
		 }
	}
	   
	   @Override
	   public void onStartTrackingTouch(SeekBar seekBar){}

	   @Override
	   public void onStopTrackingTouch(SeekBar seekBar) {}

}
