/*
 * Flips the player's repeat flag on each click and keeps three things in step with it: the media
 * player's looping, the repeat button image and a short toast saying ON or OFF.
 */
package com.zenteza.newsongs;

import android.view.View;
import android.widget.Toast;

class RepeatToggleListener implements View.OnClickListener
{
	final playsong player;
	
	RepeatToggleListener( playsong ref )
	{
		player=ref;
	}
	
	@Override
	public void onClick( View v ) 
	{
		
		  
		   if( player.repeatEnabled )
		   {
		    
			   player.repeatEnabled = false;
			   
		    Toast.makeText( player.getApplicationContext(),"Repeat is OFF", Toast.LENGTH_SHORT).show();
		    
		    // Looping on the player is what makes the song restart; the flag only records the
		    // choice.
		    player.mediaPlayer.setLooping( false );
		    
		    player.repeatButton.setImageResource( R.drawable.btn_repeat );
		   }
		   else
		   {
			   player.repeatEnabled = true;
			   
		    Toast.makeText( player.getApplicationContext(),"Repeat is ON", Toast.LENGTH_SHORT).show();
		    
		    player.mediaPlayer.setLooping( true );
		    
		    player.repeatButton.setImageResource( R.drawable.btn_repeat_focused );
		   }
		  

	}
}
