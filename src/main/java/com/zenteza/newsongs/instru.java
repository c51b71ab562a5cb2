/*
 * Portrait-locked activity that shows the instructions layout and requests an interstitial ad on
 * creation. It displays the ad as soon as that same ad reports it has loaded. The other ad
 * callbacks are empty, so failures and dismissals change nothing.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;

public class instru extends Activity implements AdListener {
	
	//Ads
	private InterstitialAd ad;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instructions);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ad = new InterstitialAd(this, "YOUR_INSTRUCTIONS_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		ad.loadAd(adRequest);
		ad.setAdListener(this);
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

	@Override
	public void onReceiveAd(Ad ad) {
		// The reference check ignores callbacks for any Ad other than the one this activity
		// created.
		if(ad == this.ad) {
			this.ad.show();
		}
	}
	
}
