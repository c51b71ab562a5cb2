/*
 * Fetches the songs list XML in the background, turns each song element into a map of id, title,
 * artist, duration, thumbnail URL and song URL, and collects the maps in loadedSongs. Back on the
 * UI thread it adds them to the screen's shared songs list, sets the adapter and closes the
 * progress dialog opened in onPreExecute. The screen's parser, document, node list and per-song
 * fields serve as working state along the way.
 */
package com.zenteza.newsongs;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;

class SongsListLoader extends AsyncTask
{
	final SongsListView songsListView;
	// Filled off the UI thread, and handed to the shown list on the UI thread.
	final ArrayList<HashMap<String, String>> loadedSongs = new ArrayList<HashMap<String, String>>();
	
	SongsListLoader( SongsListView ref )
	{
		songsListView=ref;
	}
	
	protected String loadSongs( Object...arg0 ) 
	{
		    // Parse the List
		   
		     String url = "http://www.songs-server.example/New%20Songs/NewSongsList.xml";
	         songsListView.xmlParser = new XmlParser();
	         songsListView.songsXml = songsListView.xmlParser.getXmlFromUrl( url );

	         songsListView.songsDocument = songsListView.xmlParser.getDomElement( songsListView.songsXml );
	         // A null document ends the background work early, so showSongs adds nothing and only
	         // sets the adapter and closes the dialog.
	         if( songsListView.songsDocument == null )
	        	 return null; /* The list could not be fetched or read: it stays empty */

	         songsListView.songNodes = songsListView.songsDocument.getElementsByTagName( "song" );


	         /* Looping through all song nodes <song> */
	         for( int i = 0; i < songsListView.songNodes.getLength(); i++ )
	         {
	         	// A new map each pass keeps every song its own entry, since the list holds
	         	// references to the maps.
	         	songsListView.songMap = new HashMap<String, String>();
	                 
	         	songsListView.songElement = (Element)songsListView.songNodes.item( i );

	            
	         	songsListView.songMap.put( "id", songsListView.xmlParser.getValue( songsListView.songElement, "id" ) );


	         	songsListView.songMap.put( "title", songsListView.xmlParser.getValue( songsListView.songElement, "title" ) );


	         	songsListView.songMap.put( "artist", songsListView.xmlParser.getValue( songsListView.songElement, "artist" ) );


	         	songsListView.songMap.put( "duration", songsListView.xmlParser.getValue( songsListView.songElement, "duration" ));


	         	songsListView.songMap.put( "thumb_url", songsListView.xmlParser.getValue( songsListView.songElement, "thumb_url" ) );


	         	songsListView.songMap.put( "song_url", songsListView.xmlParser.getValue( songsListView.songElement, "song_url" ) );
	         	
	         	
	             // adding songs to the loaded list
	         	loadedSongs.add( songsListView.songMap );

	             
	             // The adapter wraps the screen's songs list itself, which stays empty until
	             // showSongs adds the loaded maps; it is rebuilt on each pass, and the last one
	             // built is the one set.
	             songsListView.adapter = new SongsAdapter( songsListView, songsListView.songs );

	             
	         }
	         return null;

	}
	
	protected void showSongs( String result )
	{
		
		super.onPostExecute( result );
			
			// Filling the shared list here, on the UI thread, leaves it untouched while the
			// background step runs.
			songsListView.songs.addAll( loadedSongs );
			songsListView.listView.setAdapter( songsListView.adapter );
    
			songsListView.progressDialog.dismiss();

	}
	@Override
	protected Object doInBackground(Object... params) 
	{
		return loadSongs( params );
	}
	
	
	@Override
	protected void onPostExecute( Object result )
	{
		showSongs( ( (String) result) );
	}
	
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
			// Stored on the screen so that showSongs can dismiss it once loading ends.
			songsListView.progressDialog=ProgressDialog.show( songsListView, "Loading Songs List", "Please Wait....", false);

			
	}
}
