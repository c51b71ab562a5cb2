/*
 * Binds song maps to list rows, reusing recycled rows and loading each row's thumbnail on a thread
 * of its own. getView fills in the texts at once, clears the picture and tags the image view with
 * the thumbnail address. ThumbLoader then fetches the picture and posts it back, showing it only
 * if the tag still matches.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a row per song map: title, artist, duration, and the picture at thumb_url, which is fetched
 * off the UI thread.
 */
public class SongsAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so the adapter shows whatever list the caller passes in, such
     * as a search watcher's filtered list.
     */
    private final ArrayList<HashMap<String, String>> data;
    private final LayoutInflater inflater;

    public SongsAdapter(Activity activity, ArrayList<HashMap<String, String>> d) {
        this.data = d;
        this.inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so the same song gets another id once the list is filtered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = inflater.inflate(R.layout.list_row, parent, false);
        }
        HashMap<String, String> song = data.get(position);
        ((TextView) row.findViewById(R.id.title)).setText(song.get("title"));
        ((TextView) row.findViewById(R.id.artist)).setText(song.get("artist"));
        ((TextView) row.findViewById(R.id.duration)).setText(song.get("duration"));
        ImageView thumbImage = (ImageView) row.findViewById(R.id.list_image);
        // Clearing first keeps a recycled row from showing the previous song's picture until the
        // new one arrives.
        thumbImage.setImageDrawable(null);
        // The tag marks the picture this view now wants. A later bind of the same view overwrites
        // it.
        thumbImage.setTag(song.get("thumb_url"));
        // A new thread starts on every bind, including rebinds while scrolling, so the same
        // picture may be fetched more than once.
        new ThumbLoader(thumbImage, song.get("thumb_url")).start();
        return row;
    }

    /** Fetches a row's picture, then shows it if the row still stands for the same song. */
    private static class ThumbLoader extends Thread {
        private final ImageView imageView;
        private final String url;

        ThumbLoader(ImageView p_imageView, String p_url) {
            this.imageView = p_imageView;
            this.url = p_url;
        }

        @Override
        public void run() {
            try {
                // A null or malformed address throws here and ends in the catch, leaving the row
                // without a picture.
                InputStream in = new URL(url).openStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                StreamUtils.copyStream(in, out);
                in.close();
                // A body that cannot be decoded gives a null bitmap, which leaves the row blank.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
                imageView.post(new Runnable() {
                    public void run() {
                        // Suppose the row was recycled for song B while song A's picture loaded.
                        // The tag now holds B's address, so A's picture is dropped.
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } catch (Exception e) {
                // The row keeps no picture.
            }
        }
    }
}
