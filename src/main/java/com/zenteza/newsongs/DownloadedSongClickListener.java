/*
 * Plays a downloaded song when its row is tapped, by handing playsong a title and a local file
 * path.
 */
package com.zenteza.newsongs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens playsong for the tapped downloaded song, played from its file in the songs folder.
 */
class DownloadedSongClickListener implements AdapterView.OnItemClickListener {
    final SongsList songsList;

    DownloadedSongClickListener(SongsList p_songsList) {
        this.songsList = p_songsList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The items of this list are plain names, not the song maps the streamed lists use.
        String name = (String) parent.getItemAtPosition(position);
        Intent playSong = new Intent(songsList, playsong.class);
        playSong.putExtra("title", name);
        // No separator is added here, so songsFolder has to supply it. For a name "Intro" the path
        // is songsFolder followed by "Intro.mp3".
        playSong.putExtra("songurl", songsList.songsFolder + name + ".mp3");
        songsList.startActivity(playSong);
    }
}
