/*
 * Accepts regular files whose name ends in ".mp3". The match is case-sensitive, so "A.MP3" is left
 * out, and so is a directory named "x.mp3".
 */
package com.zenteza.newsongs;

import java.io.File;
import java.io.FileFilter;

/**
 * Takes the .mp3 files of the downloaded songs folder.
 */
class SongFileFilter implements FileFilter {
    final SongsList songsList;

    SongFileFilter(SongsList p_songsList) {
        this.songsList = p_songsList;
    }

    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".mp3");
    }
}
