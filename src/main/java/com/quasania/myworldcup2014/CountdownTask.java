/*
 * Shows the time left until the activity's kickoff in its day and clock views, then reposts the
 * activity's countdown runnable one second later while time remains.
 */
package com.quasania.myworldcup2014;

import java.util.Date;

class CountdownTask implements Runnable 
{
	final IntroActivity activity;
	
	CountdownTask(IntroActivity act)
	{
		activity = act;
	}
	
	@Override
	public void run()
	{
		Date now = new Date();
		long diff = (activity.kickoff.getTime() - now.getTime()) / 1000;
		int days = (int)(diff / (60 * 60 * 24));
		activity.dayView.setText(days + " DAYS");
		if(days <= 0)
		{
			activity.dayView.setText("TODAY");
		}
		diff -= (days * 60 * 60 * 24);
			
		// Ticking stops once no time is left; on an exact day boundary the remainder is 0 and it goes on.
		if(diff > 0 || days > 0)
		{
			// Example: 90061 seconds left gives 1 day with 3661 seconds remaining, then 1 hour, 1
			// minute and 1 second, shown as "01 : 01 : 01".
			int hours = (int)(diff / 3600);
			diff -= (hours * 3600);
			int mins = (int)(diff / 60);
			int secs = (int)(diff - (mins * 60));
			
			String time = (hours < 10 ? "0" + hours : String.valueOf(hours)) + " : ";
			time = (mins < 10 ? time + "0" + mins : time + mins) + " : ";
			time = secs < 10 ? time + "0" + secs : time + secs;
			activity.timeView.setText(time);
			activity.handler.postDelayed(activity.countdown, 1000);
		}
	}
}
