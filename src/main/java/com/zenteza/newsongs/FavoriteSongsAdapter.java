/*
 * Row adapter for the favourite songs list. It adds nothing, so rows show and load thumbnails
 * exactly as SongsAdapter's rows do.
 */
package com.zenteza.newsongs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The FavoriteSongs list's rows, the same as SongsAdapter's.
 */
public class FavoriteSongsAdapter extends SongsAdapter {

    public FavoriteSongsAdapter(Activity activity, ArrayList<HashMap<String, String>> d) {
        super(activity, d);
    }
}
