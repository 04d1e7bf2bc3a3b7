/*
 * Draws a match's MatchEvent timeline, one card_item row per event. Home events sit on the left,
 * and away events sit on the right with the icon moved after the text. Card rows show an icon, and
 * score rows drop the icon and centre their text.
 */
package com.quasania.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasania.myworldcup2014.R;

import java.util.ArrayList;

public class MatchListAdapter extends ArrayAdapter {
	ArrayList events;
	LayoutInflater inflater;
	Context context;

	public MatchListAdapter(Context context, ArrayList events) {
		super(context, R.layout.card_item, events);
		this.context = context;
		this.events = events;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public MatchEvent getEvent(int position) {
		return (MatchEvent) events.get(position);
	}

	@Override
	public int getCount() {
		return events.size();
	}

	@Override
	public Object getItem(int position) {
		return getEvent(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row has id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row each time: a reused one may have lost or moved its imgCard.
		convertView = inflater.inflate(R.layout.card_item, null);

		MatchEvent event = (MatchEvent) events.get(position);

		TextView tvTime = ((TextView) convertView.findViewById(R.id.tvTime));
		ImageView imgCard = ((ImageView) convertView.findViewById(R.id.imgCard));
		LinearLayout linearMain = (LinearLayout) convertView.findViewById(R.id.linearMain);

		// A negative minute leaves the row's text and icon as inflated.
		if (event.minute >= 0) {
			StringBuffer buff = new StringBuffer();
			// E.g. minute 34 and player "A B" give "34'     A B"; for a score event the player
			// field holds the score text.
			buff.append(event.minute).append("'     ").append(event.player);
			tvTime.setText(buff.toString());
			int resId = 0;

			if (event.type == 1) {
				resId = R.drawable.yellow_card;
			} else if (event.type == 2) {
				resId = R.drawable.red_card;
			} else if (event.type == 0) {
				// Kick-off shows only the icon, with its text cleared.
				resId = R.drawable.ic_launcher;
				tvTime.setText("");
			}

			if (resId != 0) {
				imgCard.setImageResource(resId);
			}
		}

		linearMain.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		tvTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// For away events the icon is removed and re-added at the end of linearMain, so it follows
		// the right-aligned text.
		if (!event.home) {
			linearMain.removeView(imgCard);

			tvTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			linearMain.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			linearMain.addView(imgCard);
		}
		// Checked after the away step, so a score row drops its icon on either side and is
		// centred, e.g. "67'     2-1".
		if (event.type == 3) {
			linearMain.removeView(imgCard);
			tvTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
			linearMain.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		}

		return convertView;
	}
}
