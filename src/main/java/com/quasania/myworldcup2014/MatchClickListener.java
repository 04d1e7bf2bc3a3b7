/*
 * Opens the match detail screen for a match tapped in a GroupFragment list.
 */
package com.quasania.myworldcup2014;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import com.quasania.ui.MatchData;

class MatchClickListener implements android.widget.ExpandableListView.OnChildClickListener
{
	final GroupFragment fragment;
	
	MatchClickListener(GroupFragment frag)
	{
		fragment = frag;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
	{
		// Resolves the tap through the fragment's date label at groupPosition, then the match at
		// childPosition in that label's list.
		ArrayList groupList = (ArrayList)fragment.groupMatches.get(fragment.groupNames.get(groupPosition));
		MatchData match = (MatchData)groupList.get(childPosition);
		
		Intent intent = new Intent(fragment.context, MatchDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("match", match);
		fragment.context.startActivity(intent);
		
		// Returning false leaves the click unconsumed for the list view.
		return false;
	}
}
