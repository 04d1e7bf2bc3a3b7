/*
 * Shows a list of matches in a ListView through MatchListAdapter, reading the list from the
 * arguments stored by newInstance. onAttach reads those arguments and keeps the host activity as
 * the context. The system calls it before onCreateView, which builds the adapter from both.
 */
package com.quasania.myworldcup2014;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quasania.ui.MatchListAdapter;

import java.util.ArrayList;

public class MatchListFragment  extends Fragment{
	ArrayList matches;
	Context ctx;
	/**
	 * Matches travel in the arguments, so a fragment recreated by the system still has them.
	 */
	public static MatchListFragment newInstance(ArrayList matches) {
		MatchListFragment frag = new MatchListFragment();
		Bundle args = new Bundle();
		args.putSerializable("matches", matches);
		frag.setArguments(args);
		return frag;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		ListView listView = (ListView)view.findViewById(R.id.listView1);
		// Without a "matches" argument the list stays empty, with no adapter set.
		if(matches != null) {
			MatchListAdapter mAdapter = new MatchListAdapter(ctx, matches);
			listView.setAdapter(mAdapter);
		}
		return view;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ctx = activity;
		// Reread on every attach, so a fragment recreated by the system gets its list back from
		// the saved arguments.
		matches = getArguments() != null ? (ArrayList) getArguments().getSerializable("matches") : null;
	}
	
}
