/*
 * Starts the contactus activity on top of the activity given at construction, each time the view
 * this listener is attached to is clicked.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ContactUsClickListener implements View.OnClickListener{

	final Activity activity;
	
	 ContactUsClickListener(Activity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
	
Intent intent = new Intent(activity, contactus.class);
		
		activity.startActivity(intent);
	}

}
