/*
 * Closes the "No Internet Connection" alert shown by DownloadFromPlayListener when its OK button
 * is pressed.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class NetworkDismissListener implements DialogInterface.OnClickListener
{
	final DownloadFromPlayListener downloadListener;
	
	/**
	 * The alert this listener is attached to, and the one it dismisses.
	 */
	private final AlertDialog dialog;
	
	NetworkDismissListener( DownloadFromPlayListener ref , AlertDialog d )
	{
		downloadListener=ref;
		
		dialog=d;
	}
	
	@Override
	public void onClick( DialogInterface dialogInterface, int id) 
	{
		dialog.dismiss();
		
	}

}
