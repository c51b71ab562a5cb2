/*
 * Filters the song list while the user types. Each change rebuilds the activity's filtered list
 * and swaps in a new adapter.
 */
package com.zenteza.newsongs;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * As the search text changes, the list shows the songs whose title contains it, ignoring case
 * (all of them when it is empty).
 */
class SongsListViewSearchWatcher implements TextWatcher {
    final SongsListView activity;

    SongsListViewSearchWatcher(SongsListView p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.searchQuery = s.toString();
        // The filtered list is rebuilt from the full songs list every time, so deleting characters
        // widens the result again.
        activity.filteredSongs = new ArrayList();
        for (HashMap<String, String> song : activity.songs) {
            // Both sides are lowercased, so the query "LO" matches the title "Hello". An empty
            // query is contained in every title, so every song shows.
            if (song.get("title").toLowerCase().contains(activity.searchQuery.toLowerCase())) {
                activity.filteredSongs.add(song);
            }
        }
        // The new adapter holds the new filtered list. The old adapter, still pointing at the
        // previous list, is no longer used by the view.
        activity.adapter = new SongsAdapter(activity, activity.filteredSongs);
        activity.listView.setAdapter(activity.adapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
