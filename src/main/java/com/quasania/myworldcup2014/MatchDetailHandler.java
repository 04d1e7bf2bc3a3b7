/*
 * Redraws the match detail screen when a fetch answers: a non-null MatchData in the message
 * replaces the activity's match, otherwise the current one is shown again. It sets the video
 * button, time and score, then gives the pager a new MatchPagerAdapter so the tabs are rebuilt
 * from the match.
 */
package com.quasania.myworldcup2014;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quasania.ui.MatchData;
import com.quasania.util.DateFormatter;

class MatchDetailHandler extends Handler
{
	final MatchDetailActivity activity;
	
	MatchDetailHandler(MatchDetailActivity act)
	{
		activity = act;
	}
	
	@Override
	public void handleMessage(Message message)
	{
		// A screen closed before the fetch answered is left alone.
		if(!activity.active)
		{
			return;
		}
		MatchData data = (MatchData)message.obj;
		if(data != null)
		{
			activity.match = data;
		}
		// The video button shows only when the match has videos.
		if(activity.match.videoUrls.size() > 0)
		{
			activity.videoButton.setVisibility(View.VISIBLE);
		}
		else
		{
			activity.videoButton.setVisibility(View.INVISIBLE);
		}
		
		// Upcoming matches show the kickoff time, started ones the minute, e.g. "67'", and any
		// other status shows "Timeout".
		if(activity.match.status == MatchData.UPCOMING)
		{
			activity.timeView.setText(DateFormatter.formatTime(activity.match.date, AppSettings.useLocalTime));
		}
		else if(activity.match.status == MatchData.STARTING)
		{
			activity.timeView.setText(activity.match.minute + "'");
		}
		else
		{
			activity.timeView.setText("Timeout");
		}
		
		activity.scoreView.setText(activity.match.scores);
		activity.pagerAdapter = new MatchPagerAdapter(activity, activity.getSupportFragmentManager());
		activity.pager = (ViewPager)(activity.findViewById(R.id.pager));
		activity.pager.setAdapter(activity.pagerAdapter);
	}
}
