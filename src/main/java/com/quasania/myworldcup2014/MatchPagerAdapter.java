/*
 * Supplies the three tabs of the match detail pager, the event list, line-up images and match
 * pictures, each built from the activity's current match when the pager requests it.
 */
package com.quasania.myworldcup2014;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MatchPagerAdapter extends FragmentStatePagerAdapter
{
	final MatchDetailActivity activity;
	
	public MatchPagerAdapter(MatchDetailActivity actvty, FragmentManager fm) 
	{
		super(fm);
		activity = actvty;
	}
	
	@Override
	public int getItemPosition(Object object) 
	{
	    // Marking every page stale makes the pager recreate it from the current match after a data
	    // change.
	    return POSITION_NONE;
	}
	
	@Override
	public Fragment getItem(int index)
	{
		// Indexes outside 0 to 2 get an empty plain Fragment; getCount keeps the pager inside that
		// range.
		Fragment fragment = new Fragment();
		switch (index) 
		{
		case 0:
			fragment = MatchListFragment.newInstance(activity.match.events);
			break;
		case 1:
			fragment = ImageListFragment.newInstance(activity.match.lineUpUrls);
			break;
		case 2:
			fragment = ImageListFragment.newInstance(activity.match.pictureUrls);
			break;
		}
		return fragment;
	}
 
	@Override
	public int getCount() 
	{
		return 3;
	}
	
	@Override
	public CharSequence getPageTitle(int position) 
	{
	    String title = "";
	    switch(position)
	    {
	    case 0:
	    	title = "Card";
	    	break;
	    case 1:
	    	title = "Lines up";
	    	break;
	    case 2:
	    	title = "Match Shots";
	    	break;
	    }
	    return title;
	}
}
