/*
 * Lists the songs already saved in the downloads folder and shows an interstitial ad once one
 * loads. onCreate starts the ad request, builds the list from file names through
 * listDownloadedSongs, and sends row clicks to DownloadedSongClickListener with this activity.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class SongsList extends Activity implements AdListener {
final String songsFolder = "/sdcard/New Songs/";

ListView songListView;
	ArrayList cachedSongs = new ArrayList();
	ArrayList songs;
	private InterstitialAd interstitialAd;

    public ArrayList listDownloadedSongs(){
    	File home = new File(songsFolder);
    	
    	ArrayList dirList = new ArrayList();
    	
       
         // listFiles gives null when the folder is missing: no songs then.
         File[] songFiles = home.listFiles(new SongFileFilter(this));
         // The dialog also appears when the folder exists but the filter leaves no files; in both
         // cases an empty list is returned.
         if (songFiles != null && songFiles.length > 0) {
             for (File file : songFiles) {
                  // The last four characters are dropped, so a file named Track.mp3 is listed as
                  // Track.
                  dirList.add(file.getName().substring(0, file.getName().length()-4));
             }
         }else{
        	 AlertDialog exitDialog =  new AlertDialog.Builder(this).create();
				exitDialog.setTitle("Downloaded Songs");
				exitDialog.setMessage("No Songs Available Please Download Songs.");
				// Back goes to ExitScreenDismissListener with this activity and the dialog.
				exitDialog.setButton("Back", new ExitScreenDismissListener(SongsList.this,exitDialog));
				exitDialog.show ();
         } 
        return dirList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songslist);
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        songListView = (ListView)this.findViewById(R.id.songlist);
        
        interstitialAd = new InterstitialAd(this,"YOUR_ADMOB_PUBLISHER_ID");
        AdRequest interstitialAdRequest = new AdRequest();
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(this);    
        
		  // A copy of cachedSongs, which nothing here fills, so songs starts empty.
		  songs = new ArrayList(cachedSongs);
		  
        
         
         ArrayList displayList = listDownloadedSongs();
         // Each row uses the songslist_row layout, with the name written into its
         // downloadsongtitle text view.
         ArrayAdapter arrAdapt = new ArrayAdapter(this,R.layout.songslist_row,R.id.downloadsongtitle,displayList);
         
         songListView.setAdapter(arrAdapt);
         songListView.setOnItemClickListener(new DownloadedSongClickListener(SongsList.this));
         
         
    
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


	/**
	 * Shows the interstitial the moment it finishes loading, over whatever screen this activity is
	 * showing.
	 */
	@Override
	public void onReceiveAd(Ad arg0) {
		if(arg0 == interstitialAd) {
			interstitialAd.show();
			}
		
	}

}
