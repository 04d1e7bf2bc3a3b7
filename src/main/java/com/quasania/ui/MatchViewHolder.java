/*
 * Holds the views of one match row, filled by GroupExpandableAdapter.getChildView and set as that
 * row's tag, with a reference back to the adapter that made it.
 */
package com.quasania.ui;

import android.widget.ImageView;
import android.widget.TextView;

class MatchViewHolder {
	TextView header;
	TextView venue;
	TextView time;
	TextView score;
	ImageView leftFlag;
	ImageView rightFlag;
	TextView leftName;
	TextView rightName;
	
	final GroupExpandableAdapter adapter;

	MatchViewHolder(GroupExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
