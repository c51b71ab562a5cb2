package com.zenteza.newsongs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.w3c.dom.Element;

class SongItemClickListener implements AdapterView.OnItemClickListener{

	final FavoriteSongs activity;
	
    SongItemClickListener(FavoriteSongs activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		Element element = (Element)activity.songNodes.item(arg2);
        
        Intent displaySongs = new Intent(activity, playsong.class);
        
        displaySongs.putExtra("title", activity.xmlParser.getValue(element, "title"));
        displaySongs.putExtra("songurl", activity.xmlParser.getValue(element, "song_url"));
        
        if(activity.xmlParser.getValue(element, "title")==(activity.xmlParser.getValue(element, "title")))
        {
        	Toast.makeText(activity, "a:-"+activity.xmlParser.getValue(element, "title"), 7000).show();
        }
        activity.startActivity(displaySongs);
		
	}

}
