/*
 * Reports whether the device has an active network that is connected, asking the system
 * connectivity service again on every call.
 */
package com.zenteza.newsongs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
class ConnectionChecker {
    private final Context context;

    ConnectionChecker(Context p_context) {
        this.context = p_context;
    }

    boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network this is null, so the result is false and nothing is dereferenced.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
