// Stand-in for the old AdMob SDK (com.google.ads), which no registry here serves: a full-screen ad that
// always "arrives" (on the main thread) and shows nothing.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Ignores both constructor arguments, and onReceiveAd runs only once the main looper is idled.
 */
public class InterstitialAd implements Ad {

	private AdListener adListener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new ReceiveAdRunnable());
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void show() {
		// A stand-in has no ad to present.
	}

	// Reads the listener only when it runs, since the app sets it right after loadAd.
	private class ReceiveAdRunnable implements Runnable {
		public void run() {
			AdListener listener = adListener;
			if (listener != null) {
				listener.onReceiveAd(InterstitialAd.this);
			}
		}
	}
}
