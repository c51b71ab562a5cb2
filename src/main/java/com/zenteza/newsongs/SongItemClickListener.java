/*
 * Opens playsong for the tapped list row, passing that row's title and song_url as the title and
 * songurl extras, after a long toast showing the title.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

class SongItemClickListener implements AdapterView.OnItemClickListener{

	final Activity activity;
	
    SongItemClickListener(Activity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The clicked row's own song, which stays right when the list is filtered.
		HashMap<String, String> song = (HashMap<String, String>) parent.getItemAtPosition(position);
        
        Intent displaySongs = new Intent(activity, playsong.class);
        
        displaySongs.putExtra("title", song.get("title"));
        displaySongs.putExtra("songurl", song.get("song_url"));
        
        if(song.get("title")==(song.get("title")))
        {
        	Toast.makeText(activity, "a:-"+song.get("title"), Toast.LENGTH_LONG).show();
        }
        activity.startActivity(displaySongs);
		
	}

}
