/*
 * Shows one slice of AppSettings.matches, from startIndex up to but not including endIndex, as an
 * expandable list grouped by formatted match date, with every group expanded. newInstance stores
 * the bounds in the arguments bundle, onAttach reads them, and onCreateView groups the matches,
 * binds the adapter and attaches a MatchClickListener. A GroupRefreshTask on the fragment's
 * handler later repeats the grouping and rebinding, and onDestroyView removes it.
 */
package com.quasania.myworldcup2014;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

import com.quasania.ui.GroupExpandableAdapter;
import com.quasania.ui.MatchData;
import com.quasania.util.DateFormatter;

public class GroupFragment extends Fragment 
{
	Context context;
	/**
	 * Group labels in display order, each a key into groupMatches, which maps it to its list of
	 * MatchData; MatchClickListener resolves taps through both.
	 */
	ArrayList groupNames = new ArrayList();
	HashMap groupMatches = new HashMap();
	ExpandableListView listView;
	GroupExpandableAdapter adapter;
	int startIndex = 0;
	int endIndex = 0;
	String url;
	Handler handler = new Handler();
	Runnable refreshTask = new GroupRefreshTask(this);
	
	public static GroupFragment newInstance(int startIdx, int endIdx)
	{
	    GroupFragment f = new GroupFragment();

	    Bundle args = new Bundle();
	    args.putInt("start", startIdx);
	    args.putInt("end", endIdx);
	    f.setArguments(args);

	    return f;
	}
	
	// Groups the matches from startIndex up to endIndex by their formatted date
	void loadMatches()
	{
		MatchData match = (MatchData) AppSettings.matches.get(startIndex);
		String date = DateFormatter.formatDate(match.date, AppSettings.useLocalTime);
		// Only the label list is replaced here; groupMatches is kept, and each put overwrites any
		// earlier list stored under the same date.
		groupNames = new ArrayList();
		groupNames.add(date);
		ArrayList list = new ArrayList();
		list.add(match);
		if(endIndex > startIndex + 1)
		{
			for(int i = startIndex + 1; i < endIndex; i++)
			{
				match = (MatchData) AppSettings.matches.get(i);
				String date1 = DateFormatter.formatDate(match.date, AppSettings.useLocalTime);
				// Only adjacent matches merge: dates A, A, B make group A with two matches, then
				// start group B with one.
				if(date1.equals(date))
				{
					list.add(match);
				}
				else
				{
					groupMatches.put(date, list);
					date = DateFormatter.formatDate(match.date, AppSettings.useLocalTime);
					groupNames.add(date);
					list = new ArrayList();
					list.add(match);
				}
			}
		}
		// Stores the last group, which the loop never stores because it only stores a group when
		// the date changes.
		groupMatches.put(date, list);
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
    {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        listView = (ExpandableListView) view.findViewById(R.id.expandableListView1);
        loadMatches();
		adapter = new GroupExpandableAdapter(getActivity(), groupNames, groupMatches);
		listView.setAdapter(adapter);
	    listView.setOnChildClickListener(new MatchClickListener(this));
	    for(int i = 0; i < adapter.getGroupCount(); i++)
	    {
	    	listView.expandGroup(i);
	    }
	    url = AppSettings.scoresUrl + "?key=all&start=" + startIndex + "&end=" + endIndex;
	    // The first refresh comes after 5 seconds, and GroupRefreshTask then reposts itself every
	    // 60 seconds.
	    handler.postDelayed(refreshTask, 5000L);
		return view;
    }
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// onCreateView posts the refresh again when the view comes back.
		handler.removeCallbacks(refreshTask);
	}
	
	@Override
	public void onAttach(final Activity activity) 
    {
        super.onAttach(activity);
        context = activity;
        startIndex = getArguments() != null ? getArguments().getInt("start") : 0; 
        endIndex = getArguments() != null ? getArguments().getInt("end") : 0;
    }
}
