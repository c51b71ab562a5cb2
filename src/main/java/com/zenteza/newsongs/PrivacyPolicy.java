/*
 * Shows the startdialog layout as a full activity with a privacy policy link, a never-show-again
 * box that starts checked, and a close button handled by ClosePrivacyPolicyClickListener.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class PrivacyPolicy extends Activity {
	
	TextView policyText;
	Dialog startDialog;
	SharedPreferences preferences;
	Button closeButton;
	CheckBox neverShowAgain;
	
	String showDialogValue;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startdialog);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		neverShowAgain = (CheckBox) findViewById(R.id.nevershowagain);
		closeButton = (Button) findViewById(R.id.closedialog);
		 neverShowAgain.setChecked(true);
		policyText = (TextView) findViewById(R.id.policytext);
		policyText.setText(Html.fromHtml("<a href=\"http://www.appmaker.example/New%20Songs/Privacy%20Policy.htm\">Privacy Policy</a> "));
		// Without LinkMovementMethod, the anchor from Html.fromHtml would be drawn as a link but
		// taps on it would not open it.
		policyText.setMovementMethod(LinkMovementMethod.getInstance());
		
		closeButton.setOnClickListener(new ClosePrivacyPolicyClickListener(PrivacyPolicy.this));
		// Assigned after the click listener is set; the listener can only fire after onCreate
		// returns, by which time preferences is assigned.
		preferences=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	}}
