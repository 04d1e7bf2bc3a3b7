/*
 * Rebuilds the group activity's list when a message arrives: hides the progress bar, reloads the
 * groups, binds a new expandable adapter and expands the first group. The message contents are not
 * read.
 */
package com.quasania.myworldcup2014;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quasania.ui.ExpandableMatchAdapter;

class GroupHandler extends Handler
{
	final GroupActivity activity;
	
	GroupHandler(GroupActivity act)
	{
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		activity.findViewById(R.id.progressBar1).setVisibility(View.INVISIBLE);
		activity.loadGroups();
		activity.listAdapter = new ExpandableMatchAdapter(activity.context, activity.groupTitles, activity.groupMatches);
		activity.groupList.setAdapter(activity.listAdapter);
		activity.groupList.expandGroup(0);
	}
}
