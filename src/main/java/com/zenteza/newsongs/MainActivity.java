/*
 * Splash screen that also sets up push messaging. onCreate starts the animations and queues a
 * delayed message to SplashHandler. Only when a connection is found does it build a random user
 * identity, register the broadcast receiver, and start GCM or server registration as needed.
 * onDestroy cancels any pending registration task and unregisters the receiver.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.util.Random;

public class MainActivity extends Activity {
	
	ImageView splashImage;
	TextView splashText;
	Animation bounceAnimation;
	Animation zoomAnimation;
	AsyncTask<Void, Void, Void> registerTask;
	ConnectionChecker connectionChecker;
	MessageDialog messageDialog = new MessageDialog();
	  Random random = new Random();
	  
	  int randomId = 1000000;
	  public static String gcmUserName; 
	  public static String gcmUserEmail;
	private Handler handler = new SplashHandler(MainActivity.this);
	private final BroadcastReceiver receiver = new MessageReceiver(MainActivity.this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       
       splashImage = (ImageView)findViewById(R.id.msplash);
       splashText = (TextView)findViewById(R.id.mnewsongstext);
       bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
       zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
       
       splashImage.startAnimation(bounceAnimation);
       splashText.startAnimation(bounceAnimation);
       
       Message splashMessage = new Message();
       splashMessage.what = 0;
       // SplashHandler receives a message with what 0 after 5000 milliseconds, five seconds after
       // onCreate.
       handler.sendMessageDelayed(splashMessage, 5000);
       
		connectionChecker = new ConnectionChecker(getApplicationContext());
		if (!connectionChecker.isConnected()) {

			messageDialog.showMessage(this,
					"Internet Connection Error",
					"Please connect to working Internet connection", false);
		}
		else{
			
			// nextInt(1000000) gives 0 to 999999, so a draw of 4271 yields the user name
			// newsongsapp4271user and a matching email string; these statics are what
			// GCMIntentService.onRegistered sends.
			randomId = random.nextInt(randomId);
			
			gcmUserName = "newsongsapp"+randomId+"user";
			
			gcmUserEmail = "newsongsapp"+randomId+"email@ymail.com";
  
			   // checkDevice and checkManifest throw if the device or manifest cannot use GCM,
			   // which stops onCreate here before the receiver is registered.
			   GCMRegistrar.checkDevice(this);
		  
			   GCMRegistrar.checkManifest(this);

			   
		  registerReceiver(receiver, new IntentFilter(
				  "com.androidhive.pushnotifications.DISPLAY_MESSAGE"));

		  final String regId = GCMRegistrar.getRegistrationId(this);
		 
		  // Without a stored registration id, register asks GCM, and the result arrives later in
		  // GCMIntentService.onRegistered. With an id, only the server-side record may still be
		  // missing, and RegisterTask handles that.
		  if (regId.equals("")) {
			   
			   GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		  } else {
		    
			   if (GCMRegistrar.isRegisteredOnServer(this)) {
				   
			    	
			   } else {
			      
				   registerTask = new RegisterTask(this,
						   MainActivity.this,regId); 
				   registerTask.execute(null, null, null);}}}}

	@Override
	protected void onDestroy() {
		if (registerTask != null) {
			registerTask.cancel(true);
		}
		try {
			// unregisterReceiver throws when onCreate took the no-connection path and never
			// registered the receiver; the catch logs it, and GCMRegistrar.onDestroy in the same
			// block is then skipped.
			unregisterReceiver(receiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
		     Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}
		super.onDestroy();
	}
    
}
