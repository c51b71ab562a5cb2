/*
 * Validates the contact form in order (name, then email, then message) and marks only the first
 * failing field with an error. When all three pass, it starts SendContactTask to post the form.
 */
package com.zenteza.newsongs;

import android.view.View;
import android.widget.Toast;

class SendClickListener implements View.OnClickListener
{
	final contactus contactUs;
	
	SendClickListener ( contactus ref )
	{
	 contactUs = ref;
	}
	
	@Override
	public void onClick( View v )
	{
		/* Check Name Filled */
		if( contactUs.nameField.getText().toString().length() == 0 )
		{
			contactUs.nameField.setError( "Name Is Required" );
		}
		
		
		
		/* Check Email Is Filled And Perfect  */
		else if( contactUs.emailField.getText().toString().length() == 0 || !contactUs.isValidEmail( contactUs.emailField.getText().toString() ) )
		{
			contactUs.emailField.setError( "Enter Email Or Correct Email" );
		}
		
		
		
		/* Check Message Filled */
		else if( contactUs.messageField.getText().toString().length() == 0 )
		{
			contactUs.messageField.setError( "Message Is Required" );
		}
		else
		{
			// Only errors raised while starting the task are caught here; the post itself runs in
			// the background and reports through the task.
			try
			{
				/* Form Was Filled Correctly , Then Send Form To PHP  */
				new SendContactTask( contactUs ).execute( new String[0] );
			}
			catch( Exception e )
			{
				/* Show Error */
				Toast.makeText( contactUs, "Error", Toast.LENGTH_LONG ).show();
			}
		}
	}
}
