/*
 * Replaces DownloadManager.Request's public-folder destination. It builds the folder under the
 * external storage root, creates it along with any missing parents, and sets the destination
 * inside it, so download requests resolve under /mnt/sdcard. Returning the real request keeps the
 * builder calls chainable.
 */
package com.zenteza.newsongs;

import android.app.DownloadManager;
import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The device's legacy storage for an app with an old target: a public folder is just made,
 * where Robolectric applies Android 10's rule to every app.
 */
@Implements(DownloadManager.Request.class)
public class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File folder = new File(Environment.getExternalStorageDirectory(), dirType);
        folder.mkdirs();
        setDestinationFromBase(folder, subPath);
        return request;
    }
}
