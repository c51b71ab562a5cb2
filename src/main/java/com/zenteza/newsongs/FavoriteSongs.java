/*
 * Shows a searchable list of songs fetched from a remote XML file, inside a layout with a side
 * menu panel. onCreate checks for an active network first. Without one it shows an exit dialog and
 * never starts loading; with one it starts FavoriteSongsLoader, which fills the songs field and
 * sets the list adapter when it finishes. The rest of onCreate sizes the header, menu and sliding
 * panels from the screen width. It also wires the menu items, list clicks and the search box to
 * listeners that receive this activity and use its package-visible fields.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FavoriteSongs extends Activity implements AdListener {

	private DisplayMetrics displayMetrics;
	private ImageView menuViewButton;
	private RelativeLayout header;
	private RelativeLayout menuPanel;
	LinearLayout slidingPanel;

	FrameLayout.LayoutParams menuParams;
	int menuWidth;
	LinearLayout.LayoutParams headerParams;
	FrameLayout.LayoutParams slidingParams;
	boolean menuOpen;

	TextView menuItem1;
	TextView menuItem01;
	TextView menuItem2;
	TextView menuItem3;
	TextView menuItem4;
	TextView menuItem5;
	
	/**
	 * Shared with FavoriteSongsLoader and with every FavoriteSongsAdapter built here or in the
	 * loader. The loader appends to it only after its background work ends, so it is empty for the
	 * whole of onCreate.
	 */
	ArrayList<HashMap<String, String>> songs = new ArrayList<HashMap<String, String>>();
	ListView listView;
	ProgressDialog progressDialog;
	XmlParser xmlParser;
	EditText searchBox;
	String searchQuery;
	ArrayList filteredSongs;
	FavoriteSongsAdapter adapter;

	String songsXml;
	Document songsDocument;
	NodeList songNodes;
	HashMap songMap;
	Element songElement;
	private InterstitialAd interstitialAd;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		listView=(ListView)findViewById(R.id.list);
	
		
		File sdCard = new File("/mnt/sdcard/New Songs");
        if(!sdCard.exists()) {
        	sdCard.mkdirs();}
        
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is connected; this check only looks
		// for some connected network, not for the server being reachable.
		if (connectivityManager.getActiveNetworkInfo() == null) {
			AlertDialog exitDialog = new AlertDialog.Builder(FavoriteSongs.this)
			.create();
			exitDialog.setTitle("Connection Problem");
			exitDialog.setMessage("No Internet Connection");
			exitDialog.setButton("Exit", new ExitScreenDismissListener(
					FavoriteSongs.this, exitDialog));
			exitDialog.show();

		}else{
		// The loader's onPreExecute runs inside execute on this thread and sets progressDialog,
		// while its results arrive only after onCreate has returned.
		new FavoriteSongsLoader(FavoriteSongs.this).execute();
		}
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	        new StartDialog(FavoriteSongs.this);
	        
	        
	 		displayMetrics = new DisplayMetrics();
	 		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	 		// The menu gets three quarters of the screen width, truncated: a 720-pixel-wide screen
	 		// gives 540, and a 1080 one gives 810.
	 		menuWidth = (int)(displayMetrics.widthPixels * 0.75);


	 		header = (RelativeLayout)findViewById(R.id.header);
	 		headerParams = (LinearLayout.LayoutParams)header.getLayoutParams();
	 		headerParams.width = displayMetrics.widthPixels;
	 		header.setLayoutParams(headerParams);

	 		menuPanel = (RelativeLayout)findViewById(R.id.menuPanel);
	 		menuParams = (FrameLayout.LayoutParams)menuPanel.getLayoutParams();
	 		menuParams.width = menuWidth;
	 		menuPanel.setLayoutParams(menuParams);

	 		slidingPanel = (LinearLayout)findViewById(R.id.slidingPanel);
	 		slidingParams = (FrameLayout.LayoutParams)slidingPanel.getLayoutParams();
	 		slidingParams.width = displayMetrics.widthPixels;
	 		slidingPanel.setLayoutParams(slidingParams);


	 		menuViewButton = (ImageView)findViewById(R.id.menuViewButton);
	 		menuViewButton.setOnClickListener(new FavoriteSongsMenuViewClickListener(FavoriteSongs.this));

	 		menuItem01 = (TextView)findViewById(R.id.menu_item_01);
	 		menuItem1 = (TextView)findViewById(R.id.menu_item_1);
	 		menuItem2 = (TextView)findViewById(R.id.menu_item_2);
	 		menuItem3 = (TextView)findViewById(R.id.menu_item_3);
	 		menuItem4 = (TextView)findViewById(R.id.menu_item_4);
	 		menuItem5 = (TextView)findViewById(R.id.menu_item_5);

	 		menuItem01.setText("Downloaded Songs");
	 		menuItem1.setText("App Instructions");
	 		menuItem2.setText("Share This App");
	 		menuItem3.setText("Rate App");
	 		menuItem4.setText("Contact Us");
	 		menuItem5.setText("More Applications");
	 		

	 		// Each text set above is paired with the listener set here on the same view, so
	 		// changing one menu entry means changing both lines.
	 		menuItem01.setOnClickListener(new SongsListClickListener(FavoriteSongs.this));
	 		menuItem1.setOnClickListener(new SongsListViewInstructionsClickListener(FavoriteSongs.this));
	 		menuItem2.setOnClickListener(new SongsListViewShareClickListener(FavoriteSongs.this));
	 		menuItem3.setOnClickListener(new SongsListViewRateClickListener(FavoriteSongs.this));
	 		menuItem4.setOnClickListener(new ContactUsClickListener(FavoriteSongs.this));
	 		menuItem5.setOnClickListener(new SongsListViewMoreAppsClickListener(FavoriteSongs.this));
	 		
	 		searchBox = (EditText)findViewById(R.id.search);
	 			listView.setOnItemClickListener(new SongItemClickListener(FavoriteSongs.this));
		
			// A separate copy of songs taken now, while songs is still empty; the loader appends
			// only to songs, not to this copy.
			filteredSongs = new ArrayList(songs);

	 		// This adapter wraps the same songs list the loader fills. The loader may replace
	 		// activity.adapter with another adapter over that same list, and either way
	 		// showResults sets the adapter on listView after the items are added.
	 		adapter = new FavoriteSongsAdapter(FavoriteSongs.this, songs);
	 		listView.setAdapter(adapter);

	 		searchBox.setOnClickListener(new SongsListViewSearchClickListener(FavoriteSongs.this));
			
			searchBox.addTextChangedListener(new FavoriteSongsSearchWatcher(FavoriteSongs.this));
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
	 * Shows the interstitial only when the ad that arrived is the one held in interstitialAd; the
	 * other ad callbacks do nothing.
	 */
	@Override
	public void onReceiveAd(Ad arg0) {
		if(arg0 == interstitialAd) {
			interstitialAd.show();
			}
		
	}
	
	}
