/*
 * Offers a download after playback failed: on the dialog's Download button it first checks for an
 * active network and shows a "No Internet Connection" alert if there is none. Otherwise it queues
 * the song, from the player's URL and title, through the system DownloadManager into the public
 * New Songs folder. Platforms below API 11 use the player's legacy download instead. The alert's
 * OK button is wired to NetworkDismissListener, which only closes it.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;

import java.io.File;

class DownloadFromPlayListener implements DialogInterface.OnClickListener
{
	final PlayButtonListener playListener;
	
	DownloadFromPlayListener( PlayButtonListener ref )
	{
		playListener=ref;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int id ) 
	{

		/* Check Network  */  
		  ConnectivityManager checkDownloadNetwork = (ConnectivityManager) playListener.player.getSystemService( Context.CONNECTIVITY_SERVICE );

		  // A null active network means the device has no connection at all, so no request is
		  // queued and the user is told why.
		  if( checkDownloadNetwork.getActiveNetworkInfo() == null )
		  {
		      AlertDialog offlineAlert = new AlertDialog.Builder( playListener.player ).create();
		      offlineAlert.setTitle( "Connection Problem" );
		      offlineAlert.setMessage( "No Internet Connection" );
		      // The alert itself is handed to the listener so that it dismisses exactly this
		      // dialog.
		      offlineAlert.setButton( "OK", new NetworkDismissListener( this , offlineAlert ) );
		      offlineAlert.show();
		  }
		  else
		  {
		   
			  /* Start Download */
			  
			   
			  if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) /* setNotificationVisibility needs API 11 */
			   {
				   File newSongsFolder = new File( "/mnt/sdcard/New Songs" );
				   if( !newSongsFolder.exists() )
					   newSongsFolder.mkdirs();
				   
				   
			       DownloadManager manager = (DownloadManager) playListener.player.getSystemService( Context.DOWNLOAD_SERVICE );
			       	
			       Uri songUri = Uri.parse( playListener.player.songUrl );

			       DownloadManager.Request request = new DownloadManager.Request( songUri );
			       
			       request.setDescription( "Downloading a Song" );
			       
			       request.setAllowedNetworkTypes( DownloadManager.Request.NETWORK_MOBILE |  DownloadManager.Request.NETWORK_WIFI );
			       request.setAllowedOverRoaming( false );
			       request.setTitle( playListener.player.songTitle );
			       request.setDescription( "Downloading Song In New Songs Folder" );
			       // The title shown in the notification also names the file, with path separators
			       // swapped for underscores and .mp3 appended.
			       request.setDestinationInExternalPublicDir( "/New Songs/", fileNameOf( playListener.player.songTitle ) + ".mp3" );
			       
			       request.setNotificationVisibility( DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED );
			       // Enqueueing returns at once, and the transfer itself runs in the system
			       // download service.
			       manager.enqueue( request );
				   
			   }
			   else
			   {
				   /* Legacy Download */  
				   playListener.player.downloadSongLegacy();
			   }
		  }
	}
	
	/**
	 * Maps a null title to "null" and each path separator to an underscore, so a title like "A/B"
	 * yields "A_B".
	 */
	private static String fileNameOf( String title )
	{
		return String.valueOf( title ).replace( File.separatorChar, '_' );
	}
}
