package com.quasania.myworldcup2014;

import com.quasania.ui.GroupExpandableAdapter;

/**
 * Reloads the fragment's matches, rebuilds its adapter and reposts itself, so it keeps running
 * until the handler's callbacks are removed when the fragment's view is destroyed.
 */
class GroupRefreshTask implements Runnable
{
	final GroupFragment fragment;
	
	GroupRefreshTask(GroupFragment frag)
	{
		fragment = frag;
	}
	
	@Override
	public void run()
	{
		fragment.loadMatches();
		fragment.adapter = new GroupExpandableAdapter(fragment.getActivity(), fragment.groupNames, fragment.groupMatches);
		fragment.listView.setAdapter(fragment.adapter);
	    for(int i = 0; i < fragment.adapter.getGroupCount(); i++)
	    {
	    	fragment.listView.expandGroup(i);
	    }
		// Reposts itself every 60 seconds whatever the load outcome.
		fragment.handler.postDelayed(fragment.refreshTask, 60000L);
	}
}
