/*
 * Supplies five stage pages, each a GroupFragment over a half-open index range of
 * AppSettings.matches, with titles from getPageTitle.
 */
package com.quasania.myworldcup2014;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RoundsPagerAdapter extends FragmentStatePagerAdapter
{
	public RoundsPagerAdapter(final FragmentManager fm) 
	{
		super(fm);
	}
	
	@Override
	public int getItemPosition(Object object) 
	{
	    // Marking every page stale makes the pager rebuild its fragments after a data change.
	    return POSITION_NONE;
	}
	
	@Override
	public Fragment getItem(int index)
	{
		// Indexes outside 0 to 4 get an empty plain Fragment.
		Fragment fragment = new Fragment();
		switch (index) 
		{
		case 0:
			// The ranges meet end to start: 0 to 48 holds 48 matches, then 8, 4, 2 and 2, covering
			// indexes 0 to 63.
			fragment = GroupFragment.newInstance(0, 48);
			break;
		case 1:
			fragment = GroupFragment.newInstance(48, 56);
			break;
		case 2:
			fragment = GroupFragment.newInstance(56, 60);
			break;
		case 3:
			fragment = GroupFragment.newInstance(60, 62);
			break;
		case 4:
			fragment = GroupFragment.newInstance(62, 64);
			break;
		}
		return fragment;
	}
 
	@Override
	public int getCount() 
	{
		return 5;
	}
	
	@Override
	public CharSequence getPageTitle(int position) 
	{
	    String title = "";
	    switch(position)
	    {
	    case 0:
	    	title = "Group";
	    	break;
	    case 1:
	    	title = "Rounds of 16";
	    	break;
	    case 2:
	    	title = "Quarter-final";
	    	break;
	    case 3:
	    	title = "Semi-final";
	    	break;
	    case 4:
	    	title = "Final";
	    	break;
	    }
	    return title;
	}
}
