/*
 * Handles push events from the GCM library. Registration and unregistration are passed on to
 * ServerRegistrar, and each incoming message is broadcast inside the app and shown as a
 * notification. Before notifying, onMessage downloads a text file into the static remoteContent,
 * which showNotification then reads to decide what a tap on the notification opens. The library
 * calls these methods from its IntentService worker thread, so the blocking download does not run
 * on the UI thread.
 */
package com.zenteza.newsongs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * {@link IntentService} responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	static String remoteLine="";
	static StringBuilder remoteContent;
	
    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }

	@Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i("GCMIntentService", "Device registered: regId = " + registrationId);
        Log.d("NAME", MainActivity.gcmUserName);
        // Uses the name and email that MainActivity.onCreate stores in static fields before it
        // asks GCM to register, so these hold values only if that code ran earlier in this
        // process.
        ServerRegistrar.register(context, MainActivity.gcmUserName, MainActivity.gcmUserEmail, registrationId);
    }

	@Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i("GCMIntentService", "Device unregistered");
        ServerRegistrar.unregister(context, registrationId);
    }

	@Override
    protected void onMessage(Context context, Intent intent) {
        Log.i("GCMIntentService", "Received message");
        // The notification text comes from the price extra of the message; the downloaded content
        // below does not change it.
        String message = intent.getExtras().getString("price");
        
        
        // A fresh builder per message. Lines are appended without separators, so a file with the
        // two lines a and b yields ab.
        remoteContent = new StringBuilder();

	      // A malformed URL or read failure is swallowed, leaving remoteContent with whatever was
	      // read before the error; the message is still broadcast and notified.
	      try {

	           /* Get connected to internet and Locate the text file */
	           URL url = new URL("http://www.appmaker.example/Chat%20App/phpfiles/aa.txt");

	        /* Get a connection to the url, closed when reading ends or fails */
	                  try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
	           
	         /* Read records one line at a time */
	           while((remoteLine = reader.readLine()) != null) 
	            { 
	         /* Add to the remoteContent string */
	             remoteContent.append(remoteLine);
	            }        
	                  }
	         }

	         catch (MalformedURLException e) { }

	         catch (IOException e) {}
        
        
        MessageBroadcaster.broadcastMessage(context, message);
        
        // notifies user
        showNotification(context, message);
        
    }

	@Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i("GCMIntentService", "Received deleted messages notification");
        getString(R.string.gcm_deleted, total);
       
    }

	@Override
    public void onError(Context context, String errorId) {
        Log.i("GCMIntentService", "Received error: " + errorId);
    }

	@Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        Log.i("GCMIntentService", "Received recoverable error: " + errorId);
        // The base class's answer tells the library whether to retry after this error, so that
        // behaviour is kept.
        return super.onRecoverableError(context, errorId);
    }

 // Issues a notification to inform the user that server has sent a message.
    private static void showNotification(Context context, String message ) {
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.applogo, message, when);
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, MainActivity.class);

        // Only a store link is opened; any other text fetched over plain HTTP opens the app instead.
        Uri link = Uri.parse(remoteContent.toString());
        // Content with the market scheme, or https with host play.google.com, is opened as a view
        // intent; anything else, including an https link to another host, opens MainActivity.
        boolean storeLink = "market".equals(link.getScheme())
                || ("https".equals(link.getScheme()) && "play.google.com".equals(link.getHost()));
        PendingIntent intent = PendingIntent.getActivity(context, 0, storeLink ? new Intent(android.content.Intent.ACTION_VIEW, 
        		link) : notificationIntent, 0);
        
        notification.setLatestEventInfo(context, message, "Install This App From Market", intent);
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // The fixed id 0 makes each new message's notification replace the previous one instead of
        // stacking.
        notificationManager.notify(0, notification);        

    }

}
