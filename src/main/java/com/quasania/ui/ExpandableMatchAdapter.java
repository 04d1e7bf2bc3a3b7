/*
 * Feeds an expandable list with group names as headers and standings rows below each. groupNames
 * orders the headers and supplies the keys of countriesByGroup. Each value of countriesByGroup is
 * an ArrayList of MatchEntry, and getChild, getChildrenCount and getChildView reach rows through
 * that chain. Both collections are stored as given, not copied.
 */
package com.quasania.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasania.myworldcup2014.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableMatchAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList groupNames;
	private HashMap countriesByGroup;

	public ExpandableMatchAdapter(Context context, ArrayList groupNames, HashMap countriesByGroup) {
		this.context = context;
		this.groupNames = groupNames;
		this.countriesByGroup = countriesByGroup;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Position to group name to list to entry; a group name with no list throws a
		// NullPointerException here.
		return ((ArrayList) countriesByGroup.get(groupNames.get(groupPosition))).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are child positions, so they repeat across groups; hasStableIds reports false to
		// match.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		MatchEntry match = (MatchEntry) getChild(groupPosition, childPosition);
		// A new holder is made and filled on every call instead of being read back from a recycled
		// row's tag.
		CountryViewHolder holder = new CountryViewHolder(this);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent; a recycled row is used as given.
			convertView = inflater.inflate(R.layout.country_item, null);
		}

		holder.flag = (ImageView) convertView.findViewById(R.id.imgFlag);
		holder.name = (TextView) convertView.findViewById(R.id.tvCountry);
		holder.played = (TextView) convertView.findViewById(R.id.tvMP);
		holder.wins = (TextView) convertView.findViewById(R.id.tvWin);
		holder.draws = (TextView) convertView.findViewById(R.id.tvDraw);
		holder.losses = (TextView) convertView.findViewById(R.id.tvLose);
		holder.goalsFor = (TextView) convertView.findViewById(R.id.tvGF);
		holder.goalsAgainst = (TextView) convertView.findViewById(R.id.tvGA);
		holder.points = (TextView) convertView.findViewById(R.id.tvPts);

		convertView.setTag(holder);

		// With a null entry, a recycled row keeps the values it showed before.
		if (match != null) {
			holder.flag.setImageResource(match.flag);
			holder.name.setText(match.name);
			// Appending "" turns each int into text; passing the int itself to setText would be
			// read as a string resource id.
			holder.played.setText(match.played + "");
			holder.wins.setText(match.wins + "");
			holder.draws.setText(match.draws + "");
			holder.losses.setText(match.losses + "");
			holder.goalsFor.setText(match.goalsFor + "");
			holder.goalsAgainst.setText(match.goalsAgainst + "");
			holder.points.setText(match.points + "");
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int size = 0;

		// A group with no list counts as 0 children because the catch absorbs the
		// NullPointerException.
		try {
			ArrayList matches = (ArrayList) countriesByGroup.get(groupNames.get(groupPosition));
			size = matches.size();
		} catch (Exception e) {
		}

		return size;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupNames.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		String groupName = (String) getGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Group headers reuse the date header layout; its tvDatetime view shows the group
			// name.
			convertView = inflater.inflate(R.layout.match_date_header, null);
		}

		TextView tvGroupName = (TextView) convertView.findViewById(R.id.tvDatetime);
		tvGroupName.setText(groupName);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which change when the data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
