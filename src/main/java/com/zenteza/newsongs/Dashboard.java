/*
 * Home screen with four buttons, each wired to a listener that receives this activity, plus a
 * back-key handler that replaces the normal exit with a dialog. On create it shows a StartDialog,
 * makes sure the songs folder on external storage exists, and locks the screen to portrait.
 * Pressing back never finishes the activity directly. Leaving goes through the negative button
 * listener of whichever dialog is shown.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import java.io.File;

public class Dashboard extends Activity {
	
	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, so reaching
	 * the next line means the package was found, and the catch turns a miss into false.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
}
	
	Button newSongsButton;
	Button downloadedSongsButton;
	Button contactUsButton;
	Button songRequestButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
		new StartDialog(Dashboard.this);
		// mkdirs also creates any missing parent folders, and its boolean result is not checked.
		File sdCard = new File("/mnt/sdcard/New Songs");
        if(!sdCard.exists()) {
        	sdCard.mkdirs();}
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        newSongsButton = (Button) findViewById(R.id.main_newsongs);
        downloadedSongsButton = (Button) findViewById(R.id.main_downloadedsongs);
        contactUsButton = (Button) findViewById(R.id.main_userfavrt);
        songRequestButton = (Button) findViewById(R.id.main_songreqst);
       

	newSongsButton.setOnClickListener(new SongsListViewClickListener(Dashboard.this));
		
	
	downloadedSongsButton.setOnClickListener(new SongsListClickListener(Dashboard.this));
		
	
    contactUsButton.setOnClickListener(new DashboardContactUsClickListener(Dashboard.this));
	
	
	songRequestButton.setOnClickListener(new SongRequestClickListener(Dashboard.this));
		}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Returning true below consumes the back press, so the default handling that would finish
		// the activity runs only for other keys.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// This check picks the dialog: a found package gives the More Apps dialog, and a
			// missing one gives the Install dialog with a different title, icon and positive
			// listener.
			if (isPackageInstalled("com.zenteza.newsongs")) {
				
				                getPackageManager().getLaunchIntentForPackage("com.zenteza.newsongs");
				   
			
			AlertDialog exitDialog =  new AlertDialog.Builder(Dashboard.this).create();
			exitDialog.setTitle("More Apps");
			exitDialog.setIcon(R.drawable.applogo);
			exitDialog.setMessage("Get More Apps From Us.");
			exitDialog.setButton(AlertDialog.BUTTON_POSITIVE, "More Apps", new MoreAppsClickListener(Dashboard.this));
			exitDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new ExitScreenDismissListener(Dashboard.this,exitDialog));
			exitDialog.show();
			}else
			{
				AlertDialog exitDialog =  new AlertDialog.Builder(Dashboard.this).create();
				exitDialog.setTitle("Movie Songs");
				exitDialog.setIcon(R.drawable.moviesongs);
				exitDialog.setMessage("Play And Download All Songs Of New Bollywood Movies On One Touch.");
				exitDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Install", new RateAppClickListener(Dashboard.this));
				exitDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new ExitDashboardOnDismissListener(Dashboard.this,exitDialog));
				exitDialog.show();
			}
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	}
