/*
 * Starts a song download from the options-button flow once the user confirms. It walks back
 * through the options item and button listeners to the player for the song's URL and title. On API
 * 11 and above it queues a DownloadManager request into the public New Songs folder, and below
 * that it calls the player's legacy download. In both cases it then shows a long toast naming the
 * folder.
 */
package com.zenteza.newsongs;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.io.File;

class DownloadStartListener implements DialogInterface.OnClickListener
{

	final OptionsItemListener optionsItemListener;
	
	DownloadStartListener( OptionsItemListener ref)
	{
		optionsItemListener=ref;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int id ) 
	{
		
		 // The request below sets notification visibility, which the comment ties to API 11, so
		 // older platforms take the legacy path.
		 if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) /* setNotificationVisibility needs API 11 */
		   {
			   File newSongsFolder = new File( "/mnt/sdcard/New Songs" );
			   if( !newSongsFolder.exists() )
				   newSongsFolder.mkdirs();
			   
			   
		       DownloadManager manager = (DownloadManager) optionsItemListener.optionsButtonListener.player.getSystemService( Context.DOWNLOAD_SERVICE );
		       	
		       Uri songUri = Uri.parse( optionsItemListener.optionsButtonListener.player.songUrl );

		       DownloadManager.Request request = new DownloadManager.Request( songUri );
		       
		       request.setDescription( "Downloading a Song" );
		       
		       request.setAllowedNetworkTypes( DownloadManager.Request.NETWORK_MOBILE |  DownloadManager.Request.NETWORK_WIFI );
		       request.setAllowedOverRoaming( false );
		       request.setTitle( optionsItemListener.optionsButtonListener.player.songTitle );
		       request.setDescription( "Downloading Song In New Songs Folder" );
		       // Path separators in the title become underscores so the title forms a single file
		       // name, and .mp3 is appended.
		       request.setDestinationInExternalPublicDir( "/New Songs/", fileNameOf( optionsItemListener.optionsButtonListener.player.songTitle ) + ".mp3" );
		       
		       request.setNotificationVisibility( DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED );
		       manager.enqueue( request );
			   
		   }
		   else
		   {
			   /* Legacy Download */  
			  optionsItemListener.optionsButtonListener.player.downloadSongLegacy();
		   }
		
		 /* Show A Message */
		 Toast.makeText( optionsItemListener.optionsButtonListener.player, "Song Will Be Download In New Songs Folder In Sd Card", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * A null title becomes "null", and each path separator becomes an underscore.
	 */
	private static String fileNameOf( String title )
	{
		return String.valueOf( title ).replace( File.separatorChar, '_' );
	}

}
