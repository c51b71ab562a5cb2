/*
 * Queues a download of the current song once the user confirms it in the long-press options flow.
 * It reaches the player through the options listener and the long-click listener that created it,
 * and reads the song's URL and title there. It then hands a request to the system DownloadManager,
 * which saves the file under the public New Songs folder and shows a notification on completion.
 * Older platforms fall back to the player's own legacy download instead.
 */
package com.zenteza.newsongs;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;

import java.io.File;

class DownloadConfirmListener implements DialogInterface.OnClickListener
{
	final OptionsClickListener optionsListener;
	
	DownloadConfirmListener( OptionsClickListener ref )
	{
		optionsListener=ref;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int id ) 
	{
		/* If User Wanted To Download File */
		   
		   /* Check If Api Level Atleast 9 And Above Then Use Download Manager */
		   if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD )
		   {
			   // Created ahead of the request when it is missing; mkdirs also creates any missing
			   // parent folders.
			   File newSongsFolder = new File( "/mnt/sdcard/New Songs" );
			   if( !newSongsFolder.exists() )
				   newSongsFolder.mkdirs();
			   
		       DownloadManager manager = (DownloadManager) optionsListener.longClickListener.player.getSystemService( Context.DOWNLOAD_SERVICE );
		       	
		       Uri songUri = Uri.parse( optionsListener.longClickListener.player.songUrl );

		       DownloadManager.Request request = new DownloadManager.Request( songUri );
		       
		       request.setDescription( "Downloading a Song" );
		       
		       // Both flags are set, so either network may carry the transfer, but with roaming
		       // refused a roaming phone on mobile data is held back.
		       request.setAllowedNetworkTypes( DownloadManager.Request.NETWORK_MOBILE |  DownloadManager.Request.NETWORK_WIFI );
		       request.setAllowedOverRoaming( false );
		       request.setTitle( optionsListener.longClickListener.player.songTitle );
		       request.setDescription( "Downloading Song In New Songs Folder" );
		       request.setDestinationInExternalPublicDir( "/New Songs/", fileNameOf( optionsListener.longClickListener.player.songTitle ) + ".mp3" );
		       
		       
		       request.setNotificationVisibility( DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED );
		       manager.enqueue( request );
			   
		   }
		   else
		   {
			   /* Legacy Download */  
				optionsListener.longClickListener.player.downloadSongLegacy();
		   }
		   
	}
	
	/**
	 * Turns a title into a file name: a null title becomes "null", and each path separator becomes
	 * an underscore so the file stays inside the folder, e.g. "AC/DC Live" gives "AC_DC Live".
	 */
	private static String fileNameOf( String title )
	{
		return String.valueOf( title ).replace( File.separatorChar, '_' );
	}
}
