/*
 * Posts the contact form in the background. onPreExecute shows a progress dialog and stores it on
 * the contact screen. doInBackground copies the three fields into the screen's text fields and
 * sends them as a URL-encoded POST. onPostExecute toasts the result, switches the send button and
 * closes that dialog. The background step returns null for success and "Error" when any exception
 * is thrown.
 */
package com.zenteza.newsongs;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

class SendContactTask extends AsyncTask
{
	final contactus contactUs;
	
	SendContactTask( contactus ref )
	{
		contactUs=ref;
	}
	
	protected String sendContactForm( String...params )
	{ 
			
		    /*get texts user entered */
		    contactUs.nameText = contactUs.nameField.getText().toString();
			contactUs.emailText = contactUs.emailField.getText().toString();
			contactUs.messageText = contactUs.messageField.getText().toString();
			
			
				try 
				{
					HttpClient httpClient = new DefaultHttpClient();
					
					HttpPost httpPost = new HttpPost("http://www.songs-server.example/New%20Songs/contactus.php");
					// The initial capacity is only a sizing hint; three pairs are added.
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>( 15 );
					nameValuePairs.add( new BasicNameValuePair( "name", contactUs.nameText ) );
					nameValuePairs.add( new BasicNameValuePair( "email", contactUs.emailText ) );
					nameValuePairs.add( new BasicNameValuePair( "message", contactUs.messageText ) );
					
					httpPost.setEntity( new UrlEncodedFormEntity( nameValuePairs ) );
					
					// The response is not read, so only a thrown exception counts as failure.
					httpClient.execute( httpPost );
					
				} 
				catch( Exception e ) 
				{
					Log.i( "HTTP Failed", e.toString() );
					return "Error";
				}
		
			return null;
		
		
		}
	
	
	protected void showSentResult( String r ) 
	{

			/* Toast ( Show ) That Form Was Sent, or the error ( r ) that stopped it */
			Toast.makeText( contactUs, r == null ? "Sent" : r , Toast.LENGTH_LONG ).show(); 

			// Enabled only when r is non-null: after a successful send the button stays disabled,
			// while an error leaves it on for another try.
			contactUs.sendButton.setEnabled( r != null ); /* Once sent, Disable Button  and user can not send Values Anymore */
			
			contactUs.progressDialog.dismiss();/* Dismiss Progress Dialog */
	}
	
	
	@Override
	protected Object doInBackground(Object... params) 
	{
		// The cast holds because callers pass a String array to execute, which arrives here as
		// that same array.
		return sendContactForm( (String[] )params );
	}
	
	
	
	@Override
	protected void onPostExecute(Object result)
	{
		showSentResult( (String) result );
		
		
		
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Stored on the screen because showSentResult dismisses it after the post, so this must
		// run first.
		contactUs.progressDialog=ProgressDialog.show( contactUs, "Sending", "Please Wait....", false);
	}
	
}
