/*
 * Toggles playback from the play button. With no active network it only shows an alert. Otherwise,
 * from a paused state it resumes the existing player when canResume is set, or starts preparing
 * the song through PrepareSongTask when it is not. From a playing state it pauses and sets
 * canResume. Each switch also swaps the button image between pause and play.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

class PlayButtonListener implements View.OnClickListener 
{
	final playsong player;

	PlayButtonListener( playsong ref ) 
	{
		player = ref;
	}

	@Override
	public void onClick(View view)
	{
		ConnectivityManager conMgr = (ConnectivityManager) player
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Checked on every press, pausing included, so with no connection even a pause press only
		// shows the alert.
		if (conMgr.getActiveNetworkInfo() == null) 
		{
			AlertDialog dialog = new AlertDialog.Builder(player).create();

			dialog.setTitle("Connection Problem");
			dialog.setMessage("No Internet Connection");
			dialog.setButton("OK", new PlayErrorDismissListener(this, dialog));
			dialog.show();

		} 
		else 
		{
			if (player.isPaused)
			{
				player.isPaused = false;
				player.playButton.setBackgroundResource(R.drawable.pause_up);
					// Only errors thrown while starting the player or launching the task land
					// here; failures inside the task's background work happen on another thread.
					try
					{
					   if( player.canResume )
					   {
						   player.mediaPlayer.start();
						   // Cleared so that a later resume again depends on a pause having set
						   // it.
						   player.canResume = false;
					   }
					   else
						   new PrepareSongTask( player ).execute( new String[0] );

					} 					catch (Exception e) 
					{
						Log.i("playButton",e.toString());
						AlertDialog dialog = new AlertDialog.Builder(player).create();

						dialog.setTitle("Internet Connection Slow");
						dialog.setMessage("Not Able To Play Song You Can Download Song");
						dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Download",
								new DownloadFromPlayListener(this));
						dialog.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel",
								new PlayCancelListener(this, dialog));
						dialog.show();
					}
			} 
			else 
			{
					/* User Paused Song */

				player.isPaused = true;

					/* Set Image Of User Paused Song */

				player.playButton.setBackgroundResource(R.drawable.playup);
				// Marks that the player holds a prepared song that start can continue from where
				// it stopped.
				player.canResume = true;
				player.mediaPlayer.pause();
			}
		}
	}
}
