/*
 * Refreshes the player's total time, elapsed time and progress bar from the media player, then
 * reposts itself on the progress view every 100 milliseconds. A single posting therefore keeps it
 * running until it is removed from that view's queue.
 */
package com.zenteza.newsongs;

class ProgressUpdater implements Runnable
{
	final playsong player;
	
	ProgressUpdater( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void run() 
	{
		 long totalDuration = player.mediaPlayer.getDuration();
		 long currentDuration = player.mediaPlayer.getCurrentPosition();

		   // Displaying Total Duration time
		   player.totalTimeView.setText( player.timeFormatter.formatTime( totalDuration ) );
		   // Displaying time completed playing
		   player.currentTimeView.setText( player.timeFormatter.formatTime( currentDuration ) );

		   // Updating progress bar
		    int progress = player.timeFormatter.progressPercent(currentDuration, totalDuration);
		    player.progressBar.setProgress(progress);

		   // Running this again after 100 milliseconds
		    player.progressView.postDelayed( this, 100);
	}
}
