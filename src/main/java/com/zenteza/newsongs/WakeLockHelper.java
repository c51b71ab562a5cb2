/*
 * Holds at most one wake lock for the app in a static field. Acquiring releases any held lock
 * before taking a new one that keeps the screen on. A second release does nothing, since the field
 * is null by then.
 */
package com.zenteza.newsongs;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper 
{

	private static PowerManager.WakeLock wakeLock = null;
	
	public static void releaseWakeLock()
	{
	  if ( wakeLock != null )
	    wakeLock.release();
	  wakeLock = null;
	}
	
	public static void acquireWakeLock( Context context )
	{
	  if ( wakeLock != null ) 
		  wakeLock.release();
	  PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
	  // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and ON_AFTER_RELEASE
	  // keeps it on a little longer after release.
	  wakeLock = pm.newWakeLock( PowerManager.FULL_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.ON_AFTER_RELEASE, "WakeLock" );
	  wakeLock.acquire();
	}
}
