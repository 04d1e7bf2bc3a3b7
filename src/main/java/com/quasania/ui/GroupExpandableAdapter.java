/*
 * Lists matches under date headers in an expandable list. dates orders the headers and supplies
 * the keys of matchesByDate, whose values are ArrayLists of MatchData shown as rows. Each row
 * shows the group label, venue, a time cell and background chosen by status, the score and both
 * teams' flags and names.
 */
package com.quasania.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasania.myworldcup2014.AppSettings;
import com.quasania.myworldcup2014.R;
import com.quasania.util.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList dates;
	private HashMap matchesByDate;

	public GroupExpandableAdapter(Context context, ArrayList dates, HashMap matchesByDate) {
		this.context = context;
		this.dates = dates;
		this.matchesByDate = matchesByDate;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Position to date to list to match; a date with no list throws a NullPointerException
		// here.
		return ((ArrayList) matchesByDate.get(dates.get(groupPosition))).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are child positions and repeat across dates, so hasStableIds is false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		MatchData match = (MatchData) getChild(groupPosition, childPosition);
		// A new holder is filled on every call; the tag is set but never read back here.
		MatchViewHolder holder = new MatchViewHolder(this);

		// A row whose group label was removed cannot show one, so a new row is made.
		if (convertView == null || convertView.findViewById(R.id.tvGroup) == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.match_item, null);
		}

		holder.header = (TextView) convertView.findViewById(R.id.tvGroup);
		holder.venue = (TextView) convertView.findViewById(R.id.tvCourtyard);
		holder.time = (TextView) convertView.findViewById(R.id.tvTime);
		holder.score = (TextView) convertView.findViewById(R.id.tvScore);
		holder.leftFlag = (ImageView) convertView.findViewById(R.id.imgLeftCountry);
		holder.rightFlag = (ImageView) convertView.findViewById(R.id.imgRightCountry);
		holder.leftName = (TextView) convertView.findViewById(R.id.tvLeftCountry);
		holder.rightName = (TextView) convertView.findViewById(R.id.tvRightCountry);

		convertView.setTag(holder);

		// Views are filled before their values are checked, so any value a row does not overwrite
		// remains from reuse.
		holder.venue.setText(match.venue);

		try {
			// An empty group label removes the header view from linearInfo so it takes no space;
			// the check above then rebuilds such a row when it is reused.
			holder.header.setText(match.group);
			RelativeLayout linearInfo = (RelativeLayout) convertView.findViewById(R.id.linearInfo);

			if (match.group.length() <= 0) {
				linearInfo.removeView(holder.header);
			}
		} catch (Exception e) {
		}

		LinearLayout linearContent = (LinearLayout) convertView.findViewById(R.id.linearContent);

		// UPCOMING shows the kick-off time formatted per AppSettings.useLocalTime. STARTING shows the
		// minute, e.g. "67'". Any other status is shown as finished.
		if (match.status == MatchData.UPCOMING) {
			holder.time.setText(DateFormatter.formatTime(match.date, AppSettings.useLocalTime));
			linearContent.setBackgroundResource(R.drawable.image_bg);
		} else if (match.status == MatchData.STARTING) {
			linearContent.setBackgroundResource(R.drawable.living_bg);
			holder.time.setText(match.minute + "'");
		} else {
			linearContent.setBackgroundResource(R.drawable.complete_bg);
			holder.time.setText("Timeout");
		}

		// scores is "" from both constructors until a fetch fills it.
		holder.score.setText(match.scores);

		// If home or away is null, the catch stops here and the flags and names left unset keep
		// their previous values.
		try {
			holder.leftFlag.setImageResource(match.home.flag);
			holder.rightFlag.setImageResource(match.away.flag);

			holder.leftName.setText(match.home.name);
			holder.rightName.setText(match.away.name);
		} catch (Exception e) {
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int size = 0;

		try {
			// A date with no list counts as 0 children because the catch absorbs the
			// NullPointerException.
			ArrayList matches = (ArrayList) matchesByDate.get(dates.get(groupPosition));
			size = matches.size();
		} catch (Exception e) {
		}

		return size;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return dates.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return dates.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Headers are the date strings themselves.
		String datetime = (String) getGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.match_date_header, null);
		}

		TextView tvDatetime = (TextView) convertView.findViewById(R.id.tvDatetime);
		tvDatetime.setText(datetime);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
