/*
 * Turns an incoming message broadcast into a long toast, holding a wake lock while the toast is
 * shown.
 */
package com.zenteza.newsongs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows a pushed message (the "message" extra of MessageBroadcaster's broadcast) to the user,
 * keeping the screen awake while it does.
 */
class MessageReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MessageReceiver(MainActivity p_activity) {
        this.activity = p_activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String newMessage = intent.getExtras().getString("message");
        // show only queues the toast and returns, so the lock is held just for this call and is
        // released straight after.
        WakeLockHelper.acquireWakeLock(context);
        Toast.makeText(context, newMessage, Toast.LENGTH_LONG).show();
        WakeLockHelper.releaseWakeLock();
    }
}
