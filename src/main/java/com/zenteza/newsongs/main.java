/*
 * Portrait-locked screen that, each time it is created, posts a status-bar notification, requests
 * an interstitial ad and hooks a button to LiveWallpaperClickListener. The notification opens a
 * web store page through a PendingIntent when tapped. The ad shows itself from onReceiveAd once
 * the ad this activity requested has loaded. The other ad callbacks do nothing.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;

public class main extends Activity implements AdListener {

	//LiveWallpaper Button
	Button liveWallpaperButton;

	//Ads
	private InterstitialAd ad;

	/**
	 * Uses the legacy Notification constructor with setLatestEventInfo. The fixed id 1010 means
	 * each call replaces the same notification instead of stacking new ones.
	 */
	private void showNotification() {

	    //Get a reference to NotificationManager
	    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

	    //Instantiate the Notification
	    Notification notification = new Notification(R.drawable.hra, "A New Message !!!", System.currentTimeMillis());

	    //Define the notification's message and pending intent
	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.hdwapp"));
	    // Request code 0 and flags 0 mean an equal intent from this context yields the same
	    // PendingIntent token.
	    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
	    notification.setLatestEventInfo(this, "Hot Deepika Wallpapers", "Get Free Wallpapers :)", pendingIntent);

	    //Pass the Notification to the NotificationManager.
	    notificationManager.notify(1010, notification);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Runs on every onCreate, so each new instance of the screen posts the notification again
		// under the same id.
		showNotification();
		ad = new InterstitialAd(this, "YOUR_MAIN_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		ad.loadAd(adRequest);
		ad.setAdListener(this);

		// findViewById works only after setContentView has inflated mainscreen; before that it
		// would return null.
		liveWallpaperButton = (Button) findViewById(R.id.show_liveWallpaper);
		liveWallpaperButton.setOnClickListener(new LiveWallpaperClickListener(this));

	}

	@Override
	public void onDismissScreen(Ad arg0) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	//Shows interstitial ad if received
	@Override
	public void onReceiveAd(Ad ad) {
		// Comparing references ignores any Ad other than the one created in onCreate.
		if(ad == this.ad) {
			this.ad.show();
		}
	}

}
