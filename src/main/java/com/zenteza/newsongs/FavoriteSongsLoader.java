/*
 * Fetches the song list XML off the UI thread and hands the parsed songs to a FavoriteSongs
 * activity, with a progress dialog covering the wait. onPreExecute shows the dialog, and
 * doInBackground turns each song element into a map of six string fields. onPostExecute then adds
 * those maps to the activity's songs, sets its adapter and dismisses the dialog. The parser,
 * document and per-song scratch fields it uses belong to the activity and change while a load
 * runs.
 */
package com.zenteza.newsongs;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;

class FavoriteSongsLoader extends AsyncTask<Object, Object, String> {
	final FavoriteSongs activity;
	// Filled off the UI thread, and handed to the shown list on the UI thread.
	final ArrayList<HashMap<String, String>> loadedSongs = new ArrayList<HashMap<String, String>>();
	 FavoriteSongsLoader(FavoriteSongs activity)
	{
		this.activity=activity;
	}

		/**
		 * Each song element becomes one map keyed id, title, artist, duration, thumb_url and
		 * song_url, with values read through XmlParser.getValue; three song elements give three
		 * maps in document order.
		 */
		protected String loadSongsInBackground(Object... arg0) {
			activity.xmlParser = new XmlParser();
            activity.songsXml = activity.xmlParser.getXmlFromUrl("http://www.appmaker.example/New%20Songs/FavoriteSongList.xml");
            activity.songsDocument = activity.xmlParser.getDomElement(activity.songsXml);
            if (activity.songsDocument == null) {
                return null; // The list could not be fetched or read: it stays empty.
            }
            activity.songNodes = activity.songsDocument.getElementsByTagName("song");

            for (int i = 0; i < activity.songNodes.getLength(); i++) {

            	activity.songMap = new HashMap();
                activity.songElement = (Element)activity.songNodes.item(i);
                activity.songMap.put("id", activity.xmlParser.getValue(activity.songElement, "id"));
                activity.songMap.put("title", activity.xmlParser.getValue(activity.songElement, "title"));
                activity.songMap.put("artist", activity.xmlParser.getValue(activity.songElement, "artist"));
                activity.songMap.put("duration", activity.xmlParser.getValue(activity.songElement, "duration"));
                activity.songMap.put("thumb_url", activity.xmlParser.getValue(activity.songElement, "thumb_url"));
                activity.songMap.put("song_url", activity.xmlParser.getValue(activity.songElement, "song_url"));
                loadedSongs.add(activity.songMap);
                activity.adapter = new FavoriteSongsAdapter(activity, activity.songs);
    		}
			return null;
		}
		
		protected void showResults(String result) {
		
			// Calls AsyncTask's own onPostExecute, not the override below, so there is no
			// recursion back into showResults.
			super.onPostExecute(result);
			activity.songs.addAll(loadedSongs);
			activity.listView.setAdapter(activity.adapter);
			// Dismisses the dialog that onPreExecute created; this also runs when the document
			// could not be read, since a null return still reaches onPostExecute.
			activity.progressDialog.dismiss();
		}
		@Override
		protected  String doInBackground(Object... arg0) {
			return loadSongsInBackground(arg0);
		}
		@Override
		protected void onPostExecute(String result) {
			showResults(result);
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			activity.progressDialog = ProgressDialog.show(activity, "Loading Songs List", "Please Wait....", false);
		}
	}
