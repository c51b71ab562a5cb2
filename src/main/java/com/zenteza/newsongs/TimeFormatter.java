/*
 * Turns media positions in milliseconds into a whole-number percent and into a clock string for
 * the player's time views.
 */
package com.zenteza.newsongs;

public class TimeFormatter 
{
	
	public int progressPercent(long currentDuration, long totalDuration)
	{
	    Double percentage = (double) 0;

	    long currentSeconds = currentDuration / 1000;
	    // Both values are cut to whole seconds first: 90500 of 181000 ms gives 90/181, about 49.7,
	    // returned as 49. A total under one second gives 0/0, which is NaN, and intValue turns
	    // that into 0.
	    long totalSeconds = totalDuration / 1000;

	    // calculating percentage
	    percentage =(((double)currentSeconds)/totalSeconds)*100;

	    // return percentage
	    return percentage.intValue();
	}
	public String formatTime(long milliseconds)
	{
	    String finalTimerString = "";
	    String minutesString = "";
	    String secondsString = "";
	    int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
	    int seconds = (int) (((milliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
	    int hours = (int) (milliseconds / (1000 * 60 * 60));

	    if ( hours > 0 ) 
	         finalTimerString = hours + ":";
	    
	    if ( seconds < 10 ) 
	         secondsString = "0" + seconds ;
	    else
	         secondsString = "" + seconds;

	    if ( hours > 0 && minutes < 10 ) 
	         minutesString = "0" + minutes ;
	    else
	         minutesString = "" + minutes;

	    // Minutes are padded only when hours are shown: 3723000 ms gives 1:02:03, while 65000 ms
	    // gives 1:05.
	    finalTimerString = finalTimerString + minutesString + ":" + secondsString;

	    return finalTimerString;
	}
}
