/*
 * Downloads the current song on a background thread into a fixed file on external storage, then
 * opens a chooser to share it as audio. Any existing copy is deleted first, and the stream is
 * copied in 1024-byte chunks. On any failure the stack trace is printed and no chooser opens. In
 * every case the player's share dialog is dismissed at the end.
 */
package com.zenteza.newsongs;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ShareSongThread extends Thread
{
	final playsong player;
	
	ShareSongThread( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void run() 
	{
		try
		{
		File mediaStorage = new File( "/mnt/sdcard/" );
		if( ! mediaStorage.exists() )
			mediaStorage.mkdirs();
		
		File songFile = new File(  mediaStorage, "wassupsharesong.mp3" );
		
		// Any earlier copy is removed before this download writes a new one.
		if( songFile.exists() )
			songFile.delete();
		
         try 
         {
             URL url = new URL( player.songUrl );
             URLConnection connection = url.openConnection();
             connection.connect();
             
             // getContentLength returns -1 when the server reports no size; the value is only
             // logged.
             Log.d("ANDRO_ASYNC", "Lenght of file: " + connection.getContentLength());
        
             // download the file
             try ( InputStream input = new BufferedInputStream( url.openStream() );
                   FileOutputStream output = new FileOutputStream( songFile ) )
             {
             byte data[] = new byte[1024];
             long total = 0;
             int count;
             // read returns -1 at the end of the stream, and each pass writes only the count bytes
             // just read, since the last chunk may be short.
             while ( ( count = input.read(data) ) != -1 ) 
             {
                 total += count;
                 
                 // writing data to file
                 output.write( data, 0, count );
             }

             // flushing output; the streams close as the block ends
             output.flush();
             }
             
         } 
         catch( Exception e ) 
         {
        	 /* Nothing to share: the failure goes to the outer handler, and no chooser opens */
        	 throw e;
         }

         Log.i( "hello", "hello" );
         
         File file = new File( player.getExternalCacheDir(),"/wassupsharesong.mp3" );
        Intent intent = new Intent( );
        intent.setAction( android.content.Intent.ACTION_SEND );
        intent.setType( "audio/mp3" );
        // The chooser receives a file URI pointing at the copy just downloaded.
        intent.putExtra( Intent.EXTRA_STREAM, Uri.fromFile( songFile ) );

        player.startActivity( Intent.createChooser( intent, "Share song via") );
		
		}
		catch ( Exception e )
		{
			try
			{
				e.printStackTrace();
			}
			catch (Exception ex )
			{
				
			}
		}
        // Placed outside the try, so the dialog closes whether the share opened or failed.
        player.shareDialog.dismiss();
		
	}
}
