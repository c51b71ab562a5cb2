package com.zenteza.newsongs;

import android.content.Context;
import android.content.Intent;

/**
 * Notifies UI to display a message.
 */
public final class MessageBroadcaster {
	
	/**
	 * Notifies UI to display a message.
	 * @param context application's context.
	 * @param message message to be displayed.
	 */
    static void broadcastMessage(Context context, String message) {
        // notify listeners (UI) if any
        Intent intent = new Intent("com.androidhive.pushnotifications.DISPLAY_MESSAGE");
        // Receivers read the text from the "message" extra, and they only get it if they register
        // for this exact action string.
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }
    
}
